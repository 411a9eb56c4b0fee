/*
 * Loads one category's commission figures. loadEarningsDetailByType shows loading and subscribes
 * to the repository with the given type. The result or error handler then updates the attached
 * view.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_detail_child_fragment;

import android.content.Context;
import android.util.Log;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsHistory;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BasePresenter2;

/**
 * 功能描述：代理收益明细页面-按分类查询
 */

public class EarningsDetailByTypePresenter extends BasePresenter2<EarningsDetailsByTypeContract.View> implements EarningsDetailsByTypeContract.Presenter {

    private int currentPage = 1;

    private EarningsDetailsByTypeContract.Repository repository;

    public EarningsDetailByTypePresenter() {
        this.repository = new EarningsDetailByTypeRepository();
    }

    @Override
    public void loadEarningsDetailByType(Context context, String type) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading("");
        repository.getEarningsDetailByType(context, type).as(getView().bindAutoDispose()).subscribe(result -> handleResult(result), e -> handleError(e));
    }

    private void handleResult(BaseResult result) throws Exception {
        getView().hideLoading();
        // Only code 0 forwards data, and it forwards it even when it is null; the fragment ignores
        // a null reply, so the figures then stay as they were.
        if (result.getCode() == 0) {
            getView().setEarningsDetailByType((ProxyEarningsHistory) result.getData());
        }
    }

    private void handleError(Throwable e) throws Exception {
        // Logged before the attach check, so a failure after the view has gone is still recorded.
        Logger.logDebug("EarningsDetailsByTypePresenter--getEarningsDetailListByType->" + Log.getStackTraceString(e));
        if (!isViewAttached()) {
            return;
        }
        getView().onError(e);
    }
}
