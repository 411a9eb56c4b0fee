/*
 * Builds Umeng ShareAction requests that send images, web-page cards and text to QQ, QZone,
 * WeChat, WeChat Moments and Sina Weibo, through a lazily created singleton. Each public method
 * wraps its inputs in UMImage or UMWeb, sets a platform and a listener, and calls share(). The
 * switch-based image methods take the integer PLATFORM_ codes, while the web-page methods take
 * SHARE_MEDIA directly. showShareBoard leaves the platform choice to the user's tap. The
 * multi-image Sina method first copies each file into the app's external files directory.
 */
package com.lordatix.lib_share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * @description : 分享类
 */

public class ShareManager {

    /**
     * Codes read by shareImageToPlatform, shareImageToPlatformNoListener and shareImageByType. Any
     * other value matches no case, so nothing is shared and the listener is never called.
     */
    public static final int PLATFORM_WEIXIN = 1;
    public static final int PLATFORM_WEIXIN_CIRCLE = 2;
    public static final int PLATFORM_QQ = 3;
    public static final int PLATFORM_SINA = 4;

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class loads on the first getInstance call, so class initialization creates the
     * single instance lazily and only once.
     */
    private static class SingletonHolder {
        private static final ShareManager INSTANCE = new ShareManager();
    }

    /**
     * 分享打开对话试框;
     *
     * @param content 分享內容
     */
    public void showShareBoard(final Activity activity, String content, Bitmap bitmap, UMShareListener shareListener) {
        // Built once and captured by the board callback, so whichever platform the user taps
        // shares this same UMImage.
        final UMImage image = new UMImage(activity, bitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        // Overwrites the SCALE assignment above, so QUALITY is the style in effect.
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片可以设置这种方式，但是qq分享不支持透明，所以显示白色背景
        // The board lists five platforms, and a tap passes the chosen SHARE_MEDIA to
        // shareToPlatform. Opening the board does not share anything by itself.
        new ShareAction(activity).setDisplayList(
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA)
                .setShareboardclickCallback((snsPlatform, share_media) -> shareToPlatform(activity, image, shareListener, snsPlatform, share_media)).open();
    }

    /**
     * Starts a ShareAction for the tapped platform with the captured image and listener. The
     * branches differ only in the SHARE_MEDIA value, and a platform outside these five does
     * nothing.
     */
    private static void shareToPlatform(Activity activity, UMImage image, UMShareListener shareListener, SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        if (share_media == SHARE_MEDIA.QQ) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        } else if (share_media == SHARE_MEDIA.QZONE) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        } else if (share_media == SHARE_MEDIA.SINA) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * 分享 H5网页地址
     *
     * @param shareMedia  要分享的目标平台
     * @param h5url       h5链接
     * @param shareTittle 分享的标题
     * @param shareMsg    分享的文案
     * @param thumbBitmap 分享的图标
     * @param listener    回调接口
     */
    public void shareWebPage(Activity activity, SHARE_MEDIA shareMedia, String h5url, String shareTittle, String shareMsg, Bitmap thumbBitmap, UMShareListener listener) {
        // Builds a link card from the URL, title, optional thumbnail and description, and sends it
        // to the given platform with the caller's listener.
        UMWeb web = new UMWeb(h5url);
        web.setTitle(shareTittle);//标题
        // With a null bitmap no thumbnail is set, and the card is sent without an icon.
        if (thumbBitmap != null) {
            UMImage thumb = new UMImage(activity, thumbBitmap);// 图标
            web.setThumb(thumb);
        }
        web.setDescription(shareMsg);//描述
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    /**
     * 分享 H5网页地址
     *
     * @param shareMedia  要分享的目标平台
     * @param h5url       h5链接
     * @param shareTittle 分享的标题
     * @param shareMsg    分享的文案
     * @param thumbBitmap 分享的图标
     */
    public void shareWebPage(Activity activity, SHARE_MEDIA shareMedia, String h5url, String shareTittle, String shareMsg, Bitmap thumbBitmap) {
        // Same card as the listener overload above.
        UMWeb web = new UMWeb(h5url);
        web.setTitle(shareTittle);//标题
        if (thumbBitmap != null) {
            UMImage thumb = new UMImage(activity, thumbBitmap);// 图标
            web.setThumb(thumb);
        }
        web.setDescription(shareMsg);//描述
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }

    /**
     * 分享 H5网页地址（带图片资源文件）
     *  @param shareMedia  要分享的目标平台
     * @param h5url       h5链接
     * @param shareTittle 分享的标题
     * @param shareMsg    分享的文案
     * @param listener    回调接口
     */
    public void shareWebPageWithResId(final Activity activity, final SHARE_MEDIA shareMedia, String h5url, String shareTittle, String shareMsg, int resId, UMShareListener listener) {
        UMWeb web = new UMWeb(h5url);
        // A null or empty title is replaced with the fixed default title string, so the card never
        // goes out without a title.
        shareTittle=TextUtils.isEmpty(shareTittle)?"分享":shareTittle;
        web.setTitle(shareTittle);//标题
        // Thumbnail comes from a drawable resource id and is always set, unlike the Bitmap-based
        // variants.
        UMImage thumb = new UMImage(activity, resId);// 图标
        web.setThumb(thumb);
        web.setDescription(shareMsg);//描述
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    /**
     * 分享 H5网页地址（带图片资源文件）
     *  @param shareMedia  要分享的目标平台
     * @param h5url       h5链接
     * @param shareTittle 分享的标题
     * @param shareMsg    分享的文案
     * @param textMsg    分享额外文案
     * @param listener    回调接口
     */
    public void shareWebPageWithText(final Activity activity, final SHARE_MEDIA shareMedia, String h5url, String shareTittle, String shareMsg, int resId,String textMsg, UMShareListener listener) {
        UMWeb web = new UMWeb(h5url);
        // Same empty-title default as shareWebPageWithResId.
        shareTittle=TextUtils.isEmpty(shareTittle)?"分享":shareTittle;
        web.setTitle(shareTittle);//标题
        UMImage thumb = new UMImage(activity, resId);// 图标
        web.setThumb(thumb);
        web.setDescription(shareMsg);//描述
        // Unlike shareWebPageWithResId, withText attaches textMsg alongside the web card.
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withText(textMsg)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    /**
     * 分享文案和图片到新浪微博
     *
     * @param text   分享的文案
     * @param imgUrl 图片地址
     */
    public void shareImageToSina(final Activity activity, String text, String imgUrl) {
        // Builds the image from a URL string. No callback is set, so the caller gets no result for
        // this share.
        UMImage image = new UMImage(activity, imgUrl);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                .withText(text)
                .withMedia(image)
                .share();
    }

    /**
     * 分享文案和图片到新浪微博
     *
     * @param content 分享內容
     */
    public void shareTextAndImageToSina(final Activity activity, String content, String infoName, Bitmap bitmap) {
        // Joins content and infoName with one space; for example, "Sale" and "Shop" become "Sale
        // Shop". No callback is set.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                .withText(content + " " + infoName)
                .withMedia(new UMImage(activity, bitmap))
                .share();
    }



    public void shareImageToPlatform(final Activity activity, final int whichplatform, Bitmap bitmap, String shareMsg, UMShareListener shareListener) {
        // A null bitmap returns before any share, and the listener is not called.
        if (bitmap == null) {
            return;
        }
        final UMImage image = new UMImage(activity, bitmap);
        // Only SCALE compression is set here; showShareBoard also sets QUALITY and the PNG format.
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图

        // Each PLATFORM_ code maps to one SHARE_MEDIA, and the image and shareMsg text are sent
        // together.
        switch (whichplatform) {
            case PLATFORM_WEIXIN:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .withText(shareMsg)
                        .setCallback(shareListener)
                        .share();
                break;
            case PLATFORM_WEIXIN_CIRCLE:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .withText(shareMsg)
                        .setCallback(shareListener)
                        .share();
                break;
            case PLATFORM_QQ:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(image)
                        .withText(shareMsg)
                        .setCallback(shareListener)
                        .share();
                break;
            case PLATFORM_SINA:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(image)
                        .withText(shareMsg)
                        .setCallback(shareListener)
                        .share();

                break;
        }
    }

    /**
     * 不带回调
     * @param activity
     * @param whichplatform
     * @param bitmap
     * @param shareMsg
     */
    public void shareImageToPlatformNoListener(final Activity activity, final int whichplatform, Bitmap bitmap, String shareMsg) {
        // A null bitmap returns before any share.
        if (bitmap == null) {
            return;
        }
        final UMImage image = new UMImage(activity, bitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图

        // Empty listener, so no share outcome is reported; the switch below matches
        // shareImageToPlatform.
        UMShareListener shareListener=new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };

        switch (whichplatform) {
            case PLATFORM_WEIXIN:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .withText(shareMsg)
                        .setCallback(shareListener)
                        .share();
                break;
            case PLATFORM_WEIXIN_CIRCLE:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .withText(shareMsg)
                        .setCallback(shareListener)
                        .share();
                break;
            case PLATFORM_QQ:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(image)
                        .withText(shareMsg)
                        .setCallback(shareListener)
                        .share();
                break;
            case PLATFORM_SINA:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(image)
                        .withText(shareMsg)
                        .setCallback(shareListener)
                        .share();

                break;
        }
    }

    /**
     * 根据分享平台类型
     *
     * @param type 平台类型
     */
    public void shareImageByType(final Activity activity, int type, Bitmap bitmap, UMShareListener shareListener) {
        // Same platform mapping as shareImageToPlatform, but sends the image without any text.
        if (bitmap == null) {
            return;
        }
        final UMImage image = new UMImage(activity, bitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图

        switch (type) {
            case PLATFORM_WEIXIN:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                break;
            case PLATFORM_WEIXIN_CIRCLE:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                break;
            case PLATFORM_QQ:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                break;
            case PLATFORM_SINA:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();

                break;
        }
    }

    /**
     * 多张图分享
     *
     * @param text
     * @param imagePaths
     */
    public void shareImagesToSina(final Activity activity, String text, List<String> imagePaths, UMShareListener shareListener) {

        // Each array slot holds a UMImage for the copy in the external files directory, not for
        // the original path, in the same order as imagePaths.
        UMImage[] images = new UMImage[imagePaths.size()];
        for (int i = 0; i < imagePaths.size(); i++) {
            File file = new File(imagePaths.get(i));
            String fileName = file.getName();
            // The copy finishes before UMImage reads the file. Two sources with the same file name
            // map to one copy.
            copyToExternalFiles(activity, imagePaths.get(i), fileName);
            // getExternalFilesDir(null) returns null when shared storage is unavailable, and
            // building the path then throws a NullPointerException.
            UMImage umImage = new UMImage(activity, new File(activity.getExternalFilesDir(null).getPath() + "/" + fileName));
            images[i] = umImage;
        }
        new ShareAction(activity)
                .withMedias(images)
                .setPlatform(SHARE_MEDIA.SINA)
                .withText(text)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Copies sourcePath into the external files directory under fileName, unless a file with that
     * name already exists. An existing file is reused as-is, even if its content differs from the
     * source.
     */
    private void copyToExternalFiles(Activity activity, final String sourcePath, final String fileName) {
        final File f = new File(activity.getExternalFilesDir(null).getPath() + "/" + fileName);
        if (!f.exists()) {
            // Calling run() rather than start() executes the Runnable on the current thread, so no
            // new thread starts and the method returns only after the copy ends.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream in = new FileInputStream(sourcePath);
                        OutputStream out = new FileOutputStream(f);
                        // Copies in 1444-byte chunks and writes only the count each read returns,
                        // until read returns -1 at end of file.
                        byte[] buffer = new byte[1444];
                        int read = 0;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        in.close();
                        out.close();
                    } catch (Exception e) {
                        // Any exception is printed and swallowed. The caller still builds a
                        // UMImage for the target path, whether or not the copy succeeded.
                        e.printStackTrace();
                    }

                }
            }).run();

        }
    }
}
