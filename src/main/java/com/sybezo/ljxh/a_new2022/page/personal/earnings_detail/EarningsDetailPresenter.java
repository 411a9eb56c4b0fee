/*
 * Loads the commission summary for the earnings-detail screen. loadEarningsDetail shows loading
 * and subscribes to the repository, which the constructor creates. The result or error handler
 * then updates the view.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail;

import android.content.Context;
import android.util.Log;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsDetail;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BasePresenter2;

/**
 * 功能描述：我的提成-提成总览presenter
 */

public class EarningsDetailPresenter extends BasePresenter2<EarningsDetailsContract.View> implements EarningsDetailsContract.Presenter {

    private EarningsDetailsContract.Repository repository;

    public EarningsDetailPresenter() {
        this.repository = new EarningsDetailRepository();
    }

    @Override
    public void loadEarningsDetail(Context context) {
        // With no view attached, nothing is requested and no loading state is left showing.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading("");
        repository.getEarningsDetailTotal(context)
                .as(getView().bindAutoDispose())
                .subscribe(result -> handleResult(result), e -> handleError(e));
    }

    private void handleResult(BaseResult result) throws Exception {
        getView().hideLoading();
        // A non-zero code or missing data still hides loading but shows nothing; for example, code
        // 0 with null data leaves the figures unset and shows no error.
        if (result.getCode() == 0 && result.getData() != null) {
            getView().showEarningsDetail((ProxyEarningsDetail) result.getData());
        }
    }

    private void handleError(Throwable e) throws Exception {
        // Logged before the attach check, so a failure is recorded even after the view has gone.
        Logger.logDebug("EarningsDetailPresenter--getEarningsDetailTotal->" + Log.getStackTraceString(e));
        if (!isViewAttached()) {
            return;
        }
        getView().onError(e);
    }
}
