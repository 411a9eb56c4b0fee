/*
 * Drives the withdrawal record screen: a total amount, plus a paged list that is loaded first and
 * then extended. Requests go through the repository, and each result is delivered back to the
 * attached view through AutoDispose. The page field is shared by the first-load and load-more
 * paths, so a fresh load must run before load-more requests make sense. Failures are logged
 * through Logger and only end the view's loading indicators.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout_record;

import android.content.Context;
import android.util.Log;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BasePresenter2;

import java.util.List;

/**
 * 收益提现记录
 */
public class EarningsWithdrawListPresenter extends
        BasePresenter2<EarningsWithdrawListContract.View> implements EarningsWithdrawListContract.Presenter {

    /**
     * Next page to request: reset to 1 on every fresh load, set to 2 after a successful first
     * page, then increased once for each non-empty load-more page.
     */
    private int page = 1;
    private EarningsWithdrawListContract.Repository repository;

    public EarningsWithdrawListPresenter() {
        repository = new EarningsWithdrawListRepository();
    }

    @Override
    public void loadWithdrawTotal(Context context, String withdrawal_type) {
        // With no view attached there is nowhere to show progress or results, so no request is
        // made.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading("");
        repository.getWithdrawTotal(context,withdrawal_type)
                .as(getView().bindAutoDispose())
                .subscribe(result->onWithdrawTotalResult(result),e->onWithdrawTotalError(e));
    }

    private void onWithdrawTotalResult(BaseResult result)throws Exception{
        getView().hideLoading();
        // A non-zero code hides the loading indicator but leaves the total unchanged; data is cast
        // to String to match the repository's typed result.
        if (result.getCode() == 0) {
            getView().setWithdrawTotal((String) result.getData());
        }
    }

    private void onWithdrawTotalError(Throwable throwable)throws Exception{
        Logger.logDebug("EarningsWithdrawListPresenter--getWithdrawTotal->" + Log.getStackTraceString(throwable));
        if (!isViewAttached()){
            return;
        }
        getView().hideLoading();
    }

    @Override
    public void loadWithdrawList(Context context, String withdrawal_type) {
        if (!isViewAttached()){
            return;
        }
        getView().loadSet();
        // Reset before the request so pull-to-refresh always starts from the first page, whatever
        // earlier load-more calls advanced it to.
        page = 1;
        repository.getWithdrawList(context,page,withdrawal_type)
                .as(getView().bindAutoDispose())
                .subscribe(result->onWithdrawListResult(result),e->onWithdrawListError(e));
    }

    private void onWithdrawListResult(BaseResult result)throws Exception{
        getView().loadSetComplete();
        if (result.getCode() == 0) {
            if (result.getData() != null) {
                getView().setWithdrawList((List) result.getData());
                // Example: the first load fetches page 1 and sets page to 2, so the next load-more
                // asks for page 2. If data is null, page stays 1 and a later load-more asks for
                // page 1 again.
                page = 2;
            }
        }
    }

    private void onWithdrawListError(Throwable throwable)throws Exception{
        Logger.logDebug("EarningsWithdrawListPresenter--getWithdrawList->" + Log.getStackTraceString(throwable));
        if (!isViewAttached()){
            return;
        }
        getView().loadSetComplete();
    }

    @Override
    public void loadMoreWithdrawList(Context context, String earnings_type) {
        // Sends the current page value. A failed or non-zero result leaves page as it is, so the
        // next attempt asks for the same page again.
        repository.getWithdrawList(context,page,earnings_type)
                .as(getView().bindAutoDispose())
                .subscribe(result->onMoreWithdrawListResult(result),e->onMoreWithdrawListError(e));
    }

    private void onMoreWithdrawListResult(BaseResult result)throws Exception{
        if (result.getCode() == 0) {
            if (result.getData() != null) {
                // A non-empty page is appended and page advances, e.g. 2 becomes 3. An empty list
                // means no further records, so the view stops offering more and page is left
                // unchanged.
                if (((List) result.getData()).size() > 0) {
                    getView().addWithdrawList((List) result.getData());
                    page++;
                } else {
                    getView().loadMoreEnd();
                }
            }
        }
    }

    /**
     * Load-more failures are logged, and the view is told that loading more has ended.
     */
    private void onMoreWithdrawListError(Throwable throwable)throws Exception{
        Logger.logDebug("EarningsWithdrawListPresenter--getMoreWithdrawList->" + Log.getStackTraceString(throwable));
        if (!isViewAttached()){
            return;
        }
        getView().loadMoreEnd();
    }
}
