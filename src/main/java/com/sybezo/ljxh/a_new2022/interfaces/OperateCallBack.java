package com.sybezo.ljxh.a_new2022.interfaces;

/**
 * Callback pair around an operation: onStart before it runs, then onSuccess or onFailure.
 */
public interface OperateCallBack<T> {
    void onStart();

    void onSuccess(T data);

    void onFailure();
}
