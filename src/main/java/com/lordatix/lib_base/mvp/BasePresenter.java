package com.lordatix.lib_base.mvp;

import java.lang.ref.WeakReference;

/**
 * Presenter 基类：页面创建时 attachView，销毁时 detachView；view 以弱引用保存。
 */
public class BasePresenter<V extends BaseView> {

    private WeakReference<V> viewRef;

    public void attachView(V view) {
        // A weak reference, so the presenter does not keep a destroyed page alive. Calling
        // attachView again replaces the previous view.
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * Null once the view is detached; callers check isViewAttached() first.
     */
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        // False both after detachView and after the view has been garbage collected.
        return viewRef != null && viewRef.get() != null;
    }
}
