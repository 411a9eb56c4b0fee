/*
 * Shared string constants: complete Content-Type header lines in Retrofit's "Name: value" form,
 * and keys that pair a urlname header name with base or cms_java values.
 */
package com.sybezo.ljxh.a_new2022.net;

/**
 * Describe: Api相关常量
 */

public class HttpConstants {
    public static final String CONTENT_TYPE_JSON = "Content-Type: application/json;charset=utf-8";
    public static final String CONTENT_TYPE_FORM = "Content-Type: application/x-www-form-urlencoded;charset=utf-8";
    public static final String URL_NAME_KEY = "urlname";
    public static final String BASE_KEY = "base";
    public static final String URL_NAME_BASE_KEY = "urlname:base";

    public static final String CMS_JAVA_KEY = "cms_java";
    public static final String URL_NAME_CMS_JAVA_KEY = "urlname:cms_java";
}
