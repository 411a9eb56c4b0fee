/*
 * Format checks for a phone number and an SMS code, used to decide when clipboard text should be
 * ignored.
 */
package com.sybezo.ljxh.a_new2022.util.base;

import android.app.Activity;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号、验证码格式校验；剪切板检测前判断是否应跳过
 */
public class LoginValidator {

    /**
     * 大陆手机号：1 开头共 11 位数字
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 短信验证码：4 到 6 位数字
     */
    private static final Pattern VERIFY_CODE = Pattern.compile("^\\d{4,6}$");

    public static boolean isPhoneNumber(String phone) {
        // The input is trimmed first, so surrounding spaces do not stop a match. "12345678901"
        // matches, while a 10-digit number does not.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * 剪切板检测是否拦截：页面已结束，或剪切板是空的、是手机号或验证码（用户登录时复制的内容，不当作商品去搜）
     *
     * @return true 时不比较也不保存剪切板内容
     */
    public static boolean intercept(Activity activity, String clipboardText) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        // This catches null and "". Whitespace-only text goes on, trims to "", matches neither
        // pattern and so is not intercepted.
        if (TextUtils.isEmpty(clipboardText)) {
            return true;
        }
        String text = clipboardText.trim();
        // For example, "1234" and "123456" are skipped as codes. "1234567" passes through unless
        // it is an 11-digit number starting with 1.
        return isPhoneNumber(text) || VERIFY_CODE.matcher(text).matches();
    }

    /**
     * Alias of intercept.
     */
    public static boolean shouldSkip(Activity activity, String clipboardText) {
        return intercept(activity, clipboardText);
    }
}
