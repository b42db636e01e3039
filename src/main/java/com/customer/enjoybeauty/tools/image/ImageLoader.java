/*
 * Shortcut that passes the URL and view to the Universal Image Loader singleton, which App
 * initialises.
 */
package com.customer.enjoybeauty.tools.image;

import android.widget.ImageView;

public class ImageLoader {

    public static void display(ImageView imageView, String url) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView);
    }
}
