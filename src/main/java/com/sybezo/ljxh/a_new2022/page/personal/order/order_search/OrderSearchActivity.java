/*
 * Hosts the order search fragment in a single container. It has no presenter and no logic of its
 * own apart from returning true from initKeyboard.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.order_search;

import android.content.Context;
import android.content.Intent;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.order.order_search.order_search_fg.OrderSearchNoFg;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;

/**
 * 订单找回页面，内容为 OrderSearchNoFg
 */
public class OrderSearchActivity extends BaseMvpActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, OrderSearchActivity.class);
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        return null;
    }

    @Override
    protected boolean initKeyboard() {
        return true;
    }

    @Override
    protected void initView() {
        // commitNow runs the transaction synchronously, so the fragment is already in place when
        // initView returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_order_search_container, OrderSearchNoFg.newInstance())
                .commitNow();
    }
}
