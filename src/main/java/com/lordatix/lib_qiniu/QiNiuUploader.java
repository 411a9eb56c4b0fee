/*
 * Wraps a Qiniu UploadManager in a process-wide singleton and relays each upload's success, error
 * and progress to a QiNiuUploadCallback. init must run before either uploadFile overload, because
 * it creates the manager those methods use. The two overloads differ only in taking a File or a
 * path string. Results arrive in the SDK's completion handler, which logs the response and picks
 * the success or error callback.
 */
package com.lordatix.lib_qiniu;

import android.app.Application;
import android.net.Uri;

import com.lordatix.lib_base.log.LogHelper;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

public class QiNiuUploader {
    private UploadManager uploadManager;

    private QiNiuUploader(){
    }

    public static QiNiuUploader getInstance(){
        return QiNiuUploader.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder{
        /**
         * Created when SingletonHolder is first loaded, which happens on the first getInstance
         * call.
         */
        private static volatile QiNiuUploader INSTANCE = new QiNiuUploader();
    }

    public void init(Application context){
        // 设置了 ljxh.server（替身服务器，见 ApiConfig）时上传到它，用 http
        String server = System.getProperty("ljxh.server", "");
        Configuration configuration  = new   Configuration.Builder()
                .connectTimeout(10).useHttps(server.isEmpty()).responseTimeout(60)
                .zone( server.isEmpty() ? FixedZone.zone0 : new FixedZone(new String[]{Uri.parse(server).getEncodedAuthority()}) )
                .build();
        // qiniu-android-sdk 7.3.15 has no thread-count argument; it manages its own upload threads.
        uploadManager = new UploadManager(configuration);
    }


    public void uploadFile(File file , String key,String token, QiNiuUploadCallback callback) {

        // A null callback skips the upload itself, not only the notifications.
        if (callback==null){
            return;
        }
        // Throws NullPointerException if init has not run, because uploadManager is still null.
        // The UploadOptions passed here forward each progress percent to callback.onProgress.
        uploadManager.put(file,key, token, (uploadedKey, info, response) -> {
            LogHelper.logDebug("QiNiuManager","uploadFile---response--"+response);
            // info.isOK decides the outcome; on failure the callback receives the key and the
            // SDK's error text.
            if (info.isOK()){
                callback.onSuccess(uploadedKey);
                LogHelper.logDebug("QiNiuManager","uploadFile---onSuccess-key-"+uploadedKey);
            }
            else {
                callback.onError(uploadedKey,info.error);
                LogHelper.logDebug("QiNiuManager","onFailed---error-key-"+uploadedKey+"-error-"+info.error);
            }

        },new UploadOptions(null, null,
                false, (progressKey, percent) -> callback.onProgress(percent), null));
    }

    public void uploadFile(String filePath , String key,String token, QiNiuUploadCallback callback) {

        if (callback==null){
            return;
        }
        // Same flow as the File overload, with the SDK reading the file at filePath.
        uploadManager.put(filePath,key, token, (uploadedKey, info, response) -> {
            LogHelper.logDebug("QiNiuManager","uploadFile---response--"+response);
            if (info.isOK()){
                callback.onSuccess(uploadedKey);
                LogHelper.logDebug("QiNiuManager","uploadFile---onSuccess-key-"+uploadedKey);
            }
            else {
                callback.onError(uploadedKey,info.error);
                LogHelper.logDebug("QiNiuManager","onFailed---error-key-"+uploadedKey+"-error-"+info.error);
            }
        },new UploadOptions(null, null,
                false, (progressKey, percent) -> callback.onProgress(percent), null));
    }

}
