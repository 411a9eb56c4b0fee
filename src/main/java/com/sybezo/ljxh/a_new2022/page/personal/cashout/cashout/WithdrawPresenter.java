/*
 * Connects the withdrawal view to EarningsWithdrawRepository for three requests: loading the
 * withdrawal info, requesting a verification code, and submitting the withdrawal. Each public
 * method returns early when no view is attached. Otherwise it starts a progress indicator on the
 * view and subscribes to the repository's result through the view's bindAutoDispose. The result
 * handlers hide the progress first, then dispatch on the result code. Code 0 passes the data to
 * the matching view callback; any other code leads to onError, or to a message when the server
 * sent one. Stream errors go to the view as onError or as a fixed failure message.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout;

import android.content.Context;
import android.text.TextUtils;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PersonalWithDrawVerificationBean;
import com.lordatix.lib_base.entity.ProxyEarningsWithdrawInfo;
import com.lordatix.lib_base.mvp.BasePresenter2;

/**
 * 推客提现
 */
public class WithdrawPresenter extends BasePresenter2<EarningsWithdrawContract.View> implements EarningsWithdrawContract.Presenter {

    /**
     * A single repository instance serves every request this presenter makes.
     */
    private EarningsWithdrawRepository model = new EarningsWithdrawRepository();

    @Override
    public void loadWithdrawInfo(Context context, String tab) {
        if (!isViewAttached()) {
            return;
        }

        // Page loading uses the status view, while the other two requests use the progress dialog.
        // The fragment's hideLoading closes both.
        getView().showLoading("");

        // bindAutoDispose ties the subscription to the view's lifecycle.
        model.getWithdrawInfo(context,tab).as(getView().bindAutoDispose()).subscribe(result -> onWithdrawInfoResult(result), e -> onWithdrawInfoError(e));
    }

    private void onWithdrawInfoResult(BaseResult result) throws Exception {
        getView().hideLoading();
        // Code 0 with null data only hides the loading. Any other code shows the error state with
        // no throwable.
        if(result.getCode() == 0){
            if (result.getData() != null) {
                if (getView() != null) {
                    getView().setWithdrawInfo((ProxyEarningsWithdrawInfo) result.getData());
                }
            }
        }else{
            if (getView() != null) {
                getView().onError(null);
            }
        }


    }

    private void onWithdrawInfoError(Throwable e) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().onError(e);
    }

    @Override
    public void withdraw(Context context, String withdrawAmount, String tab, String code) {
        if (!isViewAttached()) {
            return;
        }

        // The progress dialog stays up until the result or error handler calls hideLoading.
        getView().dialogShow("提现中");

        model.withdraw(context,withdrawAmount,tab,code).as(getView().bindAutoDispose()).subscribe(result -> onWithdrawResult(result), e -> onWithdrawError(e));
    }

    private void onWithdrawResult(BaseResult result) throws Exception {
        getView().hideLoading();
        if(result.getCode() == 0){
            if (getView() != null) {
                getView().omWithdrawSuccess("");
            }
        }else{
            String message = result.getMsg();
            // A failed code with an empty message closes the progress and shows nothing else.
            if(!TextUtils.isEmpty(message)){
                if (getView() != null) {
                    getView().omWithdrawFailed(message);
                }
            }

        }
    }

    private void onWithdrawError(Throwable e) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        // Network or stream errors show a fixed message instead of the server's.
        getView().omWithdrawFailed("提现失败");
    }

    @Override
    public void requestVerificationCode(Context context, String withdrawAmount, String tab) {
        if (!isViewAttached()) {
            return;
        }

        getView().dialogShow("获取中");

        // The amount is passed to the result handler, and from there to the view, which keeps it
        // for the later withdraw call.
        model.getVerificationCode(context,withdrawAmount,tab).as(getView().bindAutoDispose()).subscribe(result -> onVerificationCodeResult(withdrawAmount,result), e -> onVerificationCodeError(e));
    }

    private void onVerificationCodeResult(String withdrawAmount,BaseResult result) throws Exception {
            getView().hideLoading();
            if(result.getCode() == 0){
                if (getView() != null) {
                    // The data is cast and handed on even when it is null. The fragment ignores a
                    // null value.
                    getView().onGetVerificationCodeSuccess((PersonalWithDrawVerificationBean) result.getData(),withdrawAmount);
                }
            }else{
                String message = result.getMsg();
                if(!TextUtils.isEmpty(message)){
                    if (getView() != null) {
                        getView().showToast(message);
                    }
                }

            }

    }

    private void onVerificationCodeError(Throwable e) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        // Code request errors go through the withdraw failure callback, which the fragment shows
        // as a toast.
        getView().omWithdrawFailed("获取验证码失败");
    }

}
