package com.sybezo.ljxh.a_new2022.interfaces;

/**
 * Callback pair around an operation: onStart before it runs, then onSuccess or onFailure.
 * onStart, onError and onComplete are optional: callers override only the ones they need.
 */
public interface OperateCallBack<T> {
    default void onStart() {
    }

    void onSuccess(T data);

    void onFailure();

    default void onError() {
    }

    default void onComplete() {
    }
}
