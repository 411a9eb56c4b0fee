/*
 * Three masking helpers for account, name and nickname text. Each returns null or empty input
 * unchanged.
 */
package com.sybezo.ljxh.a_new2022.util;

import android.text.TextUtils;

/**
 * 字符串脱敏
 */
public class StringUtils {

    /**
     * 账号脱敏：邮箱保留 @ 前最多 3 位和域名，如 abcdef@qq.com -> abc****@qq.com；
     * 手机号等 7 位以上的账号保留前 3 位与后 4 位，如 13812345678 -> 138****5678；
     * 更短的保留首位。空值原样返回
     */
    public static String maskEmail(String account) {
        if (TextUtils.isEmpty(account)) {
            return account;
        }
        int at = account.indexOf('@');
        if (at >= 0) {
            String name = account.substring(0, at);
            String keep = name.length() > 3 ? name.substring(0, 3) : name.substring(0, Math.min(1, name.length()));
            return keep + "****" + account.substring(at);
        }
        // This branch covers accounts without "@". A 6-character account such as "abcdef" skips it
        // and becomes "a****".
        if (account.length() >= 7) {
            return account.substring(0, 3) + "****" + account.substring(account.length() - 4);
        }
        return account.substring(0, 1) + "****";
    }

    /**
     * 姓名脱敏：首字换成 *，其余不变，长度不变，如 张三丰 -> *三丰。空值原样返回
     */
    public static String maskFirstChar(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        // A one-character name becomes just "*".
        return "*" + name.substring(1);
    }

    /**
     * 昵称脱敏：保留首尾各一字，中间换成 ***，如 tb123456 -> t***6；两字及以下保留首字，如 ab -> a*
     */
    public static String maskMiddle(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // One-character text also gets a "*", so "a" becomes "a*" and the result is longer than
        // the input.
        if (text.length() <= 2) {
            return text.substring(0, 1) + "*";
        }
        return text.substring(0, 1) + "***" + text.substring(text.length() - 1);
    }
}
