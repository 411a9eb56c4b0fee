package com.sybezo.ljxh.a_new2022.util;

import android.content.Context;

import com.lordatix.lib_base.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 读取 assets 下的文本文件
 */
public class AssetReader {

    /**
     * Returns the whole file as UTF-8 text, or null when the asset can't be read.
     */
    public static String readAsset(Context context, String fileName) {
        // try-with-resources closes the stream on both the normal and the failure path.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding happens once at the end, so a multi-byte character split across two
            // 4096-byte reads is not broken.
            return out.toString("UTF-8");
        } catch (Exception e) {
            Logger.logError("AssetReader--readAsset--" + fileName + "-->" + e.getMessage());
            return null;
        }
    }
}
