/*
 * Defines the contract between the pdd goods detail screen and its presenter. Each of the three
 * presenter requests ends in View callbacks that deliver a goods detail, a link-parse result or an
 * auth status, and onAuthCheckDone ends the loading state for auth checks and link parsing.
 */
package com.sybezo.ljxh.a_new2022.page.detail.pdd;

import android.content.Context;

import com.lordatix.lib_base.entity.PddParseBean;
import com.lordatix.lib_base.entity.TbAuthStatusBean;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiPddGoodsDetail;
import com.lordatix.lib_base.mvp.BaseView;

// 商品详情 拼多多 View
// 商品详情 拼多多 Presenter
public interface GoodsDetailPddContract {

    interface View extends BaseView {
        
        void showLoadingText(String text);

        void showGoodsDetail(OpenApiPddGoodsDetail detail);

        void showPddParseResult(PddParseBean bean);

        void showTbAuthStatus(TbAuthStatusBean bean, int mode);

        void onAuthCheckDone();
    }

    interface Presenter {

        void fetchGoodsDetail(Context context, String goodsSign, String searchId);

        void checkTbAuth(int mode);

        void parseGoodsLink(String url, boolean fetch);

    }
}
