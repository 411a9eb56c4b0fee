/*
 * Shows the shop section of a detail item: the store icon, the shop name and three score texts
 * taken from one OpenApiPddGoodsDetail. ButterKnife fills the view fields in the constructor, and
 * bindItem then writes only those five views, so the layouts and score icons keep their layout
 * state.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.pdd;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.widget.pic.UImageView;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiPddGoodsDetail;

/**
 * Describe:商品详情 - 拼多多 - 店铺信息
 */
public class GoodsDetailPddGoodsStore extends RecyclerView.ViewHolder {

    /**
     * Requires a view holding every bound id; context is the application context of the passed
     * activity.
     */
    public GoodsDetailPddGoodsStore(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    @BindView(R.id.linear_goods_detail_store_root)
    LinearLayout linear_goods_detail_store_root;//店铺 - 根布局
    @BindView(R.id.linear_goods_detail_store_base)
    LinearLayout linear_goods_detail_store_base;//店铺 - 店铺布局
    @BindView(R.id.iv_goods_detail_store_icon)
    UImageView iv_goods_detail_store_icon;//店铺 - 店铺图标
    @BindView(R.id.tv_goods_detail_store_name)
    TextView tv_goods_detail_store_name;//店铺 - 店铺名称文本
    @BindView(R.id.linear_goods_detail_store_kps_base)
    LinearLayout linear_goods_detail_store_kps_base;//店铺 - 描述评分布局
    @BindView(R.id.tv_goods_detail_store_kps_describe)
    TextView tv_goods_detail_store_kps_describe;//店铺 - 描述评分 - 描述相符 - 数值文本
    @BindView(R.id.iv_goods_detail_store_kps_describe_icon)
    ImageView iv_goods_detail_store_kps_describe_icon;//店铺 - 描述评分 - 描述相符 - 图标
    @BindView(R.id.tv_goods_detail_store_kps_service)
    TextView tv_goods_detail_store_kps_service;//店铺 - 描述评分 - 服务评价 - 数值文本
    @BindView(R.id.iv_goods_detail_store_kps_service_icon)
    ImageView iv_goods_detail_store_kps_service_icon;//店铺 - 描述评分 - 服务评价 - 图标
    @BindView(R.id.tv_goods_detail_store_kps_logistics)
    TextView tv_goods_detail_store_kps_logistics;//店铺 - 描述评分 - 物流评价 - 数值文本
    @BindView(R.id.iv_goods_detail_store_kps_logistics_icon)
    ImageView iv_goods_detail_store_kps_logistics_icon;//店铺 - 描述评分 - 物流评价 - 图标
    private final Activity activity;
    private final Context context;

    /**
     * couponVisible is not read here, and a null detail leaves every view unchanged.
     */
    public void bindItem(OpenApiPddGoodsDetail openApiPddGoodsDetail, boolean couponVisible) {
        if (openApiPddGoodsDetail != null) {
            // The icon is the same bundled drawable for every item and is not read from the
            // detail.
            iv_goods_detail_store_icon.setImageResource(R.drawable.goods_detail_pdd_icon);
            // The shop name is shown exactly as the detail gives it.
            tv_goods_detail_store_name.setText(openApiPddGoodsDetail.getMallName());
            // The three score texts are shown as given, with no parsing or formatting, and the
            // score icons beside them are not changed here.
            tv_goods_detail_store_kps_describe.setText(openApiPddGoodsDetail.getDescTxt());
            tv_goods_detail_store_kps_service.setText(openApiPddGoodsDetail.getServTxt());
            tv_goods_detail_store_kps_logistics.setText(openApiPddGoodsDetail.getLgstTxt());
        }
    }
}
