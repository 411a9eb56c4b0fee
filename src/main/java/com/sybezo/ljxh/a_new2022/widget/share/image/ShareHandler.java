/*
 * Downloads a picture from a URL and saves it through ImageFileUtil, then tells the user how it
 * went. saveImage checks its input, settles a file name and hands the URL to PicLoadUtil. Its
 * callback writes the bitmap and then chooses between a failure toast, a plain toast, or the
 * dialog built by showSavedDialog.
 */
package com.sybezo.ljxh.a_new2022.widget.share.image;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sybezo.ljxh.a_new2022.dialog.NormDialog;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.file.ImageFileUtil;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_view.imageview.PicLoadUtil;

/**
 * 图片素材：下载网络图片存进相册，存好后弹窗告诉用户怎么用
 */
public class ShareHandler {

    /**
     * @param url        图片地址
     * @param fileName   保存的文件名（可带前导 "/"）
     * @param message    保存成功后的说明
     * @param title      弹窗标题，空时只显示说明
     * @param buttonText 弹窗按钮文字
     */
    public static void saveImage(final Activity activity, String url, final String fileName, final String message,
                                 final String title, final String buttonText) {
        // Without an activity or a URL nothing happens and no toast is shown.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Every slash is removed, not only a leading one, so "/a/b.jpg" becomes "ab.jpg"; a null
        // name or one made only of slashes falls back to a time-stamped name.
        String name = fileName == null ? "" : fileName.replace("/", "");
        if (TextUtils.isEmpty(name)) {
            name = "img_" + System.currentTimeMillis() + ".jpg";
        }
        final String saveName = name;
        PicLoadUtil.loadBitmap(activity, url, new PicLoadUtil.IGetBitmapListener() {
            @Override
            public void onLoadFailed() {
                ToastUtil.show("图片下载失败，请重试");
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // 100 is passed as the quality argument; an empty path returned here counts as a
                // failed save below.
                String path = ImageFileUtil.saveBitmap(activity.getApplicationContext(), bitmap, 100, saveName);
                Logger.logDebug("ShareHandler_saveImage--->" + path);
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.show("图片保存失败");
                    return;
                }
                // A dialog needs a live window, so a finishing activity gets the message as a
                // toast instead.
                if (activity.isFinishing()) {
                    ToastUtil.show(message);
                    return;
                }
                showSavedDialog(activity, message, title, buttonText);
            }
        });
    }

    private static void showSavedDialog(Activity activity, String message, String title, String buttonText) {
        // Both buttons only dismiss the dialog.
        DialogInterface.OnClickListener dismiss = (dialog, which) -> dialog.dismiss();
        NormDialog.Builder builder = new NormDialog.Builder(activity);
        // With a title, the title takes the first message slot and the explanation the second;
        // without one, the explanation alone fills the first slot.
        if (!TextUtils.isEmpty(title)) {
            builder.setMessage1(title);
            builder.setMessage2(message);
        } else {
            builder.setMessage1(message);
        }
        builder.setPositiveText(TextUtils.isEmpty(buttonText) ? "我知道了" : buttonText);
        builder.setPositiveListener(dismiss);
        builder.setNegativeListener(dismiss);
        builder.build().show();
    }
}
