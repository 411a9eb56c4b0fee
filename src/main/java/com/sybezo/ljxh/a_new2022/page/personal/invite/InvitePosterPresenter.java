/*
 * Loads invite poster data for InviteActivity: it asks its repository for the request, ties the
 * subscription to the view's lifecycle and routes the outcome to showPoster or onError.
 */
package com.sybezo.ljxh.a_new2022.page.personal.invite;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.InvitePosterEntity;
import com.lordatix.lib_base.mvp.BasePresenter2;

public class InvitePosterPresenter extends BasePresenter2<InvitePosterContract.View>
  implements InvitePosterContract.Presenter {
  private InvitePosterContract.Repository repository;

  /**
   * The repository is created here rather than passed in.
   */
  public InvitePosterPresenter() {
    this.repository = new InvitePosterRepository();
  }

  @Override
  public void loadPoster(Context context) {
    // Without an attached view nothing is requested, since every callback below uses getView().
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading("");
    // bindAutoDispose ties the subscription to the view, so it is disposed along with the view.
    repository.requestPoster(context)
              .as(getView().bindAutoDispose())
              .subscribe(this::handleResult, this::handleError);
  }

  private void handleResult(BaseResult<InvitePosterEntity> result) throws Exception {
    getView().hideLoading();
    // Code 0 means success. Any other code, for example 1 with a message, puts the view in its
    // error state with an empty Throwable and then toasts that message.
    if (result.getCode() == 0) {
      getView().showPoster(result.getData());
    } else {
      getView().onError(new Throwable());
      getView().showToast(result.getMsg());
    }
  }

  /**
   * Transport or parsing failures go directly to the view's onError, which shows the retry state.
   */
  private void handleError(Throwable throwable) throws Exception {
    getView().onError(throwable);
  }
}
