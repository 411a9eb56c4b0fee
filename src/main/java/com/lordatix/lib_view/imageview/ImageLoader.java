/*
 * Loads network images into ImageViews with Glide, optionally centre-cropping and rounding each
 * corner by a dp radius. Every public entry point reduces to into with either no radii or four
 * radii in the order top-left, top-right, bottom-right, bottom-left. into skips null views and
 * finishing activities, shows the placeholder for empty addresses, adds https: to addresses
 * starting with "//", converts dp radii to pixels and hands them to CropCornersTransformation,
 * whose equals, hashCode and disk cache key all depend on those radii.
 */
package com.lordatix.lib_view.imageview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_view.R;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * 网络图片加载（Glide）：普通加载，或裁剪后按dp圆角显示。以“//”开头的地址补上 https:，空地址只显示占位图。
 * 圆角依次为：左上、右上、右下、左下。
 */
public class ImageLoader {

    /**
     * Shared instance created lazily by getInstance; volatile so the double-checked creation is
     * seen fully built by other threads.
     */
    private static volatile ImageLoader instance;

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh loader tied to the given context each time, unlike getInstance.
     */
    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /**
     * 用应用Context的共享实例
     */
    public static ImageLoader getInstance(Context context) {
        // Checked again inside the lock so two racing threads create only one instance.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    // The application context avoids holding an activity for the life of the
                    // shared instance.
                    instance = new ImageLoader(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void load(String url, ImageView imageView) {
        into(url, imageView, null);
    }

    public void load(String url, ImageView imageView, float leftTop, float rightTop, float rightBottom, float leftBottom) {
        into(url, imageView, new float[]{leftTop, rightTop, rightBottom, leftBottom});
    }

    public void loadImage(String url, ImageView imageView) {
        into(url, imageView, null);
    }

    public void loadImage(String url, ImageView imageView, float radius) {
        into(url, imageView, new float[]{radius, radius, radius, radius});
    }

    public void loadRoundImage(String url, ImageView imageView, float radius) {
        into(url, imageView, new float[]{radius, radius, radius, radius});
    }

    public void loadRoundImage(String url, ImageView imageView, float leftTop, float rightTop, float rightBottom, float leftBottom) {
        into(url, imageView, new float[]{leftTop, rightTop, rightBottom, leftBottom});
    }

    public void loadRoundedImage(String url, ImageView imageView, float leftTop, float rightTop, float rightBottom, float leftBottom) {
        into(url, imageView, new float[]{leftTop, rightTop, rightBottom, leftBottom});
    }

    public void displayImage(String url, ImageView imageView) {
        into(url, imageView, null);
    }

    public void display(String url, ImageView imageView, float leftTop, float rightTop, float rightBottom, float leftBottom) {
        into(url, imageView, new float[]{leftTop, rightTop, rightBottom, leftBottom});
    }

    public void displayRoundImage(String url, ImageView imageView, float radius) {
        into(url, imageView, new float[]{radius, radius, radius, radius});
    }

    public void displayCornerImage(String url, ImageView imageView, float leftTop, float rightTop, float rightBottom, float leftBottom) {
        into(url, imageView, new float[]{leftTop, rightTop, rightBottom, leftBottom});
    }

    private void into(String url, ImageView imageView, float[] radiiDp) {
        // Nothing to load into, so the request is dropped silently.
        if (imageView == null) {
            return;
        }
        // Glide refuses loads for a destroyed activity.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // Null or empty address shows the placeholder without starting a request.
            imageView.setImageResource(R.drawable.view_pic_placde_holder);
            return;
        }
        String fullUrl = url.startsWith("//") ? "https:" + url : url;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.view_pic_placde_holder)
                .error(R.drawable.view_pic_placde_holder);
        if (radiiDp != null) {
            float density = context.getResources().getDisplayMetrics().density;
            float[] radiiPx = new float[4];
            for (int i = 0; i < 4; i++) {
                // A 4dp radius on a density-3 screen becomes 12px.
                radiiPx[i] = radiiDp[i] * density;
            }
            options = options.transform(new CropCornersTransformation(radiiPx));
        }
        try {
            Glide.with(context).load(fullUrl).apply(options).into(imageView);
        } catch (IllegalArgumentException e) {
            // Glide throws this for a destroyed activity; it is logged and the load is skipped.
            Logger.logDebug("ImageLoader_into--->" + e.getMessage());
        }
    }

    /**
     * Centre-crops to the target size, then rounds each corner with its own radius (pixels).
     */
    private static final class CropCornersTransformation extends BitmapTransformation {

        /**
         * Included in the disk cache key so this transformation's output does not share entries
         * with others.
         */
        private static final String ID = "com.lordatix.lib_view.imageview.ImageLoader.CropCornersTransformation";
        private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

        /**
         * Pixel radii in top-left, top-right, bottom-right, bottom-left order; exactly four, as
         * built by into.
         */
        private final float[] radii;

        CropCornersTransformation(float[] radii) {
            this.radii = radii;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            Bitmap.Config config = cropped.getConfig() != null ? cropped.getConfig() : Bitmap.Config.ARGB_8888;
            // Reuses a pooled bitmap of the cropped size; alpha is enabled because the rounded
            // corners must be transparent.
            Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), config);
            result.setHasAlpha(true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), new float[]{
                    radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]}, Path.Direction.CW);
            Canvas canvas = new Canvas(result);
            canvas.drawPath(path, paint);
            // Detaches the canvas from the result bitmap once drawing is done.
            canvas.setBitmap(null);
            // Returns the intermediate crop to the pool unless centerCrop handed back the source
            // bitmap itself.
            if (cropped != toTransform) {
                pool.put(cropped);
            }
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
            // 16 bytes hold the four float radii, so images with different corners get different
            // cache keys.
            ByteBuffer buffer = ByteBuffer.allocate(16);
            for (float r : radii) {
                buffer.putFloat(r);
            }
            messageDigest.update(buffer.array());
        }

        @Override
        public boolean equals(Object o) {
            // Equal radii mean equal transformations, which Glide needs to match memory cache
            // entries.
            return o instanceof CropCornersTransformation && Arrays.equals(radii, ((CropCornersTransformation) o).radii);
        }

        @Override
        public int hashCode() {
            return ID.hashCode() * 31 + Arrays.hashCode(radii);
        }
    }
}
