/*
 * Turns FansContract.Presenter calls into repository requests and hands the outcomes back to the
 * attached view. Each load shows the view's loading indicator and subscribes to the repository
 * Flowable through the view's bindAutoDispose converter. On a result it hides loading, then
 * forwards the data when the code is 0 or shows the message as a toast otherwise. Stream errors go
 * to the view's onError.
 */
package com.sybezo.ljxh.a_new2022.page.personal.fans;

import android.content.Context;
import android.text.TextUtils;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.UserFansResponse;
import com.lordatix.lib_base.mvp.BasePresenter2;

import java.util.ArrayList;

public class FansPresenter extends BasePresenter2<FansContract.View> implements FansContract.Presenter {

    private FansContract.Repository repository;

    public FansPresenter() {
        repository = new FansRepository();
    }

    @Override
    public void loadFans(Context context, String type, int pageIndex) {
        // Without an attached view there is nobody to report to, so no request is made.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading("");
        repository.fetchFans(context, type, pageIndex)
                .as(getView().bindAutoDispose())
                .subscribe(this::handleFansResult, this::handleFansError);
    }

    private void handleFansResult(BaseResult listResponseBaseResult) throws Exception {
        getView().hideLoading();
        // Code 0 means success. Its data may be null, which AllFansFragment treats as an empty
        // first page or the end of the list.
        if (listResponseBaseResult.getCode() == 0) {
            getView().onGetFansResult((UserFansResponse) listResponseBaseResult.getData());
        } else {
            getView().showToast(listResponseBaseResult.getMsg());
        }
    }

    private void handleFansError(Throwable throwable) throws Exception {
        getView().onError(throwable);
    }

    @Override
    public void loadChildFans(Context context, int pageIndex, String agentId) {
        if (!isViewAttached()) {
            return;
        }
        // With an empty agentId, no request is made and the view receives no callback.
        if (TextUtils.isEmpty(agentId)) {
            return;
        }
        getView().showLoading("");
        repository.fetchChildFans(context, pageIndex, agentId)
                .as(getView().bindAutoDispose())
                .subscribe(this::handleChildFansResult, this::handleChildFansError);
    }

    private void handleChildFansResult(BaseResult listResponseBaseResult) throws Exception {
        getView().hideLoading();
        // A null result is passed on as an empty list, so the view shows its empty state or the
        // "no more" footer.
        if (listResponseBaseResult != null) {
            if (listResponseBaseResult.getCode() == 0) {
                // Only the fan list is passed on; the response's totals are dropped.
                getView().onGetChildFansResult(((UserFansResponse) listResponseBaseResult.getData()).getFansList());
            } else {
                getView().showToast(listResponseBaseResult.getMsg());
            }
        } else {
            getView().onGetChildFansResult(new ArrayList<>());
        }
    }

    private void handleChildFansError(Throwable throwable) throws Exception {
        getView().onError(throwable);
    }
}
