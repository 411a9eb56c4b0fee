/*
 * Runs the upload-then-submit flow for the feedback form. For each picture, uploadPic fetches a
 * token from the repository, reports the host through onHostReceived, then uploads the file with
 * QiNiuUploader under the returned file name plus ".jpg". uploadPicList starts one such upload per
 * item without waiting for the previous one and gathers host/key URLs in the shared uploadedUrls,
 * reporting completion once its size equals the item count. commitFeedback joins the URLs and
 * submits them with the text. Each of the three contract methods returns early when no view is
 * attached, and network results are tied to the view through bindAutoDispose.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.feedback;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.UserQiNiuTokenEntity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_base.util.SceneIdUtil;
import com.lordatix.lib_qiniu.QiNiuUploadCallback;
import com.lordatix.lib_qiniu.QiNiuUploadListCallback;
import com.lordatix.lib_qiniu.QiNiuUploader;
import com.lordatix.lib_view.addview.AddPicItem;
import com.google.gson.JsonElement;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UserFeedbackPresenter extends BasePresenter2<UserFeedbackContract.IView> implements UserFeedbackContract.IPresenter {
    /**
     * Created in the constructor, so every presenter talks to its own UserFeedbackRepository.
     */
    private UserFeedbackContract.IRepository repository;
    /**
     * Appended to the server-issued file name to form the upload key.
     */
    private String imageSuffix = ".jpg";
    /**
     * Written by onHostReceived from the latest token reply and read in onSuccess; all pictures of
     * one batch share it.
     */
    private String uploadHost;
    /**
     * Reset to a new list at the start of each uploadPicList call.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    public UserFeedbackPresenter() {
        repository = new UserFeedbackRepository();
    }

    @Override
    public void uploadPic(Context context, String path, String fileName, QiNiuUploadCallback callback) {
        // With no view attached nothing is requested and the callback is never called.
        if(!isViewAttached()){
            return;
        }else{
            // A null callback skips the request entirely, and the spinner is not shown either.
            if(callback!=null){
                getView().showLoading("");
                repository.getQiNiuToken(context, fileName).as(getView().bindAutoDispose()).subscribe(resultBean->{
                    // Code 0 means success; any other code passes the server's message to
                    // onFailure.
                    if(resultBean.getCode()==0){
                        UserQiNiuTokenEntity tokenEntity = resultBean.getData();
                        // The host is reported before the upload starts, so uploadPicList's
                        // onSuccess can build the URL from it.
                        callback.onHostReceived(tokenEntity.getHost());
                        String key = tokenEntity.getFile_name();
                        String token = tokenEntity.getToken();
                        // For a file_name of "abc" the upload key is "abc.jpg".
                        QiNiuUploader.getInstance().uploadFile(path, key+imageSuffix, token, callback);
                    }else{
                        callback.onFailure(resultBean.getMsg());
                    }
                }, throwable -> {
                    // logError is declared to throw Exception, which an RxJava Consumer lambda
                    // allows.
                    logError(throwable);
                    callback.onFailure(throwable.getMessage());
                });
            }
        }
    }

    /**
     * Logs the error; the caller reports the failure through the callback.
     */
    private static void logError(Throwable throwable) throws Exception {
        Log.e("qwer","异常"+throwable.getMessage());
    }

    @Override
    public void uploadPicList(Context context,@NonNull List<AddPicItem> addItems, QiNiuUploadListCallback callback) {
        if(!isViewAttached()){
            return;
        }else{
            // The spinner is shown before the loop, even when callback is null.
            getView().showLoading("");
            uploadedUrls = new ArrayList<>();
            if(callback!=null){
                for(int i = 0 ;i < addItems.size();i++){
                    uploadPic(context,addItems.get(i).getPath(),addItems.get(i).getFileName(), new QiNiuUploadCallback() {
                        @Override
                        public void onProgress(double percent) {}
                        @Override
                        public void onSuccess(String key) {
                            // The URL is host + "/" + key: host "h" and key "k.jpg" give
                            // "h/k.jpg". An empty host reports failure instead of adding an entry.
                            if(!TextUtils.isEmpty(uploadHost)){
                                String uploadUrl = uploadHost.concat("/").concat(key);
                                uploadedUrls.add(uploadUrl);
                                // all pictures uploaded once the count matches the list
                                if (uploadedUrls.size() == addItems.size()) {
                                    callback.onUploadComplete(uploadedUrls);
                                } else if (uploadedUrls.size() < addItems.size()) {
                                    callback.onUploadProgress(uploadedUrls);
                                }
                            }else{
                                callback.onUploadFailed(null);
                            }
                        }
                        @Override
                        public void onMessage(String errMsg) {}
                        @Override
                        public void onFailure(String message) {
                            // Each failing picture calls onUploadFailed on its own, so one batch
                            // can report failure more than once, and successes from the other
                            // pictures keep arriving.
                            callback.onUploadFailed(null);
                        }
                        @Override
                        public void onHostReceived(String host) {
                            uploadHost = host;
                        }

                        @Override
                        public void onError(String url, String errMsg) {
                            Log.e("qwer","====="+url+"===="+errMsg);
                            callback.onUploadFailed(null);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void commitFeedback(Context context,String qsDesc, String contract, @Nullable List<String> pics) {
        if(!isViewAttached()){
            return;
        }else{
            // The spinner is shown before the request; both the result path and the error path
            // hide it again.
            getView().showLoading("");
            String picStr = "";
            // A null or empty list leaves picStr as ""; otherwise the URLs are joined with ","
            // through SceneIdUtil.join.
            if(pics!=null&&pics.size()>0){
                picStr = SceneIdUtil.join(pics,",");
            }
            // Raw Consumer types are used, so each accept casts its argument to the expected type.
            repository.submitFeedback(context,qsDesc, contract, picStr).as(getView().bindAutoDispose()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    handleResult((BaseResult<JsonElement>) o);
                }

                private void handleResult(BaseResult<JsonElement> resultBean) {
                    getView().hideLoading();
                    // Code 0 passes the server message to onCommitSuccess; any other code shows a
                    // fixed failure toast.
                    if (resultBean.getCode()==0) {
                        getView().onCommitSuccess(resultBean.getMsg());
                    } else {
                        getView().showToast("提交失败");
                    }
                }
            },new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    handleError((Throwable) o);
                }

                // Network errors get the same failure toast as a non-zero result code.
                private void handleError(Throwable throwable) {
                    getView().hideLoading();
                    getView().showToast("提交失败");
                }
            });

        }
    }

}
