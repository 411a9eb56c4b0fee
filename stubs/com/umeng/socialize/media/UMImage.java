// Stand-in for the Umeng share SDK (com.umeng.socialize), a service that cannot be had here: an image to share (kept as given; nothing is uploaded).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {

    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    /**
     * Nothing here reads these two; the Umeng SDK compresses the image by them before sending.
     */
    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private final Object source;

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.source = resId;
    }

    /** A web address or a local path. */
    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, File file) {
        this.source = file;
    }

    @Override
    public String toString() {
        return "UMImage[" + source + "]";
    }
}
