/*
 * Fills the store block of a goods detail page from a TbGoodsDetailWrapper: shop logo, shop name,
 * a button to the shop, a button to its goods list, and three score rows with trend icons.
 * bindData decides what shows in two ways. An empty seller id hides the block and collapses the
 * root to zero height. Otherwise, whether the detail id passes GoodsLabelUtil.isPositiveNumber
 * decides between showing the logo, the score rows and the goods-list button, or showing a tips
 * image with those hidden. Both buttons get SensorsData view ids and the same extra JSON before
 * their click listeners are set, and setPercentIcon maps the sign of each percent to one of three
 * drawables.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.detail.model.TbGoodsDetailWrapper;
import com.sybezo.ljxh.a_new2022.util.GoodsLabelUtil;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.widget.pic.UImageView;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiTbGoodsDetail;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情 - 单个商品代表商家信息
 */
public class GoodsDetailModule3GoodsStore extends RecyclerView.ViewHolder {
    /**
     * Host activity, used both to load the shop logo and as the start point of both navigation
     * calls.
     */
    private final Activity activity;
    /**
     * Detail from the latest bindData call that had a non-null detail; the shop button's listener
     * reads the seller id from here at click time.
     */
    private OpenApiTbGoodsDetail goodsDetail;

    /**
     * Outer container whose layout params are replaced with a zero-height set when the seller id
     * is empty.
     */
    @BindView(R.id.linear_goods_detail_store_root)
    LinearLayout linear_goods_detail_store_root;

    /**
     * Hidden when there is no detail or no seller id; made visible again at the start of each bind
     * that has a detail.
     */
    @BindView(R.id.linear_goods_detail_store_base)
    LinearLayout linear_goods_detail_store_base;

    /**
     * Shop logo; it is visible exactly when img_tips is gone, and the id check in bindData picks
     * which of the two shows.
     */
    @BindView(R.id.iv_goods_detail_store_icon)
    UImageView iv_goods_detail_store_icon;

    @BindView(R.id.img_tips)
    AppCompatImageView img_tips;

    @BindView(R.id.tv_goods_detail_store_name)
    TextView tv_goods_detail_store_name;//商家名字

    @BindView(R.id.tv_goto_shop)
    AppCompatTextView tv_goto_shop;//跳转店铺

    @BindView(R.id.tv_goto_shop_list)
    AppCompatTextView tv_goto_shop_list;//跳转店铺宝贝列表

    @BindView(R.id.linear_goods_detail_store_kps_base)
    LinearLayout linear_goods_detail_store_kps_base;//商家

    @BindView(R.id.tv_goods_detail_store_kps_describe)
    TextView tv_goods_detail_store_kps_describe;//商家DSR描述

    @BindView(R.id.iv_goods_detail_store_kps_describe_icon)
    ImageView iv_goods_detail_store_kps_describe_icon;//描述图标

    @BindView(R.id.tv_goods_detail_store_kps_service)
    TextView tv_goods_detail_store_kps_service;//商家服务

    @BindView(R.id.iv_goods_detail_store_kps_service_icon)
    ImageView iv_goods_detail_store_kps_service_icon;//服务图标

    @BindView(R.id.tv_goods_detail_store_kps_logistics)
    TextView tv_goods_detail_store_kps_logistics;//商家物流

    @BindView(R.id.iv_goods_detail_store_kps_logistics_icon)
    ImageView iv_goods_detail_store_kps_logistics_icon;//物流图标

    public GoodsDetailModule3GoodsStore(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }

    public void bindData(TbGoodsDetailWrapper goodsDetailWrapper, boolean hasCoupon) {
        // A null wrapper or null detail only hides the base row; the other views keep whatever an
        // earlier bind set on this reused holder.
        if (null != goodsDetailWrapper && null != goodsDetailWrapper.getDetail()) {
            goodsDetail = goodsDetailWrapper.getDetail();
            // A positive id shows the logo and the score row and hides the tips image; any other
            // id does the reverse. The same check repeats below for the goods-list button and the
            // score values.
            if (GoodsLabelUtil.isPositiveNumber(goodsDetail.getId())) {
                iv_goods_detail_store_icon.setVisibility(View.VISIBLE);
                img_tips.setVisibility(View.GONE);
                linear_goods_detail_store_kps_base.setVisibility(View.VISIBLE);
            } else {
                iv_goods_detail_store_icon.setVisibility(View.GONE);
                img_tips.setVisibility(View.VISIBLE);
                linear_goods_detail_store_kps_base.setVisibility(View.GONE);
            }
            // Reset to visible on every bind that has a detail, so a hide from an earlier item on
            // this holder is undone.
            linear_goods_detail_store_base.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty is true for null as well as "", so both hide the base row and give
            // the root fresh MATCH_PARENT width, zero height params, making the item take no
            // vertical space.
            if (android.text.TextUtils.isEmpty(goodsDetail.getSellerId())) {
                linear_goods_detail_store_base.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.height = 0;
                linear_goods_detail_store_root.setLayoutParams(layoutParams);
            } else {
                final String imgUrl = goodsDetail.getShopLogo();
                // With an empty logo URL no load call is made and no corner radius is set.
                if (!android.text.TextUtils.isEmpty(imgUrl)) {
                    // A 2dp corner radius, converted to pixels for the current screen density.
                    iv_goods_detail_store_icon.setAllRadius(DensityUtil.dp2px(2.0));
                    PicLoadUtil.loadImageWithDefaults(activity, imgUrl, iv_goods_detail_store_icon);
                }
                final String shopName = goodsDetail.getShopName();
                tv_goods_detail_store_name.setText(shopName);
                final String sellerId = goodsDetail.getSellerId();
                // One extra object feeds the analytics properties of both buttons, e.g. {"gid":
                // goods id, "shop_id": seller id, "platform": "taobao"}. A JSONException is only
                // printed, and the keys put before it are kept.
                JSONObject extraObj = new JSONObject();
                try {
                    extraObj.put("gid", goodsDetail.getGoodsId());
                    extraObj.put("shop_id", sellerId);
                    extraObj.put("platform", "taobao");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(sellerId)) {
                    tv_goto_shop.setVisibility(View.GONE);
                } else {
                    // Tags the shop button for SensorsData with the id "bi_store" and the extra
                    // JSON, as a string, under the key "extra".
                    SensorsDataAPI.sharedInstance().setViewID(tv_goto_shop, "bi_store");
                    SensorsDataAPI.sharedInstance().setViewProperties(tv_goto_shop, PropertyBuilder.newInstance().append("extra", extraObj.toString()).toJSONObject());
                    tv_goto_shop.setVisibility(View.VISIBLE);
                    tv_goto_shop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            // The seller id is read from the field at click time, while the shop
                            // name is the value captured at bind time.
                            JumpHelper.convertTbStore(activity, shopName, goodsDetail.getSellerId());
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }

                // The goods-list button uses the same id check as the score row and passes the
                // seller id and shop name captured at bind time.
                if (GoodsLabelUtil.isPositiveNumber(goodsDetail.getId())) {
                    SensorsDataAPI.sharedInstance().setViewID(tv_goto_shop_list, "bi_all_goods");
                    SensorsDataAPI.sharedInstance().setViewProperties(tv_goto_shop_list, PropertyBuilder.newInstance().append("extra", extraObj.toString()).toJSONObject());
                    tv_goto_shop_list.setVisibility(View.VISIBLE);
                    tv_goto_shop_list.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            PageNavigator.goStoreList(activity, sellerId, shopName);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                } else {
                    tv_goto_shop_list.setVisibility(View.GONE);
                }

                if (GoodsLabelUtil.isPositiveNumber(goodsDetail.getId())) {
                    // Each score is turned into a string by concatenation before
                    // PriceUtil.formatPrice; e.g. a double score of 4.8 becomes "4.8" first.
                    String kpsDescribeStr = goodsDetail.getDsrScore() + "";
                    String kpsDServiceStr = goodsDetail.getServiceScore() + "";
                    String kpsLogisticsStr = goodsDetail.getShipScore() + "";
                    linear_goods_detail_store_kps_base.setVisibility(View.VISIBLE);
                    tv_goods_detail_store_kps_describe.setText(PriceUtil.formatPrice(kpsDescribeStr));//商家DSR描述
                    // Each row's icon depends only on the sign of its own percent field.
                    setPercentIcon(goodsDetail.getDsrPercent(), iv_goods_detail_store_kps_describe_icon);

                    tv_goods_detail_store_kps_service.setText(PriceUtil.formatPrice(kpsDServiceStr));//商家服务
                    setPercentIcon(goodsDetail.getServicePercent(), iv_goods_detail_store_kps_service_icon);

                    tv_goods_detail_store_kps_logistics.setText(PriceUtil.formatPrice(kpsLogisticsStr));//商家物流
                    setPercentIcon(goodsDetail.getShipPercent(), iv_goods_detail_store_kps_logistics_icon);
                } else {
                    linear_goods_detail_store_kps_base.setVisibility(View.GONE);
                }
            }
        } else {
            linear_goods_detail_store_base.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the icon background by sign: below zero gives the low drawable, exactly zero the
     * balance drawable, and above zero the high one. For example, -0.5 gives low, 0.0 gives
     * balance and 3.2 gives high.
     */
    private void setPercentIcon(double percent, ImageView iconImg) {
        if (percent < 0) {
            iconImg.setBackgroundResource(R.drawable.detail_icon_point_low);
        } else if (percent == 0) {
            iconImg.setBackgroundResource(R.drawable.detail_icon_point_blance);
        } else if (percent > 0) {
            iconImg.setBackgroundResource(R.drawable.detail_icon_point_high);
        }
    }
}
