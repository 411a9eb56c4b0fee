package com.lordatix.lib_base.constant;

/**
 * 接口错误码。
 */
public class ErrorCode {

    /**
     * 需要先到网页里完成安全验证（短信验证码、注销账号等接口返回），页面据此打开验证网页。
     */
    public static final int VERIFY_REQUIRED = ResultCodes.CODE_90003;
}
