/*
 * Single-method callback that receives one item of type T.
 */
package com.sybezo.ljxh.a_new2022.interfaces;

public interface IClickItemListener<T> {
    void clickItem(T t);
}
