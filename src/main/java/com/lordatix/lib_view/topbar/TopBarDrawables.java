package com.lordatix.lib_view.topbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;

/**
 * Loads drawables through AppCompat, so vector and theme-tinted resources work on every version.
 */
public class TopBarDrawables {

    /**
     * Annotated nullable, so callers must handle a null drawable.
     */
    @Nullable
    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
