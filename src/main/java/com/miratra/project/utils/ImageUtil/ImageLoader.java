package com.miratra.project.utils.ImageUtil;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * An image loader for the component.
 */
public interface ImageLoader extends Serializable {

    /**
     * Displays image.
     *
     * @param imagePath path of the image
     * @param imageView image view
     */
    void displayImage(Context context, String imagePath, ImageView imageView);
}
