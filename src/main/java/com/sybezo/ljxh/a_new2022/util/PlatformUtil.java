/*
 * Turns a platform string into a flag that separates dtk from every other platform.
 */
package com.sybezo.ljxh.a_new2022.util;

import android.text.TextUtils;

public class PlatformUtil {

    public static final String DTK_PLATFORM = "dtk";
    public static final String JD_PLATFORM = "jd";
    public static final String PDD_PLATFORM = "pdd";
    public static final String MM_PLATFORM = "mm";
    public static final int KIND_NONE = 0;
    public static final int KIND_SINGLE = 1;
    public static final int KIND_DOUBLE = 2;

    /**
     * Null or empty input gives KIND_NONE, as does dtk. Any other value, such as jd, gives
     * KIND_SINGLE.
     */
    public static int getPlatformTypeFlag(String platform) {
        int kind = KIND_NONE;
        if (!TextUtils.isEmpty(platform)) {
            kind = platform.equals(DTK_PLATFORM) ? KIND_NONE : KIND_SINGLE;
        }
        return kind;
    }

    public static int getNonDtkFlag(String platform) {
      // Unlike getPlatformTypeFlag, this has no empty check, so a null platform throws
      // NullPointerException.
      return platform.equals("dtk") ? KIND_NONE : KIND_SINGLE;
    }
}
