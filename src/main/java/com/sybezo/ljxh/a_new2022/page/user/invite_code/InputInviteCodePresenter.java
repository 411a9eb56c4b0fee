/*
 * Sends an invite code to the repository and reports the outcome to the view. A request starts
 * only while a view is attached. Loading is shown during the request, and its lifetime follows the
 * view's bindAutoDispose. Both handlers hide loading first; success goes to onInviteCodeBound, and
 * a failure goes to onError plus a toast.
 */
package com.sybezo.ljxh.a_new2022.page.user.invite_code;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_base.mvp.BasePresenter2;

public class InputInviteCodePresenter extends BasePresenter2<InputInviteCodeContract.View> implements InputInviteCodeContract.Presenter {

    private final InputInviteCodeContract.Repository repository;

    public InputInviteCodePresenter() {
        repository = new InputInviteCodeRepositoryImpl();
    }

    @Override
    public void submitInviteCode(Context context, String inviteCode) {
        // Without an attached view, no request is made.
        if (!isViewAttached()) return;
        getView().showLoading("");
        repository
                .addInviteCode(context, inviteCode)
                .as(getView().bindAutoDispose())
                .subscribe(result -> onAddInviteCodeResult(result),
                        throwable -> onAddInviteCodeError(throwable));
    }

    private void onAddInviteCodeResult(BaseResult result) throws Exception {
        getView().hideLoading();
        // Code 0 passes the data, cast to UserInfoBean, to the view. Any other code shows the
        // server message and calls onError with a new Throwable, so the activity enables submit
        // again.
        if (result.getCode() == 0) {
            getView().onInviteCodeBound((UserInfoBean) result.getData());
        } else {
            getView().showToast(result.getMsg());
            getView().onError(new Throwable());
        }
    }

    private void onAddInviteCodeError(Throwable throwable) throws Exception {
        getView().hideLoading();
        getView().onError(throwable);
        // The toast shows throwable.toString(), which is the class name followed by the message,
        // if there is one.
        getView().showToast(throwable.toString());
    }

    @Override
    public void release() {

    }
}
