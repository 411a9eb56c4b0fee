/*
 * Fills the product summary card of a detail list item from one OpenApiPddGoodsDetail: the price
 * after coupon, the struck-through group price, two rebate figures, the coupon strip, the title
 * with a leading indent and two click handlers. ButterKnife fills the view fields in the
 * constructor, so bindItem works only after construction and can run again when the RecyclerView
 * recycles the holder; each call overwrites text, visibility and listeners. Coupon visibility
 * comes from comparing the coupon window with server time, and the rebate and upgrade views follow
 * app-level switches read through the application context.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.pdd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.interfaces.IGoodsDetailCouponClickListener;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiPddGoodsDetail;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.statuebar.StatusBarHeightUtil;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.RebateUtil;
import com.lordatix.lib_base.utinity.ServerTimeUtil;
import com.lordatix.lib_base.utinity.TimeUtil;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:商品详情 - 拼多多 - 商品信息
 */
public class GoodsDetailPddGoodsInfo extends RecyclerView.ViewHolder {

    /**
     * The view must contain every id bound below, since ButterKnife resolves them before the
     * activity is stored; context keeps the application context of that activity.
     */
    public GoodsDetailPddGoodsInfo(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    @BindView(R.id.relative_top_goods_coupon_base)
    RelativeLayout relative_top_goods_coupon_base;//优惠券主体
    @BindView(R.id.tv_top_goods_price)
    TextView tv_top_goods_price;//主体 - 券后 价格文本
    @BindView(R.id.tv_top_goods_original_price)
    TextView tv_top_goods_original_price;//主体 - 原 价格文本
    @BindView(R.id.tv_top_sold_remind)
    TextView tv_top_sold_remind;//主体 - 销量提醒文本
    @BindView(R.id.tv_top_sales_volume)
    TextView tv_top_sales_volume;//主体 - 销量文本
    @BindView(R.id.tv_top_goods_coupon)
    TextView tv_top_goods_coupon;//优惠券 - 优惠券额度文本
    @BindView(R.id.tv_top_goods_coupon_deadline)
    TextView tv_top_goods_coupon_deadline;//优惠券 - 使用期限文本
    @BindView(R.id.tv_top_get_coupon)
    TextView tv_top_get_coupon;//主体 - 领券按钮
    @BindView(R.id.linear_goods_detail_proxy_rebate_base)
    LinearLayout linear_goods_detail_proxy_rebate_base;//返利主体
    @BindView(R.id.linear_goods_detail_proxy_rebate_high_base)
    LinearLayout linear_goods_detail_proxy_rebate_high_base;//升级后返利主体
    @BindView(R.id.linear_goods_detail_proxy_rebate_go_high)
    LinearLayout linear_goods_detail_proxy_rebate_go_high;//返利 - 升级按钮
    @BindView(R.id.tv_goods_detail_proxy_rebate_now)
    TextView tv_goods_detail_proxy_rebate_now;//返利 - 当前返利金额文本
    @BindView(R.id.tv_goods_detail_proxy_rebate_high)
    TextView tv_goods_detail_proxy_rebate_high;//返利 - 最高版本的返利金额文本
    @BindView(R.id.img_tmall_tag_ziying)
    ImageView img_tmall_tag_ziying;//主体 - 商品属性标签图标
    @BindView(R.id.img_tmall_tag)
    ImageView img_tmall_tag;//主体 - 平台标签图标
    @BindView(R.id.tv_top_goods_name)
    TextView tv_top_goods_name;//主体 - 商品名称文本
    @BindView(R.id.relative_goods_detail_special_text_base)
    RelativeLayout relative_goods_detail_special_text_base;//特殊文案
    @BindView(R.id.flow_layout_goods_detail_special_text)
    TagFlowLayout flow_layout_goods_detail_special_text;//特殊文案 - Flow布局
    private final Activity activity;
    private final Context context;

    /**
     * Does nothing when the detail is null. Everything after the first line runs inside one try
     * block, so an exception in any step is logged and the later steps are skipped, leaving views
     * with whatever this call or an earlier bind set.
     */
    public void bindItem(OpenApiPddGoodsDetail openApiPddGoodsDetail, boolean couponVisible, IGoodsDetailCouponClickListener iGoodsDetailCouponClickListener) {
        Logger.logDebug("DetailModule2GoodsInfo--bindItem-visible-->" + couponVisible);
        if (openApiPddGoodsDetail != null) {
            try {
                //1.基础数据处理
                //商品
                tv_top_sales_volume.setText(openApiPddGoodsDetail.getSalesTip());
                // The price after coupon is the group price minus the discount only when the
                // discount is positive: a group price of 20 with a discount of 5 gives 15, and
                // with a discount of 0 it stays 20.
                double top_goods_price = openApiPddGoodsDetail.getCouponDiscount() > 0 ?
                        PriceUtil.subtract(openApiPddGoodsDetail.getMinGroupPrice(), openApiPddGoodsDetail.getCouponDiscount()) : openApiPddGoodsDetail.getMinGroupPrice();
                double sub_coupon_discount = openApiPddGoodsDetail.getCouponDiscount();//优惠券金额
                double min_group_price = openApiPddGoodsDetail.getMinGroupPrice();//商品拼团价格
                // Both rebates pass the group price and coupon amount as strings into
                // RebateUtil.calculate with the promotion rate. The current one uses the signed-in
                // user's commission rate, the high one the fixed rate 78D, and both are rounded by
                // PriceUtil.round.
                double rebate_rebate_now = PriceUtil.round(RebateUtil.calculate(min_group_price + "", sub_coupon_discount + "", openApiPddGoodsDetail.getPromotionRate(), UserInfoManager.getInstance().getCommissionRate()));
                double rebate_rebate_high = PriceUtil.round(RebateUtil.calculate(min_group_price + "", sub_coupon_discount + "", openApiPddGoodsDetail.getPromotionRate(), 78D));
                //2.基础信息显示
                //优惠后价格
                tv_top_goods_original_price.setText("原价¥" + PriceUtil.format(min_group_price + ""));
                // setFlags replaces all paint flags with the strike-through flag, which drops
                // anti-aliasing, so anti-aliasing is turned back on in the next step.
                tv_top_goods_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_top_goods_original_price.getPaint().setAntiAlias(true);
                tv_top_goods_price.setText(PriceUtil.format(top_goods_price + ""));
                //返利价格
                tv_goods_detail_proxy_rebate_now.setText("¥" + rebate_rebate_now);
                tv_goods_detail_proxy_rebate_high.setText("¥" + rebate_rebate_high);
                //3.优惠券数据处理
                //获取优惠券时间
                long start_time = TimeUtil.toMillis(openApiPddGoodsDetail.getCouponStartTime()) / 1000L;
                long server_time = ServerTimeUtil.getCurrentSeconds();
                long end_time = TimeUtil.toMillis(openApiPddGoodsDetail.getCouponEndTime()) / 1000L;
                boolean is_coupon = !(openApiPddGoodsDetail.getCouponRemainQuantity() <= 0);
                // The coupon shows only while some remain and server time lies in the window with
                // both ends included. With start 1000 and end 2000 it shows at 2000 and hides at
                // 2001, and a remaining quantity of 0 hides it at any time.
                if (is_coupon && server_time >= start_time && server_time <= end_time) {
                    tv_top_goods_original_price.setVisibility(View.VISIBLE);
                    relative_top_goods_coupon_base.setVisibility(View.VISIBLE);
                    tv_top_goods_coupon.setText(PriceUtil.format(sub_coupon_discount + ""));
                    // Seconds are multiplied back to milliseconds for formatting, so any
                    // sub-second part of the original times is lost.
                    String start_time_text = TimeUtil.formatDate(start_time * 1000);
                    String end_time_text = TimeUtil.formatDate(end_time * 1000);
                    tv_top_goods_coupon_deadline.setText(start_time_text + "-" + end_time_text);
                } else {
                    tv_top_goods_original_price.setVisibility(View.GONE);
                    relative_top_goods_coupon_base.setVisibility(View.GONE);
                    // Without a usable coupon the main price is reset to the plain group price,
                    // overwriting the after-coupon value set above, because no discount applies.
                    tv_top_goods_price.setText(PriceUtil.format(min_group_price + ""));
                }
                //4.事件处理/其他操作
                JSONObject extra = new JSONObject();
                try {
                    extra.put("gid", openApiPddGoodsDetail.getGoodsSign());
                    extra.put("platform","pdd");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().setViewID(tv_top_get_coupon,"bi_get_coupon");
                JSONObject properties=PropertyBuilder.newInstance()
                        .append("extra", extra.toString())
                        .toJSONObject();
                SensorsDataAPI.sharedInstance().setViewProperties(tv_top_get_coupon,properties);
                // A new listener is set on each bind, so a recycled holder calls the listener
                // passed in its latest bind.
                tv_top_get_coupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iGoodsDetailCouponClickListener.onGetCouponClick();
                    }
                });
                //5.商品基础信息处理
                linear_goods_detail_proxy_rebate_base.setVisibility(AppInfoUtil.getRebateMode(context) == 0 ? View.GONE : View.VISIBLE);
                //根据title绘制，不显示图标
                img_tmall_tag_ziying.setVisibility(View.GONE);
                img_tmall_tag.setImageResource(R.drawable.new_2022_icon_platform_pdd);
                SpannableString spannableString = new SpannableString(openApiPddGoodsDetail.getGoodsName());
                // The first line of the title is indented by 27dp converted to pixels and later
                // lines start at 0; the span covers the whole name.
                LeadingMarginSpan.Standard leadingMargin = new LeadingMarginSpan.Standard(StatusBarHeightUtil.dpToPx(img_tmall_tag.getContext(), 27), 0);
                spannableString.setSpan(leadingMargin, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                //显示title
                tv_top_goods_name.setText(spannableString);
                //判断是否开启高佣模式
                if (!AppInfoUtil.isHighRebateEnabled(context)) {
                    linear_goods_detail_proxy_rebate_go_high.setVisibility(View.GONE);
                } else {
                    SensorsDataAPI.sharedInstance().setViewID(linear_goods_detail_proxy_rebate_go_high,"bi_upgrade");
                    linear_goods_detail_proxy_rebate_go_high.setVisibility(View.VISIBLE);
                    linear_goods_detail_proxy_rebate_go_high.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != iGoodsDetailCouponClickListener) {
                                iGoodsDetailCouponClickListener.onUpgradeClick();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                Logger.logError("GoodsDetailModule2GoodsInfo-->" + Log.getStackTraceString(e));
            }
        }
    }
}
