/*
 * Asks the system media scanner to index a single file path.
 */
package com.sybezo.ljxh.a_new2022.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.lordatix.lib_base.log.Logger;

/**
 * 通知系统媒体库扫描新保存的文件，使其出现在相册中
 */
public class MediaScanUtil {

    public static void scanFile(String filePath, Context context) {
        if (context == null || filePath == null) {
            return;
        }
        // The application context is passed so the scan does not hold on to the caller. A null
        // MIME type lets the scanner infer the type from the file. The callback only logs the path
        // and the resulting uri.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{filePath}, null,
                (path, uri) -> Logger.logDebug("MediaScanUtil_scanFile--->" + path + "&&" + uri));
    }
}
