/*
 * Defines the roles of the order-list screen. The view shows, appends or empties a paged list of
 * OrderList records and reports load-more state. The presenter turns filter values into page
 * requests, and the repository returns each page as a Flowable of BaseResult.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.order_list.order_list_frag;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.OrderList;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.List;

public class OrderListFgContract {

    public interface Presenter {
        void loadOrderList(Context context, boolean isRefresh, int pageId, String platType, String startTime, String endTime);

        void loadMoreOrders(Context context, int pageId, String platType, String startTime, String endTime);

    }

    public interface View extends BaseView {
        void setOrderList(List<OrderList> data);

        void addOrderList(List<OrderList> data);

        void onEmpty();

        void loadMoreEnd();

        void loadMoreError();

        void loadMoreComplete();

    }

    public interface Repository {
        /**
         * pageId is the fragment's fixed argument, while pageNo is the page the presenter asks
         * for, starting at 1.
         */
        Flowable<BaseResult<List<OrderList>>> fetchOrderList(Context context
                , int pageId, int pageNo, String platType, String startTime, String endTime);

    }

}
