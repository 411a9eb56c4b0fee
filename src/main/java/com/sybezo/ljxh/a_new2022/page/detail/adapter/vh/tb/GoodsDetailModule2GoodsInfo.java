/*
 * Fills one RecyclerView row of a Taobao goods detail page from a TbGoodsDetailHolder: the price
 * and struck-through original price, monthly sales, the rebate rows, the platform badge and title,
 * the first special text, the coupon block and the editor description. bindItem does this in that
 * order and hands the special text and the coupon to bindSpecialText and bindCoupon. All of it
 * runs inside one try, so an exception stops the sections after it and is only logged. The
 * upgrade-rebate row and the get-coupon button pass clicks to the caller's
 * IGoodsDetailCouponClickListener and report them to Sensors Data.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.interfaces.IGoodsDetailCouponClickListener;
import com.sybezo.ljxh.a_new2022.page.detail.model.TbGoodsDetailHolder;
import com.sybezo.ljxh.a_new2022.util.GoodsLabelUtil;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiTbGoodsDetail;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.statuebar.StatusBarHeightUtil;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.RebateUtil;
import com.lordatix.lib_base.utinity.ServerTimeUtil;
import com.lordatix.lib_base.utinity.TimeUtil;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情内容——商品信息
 */
public class GoodsDetailModule2GoodsInfo extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_top_goods_price)
    TextView tv_top_goods_price;// 商品价格
    @BindView(R.id.tv_top_goods_original_price)
    TextView tv_top_goods_original_price;// 商品原价
    @BindView(R.id.tv_top_sold_remind)
    TextView tv_top_sold_remind;// 已售
    @BindView(R.id.tv_top_sales_volume)
    TextView tv_top_sales_volume;// 销量
    /**
     * The three rebate views are hidden on every bind and shown again only when the detail has a
     * non-empty rebate string.
     */
    @BindView(R.id.linear_goods_detail_proxy_rebate_base)
    LinearLayout linear_goods_detail_proxy_rebate_base;
    @BindView(R.id.tv_goods_detail_proxy_rebate_now)
    TextView tv_goods_detail_proxy_rebate_now;
    @BindView(R.id.linear_goods_detail_proxy_rebate_high_base)
    LinearLayout linear_goods_detail_proxy_rebate_high_base;
    @BindView(R.id.tv_goods_detail_proxy_rebate_high)
    TextView tv_goods_detail_proxy_rebate_high;
    /**
     * This row gets its click listener on each bind that has a rebate, and is tagged "bi_upgrade"
     * for Sensors Data.
     */
    @BindView(R.id.linear_goods_detail_proxy_rebate_go_high)
    LinearLayout linear_goods_detail_proxy_rebate_go_high;
    // 商品标题及淘宝天猫标识
    @BindView(R.id.img_tmall_tag)
    ImageView img_tmall_tag;
    @BindView(R.id.tv_top_goods_name)
    TextView tv_top_goods_name;
    // 特殊文本
    @BindView(R.id.relative_goods_detail_special_text_base)
    RelativeLayout relative_goods_detail_special_text_base;
    /**
     * Receives a new adapter on each bind that has special text, and that adapter holds at most
     * one item.
     */
    @BindView(R.id.flow_layout_goods_detail_special_text)
    TagFlowLayout flow_layout_goods_detail_special_text;
    // 优惠券
    @BindView(R.id.relative_top_goods_coupon_base)
    RelativeLayout relative_top_goods_coupon_base;
    @BindView(R.id.tv_top_goods_coupon)
    TextView tv_top_goods_coupon;// 优惠券
    @BindView(R.id.tv_top_goods_coupon_deadline)
    TextView tv_top_goods_coupon_deadline;// 有效期
    /**
     * Shows "即将开始" before the coupon window and "活动已结束" after it. Only inside the window does it
     * get a click listener.
     */
    @BindView(R.id.tv_top_get_coupon)
    TextView tv_top_get_coupon;// 领券
    // 简介编辑
    @BindView(R.id.linear_top_editor_base)
    LinearLayout linear_top_editor_base;
    @BindView(R.id.tv_detail_editor_share)
    TextView tv_detail_editor_share;// 编辑说
    @BindView(R.id.tv_top_editor_say)
    TextView tv_top_editor_say;
    /**
     * Receives the same description as tv_top_editor_say.
     */
    @BindView(R.id.ex_tv_top_editor_say)
    ExpandableTextView ex_tv_top_editor_say;

    // 商品详情
    private OpenApiTbGoodsDetail goodsDetail;
    // 上下文
    private final Context context;
    /**
     * Kept alongside its application context, which bindSpecialText uses to inflate tag views.
     */
    private final Activity activity;

    /**
     * Binding runs before anything else so that every view field is set. activity must not be
     * null, because its application context is read at once.
     */
    public GoodsDetailModule2GoodsInfo(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    /**
     * If the holder or its detail is null, nothing is rebound and the recycled row keeps its old
     * content. showManRemind is only logged.
     */
    public void bindItem(TbGoodsDetailHolder detailHolder, boolean showManRemind,
                         IGoodsDetailCouponClickListener couponClickListener) {
        Logger.logDebug("DetailModule2GoodsInfo--bindItem-visible-->" + showManRemind);
        if (detailHolder != null && detailHolder.getDetail() != null) {
            try {
                goodsDetail = detailHolder.getDetail();

                // 价格
                tv_top_goods_price.setText(PriceUtil.formatPrice("" + goodsDetail.getActualPrice()));
                // The original price is shown only when a coupon exists. For example, a
                // couponPrice of 0 hides it, and 5 shows "原价 ¥" with the formatted original price.
                boolean hasCoupon = goodsDetail.getCouponPrice() > 0;
                if (hasCoupon) {
                    tv_top_goods_original_price.setVisibility(View.VISIBLE);
                    String original_price = "原价 ¥" + PriceUtil.formatPrice("" + goodsDetail.getOriginalPrice());
                    tv_top_goods_original_price.setText(original_price);
                    // setFlags replaces the paint's flags, so the text is left with only
                    // strike-through and anti-aliasing.
                    tv_top_goods_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 中划线
                } else {
                    tv_top_goods_original_price.setVisibility(View.GONE);

                }
                // 销量
                String sales_volume = PriceUtil.formatSales("" + goodsDetail.getMonthSales());
                tv_top_sales_volume.setText(sales_volume);

                // 返利
                // 隐藏
                linear_goods_detail_proxy_rebate_base.setVisibility(View.GONE);
                linear_goods_detail_proxy_rebate_high_base.setVisibility(View.GONE);
                linear_goods_detail_proxy_rebate_go_high.setVisibility(View.GONE);
                String rebateStr = goodsDetail.getRebateStr();
                if (!TextUtils.isEmpty(rebateStr)) {
                    linear_goods_detail_proxy_rebate_base.setVisibility(View.VISIBLE);
                    tv_goods_detail_proxy_rebate_now.setText(rebateStr);

                    linear_goods_detail_proxy_rebate_high_base.setVisibility(View.VISIBLE);
                    // 升级高返
                    String rebateUpMoney = RebateUtil.calculateUpgradeRebate("" + goodsDetail.getOriginalPrice(),
                            "" + goodsDetail.getCouponPrice(),
                            goodsDetail.getCommissionRate(), 78.0);
                    tv_goods_detail_proxy_rebate_high.setText("¥" + rebateUpMoney);

                    linear_goods_detail_proxy_rebate_go_high.setVisibility(View.VISIBLE);
                    // A fixed view id keeps click events from this row under the same name in
                    // Sensors Data.
                    SensorsDataAPI.sharedInstance().setViewID(linear_goods_detail_proxy_rebate_go_high, "bi_upgrade");// 为该View设置新的ID
                    linear_goods_detail_proxy_rebate_go_high.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (couponClickListener != null) {
                                couponClickListener.onUpgradeRebateClick();
                            }
                            // The click is reported to Sensors Data after the listener callback,
                            // and it is reported even when there is no listener.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }

                // 商品标题+平台标签
                if (goodsDetail.getShopType() == 1) {
                    img_tmall_tag.setImageResource(R.drawable.new_2022_icon_platform_tmall);
                } else {
                    img_tmall_tag.setImageResource(R.drawable.new_2022_icon_platform_taobao);
                }
                String dTitle;
                // The short title is preferred. For example, a dtitle of "" with a title of "X"
                // displays "X".
                if (TextUtils.isEmpty(goodsDetail.getDtitle())) {
                    dTitle = goodsDetail.getTitle();
                } else {
                    dTitle = goodsDetail.getDtitle();
                }
                // If both titles are empty, the name view is not updated.
                if (!TextUtils.isEmpty(dTitle)) {
                    SpannableString spannableString = new SpannableString(dTitle);
                    // Only the first line is indented, by 27dp. Later lines use a margin of 0.
                    LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(
                            StatusBarHeightUtil.dp2px(img_tmall_tag.getContext(), 27), 0);
                    spannableString.setSpan(standard, 0, spannableString.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tv_top_goods_name.setText(spannableString);
                }

                // 特殊文本
                bindSpecialText(goodsDetail);

                // 优惠券
                bindCoupon(goodsDetail, couponClickListener);

                // 简介编辑说
                linear_top_editor_base.setVisibility(View.GONE);
                // The description goes into both the plain view and the expandable view.
                if (!TextUtils.isEmpty(goodsDetail.getDesc())) {
                    linear_top_editor_base.setVisibility(View.VISIBLE);
                    tv_top_editor_say.setText(goodsDetail.getDesc());
                    ex_tv_top_editor_say.setContent(goodsDetail.getDesc());
                } else {
                    linear_top_editor_base.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // The stack trace is logged. Views for the sections after the failure keep
                // whatever they showed before.
                Logger.logError("GoodsDetailModule2GoodsInfo-->" + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * 绑定 特殊文本
     */
    private void bindSpecialText(OpenApiTbGoodsDetail goodsDetail) {
        // Hidden first, so a detail without special text does not show a previous one.
        relative_goods_detail_special_text_base.setVisibility(View.GONE);
        List<String> specialText = goodsDetail.getSpecialText();
        if (specialText != null && specialText.size() > 0) {
            // 仅显示第一条
            final List<String> specialTextList = specialText.subList(0, 1);
            relative_goods_detail_special_text_base.setVisibility(View.VISIBLE);
            flow_layout_goods_detail_special_text.setAdapter(new TagAdapter<String>(specialTextList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // The view is inflated against the flow layout for its layout params but is
                    // not attached, because TagFlowLayout adds it itself.
                    View view = LayoutInflater.from(context).inflate(R.layout.detail_layout_2_top_item_flow_special_text, flow_layout_goods_detail_special_text, false);
                    ImageView img_item_flow_special_text = view.findViewById(R.id.img_item_flow_special_text);
                    img_item_flow_special_text.setBackgroundResource(R.drawable.detail_icon_special_text_cart);
                    TextView tv_item_flow_special_text = view.findViewById(R.id.tv_item_flow_special_text);
                    tv_item_flow_special_text.setText("" + s);
                    return view;
                }
            });
        }
    }

    /**
     * 绑定优惠券
     */
    private void bindCoupon(OpenApiTbGoodsDetail goodsDetail,
                            final IGoodsDetailCouponClickListener couponClickListener) {
        // This uses the same coupon test as the original price, so the coupon block and the
        // struck-through price appear together.
        boolean hasCoupon = goodsDetail.getCouponPrice() > 0;
        if (hasCoupon) {
            relative_top_goods_coupon_base.setVisibility(View.VISIBLE);
            tv_top_goods_coupon.setText(PriceUtil.formatPrice("" + goodsDetail.getCouponPrice()));
            // Both coupon times are parsed the same way and shown as a "start-end" range of
            // formatted dates.
            long startTime = TimeUtil.parseTime(goodsDetail.getCouponStartTime());
            long endTime = TimeUtil.parseTime(goodsDetail.getCouponEndTime());
            String couponTime = TimeUtil.formatDate(startTime) + "-" + TimeUtil.formatDate(endTime);
            tv_top_goods_coupon_deadline.setText(couponTime);

            long serverTime = ServerTimeUtil.getServerTime();
            // getTimeStatus receives start, server time and end in that order. Start and end are
            // divided by 1000 here, but the server time is passed as it is.
            int timeStatus = GoodsLabelUtil.getTimeStatus(startTime / 1000, serverTime, endTime / 1000);
            // Status 0 means not started, 1 means active and 2 means ended. Any other value leaves
            // the button as it was.
            switch (timeStatus) {
                case 0:// 即将开始
                    tv_top_get_coupon.setText("即将开始");
                    break;
                case 1:// 进行中
                    JSONObject jsonObject = new JSONObject();
                    // 添加埋点
                    try {
                        jsonObject.put("gid", goodsDetail.getGoodsId());
                        jsonObject.put("platform", "taobao");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SensorsDataAPI.sharedInstance().setViewID(tv_top_get_coupon, "bi_get_coupon");// 为该View设置新的ID
                    // Attaches the goods id and the "taobao" platform as a JSON string under
                    // "extra", so Sensors Data sends them with this button's click events.
                    SensorsDataAPI.sharedInstance().setViewProperties(tv_top_get_coupon,
                            PropertyBuilder.newInstance()
                                    .append("extra", jsonObject.toString())
                                    .toJSONObject());
                    tv_top_get_coupon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            //去领券
                            if (couponClickListener != null) {
                                // The view is only responsible for forwarding the click; the
                                // caller's listener decides how the coupon is obtained.
                                couponClickListener.onGetCouponClick();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    break;
                case 2:// 已结束
                    tv_top_get_coupon.setText("活动已结束");
                    break;
            }
        } else {
            // With no coupon, the whole coupon block, including the button, is hidden.
            relative_top_goods_coupon_base.setVisibility(View.GONE);
        }
    }
}
