package com.miratra.project.utils.ImageUtil;

import java.io.File;
import java.io.Serializable;

/**
 * Represents an image selector callback.
 */
public interface Callback extends Serializable {

    /**
     * On multi image selected.
     *
     * @param path image path
     */
    void onImageSelected(String path);

    /**
     * On multi image unSelected
     *
     * @param path image path
     */
    void onImageUnselected(String path);




    /**
     * On single image selected.
     *
     * @param path image path
     */
    void onSingleImageSelected(String path);

    /**
     * On camera shot.
     *
     * @param imageFile image file
     */
    void onCameraShot(File imageFile);

    /**
     * Reports a preview change as a position among count items, and whether that item is selected.
     */
    void onPreviewChanged(int position,int count,boolean selected);
}
