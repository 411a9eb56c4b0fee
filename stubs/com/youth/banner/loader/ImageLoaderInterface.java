// Stand-in for banner 1.x (com.youth.banner), which is not served here: makes and fills the view of each page.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    /** Shows one item (an element of the banner's list) in the view made by createImageView. */
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
