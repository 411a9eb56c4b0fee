/*
 * Converts text to and from URL-safe Base64 of its UTF-8 bytes. encode drops padding and line
 * breaks. decode first maps the standard Base64 characters to the URL-safe ones and returns "" for
 * input it cannot decode.
 */
package com.lordatix.lib_base.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 链接参数编码：UTF-8 文本 ↔ URL 安全的 Base64（无换行、无填充）。
 * 转链接口的 "p" 参数用 encode 发出；外部跳转链接里的 commonJump 参数用 decode 读出（也接受标准 Base64 和带填充的）。
 */
public class ParamDecoder {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        // The output has no '=' padding and no line breaks, so it can be placed in a URL query
        // without escaping.
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * 解码失败返回 ""
     */
    public static String decode(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return "";
        }
        // '+' and '/' become their URL-safe forms. A space becomes '-' because a '+' can arrive as
        // a space after URL form decoding.
        String value = encoded.trim().replace(' ', '-').replace('+', '-').replace('/', '_');
        try {
            return new String(Base64.decode(value, Base64.URL_SAFE | Base64.NO_WRAP), UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
