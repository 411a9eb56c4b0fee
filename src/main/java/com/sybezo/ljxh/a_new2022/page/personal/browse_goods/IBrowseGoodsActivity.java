/*
 * Lets the presenter reach the browsing history screen: the activity and its launch intent,
 * loading and error callbacks, and getters for the list, its layout manager, the clear button, its
 * placeholder and the empty layout with its recommendation grid.
 */
package com.sybezo.ljxh.a_new2022.page.personal.browse_goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 浏览记录页面
 */
public interface IBrowseGoodsActivity {

    Activity getActivity();

    Intent getLaunchIntent();

    void hideLoading();

    void onError(Throwable throwable);

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerFootGoods();

    LinearLayoutManager getLinearLayoutManager();

    /**
     * 标题栏右边的“清空”
     */
    View getClearLayout();

    /**
     * 没有记录时在“清空”的位置占位
     */
    TextView getFixWidthText();

    View getEmptyBaseLayout();

    View getEmptyShoppingButton();

    RecyclerView getEmptyRecommendRecycler();
}
