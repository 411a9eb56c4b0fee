/*
 * Declares the two sides of the JD goods detail screen: the view receives a loaded goods detail or
 * a link-conversion result, and the presenter starts those two requests.
 */
package com.sybezo.ljxh.a_new2022.page.detail.jd;

import android.content.Context;

import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiJdGoodsDetail;
import com.lordatix.lib_base.mvp.BaseView;

public interface GoodsDetailJdContract {

    /**
     * The presenter calls showGoodsDetail with null when loading fails or returns no item. It
     * calls showConvertResult with null when conversion fails.
     */
    interface View extends BaseView {

        /**
         * 展示商品详情
         *
         * @param entity 商品详情数据
         */
        void showGoodsDetail(OpenApiJdGoodsDetail entity);

        /**
         * 展示转链结果
         *
         * @param entity 商品转链接结果
         */
        void showConvertResult(ConvertTbActivity entity);

    }

    interface Presenter {

        void loadGoodsDetail(Context context, String skuId);

        void convertGoods(Context context, OpenApiJdGoodsDetail entity);
    }
}
