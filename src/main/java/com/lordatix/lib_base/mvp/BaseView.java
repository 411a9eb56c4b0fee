package com.lordatix.lib_base.mvp;

import io.reactivex.Flowable;
import io.reactivex.FlowableConverter;

/**
 * MVP 视图基接口：页面（BaseMvpActivity / BaseMvpFragment 及其子类）实现，presenter 通过 getView() 回调。
 */
public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showToast(String msg);

    /**
     * The implementations in this package hide the loading dialog before logging, so a failed
     * request does not leave it showing.
     */
    void onError(Throwable throwable);

    /**
     * Used as {@code flowable.as(getView().bindAutoDispose()).subscribe(...)}: the request is
     * disposed when the page is destroyed, so its results never reach a dead view.
     */
    <T> FlowableConverter<T, Flowable<T>> bindAutoDispose();
}
