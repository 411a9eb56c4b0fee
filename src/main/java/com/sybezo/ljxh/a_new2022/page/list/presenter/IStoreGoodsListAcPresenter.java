/*
 * Presenter steps for a store list screen: grid setup, store loading by load type, next-page goods
 * loading, scroll listening.
 */
package com.sybezo.ljxh.a_new2022.page.list.presenter;

public interface IStoreGoodsListAcPresenter {
    void init();

    void loadStores(int loadType);

    void loadMoreGoods();

    void addScrollListener();
}
