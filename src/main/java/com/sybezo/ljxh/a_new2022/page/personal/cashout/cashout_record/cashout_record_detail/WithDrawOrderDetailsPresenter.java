/*
 * Loads one withdrawal order's detail through the repository and hands the result to the view.
 * Code 0 with data calls showDetail. Errors go to the view's onError, which in the activity shows
 * a retry state.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout_record.cashout_record_detail;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.WithDrawOrderDetailsBean;
import com.lordatix.lib_base.mvp.BasePresenter2;

/**
 * 收益提现订单详情
 */
public class WithDrawOrderDetailsPresenter extends BasePresenter2<WithDrawOrderDetailsContract.View> implements
        WithDrawOrderDetailsContract.Presenter {

    private WithDrawOrderDetailsContract.Repository repository;

    public WithDrawOrderDetailsPresenter() {
        repository = new WithDrawOrderDetailsRepository();
    }

    @Override
    public void loadDetail(Context context, String orderId) {
        // Expects a view to be attached, since getView() is used here without the isViewAttached
        // check.
        getView().showLoading("");
        repository.fetchDetail(context, orderId)
                .as(getView().bindAutoDispose())
                .subscribe(result->onDetailResult(result),e->onDetailError(e));
    }

    private void onDetailResult(BaseResult result)throws Exception{
        getView().hideLoading();
        // A non-zero code or null data only hides loading, leaving the view's own load state as it
        // was.
        if (result.getCode() == 0 && result.getData() != null) {
            if (!isViewAttached()){
                return;
            }
            getView().showDetail((WithDrawOrderDetailsBean) result.getData());
        }
    }

    /**
     * Nothing is shown if the view has detached before the failure arrives.
     */
    private void onDetailError(Throwable throwable)throws Exception{
        if (!isViewAttached()){
            return;
        }
        getView().onError(throwable);
    }
}
