/*
 * Empty view and presenter contract: the view only inherits BaseView and the presenter declares
 * nothing.
 */
package com.sybezo.ljxh.a_new2022.page.detail.detail_pdd;

import com.lordatix.lib_base.mvp.BaseView;

/**
 * 商品详情 - 拼多多 - 契约接口
 */
public interface GoodsDetailJdPddFgContract {
    interface View extends BaseView {

    }

    interface Presenter {

    }
}
