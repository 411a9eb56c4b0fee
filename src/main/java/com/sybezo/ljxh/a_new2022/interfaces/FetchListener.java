/*
 * Callback for an asynchronous fetch, reporting either the data or an error.
 */
package com.sybezo.ljxh.a_new2022.interfaces;

public interface FetchListener<T> {
    void onSuccess(T data);

    void onError(Throwable t);
}
