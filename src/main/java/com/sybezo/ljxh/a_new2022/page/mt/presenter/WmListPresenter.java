/*
 * Pages through the list. refresh fetches page 1 and replaces the view's rows; loadMore fetches
 * the current page and appends to them. Both paths share the page field, and it advances only on
 * success, so a failed load more asks for the same page again. Result code 0 means success on both
 * paths.
 */
package com.sybezo.ljxh.a_new2022.page.mt.presenter;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.page.mt.contract.WmListAcContract;
import com.sybezo.ljxh.a_new2022.page.mt.entity.MtListItem;
import com.sybezo.ljxh.a_new2022.page.mt.repository.WmListRepositoryImpl;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.CpsMtListBean;
import com.lordatix.lib_base.mvp.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

public class WmListPresenter extends BasePresenter2<WmListAcContract.View> implements WmListAcContract.Presenter {

    /**
     * Next page to request. It is set to 1 when refresh starts, to 2 after a successful refresh,
     * and then raised by one after each successful load more; for example, refresh followed by two
     * loadMore calls asks for pages 1, 2 and 3.
     */
    private int page;
    private WmListAcContract.Repository repository = new WmListRepositoryImpl();


    @Override
    public void refresh(Context context) {
        if (!isViewAttached()) return;
        getView().showLoading("");
        // Reset first so a refresh always asks for page 1, even after earlier load-more calls
        // advanced the counter.
        this.page = 1;
        repository.fetchList(context, page)
                .as(getView().bindAutoDispose())
                .subscribe(result -> onListLoaded(result), e -> onListError(e));
    }

    private void onListLoaded(BaseResult<List<CpsMtListBean>> result) throws Exception {
        getView().hideLoading();
        if (result.getCode() == 0) {
            getView().showList(toItems(result.getData()));
            // Set to 2 rather than incremented, because the page just shown is always 1.
            page = 2;
        } else {
            String msg = result.getMsg();
            // A non-zero code is treated as failure: the view gets onError and the server message
            // as a toast, and string concatenation shows a null message as "null".
            getView().onError(null);
            getView().showToast(msg + "");
        }
    }

    private void onListError(Throwable e) throws Exception {
        if (!isViewAttached()) return;
        getView().onError(null);
    }

    @Override
    public void loadMore(Context context) {
        if (!isViewAttached()) return;
        // Uses page as it stands and shows no loader.
        repository.fetchList(context, page)
                .as(getView().bindAutoDispose())
                .subscribe(result -> onMoreLoaded(result), e -> onMoreError(e));
    }

    private void onMoreLoaded(BaseResult<List<CpsMtListBean>> result) throws Exception {
        if (result.getCode() == 0) {
            getView().appendList(toItems(result.getData()));
            // Raised only after the rows are appended, so page always names the next page not yet
            // fetched.
            page++;
        } else {
            String msg = result.getMsg();
            getView().showToast(msg + "");
        }
    }

    private void onMoreError(Throwable e) throws Exception {
        if (!isViewAttached()) return;
        // A load-more failure only shows a toast; the rows already shown and the page number stay
        // unchanged.
        getView().showToast("加载失败");
    }

    private List<MtListItem> toItems(List<CpsMtListBean> data) {
        List<MtListItem> items = new ArrayList<>();
        // A null or empty data list yields an empty list rather than null, so showList and
        // appendList always receive a list.
        if (data != null && data.size() > 0) {
            for (CpsMtListBean bean : data) items.add(new MtListItem(MtListItem.TYPE_ITEM, bean));
        }
        return items;
    }
}
