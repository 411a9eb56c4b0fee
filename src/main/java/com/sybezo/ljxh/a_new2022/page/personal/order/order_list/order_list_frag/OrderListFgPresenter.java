/*
 * Requests order pages from the repository and hands them to the view, keeping the next page
 * number and an end-of-data flag between calls. loadOrderList resets both and fetches page 1. Each
 * extra page with items then advances the page number, until an empty or null page stops further
 * load-more requests.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.order_list.order_list_frag;

import android.content.Context;
import android.text.TextUtils;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.OrderList;
import com.lordatix.lib_base.mvp.BasePresenter2;

import java.util.List;

public class OrderListFgPresenter extends BasePresenter2<OrderListFgContract.View> implements OrderListFgContract.Presenter {

    private OrderListFgContract.Repository repository;
    /**
     * pageNo is the page the next request asks for: 1 after a reset, 2 once the first page
     * arrives, and one more after each non-empty extra page.
     */
    private int pageNo = 1, firstPage = 1;
    /**
     * Only loadOrderList clears this flag, so after an empty page no load-more request is sent
     * until a fresh load.
     */
    private boolean noMoreData = false;


    public OrderListFgPresenter() {
        repository = new OrderListRepositoryImpl();
    }

    @Override
    public void loadOrderList(Context context, boolean isRefresh, int pageId, String platType, String startTime, String endTime) {
        if (!isRefresh) {
            getView().showLoading("");
        }
        pageNo = 1;
        firstPage = 1;
        // A null or empty filter is sent as "0".
        platType = TextUtils.isEmpty(platType) ? "0" : platType;
        noMoreData = false;
        repository.fetchOrderList(context, pageId, pageNo, platType, startTime, endTime)
                .as(getView().bindAutoDispose())
                .subscribe(result -> handleFirstPage(result), error -> handleFirstPageError(error));
    }

    private void handleFirstPage(BaseResult<List<OrderList>> result) throws Exception {
        getView().hideLoading();
        if (result.getCode() == 0) {
            if (result.getData() != null) {
                // A non-null but empty list still goes to setOrderList, which handles the empty
                // case itself.
                getView().setOrderList(result.getData());
                // first page is loaded, the next request fetches page 2
                pageNo = 2;
            } else {
                getView().onEmpty();
            }
        }
    }

    private void handleFirstPageError(Throwable throwable) throws Exception {
        getView().onError(throwable);
    }

    @Override
    public void loadMoreOrders(Context context, int pageId, String platType, String startTime, String endTime) {
        platType = TextUtils.isEmpty(platType) ? "0" : platType;
        if (!noMoreData) {
            repository.fetchOrderList(context, pageId, pageNo, platType, startTime, endTime)
                    .as(getView().bindAutoDispose())
                    .subscribe(result -> handleLoadMorePage(result), error -> handleLoadMoreError(error));
        } else {
            noMoreData = true;
        }
    }

    private void handleLoadMorePage(BaseResult<List<OrderList>> result) throws Exception {
        // The view's load-more end state is set before the result is inspected, so a page with
        // items is appended after it.
        getView().loadMoreEnd();
        if (result.getCode() == 0) {
            if (result.getData() != null) {
                if (result.getData().size() > 0) {
                    getView().addOrderList(result.getData());
                    // Example: after page 2 returns items, pageNo goes from 2 to 3.
                    pageNo = pageNo + 1;
                } else {
                    noMoreData = true;
                }
            } else {
                noMoreData = true;
            }
        }
    }

    private void handleLoadMoreError(Throwable throwable) throws Exception {
        getView().loadMoreError();
    }

}
