package com.lordatix.lib_base.mvp;

/**
 * Presenter 基类（新版页面用）。getIView / isAttach 与 getView / isViewAttached 相同。
 */
public class BasePresenter2<V extends BaseView> extends BasePresenter<V> {

    /**
     * Aliases only; these methods add no state or behavior.
     */
    public V getIView() {
        return getView();
    }

    public boolean isAttach() {
        return isViewAttached();
    }
}
