/*
 * Connects the view to the repository for one details request at a time. It shows loading,
 * subscribes with the view's auto-dispose binding, and sends a code-0 result to showDetail or a
 * failure to onError.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_sub_details;

import android.content.Context;
import android.util.Log;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningSubDetailsBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BasePresenter2;

public class EarningsSubDetailsByTypePresenter extends BasePresenter2<EarningsSubDetailsByTypeContract.View> implements EarningsSubDetailsByTypeContract.Presenter {
    private EarningsSubDetailsByTypeContract.Repository repository = new EarningsSubDetailsByTypeRepository();

    @Override
    public void loadDetails(Context context, String type, String date) {
        // With no view attached the request is never made, so neither callback can run.
        if (!isViewAttached())
            return;
        getView().showLoading("");
        repository.fetchDetails(context, type, date)
                .as(getView().bindAutoDispose())
                .subscribe(this::onDetailsResult, this::onDetailsError);
    }

    private void onDetailsResult(BaseResult result) throws Exception {
        getView().hideLoading();
        // Loading is hidden for every result, but only code 0 reaches showDetail; any other code
        // leaves the screen unchanged and shows no error.
        if (result.getCode() == 0) {
            getView().showDetail((ProxyEarningSubDetailsBean) result.getData());
        }
    }

    private void onDetailsError(Throwable throwable) throws Exception {
        Logger.logDebug("EarningsSubDetailsByTypePresenter--getEarningsOrderDetailByType->" + Log.getStackTraceString(throwable));
        // The failure is logged first, then passed to the view only while one is still attached.
        if (!isViewAttached())
            return;
        getView().onError(throwable);
    }
}
