/*
 * Groups the three roles of the commission-summary screen: the presenter asks the repository for a
 * summary stream and hands a successful reply to the view.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsDetail;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

/**
 * 功能描述：我的提成模块接口
 */

public class EarningsDetailsContract {

    public interface Repository {

        /**
         * 获取提成总览数据
         */
        Flowable<BaseResult<ProxyEarningsDetail>> getEarningsDetailTotal(Context context);
    }

    public interface Presenter {

        /**
         * 加载提成数据
         */
        void loadEarningsDetail(Context context);
    }


    /**
     * The loading, hiding and error callbacks that the presenter calls come from BaseView.
     */
    public interface View extends BaseView {
        /**
         * 展示数据
         */
        void showEarningsDetail(ProxyEarningsDetail proxyEarningsDetail);
    }
}
