/*
 * Callbacks for uploading one file to Qiniu: progress, success with the stored key, the access
 * host, and separate methods for credential and upload failures.
 */
package com.lordatix.lib_qiniu;

/**
 * 七牛单个文件上传的回调。
 */
public interface QiNiuUploadCallback {

    /**
     * 上传进度 0..1
     */
    void onProgress(double percent);

    /**
     * 上传成功，key 为文件在七牛空间里的名字
     */
    void onSuccess(String key);

    void onMessage(String errMsg);

    /**
     * 取上传凭证失败
     */
    void onFailure(String message);

    /**
     * 取到上传凭证时告知文件访问域名，成功后的链接为 host + "/" + key
     */
    void onHostReceived(String host);

    /**
     * 七牛上传失败
     */
    void onError(String url, String errMsg);
}
