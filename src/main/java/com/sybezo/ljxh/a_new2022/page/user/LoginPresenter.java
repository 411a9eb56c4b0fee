/*
 * Drives the login screen's two requests: each public method checks that a view is attached, turns
 * on the view's loading state, subscribes to the matching repository Flowable through the view's
 * bindAutoDispose, and sends the outcome to a private handler. Result handlers clear loading and
 * call the view back only when the result code is 0. Error handlers pass the throwable to the
 * view's onError and show a toast. The exception is an ApiException with VERIFY_REQUIRED while
 * sending a code, which opens a web page for a result instead.
 */
package com.sybezo.ljxh.a_new2022.page.user;

import android.content.Context;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.lordatix.lib_base.C;
import com.lordatix.lib_base.constant.ErrorCode;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_net.exception.ApiException;

/**
 * 管理登录页面逻辑
 */
public class LoginPresenter extends BasePresenter2<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Built once in the constructor and used by both requests; each presenter has its own
     * instance.
     */
    private final LoginContract.Repository repository;

    public LoginPresenter() {
        repository = new LoginRepositoryImpl();
    }

    @Override
    public void sendVerificationCode(Context context, String phone, BaseJump.JumpValue jumpValue) {
        // With no attached view, nothing runs: loading is not shown and no request is made.
        if (!isViewAttached()) return;
        getView().setLoading(true, context.getString(R.string.label_get_verify_code));
        repository
                .sendVerificationCode(context, phone, jumpValue)
                .as(getView().bindAutoDispose())
                .subscribe(result -> onVerificationCodeResult(context, phone, result),
                        throwable -> onVerificationCodeError(context, throwable));
    }

    private void onVerificationCodeResult(Context context, String phone, BaseResult result) throws Exception {
        getView().setLoading(false, context.getString(R.string.label_get_verify_code));
        // Any code other than 0 clears loading but produces no toast and no onVerificationCodeSent
        // call.
        if (result.getCode() == 0) {
            getView().showToast("验证码已发送");
            getView().onVerificationCodeSent(phone);
        }
    }

    private void onVerificationCodeError(Context context, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        getView().onError(throwable);
        getView().setLoading(false, context.getString(R.string.label_get_verify_code));
        if (throwable instanceof ApiException) {
            ApiException e = (ApiException) throwable;
            // VERIFY_REQUIRED opens a web page for a result instead of showing a toast; every
            // other ApiException shows the server message from its wrapped result.
            if (e.getErrorCode() == ErrorCode.VERIFY_REQUIRED) {
                PageNavigator.openWebForResult(context);
            } else {
                getView().showToast(e.getResult().getMsg());
            }
        } else {
            getView().showToast(C.DEFAULT_ERROR_MSG);
        }
    }

    @Override
    public void loginByPassword(Context context, String phone, String password) {
        if (!isViewAttached()) return;
        getView().setLoading(true, "登录中");
        repository
                .loginByPassword(context, phone, password)
                .as(getView().bindAutoDispose())
                .subscribe(result -> onLoginResult(context, phone, result), throwable -> onLoginError(context, throwable));
    }

    private void onLoginResult(Context context, String phone, BaseResult result) throws Exception {
        getView().setLoading(false, context.getString(R.string.label_pwd_login));
        // Non-zero codes give no callback. The cast matches the repository's
        // Flowable<BaseResult<UserInfoBean>> type, and phone is passed through for the view.
        if (result.getCode() == 0) {
            getView().onLoginSuccess((UserInfoBean) result.getData(), phone);
        }
    }

    private void onLoginError(Context context, Throwable throwable) throws Exception {
        // Unlike onLoginResult, this handler checks attachment again before it touches the view.
        if (!isViewAttached()) return;
        getView().setLoading(false, context.getString(R.string.label_pwd_login));
        getView().onError(throwable);
        if (throwable instanceof ApiException) {
            getView().showToast(((ApiException) throwable).getResult().getMsg());
        } else {
            getView().showToast(C.DEFAULT_ERROR_MSG);
        }
    }
}
