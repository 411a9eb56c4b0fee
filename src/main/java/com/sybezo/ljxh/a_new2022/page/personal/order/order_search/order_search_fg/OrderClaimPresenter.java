/*
 * Claims an order by trade id and reports the outcome to the view. claimOrder shows a loading
 * indicator and subscribes to the repository's request, bound to the view's lifecycle. A reply
 * goes to onClaimResult and a failure goes to onClaimError. The repository is created once in the
 * constructor and reused for every claim.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.order_search.order_search_fg;

import android.content.Context;
import android.util.Log;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BasePresenter2;

public class OrderClaimPresenter extends BasePresenter2<OrderClaimContract.View> implements OrderClaimContract.Presenter {
    private OrderClaimContract.Repository repository;

    public OrderClaimPresenter() {
        this.repository = new OrderClaimRepository();
    }

    @Override
    public void claimOrder(Context context, String tradeId) {
        getView().showLoading("");
        repository.claimOrder(context, tradeId)
                .as(getView().bindAutoDispose())
                .subscribe(result -> onClaimResult(result), e -> onClaimError(e));
    }

    private void onClaimResult(BaseResult result) throws Exception {
        getView().hideLoading();
        // A code of 0 counts as success. Any other code shows the server message in a toast; a
        // null message becomes the text "null" through the concatenation.
        if (result.getCode() == 0) {
            getView().onOrderClaimSuccess();
        }else {
            String msg = result.getMsg();
            getView().showToast(""+msg);
        }
    }

    private void onClaimError(Throwable e) throws Exception {
        Logger.logDebug("EarningsDetailPresenter--getEarningsDetailTotal->" + Log.getStackTraceString(e));
        getView().onError(e);
    }
}
