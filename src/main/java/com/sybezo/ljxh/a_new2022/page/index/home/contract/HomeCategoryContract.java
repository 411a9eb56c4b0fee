package com.sybezo.ljxh.a_new2022.page.index.home.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.a_new2022.base.IBaseLoadView;
import com.sybezo.ljxh.a_new2022.view.GoodsListOrderByViewNew;
import com.lordatix.lib_common.database.table.Today_Classify;
import com.lordatix.lib_view.recycler.BetterRecyclerView;

/**
 * 首页-分类 Fg
 */
public interface HomeCategoryContract {

    /**
     * Contract between the home category fragment and its presenter; the presenter reaches list,
     * sort bar, refresh layout and current category only through these getters.
     */
    interface IHomeCategoryNewFg extends IBaseLoadView {

        BetterRecyclerView getGoodsListRecyclerView();

        GoodsListOrderByViewNew getOrderView();

        SwipeToLoadLayout getSwipeToLoadLayout();

        GridLayoutManager getLayoutManager();

        /**
         * Called from the list's scroll callback with the back-to-top show threshold and the last
         * visible adapter position.
         */
        void bindRecyclerScrolled(int showThreshold, int lastVisibleItem, RecyclerView recyclerView);

        Today_Classify getCategory();

        Activity getMyActivity();
    }

    interface IHomeCategoryFgPresenter {

        void loadCategoryData();

        /**
         * loadType is the load type code: 70001 for a pull-to-refresh or the refresh item, 70002
         * for the initial load or a retry, 70003 after an order change.
         */
        void loadFirstPage(int loadType);

        void resetSavedOrder();

        void redrawGoods();

        void loadNextPage();

        void addListScrollListener();
    }

}
