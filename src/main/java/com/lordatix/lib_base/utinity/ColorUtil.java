/*
 * Turns color strings into ARGB ints through a private parse step that trims the text, adds a
 * missing leading '#', and lets Color.parseColor decide whether it is valid. The two parseColor
 * overloads differ only in the fallback used when parse returns null. The remaining methods build
 * ColorStateList objects from ints or scale a color's alpha channel.
 */
package com.lordatix.lib_base.utinity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

/**
 * 颜色解析：接口下发的颜色串（"#RRGGBB"、"#AARRGGBB"，可不带 #）转成 int，及 ColorStateList。
 */
public class ColorUtil {

    /**
     * 解析失败或为空时返回透明色 0。
     */
    public static int parseColor(String color) {
        Integer value = parse(color);
        return value == null ? Color.TRANSPARENT : value;
    }

    /**
     * 解析失败或为空时返回资源 defaultColorRes 的颜色。
     */
    public static int parseColor(Context context, int defaultColorRes, String color) {
        Integer value = parse(color);
        return value == null ? ContextCompat.getColor(context, defaultColorRes) : value;
    }

    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    public static ColorStateList createTintList(int color) {
        return ColorStateList.valueOf(color);
    }

    /**
     * 选中态用 selectedColor，其余用 normalColor。
     */
    public static ColorStateList createColorStateList(int selectedColor, int normalColor) {
        // ColorStateList uses the first state set that matches, so the empty set must come last as
        // the catch-all; otherwise every view would get normalColor.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };
        return new ColorStateList(states, new int[]{selectedColor, normalColor});
    }

    /**
     * 按 alpha（0..1）乘上颜色原有的透明度。
     */
    public static int applyAlpha(float alpha, int color) {
        // The alpha is clamped to 0..1 and multiplied with the existing alpha, so it can only
        // lower opacity: 0.5 on an opaque color gives round(127.5) = 128.
        int a = Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, alpha)));
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    private static Integer parse(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        // Trimming comes after the emptiness test, so whitespace-only text becomes "#", fails
        // inside Color.parseColor, and ends as null.
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
