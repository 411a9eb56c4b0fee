/*
 * Defines the roles for the by-type commission view: the presenter takes a type string, the
 * repository turns it into a stream of replies, and the view receives the figures.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_detail_child_fragment;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsHistory;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

/**
 * 功能描述：我的提成模块接口-按分类查询
 */

public class EarningsDetailsByTypeContract {

    public interface Repository {

        /**
         * 按分类获取提成数据
         */
        Flowable<BaseResult<ProxyEarningsHistory>> getEarningsDetailByType(Context context, String type);
    }

    public interface Presenter {

        /**
         * 按分类加载提成数据
         */
        void loadEarningsDetailByType(Context context, String type);
    }


    /**
     * The loading and error callbacks that the presenter calls come from BaseView.
     */
    public interface View extends BaseView {

        /**
         * 展示按分类获取的提成总览
         */

        void setEarningsDetailByType(ProxyEarningsHistory proxyEarningsHistory);

    }
}
