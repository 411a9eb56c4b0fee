package com.lordatix.lib_qiniu;

import java.util.List;

/**
 * 多张图片上传的回调，resultUrls 为已上传成功的链接。
 */
public interface QiNiuUploadListCallback {

    /**
     * 有一张上传失败（每张失败各回调一次）
     */
    void onUploadFailed(List<String> resultUrls);

    /**
     * 全部上传完成
     */
    void onUploadComplete(List<String> resultUrls);

    /**
     * 完成了一部分
     */
    void onUploadProgress(List<String> resultUrls);
}
