/*
 * Declares the MVP roles for loading the platform categories on the order list screen. The
 * Presenter's requestCategories is meant to get data from the Repository's loadCategories Flowable
 * and pass the list to the View's showCategories. These interfaces hold no state of their own.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.order_list;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.OrderCategoryBean;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.ArrayList;

/**
 * <p>
 * MVP OrderListAc Contract
 */

public class OrderListAcContract {

    /**
     * Receives the loaded categories, for example to pass on to
     * OrderListMultiAdapter.setCategories.
     */
    public interface View extends BaseView {
        /**
         * 显示 分类
         *
         * @param list
         */
        void showCategories(ArrayList<OrderCategoryBean> list);
    }

    public interface Presenter {
        /**
         * 请求 分类
         *
         * @param context
         */
        void requestCategories(Context context);
    }

    /**
     * Returns a Flowable that wraps the category list in a BaseResult, so the caller subscribes to
     * get the data.
     */
    public interface Repository {
        /**
         * 请求 平台分类
         *
         * @param context
         * @return
         */
        Flowable<BaseResult<ArrayList<OrderCategoryBean>>> loadCategories(Context context);
    }
}
