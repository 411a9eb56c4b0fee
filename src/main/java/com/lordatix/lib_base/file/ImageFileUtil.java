/*
 * Turns a laid-out View into a white-backed bitmap and writes bitmaps as JPEG files into a
 * writable pictures folder, then asks the media scanner to index each file so gallery apps can
 * list it. viewToBitmap and saveBitmap are independent of each other, so either can be used alone.
 */
package com.lordatix.lib_base.file;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.lordatix.lib_base.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件：把 View 画成 Bitmap，把 Bitmap 存成 jpg 并通知相册。
 */
public class ImageFileUtil {

    private static final String DIR_NAME = "dtk";

    /**
     * 按 View 当前大小画出 Bitmap（白底）；View 还没有大小时返回 null。
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1920 view needs about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled white first because JPEG has no alpha channel, so transparent parts of the view
        // must get a solid colour before saving.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 存到 Pictures/dtk/fileName（外部存储不可写时存到应用自己的图片目录），成功返回文件路径，失败返回 null。
     */
    public static String saveBitmap(Context context, Bitmap bitmap, int quality, String fileName) {
        if (context == null || bitmap == null) {
            return null;
        }
        File dir = pictureDir(context);
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.logError("ImageFileUtil", "cannot create " + dir);
            return null;
        }
        // fileName is used as given, with no extension added, and an existing file of that name is
        // overwritten.
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            Logger.logError("ImageFileUtil", "save failed: " + e);
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    private static File pictureDir(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File publicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), DIR_NAME);
            if ((publicDir.exists() || publicDir.mkdirs()) && publicDir.canWrite()) {
                return publicDir;
            }
        }
        // Fallback order: the app's external pictures folder, then a Pictures folder under
        // internal storage when external storage is unavailable. Both fallbacks get the dtk
        // subfolder.
        File own = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (own == null) {
            own = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return new File(own, DIR_NAME);
    }
}
