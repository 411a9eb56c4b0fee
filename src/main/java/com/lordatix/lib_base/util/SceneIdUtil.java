/*
 * Tags text that this app copies with an invisible marker, and later picks scene 3 for pasted text
 * that contains the marker or scene 1 otherwise. It also splits separator-joined strings into
 * lists and joins lists back into one string.
 */
package com.lordatix.lib_base.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝转链的场景标识（biz_scene_id）：1 动态 ID 转链，3 商品库导购。
 * 本应用复制出去的文案末尾带一个不可见的标识符（appendSceneId），再粘贴回来时识别为导购场景 3，其余为 1。
 * 另有逗号串与列表互转。
 */
public class SceneIdUtil {

    public static final int SCENE_DEFAULT = 1;
    public static final int SCENE_GUIDE = 3;

    /**
     * 零宽空格 + 零宽连接符，显示时看不见
     */
    private static final String MARK = "\u200B\u200D";

    /**
     * 复制/分享的文案带入标识符
     */
    public static String appendSceneId(Context context, String content) {
        // Null content stays null, so callers can pass the result straight through.
        if (content == null) {
            return null;
        }
        // The marker is added only once, so tagging already tagged text leaves it unchanged.
        if (content.endsWith(MARK)) {
            return content;
        }
        return content + MARK;
    }

    public static int getSceneId(String content) {
        // The marker counts anywhere in the text, not only at the end, so edited copies that keep
        // it still give scene 3.
        return !TextUtils.isEmpty(content) && content.contains(MARK) ? SCENE_GUIDE : SCENE_DEFAULT;
    }

    public static int getBizSceneId(String content) {
        return getSceneId(content);
    }

    /**
     * 按分隔符拆分，去掉空项；空串返回空列表。
     */
    public static List<String> split(String str, String separator) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        // Pattern.quote makes the separator literal, so "." or "|" do not act as regex. "a, ,b,"
        // split on "," gives [a, b].
        for (String item : str.split(java.util.regex.Pattern.quote(separator))) {
            if (!TextUtils.isEmpty(item.trim())) {
                list.add(item.trim());
            }
        }
        return list;
    }

    public static String join(List<String> list, String separator) {
        // A null or empty list gives "", which matches what split turns back into an empty list.
        if (list == null || list.isEmpty()) {
            return "";
        }
        return TextUtils.join(separator, list);
    }
}
