/*
 * Presenter side of the browsing history page: the activity calls loadData for the first load,
 * refresh and retry, and calls clearFootGoods from the clear button.
 */
package com.sybezo.ljxh.a_new2022.page.personal.browse_goods;

/**
 * 浏览记录页面 presenter
 */
public interface IBrowseGoodsAcPresenter {

    /**
     * 从本地数据库读取浏览记录（最新的在前），没有记录时展示空页面和推荐商品
     */
    void loadData(int page);

    void start();

    /**
     * 列表滑动到底部时处理底部状态
     */
    void addFooterScrollListener();

    /**
     * 空页面：展示推荐商品
     */
    void refreshPage();

    /**
     * 清空全部浏览记录
     */
    void clearFootGoods();
}
