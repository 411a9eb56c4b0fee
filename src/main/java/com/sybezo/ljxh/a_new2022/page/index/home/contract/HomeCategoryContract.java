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
         * Called from the list's scroll callback with the first and last visible adapter
         * positions.
         */
        void bindRecyclerScrolled(int firstVisibleItem, int lastVisibleItem, RecyclerView recyclerView);

        Today_Classify getCategory();

        Activity getMyActivity();
    }

    interface IHomeCategoryFgPresenter {

        void loadCategoryData();

        /**
         * curPosition is an index into the category list shown in the pop grid.
         */
        void selectCategory(int curPosition);

        void refreshGoods();

        void loadMoreGoods();

        void openCategoryPop();

        void closeCategoryPop();
    }

}
