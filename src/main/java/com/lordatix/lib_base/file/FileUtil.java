/*
 * Builds time-stamped file names with a random suffix.
 */
package com.lordatix.lib_base.file;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 文件名生成。
 */
public class FileUtil {

    /**
     * 前缀 + 时间 + 随机串，如 img_20220501123045_3f2a9c1d
     */
    public static String generateFileName(String prefix) {
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        // Eight hex characters from a random UUID keep apart names made in the same second; the
        // result has no extension.
        return prefix + "_" + time + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }
}
