/*
 * Unchecked exception for a server envelope whose code is not accepted. It keeps the parsed
 * BaseResult, its numeric code and an ApiError category, and takes the result's message as the
 * exception message.
 */
package com.lordatix.lib_net.exception;

import com.lordatix.lib_base.entity.BaseResult;

public class ApiException extends RuntimeException {
    /*服务器返回的错误码*/
    private int errorCode;
    private ApiError apiError;//以便更加明确知道是什么错误导致了异常，当然这个可以使用errorCode的。
    /*服务器返回的错误信息*/
    private BaseResult result;

    public ApiException(BaseResult result, int errorCode, ApiError apiError) {
        // result must be non-null, because its message is read before any field is set.
        super(result.getMsg());
        this.result = result;
        this.errorCode = errorCode;
        this.apiError = apiError;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ApiError getApiError() {
        return apiError;
    }

    public BaseResult getResult() {
        return result;
    }
}
