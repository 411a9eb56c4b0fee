/*
 * Presenter operations for the collection list: typed loading, manage mode, select-all state and
 * load-more paging.
 */
package com.sybezo.ljxh.a_new2022.page.personal.collect_goods;

public interface ICollectGoodsListAcPresenter {

    void loadCollectGoods();

    void loadCollectGoodsByType(int swipeRefreshType);

    void changeManageMode(int manageMode);

    void onListEndReached();

    void setSelectAllState(int selectAllState);

    void addLoadMoreScrollListener();

}
