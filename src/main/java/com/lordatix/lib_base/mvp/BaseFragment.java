/*
 * Base for fragments that run a fixed view-setup sequence and a visibility-driven lazy load.
 * onCreateView calls initRootView, which must assign mRootView, and binds views with ButterKnife
 * only when a root exists; it then calls bindPresenter and initEvents and finally sets haveInit.
 * setUserVisibleHint copies the hint into isVisible and calls onVisible, which runs lazyLoad, or
 * onInvisible. The hint can be set before onCreateView, so lazyLoad implementations check
 * isPrepared. onDestroyView resets haveInit and isPrepared and unbinds the views, and onDetach
 * drops the Activity references.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类（首页各 tab 页）：onCreateView 中依次 initRootView（子类给 mRootView 赋值）→
 * ButterKnife 绑定 → bindPresenter → initEvents。
 * 懒加载：ViewPager 通过 setUserVisibleHint 告知可见性，可见时 onVisible → lazyLoad，
 * 子类在 isVisible && isPrepared 时加载数据。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * If initRootView leaves this null, no views are bound and onCreateView returns null, so the
     * fragment has no UI.
     */
    protected View mRootView;
    /**
     * activity and mActivity always hold the same Activity: both are set in onAttach and cleared
     * in onDetach. Both stay null when the attached context is not an Activity.
     */
    protected Activity activity;
    protected Activity mActivity;

    /**
     * 当前是否对用户可见
     */
    protected boolean isVisible;
    /**
     * 视图是否已准备好（由子类在视图初始化后置 true）
     */
    protected boolean isPrepared;
    /**
     * onCreateView 是否已完成
     */
    protected boolean haveInit;

    private Unbinder unbinder;

    protected abstract void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void bindPresenter();

    protected abstract void initEvents();

    protected abstract void lazyLoad();

    /**
     * 宿主 Activity 收到新的 Intent 时转交给当前页
     */
    public abstract void onNewIntent(Intent intent);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
            mActivity = activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initRootView(inflater, container, savedInstanceState);
        if (mRootView != null) {
            unbinder = ButterKnife.bind(this, mRootView);
        }
        bindPresenter();
        initEvents();
        haveInit = true;
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super has already stored the new hint, so reading it back gives the same value as
        // isVisibleToUser.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view must set isPrepared again before a later lazyLoad loads data into it.
        haveInit = false;
        isPrepared = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        mActivity = null;
    }
}
