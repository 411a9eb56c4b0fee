/*
 * Gives the banner library a fresh empty FrameLayout as the container for each page, leaving the
 * image-binding method to subclasses.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.youth.banner.loader.ImageLoaderInterface;

/**
 * Banner-图片 View 构造
 */
public abstract class BannerViewLoader implements ImageLoaderInterface<FrameLayout> {

    @Override
    public FrameLayout createImageView(Context context) {
        return new FrameLayout(context);
    }
}
