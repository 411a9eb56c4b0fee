/*
 * Fills a store card from a StoreGoodsBean. The constructor first binds the annotated view fields
 * from the item view. bind then copies the bean's store logo, name, type flag and three scores,
 * each with a comparison icon, into those views. The views must be bound before bind runs, which
 * the constructor guarantees by binding first. Logo loading uses the application context taken
 * from the activity.
 */
package com.sybezo.ljxh.a_new2022.page.list.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.list.obj.StoreGoodsBean;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.widget.pic.UImageView;
import com.lordatix.lib_base.entity.new_2022.bean.OpenApiStoreBean;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.imageview.PicLoadUtil;

/**
 * Describe：店铺信息卡 ViewHolder
 */

public class ModuleStoreInfoVH extends RecyclerView.ViewHolder {

    // 当前 Activity 实体
    private final Activity activity;
    private final Context appContext;

    @BindView(R.id.iv_goods_detail_store_icon)
    UImageView iv_goods_detail_store_icon;
    @BindView(R.id.tv_goods_detail_store_name)
    TextView tv_goods_detail_store_name;
    @BindView(R.id.iv_goods_detail_store_type_icon)
    ImageView iv_goods_detail_store_type_icon;

    @BindView(R.id.linear_goods_detail_to_store_goods_list)
    LinearLayout linear_goods_detail_to_store_goods_list;

    @BindView(R.id.linear_goods_detail_store_kps_base)
    LinearLayout linear_goods_detail_store_kps_base;
    @BindView(R.id.tv_goods_detail_store_kps_describe)
    TextView tv_goods_detail_store_kps_describe;
    @BindView(R.id.iv_goods_detail_store_kps_describe_icon)
    ImageView iv_goods_detail_store_kps_describe_icon;
    @BindView(R.id.tv_goods_detail_store_kps_service)
    TextView tv_goods_detail_store_kps_service;
    @BindView(R.id.iv_goods_detail_store_kps_service_icon)
    ImageView iv_goods_detail_store_kps_service_icon;
    @BindView(R.id.tv_goods_detail_store_kps_logistics)
    TextView tv_goods_detail_store_kps_logistics;
    @BindView(R.id.iv_goods_detail_store_kps_logistics_icon)
    ImageView iv_goods_detail_store_kps_logistics_icon;


    public ModuleStoreInfoVH(View itemView, Activity activity) {
        super(itemView);
        // ButterKnife.bind fills every @BindView field through ModuleStoreInfoVH_ViewBinding and
        // fails on a missing view, so the item layout must contain all eleven ids.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.appContext = this.activity.getApplicationContext();
    }

    /**
     * 绑定店铺开口信息
     */
    public void bind(StoreGoodsBean storeGoodsBean) {
        // 绑定店铺开口信息
        bindStoreInfo(storeGoodsBean);
    }

    /**
     * 绑定店铺开口信息
     */
    private void bindStoreInfo(StoreGoodsBean storeGoodsBean) {
        OpenApiStoreBean store = storeGoodsBean.getStoreBean();
        // With no store object nothing is updated, so a recycled holder keeps the previous store's
        // content.
        if (store != null) {
            String icon = store.getShopLogo();
            // A null or empty logo string skips both the corner setting and the image load.
            if (!TextUtils.isEmpty(icon)) {
                // 绑定店铺图标
                iv_goods_detail_store_icon.setAllRadius(DensityUtil.dp2px((double) 2));
                PicLoadUtil.loadImageWithDefaults(appContext, icon, iv_goods_detail_store_icon);
            }

            // 绑定店铺名称
            tv_goods_detail_store_name.setText(store.getShopName());

            // 绑定店铺类型
            if (store.getIsTmall() == 1) {
                // Chosen only when the flag equals exactly 1; any other value, 0 included, selects
                // the second icon below.
                iv_goods_detail_store_type_icon.setBackgroundResource(R.drawable.icon_detail_tmall);
            } else {
                iv_goods_detail_store_type_icon.setBackgroundResource(R.drawable.icon_detail_taobao);
            }

            // The link to the store goods list is hidden on every bind, while the score row below
            // is always made visible.
            linear_goods_detail_to_store_goods_list.setVisibility(View.GONE);

            // 绑定店铺KPS
            double dsrScore = store.getDsrScore();
            double serviceScore = store.getServiceScore();
            double shipScore = store.getShipScore();

            linear_goods_detail_store_kps_base.setVisibility(View.VISIBLE);

            // Each score becomes a string by concatenation, so 4.8 becomes "4.8" before
            // PriceUtil.format receives it. The icon beside each score is driven by the separate
            // percent value, not by the score.
            tv_goods_detail_store_kps_describe.setText(PriceUtil.format(dsrScore + ""));
            setScoreIcon(store.getDsrPercent(), iv_goods_detail_store_kps_describe_icon);// 设置对比图标

            tv_goods_detail_store_kps_service.setText(PriceUtil.format(serviceScore + ""));
            setScoreIcon(store.getServicePercent(), iv_goods_detail_store_kps_service_icon);// 设置对比图标

            tv_goods_detail_store_kps_logistics.setText(PriceUtil.format(shipScore + ""));
            setScoreIcon(store.getShipPercent(), iv_goods_detail_store_kps_logistics_icon);// 设置对比图标
        }
    }

    /**
     * Maps the sign of percent to one of three icons: -0.5 gives the low icon, 0 the balanced one
     * and 0.3 the high one. NaN fails all three comparisons, so the view keeps whatever background
     * it had.
     */
    private void setScoreIcon(double percent, ImageView iconView) {
        if (percent < 0) {
            iconView.setBackgroundResource(R.drawable.detail_icon_point_low);
        } else if (percent == 0) {
            iconView.setBackgroundResource(R.drawable.detail_icon_point_blance);
        } else if (percent > 0) {
            iconView.setBackgroundResource(R.drawable.detail_icon_point_high);
        }
    }

}
