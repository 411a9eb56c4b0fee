/*
 * Static helpers that start Glide image loads into image views, view backgrounds or a bitmap
 * callback. Most URL variants first pass the URL through ImageDefaults.fullUrl, and the FromParts
 * variants join a size suffix with ImageDefaults.joinUrl before delegating. Several of them pick
 * their error and placeholder drawable with AppInfoUtil.isVariantApp. Loads are asynchronous: the
 * try/catch blocks only catch exceptions thrown while the request is being built, and results
 * reach the IGetBitmapListener or LoadCallBack interfaces through Glide targets.
 */
package com.lordatix.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.util.ScreenUtil;
import com.lordatix.lib_base.utinity.ImageDefaults;
import com.lordatix.lib_view.R;

public class PicLoadUtil {

    /**
     * Either onBitmapLoaded or onLoadFailed is called for a request, from the Glide target in
     * loadBitmap.
     */
    public interface IGetBitmapListener {
        void onLoadFailed();

        void onBitmapLoaded(Bitmap bitmap);
    }

    /***
     * 加载bitmap
     *
     * @param context  上下文
     * @param imageUrl 图片链接
     */
    public static void loadBitmap(Context context, String imageUrl, final IGetBitmapListener callback) {


        // The request is bound to the application context, so it is not tied to an activity's
        // lifecycle. The raw URL is loaded without going through ImageDefaults.fullUrl.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                       @Override
                       public void onResourceReady(@NonNull Bitmap bitmap, @Nullable
                       Transition<? super Bitmap> transition) {
                           // A null callback is allowed; the result is then dropped.
                           if (callback != null) {
                               callback.onBitmapLoaded(bitmap);
                           }
                       }

                       @Override
                       public void onLoadFailed(@Nullable Drawable errorDrawable) {
                           super.onLoadFailed(errorDrawable);
                           if (callback != null) {
                               callback.onLoadFailed();
                           }
                       }
                   });
    }


    public static void loadImageFromParts(Context context, String imageUrl, String sizeSuffix, ImageView imageView) {

        // The size suffix is added first (where joinUrl adds one), then the URL goes through the
        // same defaults path as any other URL.
        loadImageWithDefaults(context, ImageDefaults.joinUrl(imageUrl, sizeSuffix), imageView);

    }


    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        // If fullUrl gives null or an empty string, no request starts and the view keeps whatever
        // it showed before. This path sets no placeholder or error drawable.
        String fullUrl = ImageDefaults.fullUrl(imageUrl);
        if (!TextUtils.isEmpty(fullUrl)) {
            Glide.with(context)
                    .load(fullUrl)
                    .into(imageView);
        }
    }





    /***
     *  通用的加图片入口
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadImageWithDefaults(Context context, String url, ImageView imageView) {


        String fullUrl = ImageDefaults.fullUrl(url);
        if (!TextUtils.isEmpty(fullUrl)) {
            // The same drawable serves as both placeholder and error image. Which one is used
            // depends on isVariantApp, which is evaluated separately for each option.
            Glide.with(context)
                    .load(fullUrl)
                    .apply(new RequestOptions()
                            .error(AppInfoUtil.isVariantApp(context.getApplicationContext()) == true ? R.drawable.view_pic_placde_holder_ljxh : R.drawable.view_pic_placde_holder)
                            .placeholder(AppInfoUtil.isVariantApp(context.getApplicationContext()) == true ? R.drawable.view_pic_placde_holder_ljxh : R.drawable.view_pic_placde_holder))
                    .into(imageView);
        }
    }


    public static void loadImageResource(Context context, final Integer resId, ImageView imageView) {
        try {
            // A null id skips the load. fitCenterTransform scales the resource to fit inside the
            // view without cropping.
            if ((resId != null)) {
                Glide.with(context)
                        .load(resId)
                        .apply(RequestOptions.fitCenterTransform())
                        .into(imageView);
            }
        } catch (Exception e) {
            Logger.logDebug("PicLoadUtil---loadByGlide-resourceId--->" + Log.getStackTraceString(e));
        }
    }


    public static void loadImageFromPartsWithRadius(Context context, String imageUrl, String sizeSuffix, @NonNull ImageView imageView,
                                                    int radius) {


        // The radius is passed through unchanged; loadRoundedImage does the dp-to-pixel
        // conversion.
        loadRoundedImage(context, ImageDefaults.joinUrl(imageUrl, sizeSuffix), imageView,
                radius);


    }

    /**
     * @param context   上下文
     * @param imageUrl  图片链接
     * @param imageView 图片空间
     * @param radius    图片圆角
     * @desc 圆角图片
     */
    public static void loadRoundedImage(Context context, final String imageUrl, @NonNull ImageView imageView,
                                        @IntRange(from = 1) int radius) {

        // Unlike most other loaders, there is no empty check here, and the resolved URL goes
        // straight to Glide.
        final String finalImageUrl = ImageDefaults.fullUrl(imageUrl);
        try {
            // Radius is in dp and converted to pixels; the CenterCrop transformation is applied before
            // RoundedCorners.
            Glide.with(context)
                    .load(finalImageUrl)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ScreenUtil.dpToPx(context, radius)))
                            .error(AppInfoUtil.isVariantApp(context.getApplicationContext()) == true ? R.drawable.view_pic_placde_holder_ljxh : R.drawable.view_pic_placde_holder)
                            .placeholder(AppInfoUtil.isVariantApp(context.getApplicationContext()) == true ? R.drawable.view_pic_placde_holder_ljxh : R.drawable.view_pic_placde_holder))
                    .into(imageView);
        } catch (Exception e) {
            Logger.logDebug("PicLoadUtil---loadByGlideWithRadius-url--->" + Log.getStackTraceString(e));
        }

    }


    public static void loadRoundedResourceImage(Context context, final int resId, @NonNull ImageView imageView,
                                                int radius) {


        try {
            Glide.with(context)
                    .load(Integer.valueOf(resId))
                    .apply(new RequestOptions().transform(new RoundedCorners(ScreenUtil.dpToPx(context, radius)))
                            .error(AppInfoUtil.isVariantApp(context.getApplicationContext()) == true ? R.drawable.view_pic_placde_holder_ljxh : R.drawable.view_pic_placde_holder)
                            .placeholder(AppInfoUtil.isVariantApp(context.getApplicationContext()) == true ? R.drawable.view_pic_placde_holder_ljxh : R.drawable.view_pic_placde_holder))
                    .into(imageView);
        } catch (Exception e) {
            Logger.logDebug("PicLoadUtil---loadByGlideWithRadius-url--->" + Log.getStackTraceString(e));
        }

    }

    /**
     * @param context
     * @param imageUrl
     * @param width
     * @param height
     * @param priority
     * @param imageView
     * @desc 加载可以指定图片宽高的图片
     */
    public static void loadImageSized(Context context, final String imageUrl, int width, int height,
                                      Priority priority, @NonNull final ImageView imageView) {

        final String finalImageUrl = ImageDefaults.fullUrl(imageUrl);
        // The guard tests the raw imageUrl, not the resolved one, so only a null argument skips
        // the load.
        if (imageUrl != null) {


            // override forces the decoded size to width by height instead of the view size.
            Glide.with(context)
                    .load(finalImageUrl)
                    .apply(new RequestOptions()
                            .priority(priority)
                            .override(width, height)
                            .error(AppInfoUtil.isVariantApp(context.getApplicationContext()) == true ? R.drawable.view_pic_placde_holder_ljxh : R.drawable.view_pic_placde_holder)
                            .placeholder(AppInfoUtil.isVariantApp(context.getApplicationContext()) == true ? R.drawable.view_pic_placde_holder_ljxh : R.drawable.view_pic_placde_holder))
                    .into(imageView);


        }
    }


    /**
     * @param context 上下文
     * @param imgUrl  图片URL
     * @param view    图片载体
     * @desc 设置图片为某view的背景
     */
    public static void loadBackground(Context context, final String imgUrl, final View view) {

        final String finalImgUrl = ImageDefaults.fullUrl(imgUrl);
        if (imgUrl != null) {


            try {

                // ViewTarget waits for the view's size before loading. The result becomes the
                // view's background, not an image source, and this path sets no placeholder or
                // error drawable.
                Glide.with(context)
                        .load(finalImgUrl)
                        .into(new ViewTarget<View, Drawable>((view)) {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                view.setBackgroundDrawable(resource);

                            }
                        });

            } catch (Exception e) {
                // Only the exception's toString is logged here, not the stack trace.
                Logger.logDebug("PicLoadUtil---loadByGlideGoodsDetail---->" + e.toString());
            }


        }
    }


    public static void loadImageWithPlaceholder(Context context, final String imageUrl, ImageView imageView,
                                                int placeholder) {

        final String finalImageUrl = ImageDefaults.fullUrl(imageUrl);
        if (imageUrl != null) {


            try {

                // Only a placeholder is set, with no error drawable, so the caller's drawable is
                // not swapped for the isVariantApp defaults.
                Glide.with(context)
                        .load(finalImageUrl)
                        .apply(new RequestOptions()
                                .placeholder(placeholder))
                        .into(imageView);

            } catch (Exception e) {
                Logger.logDebug("PicLoadUtil---loadByGlideWithCallBack---->" + Log.getStackTraceString(e));
            }


        }

    }


    /**
     * @param context   上下文
     * @param imageUrl  图片url
     * @param imageView 显示的imageView
     * @param callback  加载完毕的回调
     * @desc 带有回调的图片加载框架
     */
    public static void loadImageWithCallback(Context context, final String imageUrl, ImageView
            imageView,
                                             LoadCallBack callback) {


        final String finalImageUrl = ImageDefaults.fullUrl(imageUrl);
        if (imageUrl != null) {


            try {

                // callback is used without a null check, so callers must pass one.
                Glide.with(context)
                        .load(finalImageUrl)
                        .into(new DrawableImageViewTarget(imageView) {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                // The superclass call puts the drawable into the view first, so
                                // onSuccess runs with the image already shown.
                                super.onResourceReady(resource, transition);

                                callback.onSuccess();
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // The superclass call shows any error drawable first; no error
                                // drawable is configured on this request.
                                super.onLoadFailed(errorDrawable);

                                callback.onFailed();

                            }
                        });

            } catch (Exception e) {
                Logger.logDebug("PicLoadUtil---loadByGlideWithCallBack---->" + e.toString());
            }


        }
    }


    public static void loadResourceWithCallback(Context context, final Integer resId, ImageView
            imageView,
                                                LoadCallBack callback) {


        // A null resId skips the load and never calls the callback.
        if (resId != null) {


            try {


                Glide.with(context)
                        .load(resId)
                        .into(new DrawableImageViewTarget(imageView) {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                super.onResourceReady(resource, transition);

                                callback.onSuccess();
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);

                                callback.onFailed();

                            }
                        });

            } catch (Exception e) {
                Logger.logDebug("PicLoadUtil---loadByGlideWithCallBack---->" + e.toString());
            }


        }
    }

    /**
     * Called from the Glide targets in the two WithCallback loaders, with exactly one of the two
     * methods per completed request.
     */
    public interface LoadCallBack {


        void onSuccess();

        void onFailed();

    }


}
