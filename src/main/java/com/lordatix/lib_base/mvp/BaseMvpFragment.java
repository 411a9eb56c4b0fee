/*
 * MVP layer on top of BaseFragment. It inflates getLayoutId as the root, attaches a presenter in
 * bindPresenter and hands the root to initView from initEvents. Loading, toast and error callbacks
 * implement BaseView. Streams wrapped by bindAutoDispose and subscriptions added with
 * addDisposable end in onDestroyView. The destroyed processor is replaced when the view is created
 * again, so a fragment whose view is rebuilt can bind new streams.
 */
package com.lordatix.lib_base.mvp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lordatix.lib_base.log.Logger;

import io.reactivex.Flowable;
import io.reactivex.FlowableConverter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;

/**
 * MVP Fragment 基类：布局来自 getLayoutId()，视图绑定后创建并 attach presenter，然后 initView(rootView)；
 * 视图销毁时 detach presenter 并取消页面上的请求。懒加载沿用 BaseFragment（isVisible / isPrepared / lazyLoad）。
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

    protected P mPresenter;

    private ProgressDialog loadingDialog;
    /**
     * This field is not final because bindPresenter swaps in a fresh processor for each new view.
     */
    private BehaviorProcessor<Boolean> destroyed = BehaviorProcessor.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract int getLayoutId();

    protected abstract P buildPresenter();

    protected abstract void initView(View rootView);

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void bindPresenter() {
        // hasValue is true only after an earlier onDestroyView emitted TRUE. Keeping that
        // processor would make takeUntil end new streams at once, since the value is replayed.
        if (destroyed.hasValue()) {
            destroyed = BehaviorProcessor.create();
        }
        mPresenter = buildPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void initEvents() {
        initView(mRootView);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    public P getPresenter() {
        return mPresenter;
    }

    public P getmPresenter() {
        return mPresenter;
    }

    @Override
    public void showLoading(String msg) {
        // No dialog is shown without a live Activity to host it.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        if (getContext() != null && msg != null && msg.length() > 0) {
            Toast.makeText(getContext().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        hideLoading();
        Logger.logError(getClass().getSimpleName(), "onError: " + throwable);
    }

    @Override
    public <T> FlowableConverter<T, Flowable<T>> bindAutoDispose() {
        // The current processor is captured, so a stream bound during one view lifetime ends on
        // that lifetime's signal even after the field is replaced.
        BehaviorProcessor<Boolean> signal = destroyed;
        return upstream -> upstream.takeUntil(signal);
    }

    /**
     * 页面上的订阅（权限请求、截图等），视图销毁时一起取消
     */
    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        // Streams are stopped before the presenter is detached, so pending results do not reach
        // the view after it goes away.
        destroyed.onNext(Boolean.TRUE);
        disposables.clear();
        hideLoading();
        // The dialog is built on the Activity context, so it is dropped here and created again on
        // the next showLoading.
        loadingDialog = null;
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
