/*
 * Presenter steps for a list screen: grid setup, loading by load type, scroll listening.
 */
package com.sybezo.ljxh.a_new2022.page.list.presenter;

public interface ISameGoodsListAcPresenter {
    void init();

    void loadGoods(int loadType);

    void addScrollListener();
}
