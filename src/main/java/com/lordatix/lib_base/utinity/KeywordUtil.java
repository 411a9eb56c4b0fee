/*
 * Round-trips search keywords through UTF-8 URL encoding. Null passes through as null, and any
 * failure returns the input unchanged.
 */
package com.lordatix.lib_base.utinity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 搜索关键词入库前编码（URL 编码，UTF-8），读出后解码。
 */
public class KeywordUtil {

    public static String encode(String keyword) {
        if (keyword == null) {
            return null;
        }
        try {
            return URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return keyword;
        }
    }

    public static String decode(String keyword) {
        if (keyword == null) {
            return null;
        }
        try {
            // URLDecoder throws IllegalArgumentException on a malformed escape such as "%zz", so
            // text that cannot be decoded comes back as it is.
            return URLDecoder.decode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return keyword;
        }
    }
}
