/*
 * Keeps a single string under "clipboard_str" in its own preferences file, "ClipboardStrHelper",
 * separate from AppConfigPrefs. The getter returns "" until a value is set or after clear.
 */
package com.sybezo.ljxh.a_new2022.util.prefs;

import com.sybezo.ljxh.GuideApplication;
import com.lordatix.lib_base.storage.SharedPrefsUtil;

public class ClipboardPrefs {
    private static final String prefsName = "ClipboardStrHelper";//文件头

    private static final String keyClipboardStr = "clipboard_str";//剪切板中的文字

    /**
     * 清空数据
     */
    public static void clear() {
        // Clears only this file; AppConfigPrefs data is untouched.
        SharedPrefsUtil.clear(GuideApplication.getAppContext(), prefsName);
    }

    public static void setClipboardStr(String str) {
        SharedPrefsUtil.put(GuideApplication.getAppContext(), prefsName, keyClipboardStr, str);//保存剪切板中的文字
    }

    public static String getClipboardStr() {
        return (String) SharedPrefsUtil.get(GuideApplication.getAppContext(), prefsName, keyClipboardStr, "");//获取剪切板中的文字
    }
}
