/*
 * Gives child pages a fixed creation sequence and visibility callbacks, and caches the host
 * Activity in onAttach for subclasses.
 */
package com.lordatix.lib_base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 子页面 Fragment 基类：onCreateView 中依次 inflateRootView（子类给 rootView 赋值）→ initPresenter →
 * initView → initData；ViewPager 的 setUserVisibleHint 驱动 onVisible（随后 lazyLoad）/ onInvisible。
 * 视图绑定由子类在 onCreateView 中自行完成。
 */
public abstract class BaseChildFragment extends Fragment {

    protected View rootView;
    protected Activity hostActivity;

    protected abstract void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initPresenter();

    protected abstract void initView();

    public abstract void initData();

    protected abstract void lazyLoad();

    public abstract void onNewIntent(Intent intent);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateRootView must assign rootView, because that field is what onCreateView returns;
        // if it is left null, the fragment shows no view. The presenter is set up before initView
        // and initData, so both can use it.
        inflateRootView(inflater, container, savedInstanceState);
        initPresenter();
        initView();
        initData();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // No flag remembers earlier calls, so lazyLoad runs on every visible hint, and this hint
        // can arrive before onCreateView. Subclasses must guard against repeat loads and a null
        // rootView.
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }
}
