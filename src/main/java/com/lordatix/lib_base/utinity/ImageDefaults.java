/*
 * Normalises image URLs through fullUrl, which every other public method calls first, and joinUrl
 * optionally appends a size suffix for images on the CDN hosts it checks. The four public list
 * constants hold the same suffix, and toSizedUrl uses the larger share suffix instead.
 */
package com.lordatix.lib_base.utinity;

import android.text.TextUtils;

/**
 * 图片地址处理：补全协议（"//img..." → "https://img..."），淘宝图床（alicdn）的图片可加尺寸后缀取缩略图。
 */
public class ImageDefaults {

    /**
     * 列表图默认尺寸后缀
     */
    public static final String LIST_SIZE_SUFFIX = "_310x310.jpg";
    public static final String listSizeSuffix = LIST_SIZE_SUFFIX;
    public static final String PIC_SUFFIX = LIST_SIZE_SUFFIX;
    public static final String DEFAULT_STYLE = LIST_SIZE_SUFFIX;
    /**
     * 分享图用的大图尺寸后缀
     */
    private static final String SHARE_SIZE = "_800x800.jpg";

    /**
     * 补全协议；空地址返回 ""。
     */
    public static String fullUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String value = url.trim();
        if (value.startsWith("//")) {
            return "https:" + value;
        }
        // Any text that already contains "://" keeps its scheme unchanged, so only bare host-like
        // strings reach the next test.
        if (value.startsWith("http://") || value.startsWith("https://") || value.contains("://")) {
            return value;
        }
        if (value.startsWith("img.") || value.contains(".alicdn.com")) {
            return "https://" + value;
        }
        return value;
    }

    public static String toLoadUrl(String url) {
        return fullUrl(url);
    }

    public static String getImageUrl(String url) {
        return fullUrl(url);
    }

    public static String formatUrl(String url) {
        return fullUrl(url);
    }

    /**
     * 图片地址加尺寸后缀（只对淘宝图床、且还没有尺寸后缀的 jpg/png 地址加）。
     */
    public static String joinUrl(String url, String suffix) {
        String full = fullUrl(url);
        if (TextUtils.isEmpty(full) || TextUtils.isEmpty(suffix)) {
            return full;
        }
        String lower = full.toLowerCase();
        boolean taobaoImage = lower.contains("alicdn.com") || lower.contains("taobaocdn.com");
        boolean plainImage = lower.endsWith(".jpg") || lower.endsWith(".png") || lower.endsWith(".jpeg");
        // The regex skips URLs that already end in a size tag such as "_310x310.jpg" or
        // "_400x400q90.jpg", so joining a .jpg twice does not stack suffixes. A .png or .jpeg URL
        // never matches this .jpg pattern, so it always gets the suffix.
        if (taobaoImage && plainImage && !lower.matches(".*_\\d+x\\d+(q\\d+)?\\.jpg$")) {
            return full + suffix;
        }
        return full;
    }

    public static String toStyledLoadUrl(String url, String style) {
        return joinUrl(url, style);
    }

    /**
     * 分享用的大图地址
     */
    public static String toSizedUrl(String url) {
        return joinUrl(url, SHARE_SIZE);
    }
}
