/*
 * Loads one activity's detail. loadActivity shows a loader, subscribes to the repository's
 * Flowable bound to the view's lifecycle, and sends the outcome to onDetailLoaded or
 * onDetailError. The view must be attached when loadActivity runs, since it supplies both the
 * loader and the auto-dispose binding.
 */
package com.sybezo.ljxh.a_new2022.page.mt.presenter;

import com.sybezo.ljxh.a_new2022.page.mt.contract.WmDetailAcContract;
import com.sybezo.ljxh.a_new2022.page.mt.repository.WmDetailRepositoryImpl;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_net.exception.ApiException;

public class WmDetailPresenter extends BasePresenter2<WmDetailAcContract.View> implements WmDetailAcContract.Presenter {

    private final WmDetailAcContract.Repository repository = new WmDetailRepositoryImpl();

    @Override
    public void loadActivity(String id, String title) {
        if (!isViewAttached()) return;
        getView().showLoading("");
        repository.fetchActivity(id,title)
                .as(getView().bindAutoDispose())
                .subscribe(result -> onDetailLoaded(result), e -> onDetailError(e));
    }


    private void onDetailLoaded(BaseResult<ConvertTbActivity> result) throws Exception {
        getView().hideLoading();
        int code = result.getCode();
        // Only code 1 counts as success; any other code just hides the loader and shows nothing
        // more.
        if (code == 1) getView().showActivity(result.getData());
    }

    private void onDetailError(Throwable e) throws Exception {
        if (!isViewAttached()) return;
        // Only ApiException messages reach the user as a toast; every error then reports onError
        // with null.
        if (e instanceof ApiException) getView().showToast(e.getMessage());
        getView().onError(null);
    }
}
