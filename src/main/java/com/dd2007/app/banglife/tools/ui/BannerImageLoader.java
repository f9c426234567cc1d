/*
 * Passes each banner page's path object unchanged to Glide, which decides how to load it; each
 * request follows the lifecycle of the given context.
 */
package com.dd2007.app.banglife.tools.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Draws a banner page from a drawable id or an image URL.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
