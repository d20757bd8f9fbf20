// Stand-in for the image selector's com.yuyh.library.imgsel.common.ImageLoader (library
// com.yuyh.imgsel not served by any registry here).
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/** How the selector shows an image; the app passes its own to ISNav.init. */
public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
