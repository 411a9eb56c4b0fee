/*
 * Loads and saves the user's WeChat ID for the settings screen. Each public method does nothing
 * without an attached view; otherwise it shows loading and binds the repository Flowable to the
 * view with bindAutoDispose. Result handlers hide loading and treat code 0 as success. Any other
 * code shows the error state plus the server message as a toast.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.set_wechat;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PersonalWeChatRemindBean;
import com.lordatix.lib_base.mvp.BasePresenter2;

public class UserWeChatSettingPresenter extends BasePresenter2<UserWeChatSettingAcContract.View>
    implements
    UserWeChatSettingAcContract.Presenter {

  private UserWeChatSettingAcContract.Repository repository = new UserWeChatSettingRepository();

  @Override
  public void loadWeChatInfo(Context context) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading("");

    repository.getSelfWeChatInfo(context)
        .as(getView().bindAutoDispose())
        .subscribe(
            result -> handleWeChatInfoResult(result),
            e -> handleWeChatInfoError(e)
        );
  }

  private void handleWeChatInfoResult(BaseResult result) throws Exception {
    getView().hideLoading();
    if (result.getCode() == 0) {
      // The raw BaseResult parameter makes getData() untyped, so the cast restores the bean type
      // the repository declares.
      getView().showWeChatInfo((PersonalWeChatRemindBean) result.getData());
    } else {
      String errMsg = result.getMsg();
      // onError receives null here and in the error handlers, so the view cannot tell a rejected
      // response from a failed request.
      getView().onError(null);
      getView().showToast("" + errMsg);
    }
  }

  private void handleWeChatInfoError(Throwable throwable) throws Exception {
    // Stream failures skip the toast and only show the error state, and only while a view is still
    // attached.
    if (!isViewAttached()) {
      return;
    }
    getView().onError(null);
  }

  @Override
  public void saveWeChatInfo(Context context, String wechat) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading("");

    repository.setSelfWeChatInfo(context, wechat)
        .as(getView().bindAutoDispose())
        .subscribe(
            result -> handleSaveResult(result),
            e -> handleSaveError(e)
        );
  }

  private void handleSaveResult(BaseResult result) throws Exception {
    getView().hideLoading();
    if (result.getCode() == 0) {
      getView().onSaveSuccess();
    } else {
      String errMsg = result.getMsg();
      getView().onError(null);
      getView().showToast("" + errMsg);
    }
  }

  private void handleSaveError(Throwable throwable) throws Exception {
    if (!isViewAttached()) {
      return;
    }
    getView().onError(null);
  }
}
