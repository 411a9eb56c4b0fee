package com.lordatix.lib_net.exception;

/**
 * 接口错误类型：ApiException 带上它，以便知道是什么错误导致了异常。
 */
public enum ApiError {
    /*服务器返回的 code 不是 0/1 的其它错误*/
    ERROR_OTHER
}
