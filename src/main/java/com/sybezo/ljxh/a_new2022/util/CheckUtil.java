/*
 * One check that rejects placeholder product ids.
 */
package com.sybezo.ljxh.a_new2022.util;

import android.text.TextUtils;

/**
 * 数据校验工具
 */
public class CheckUtil {

    /**
     * 商品 id 是否有效：非空，且不是 "0" / "null"
     */
    public static boolean isValidId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // Trimming first means "  " and " 0 " are rejected too. "NULL" is rejected because the
        // comparison ignores case. "00" still passes as valid.
        String trimmed = id.trim();
        return trimmed.length() > 0 && !"0".equals(trimmed) && !"null".equalsIgnoreCase(trimmed);
    }
}
