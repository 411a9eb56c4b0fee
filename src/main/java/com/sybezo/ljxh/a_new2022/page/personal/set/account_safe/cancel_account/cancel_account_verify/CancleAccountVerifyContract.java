/*
 * Declares the MVP contract for deleting an account with a "logoff" verification code. The screen
 * calls Presenter methods, the Repository declares the matching network calls as Flowables, and
 * outcomes return through the two View callbacks.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.cancel_account.cancel_account_verify;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.mvp.BaseView;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;

/**
 * 注销账号验证：给手机号发送 "logoff" 验证码，再以验证码提交注销
 */
public class CancleAccountVerifyContract {

    /**
     * requestVerifyCode here takes the phone before the Context, while the Repository version
     * takes the Context first.
     */
    public interface Presenter {

        /**
         * 提交验证码注销账号
         */
        void checkVerifyCode(Context context, String phone, String verifyCode);

        /**
         * 获取注销验证码
         */
        void requestVerifyCode(String phone, Context context, BaseJump.JumpValue jumpValue);
    }

    public interface Repository {

        /**
         * Both calls return a Flowable of BaseResult whose data is left as an untyped JsonElement.
         */
        Flowable<BaseResult<JsonElement>> checkVerifyCode(Context context, String phone, String verifyCode);

        Flowable<BaseResult<JsonElement>> requestVerifyCode(Context context, String phone, BaseJump.JumpValue jumpValue);
    }

    /**
     * Each callback carries a success flag. The screen shows msg only when success is false.
     */
    public interface View extends BaseView {

        /**
         * 注销结果
         *
         * @param success 是否成功
         * @param msg     失败原因
         */
        void showVerifyResult(boolean success, String msg);

        /**
         * 验证码发送结果
         */
        void onCodeSent(boolean success, String msg);
    }
}
