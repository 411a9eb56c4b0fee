/*
 * Sends and checks the verification code a user needs before account cancellation. Each of
 * requestVerifyCode and checkVerifyCode does nothing when no view is attached. Otherwise it shows
 * loading and subscribes to a repository Flowable bound to the view lifecycle through
 * bindAutoDispose. A result code of 0 counts as success; any other code passes the server message
 * to the view, and stream errors take their own handlers.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.cancel_account.cancel_account_verify;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.lordatix.lib_base.constant.ErrorCode;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_net.exception.ApiException;
import com.google.gson.JsonElement;

import io.reactivex.functions.Consumer;

public class CancelAccountVerifyPresenter extends BasePresenter2<CancleAccountVerifyContract.View> implements CancleAccountVerifyContract.Presenter {

  /**
   * Created inline, so each presenter instance owns one repository, and both requests go through
   * it.
   */
  private CancleAccountVerifyContract.Repository repository = new CancelAccountVerifyRepository();

  @Override
  public void checkVerifyCode(Context context, String phone, String verifyCode) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading("");
    // The application context is handed down instead of the caller's context, so no activity
    // context travels into the request.
    repository.checkVerifyCode(context.getApplicationContext(), phone, verifyCode)
        .as(getView().bindAutoDispose())
        .subscribe(
            new Consumer<BaseResult<JsonElement>>() {
              @Override
              public void accept(BaseResult<JsonElement> result) throws Exception {
                handleLogoffResult(result);
              }

              public void handleLogoffResult(BaseResult<JsonElement> result) {
                // Code 0 reports success with an empty message; any other code reports failure
                // carrying result.getMsg().
                if (result.getCode() == 0) {
                  getView().showVerifyResult(true, "");
                } else {
                  getView().showVerifyResult(false, result.getMsg());
                }
              }
            },
            e -> handleLogoffError(e));
  }

  /**
   * Transport or parse failures of the check request go straight to the view's generic error
   * display.
   */
  private void handleLogoffError(Throwable e) throws Exception {
    getView().onError(e);
  }

  /**
   * An ApiException with ErrorCode.VERIFY_REQUIRED opens a web page for result instead of
   * toasting; other ApiExceptions toast the server message, and non-API errors go to onError.
   */
  private void handleVerificationError(Context context, Throwable e) throws Exception {
    if (e instanceof ApiException) {
      ApiException apiException = (ApiException) e;
      // this error code sends the user to another page instead of showing a toast
      if (apiException.getErrorCode() == ErrorCode.VERIFY_REQUIRED) {
        PageNavigator.openWebForResult(context);
      } else {
        getView().showToast(apiException.getResult().getMsg());
      }
    } else {
      getView().onError(e);
    }
  }

  @Override
  public void requestVerifyCode(String phone, Context context, BaseJump.JumpValue jumpValue) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading("");
    // Errors from this call take handleVerificationError, so the page jump on VERIFY_REQUIRED
    // applies only to code requests, not to code checks.
    repository.requestVerifyCode(context.getApplicationContext(), phone, jumpValue)
        .as(getView().bindAutoDispose())
        .subscribe(result -> handleVerificationResult(result), e -> handleVerificationError(context, e));
  }

  private void handleVerificationResult(BaseResult result) throws Exception {
    // The same rule as the check applies here: 0 means success, and the outcome is reported
    // through onCodeSent.
    if (result.getCode() == 0) {
      getView().onCodeSent(true, "");
    } else {
      getView().onCodeSent(false, result.getMsg());
    }
  }
}
