/*
 * Defines what the presenter can see of the collection screen. Beyond what IBaseLoadView declares,
 * it hands out raw widgets, the activity, its launch intent and its disposables. Screen changes
 * are therefore made by the presenter on these widgets, not through higher-level view methods.
 */
package com.sybezo.ljxh.a_new2022.page.personal.collect_goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.a_new2022.base.IBaseLoadView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 功能：收藏页
 */
public interface ICollectGoodsListActivity extends IBaseLoadView {

    /**
     * Container for the presenter's RxJava disposables; the activity returns the one it inherits.
     */
    CompositeDisposable getSubscriptions();

    LinearLayout linearCollectManage();

    TextView tvCollectManage();

    LinearLayout linearCollectInvalidBase();

    LinearLayout linearCollectInvalidCbx();

    CheckBox cbxInvalid();

    TextView tvInvalidRemind();

    TextView tvInvalidBracket1();

    TextView tvInvalidNum();

    TextView tvInvalidBracket2();

    LinearLayout linearCollectAllBase();

    LinearLayout linearCollectAllCbx();

    CheckBox cbxAll();

    TextView tvAllRemind();

    TextView tvAllBracket1();

    TextView tvAllNum();

    TextView tvAllBracket2();

    LinearLayout linearCollectDelete();

    RecyclerView getGoodsListRecyclerView();

    /**
     * The activity implementation returns itself.
     */
    Activity getActivity1();

    Intent getLaunchIntent();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout linearNotLogin();

    TextView tvToLogin();

}
