/*
 * True for any non-null sequence of length above zero, including whitespace-only text.
 */
package com.lordatix.lib_base.utinity;

/**
 * 字符串判断。
 */
public class StringUtil {

    public static boolean isNotEmpty(CharSequence str) {
        return str != null && str.length() > 0;
    }
}
