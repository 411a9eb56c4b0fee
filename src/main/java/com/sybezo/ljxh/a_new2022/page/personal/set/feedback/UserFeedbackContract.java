/*
 * Declares the three roles of the feedback screen. The view receives upload and commit results,
 * the presenter uploads pictures and sends the form, and the repository returns Flowable network
 * calls for an upload token and for the submission. UserFeedbackFragment, UserFeedbackPresenter
 * and UserFeedbackRepository implement these roles in that order.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.feedback;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.UserQiNiuTokenEntity;
import com.lordatix.lib_base.mvp.BaseView;
import com.lordatix.lib_qiniu.QiNiuUploadCallback;
import com.lordatix.lib_qiniu.QiNiuUploadListCallback;
import com.lordatix.lib_view.addview.AddPicItem;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;

import java.util.List;

public interface UserFeedbackContract {
    interface IView extends BaseView {
        void onPicUpload();

        void onCommitSuccess(String content);
    }

    interface IPresenter {
        void uploadPicList(Context context, @NonNull List<AddPicItem> addItems, QiNiuUploadListCallback callback);

        void uploadPic(Context context, String path, String fileName, QiNiuUploadCallback callback);


        /**
         * pics may be null; the presenter then sends an empty string as the image list.
         */
        void commitFeedback(Context context, String qsDesc, String contract, @Nullable List<String> pics);

    }

    interface IRepository {
        /**
         * dirName is sent to the server as the dir_name parameter.
         */
        Flowable<BaseResult<UserQiNiuTokenEntity>> getQiNiuToken(Context context, String dirName);

        Flowable<BaseResult<JsonElement>> submitFeedback(Context context, String content, String contract, String pics);
    }
}
