/*
 * Fills the basic-info block of a JD goods detail item: the current price, a crossed-out
 * pre-coupon price, the 30-day order count, two rebate amounts, the coupon value with its date
 * range, and the title indented beside its tag images. bindItem reads every value from one
 * OpenApiJdGoodsDetail and works out the rest through the price, rebate and time helpers. Any
 * exception inside it is logged, and the views it had not yet reached keep what they showed
 * before. Clicks on the upgrade strip and on the get-coupon button go to the
 * IGoodsDetailCouponClickListener passed in. Both views carry an analytics view id, and each click
 * is also reported through trackViewOnClick.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.jd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiJdGoodsDetail;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.statuebar.StatusBarHeightUtil;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.RebateUtil;
import com.lordatix.lib_base.utinity.TimeUtil;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品基本信息条目
 */
public class GoodsDetailJdGoodsInfo extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_top_goods_price)
    TextView tv_top_goods_price;
    @BindView(R.id.tv_top_goods_original_price)
    TextView tv_top_goods_original_price;

    @BindView(R.id.tv_top_sold_remind)
    TextView tv_top_sold_remind;
    @BindView(R.id.tv_top_sales_volume)
    TextView tv_top_sales_volume;

    @BindView(R.id.linear_goods_detail_proxy_rebate_base)
    LinearLayout linear_goods_detail_proxy_rebate_base;
    @BindView(R.id.tv_goods_detail_proxy_rebate_now)
    TextView tv_goods_detail_proxy_rebate_now;
    @BindView(R.id.linear_goods_detail_proxy_rebate_high_base)
    LinearLayout linear_goods_detail_proxy_rebate_high_base;
    @BindView(R.id.tv_goods_detail_proxy_rebate_high)
    TextView tv_goods_detail_proxy_rebate_high;

    @BindView(R.id.linear_goods_detail_proxy_rebate_go_high)
    LinearLayout linear_goods_detail_proxy_rebate_go_high;

    @BindView(R.id.img_tmall_tag)
    ImageView img_tmall_tag;
    @BindView(R.id.img_tmall_tag_ziying)
    ImageView img_tmall_tag_ziying;
    @BindView(R.id.tv_top_goods_name)
    TextView tv_top_goods_name;

    @BindView(R.id.relative_goods_detail_special_text_base)
    RelativeLayout relative_goods_detail_special_text_base;
    @BindView(R.id.flow_layout_goods_detail_special_text)
    TagFlowLayout flow_layout_goods_detail_special_text;

    @BindView(R.id.relative_top_goods_coupon_base)
    RelativeLayout relative_top_goods_coupon_base;
    @BindView(R.id.tv_top_goods_coupon)
    TextView tv_top_goods_coupon;
    @BindView(R.id.tv_top_goods_coupon_deadline)
    TextView tv_top_goods_coupon_deadline;
    @BindView(R.id.tv_top_get_coupon)
    TextView tv_top_get_coupon;

    private final Context context;
    private final Activity activity;

    /**
     * Views are bound first, so every field is usable once the constructor returns. The activity
     * must be non-null, because its application context is taken here.
     */
    public GoodsDetailJdGoodsInfo(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    /**
     * couponVisible is only logged. A null goods leaves every view untouched.
     */
    public void bindItem(OpenApiJdGoodsDetail goods, boolean couponVisible,IGoodsDetailCouponClickListener couponClickListener) {
        Logger.logDebug("DetailModule2GoodsInfo--bindItem-visible-->" + couponVisible);
        if (goods != null) {
            try {
                double priceDiscount=goods.getActualPrice();
                double couponPrice=goods.getCouponAmount();
                // lessPrice is the price before the coupon. For an actual price of 20.0 and a
                // coupon of 5.0 it is 25.0. This figure is shown as the original price and fed to
                // both rebate calculations.
                double lessPrice=PriceUtil.add(priceDiscount, couponPrice);

                // 用户返利
                double rebateMoney5Star = RebateUtil.calcRebate(lessPrice+"", couponPrice+"",
                        PriceUtil.toDouble(goods.getCommissionShare()), UserInfoManager.getInstance().getCommissionRate());
                // The current rebate uses the user's commission rate from UserInfoManager, and the
                // high rebate uses a fixed 78.0 in its place. Both use the same pre-coupon price,
                // coupon and commission share, and PriceUtil rounds them before they are shown.
                double rebateMoneyBase = PriceUtil.roundPrice(rebateMoney5Star);
                double rebateMoney6Star = RebateUtil.calcRebate(lessPrice+"", couponPrice+"",
                        PriceUtil.toDouble(goods.getCommissionShare()), 78.0);
                double rebateHighMoney = PriceUtil.roundPrice(rebateMoney6Star);
                tv_top_goods_price.setText(PriceUtil.formatPrice(priceDiscount+""));
                tv_top_sales_volume.setText(PriceUtil.formatSales(goods.getInOrderCount30Days()));
                // Both rebate texts are written only when the current rebate is above zero; a
                // rebate of 0.0 takes the hide branch.
                if (rebateMoneyBase > 0) {
                    linear_goods_detail_proxy_rebate_base.setVisibility(View.VISIBLE);
                    tv_goods_detail_proxy_rebate_now.setText("¥" + rebateMoneyBase);
                    tv_goods_detail_proxy_rebate_high.setText("¥" + rebateHighMoney);
                } else {
                    linear_goods_detail_proxy_rebate_base.setVisibility(View.GONE);
                }

                // This runs after the check above, so the rebate block's final visibility comes
                // from the display flag alone: 0 hides it and any other value shows it.
                linear_goods_detail_proxy_rebate_base.setVisibility(AppInfoUtil.getRebateDisplayFlag(context) == 0 ? View.GONE : View.VISIBLE);

                linear_goods_detail_proxy_rebate_go_high.setVisibility(View.VISIBLE);
                // Gives the strip an analytics view id; the click itself is reported by
                // trackViewOnClick after the listener call.
                SensorsDataAPI.sharedInstance().setViewID(linear_goods_detail_proxy_rebate_go_high, "bi_upgrade");
                linear_goods_detail_proxy_rebate_go_high.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The listener may be null here, in which case the click is only tracked.
                        if (couponClickListener != null) {
                            couponClickListener.onUpgradeClick();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Dividing by 1000 and multiplying back drops the sub-second part. For example,
                // 1,700,000,123,456 ms becomes 1,700,000,123,000 ms before it is formatted.
                long cpStartTimeSec = TimeUtil.toMillis(goods.getCouponStartTime()) / 1000;
                long cpEndTimeSec = TimeUtil.toMillis(goods.getCouponEndTime()) / 1000;
                // A positive coupon shows its value, its date range and the struck-through
                // pre-coupon price. A coupon of zero or less hides the original price and the
                // whole coupon block.
                if (goods.getCouponAmount() > 0) {
                    tv_top_goods_coupon.setText(PriceUtil.formatPrice(goods.getCouponAmount() + ""));
                    tv_top_goods_coupon_deadline.setText(TimeUtil.formatDate(cpStartTimeSec * 1000) + "-"
                            + TimeUtil.formatDate(cpEndTimeSec * 1000));

                    tv_top_goods_original_price.setVisibility(View.VISIBLE);
                    tv_top_goods_original_price.setText("原价 ¥" + PriceUtil.formatPrice(lessPrice + ""));
                    // setFlags replaces all paint flags rather than adding to them, so ANTI_ALIAS
                    // is passed together with STRIKE_THRU to keep smooth text.
                    tv_top_goods_original_price.getPaint()
                            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                } else {
                    tv_top_goods_original_price.setVisibility(View.GONE);
                    relative_top_goods_coupon_base.setVisibility(View.GONE);

                }

                // The extra JSON holds the SKU id and the platform "jd". It is attached as a
                // string property to the get-coupon button for analytics.
                JSONObject extra = new JSONObject();
                try {
                    extra.put("gid", goods.getSkuId());
                    extra.put("platform", "jd");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().setViewID(tv_top_get_coupon, "bi_get_coupon");
                SensorsDataAPI.sharedInstance().setViewProperties(tv_top_get_coupon,
                        PropertyBuilder.newInstance().append("extra", extra.toString()).toJSONObject());
                tv_top_get_coupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        couponClickListener.onGetCouponClick();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                // Only an owner flag of exactly 1 shows the second tag image and doubles the title
                // indent.
                boolean isInhouse = goods.getIsOwner() == 1;

                img_tmall_tag_ziying.setVisibility(isInhouse ? View.VISIBLE : View.GONE);
                SpannableString titleText = new SpannableString(goods.getSkuName());
                // The second argument of 0 means the margin applies to the first line only. It is
                // 54dp when the second tag image is shown and 27dp otherwise, converted to pixels
                // with the tag view's context.
                LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(
                        StatusBarHeightUtil.dpToPx(img_tmall_tag.getContext(), isInhouse ? 54 : 27), 0);
                // The span covers the whole title, and INCLUSIVE_INCLUSIVE keeps it over text
                // added at either end.
                titleText.setSpan(standard, 0, titleText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_top_goods_name.setText(titleText);

            } catch (Exception e) {
                // The failure is logged with its stack trace and not rethrown, so a bad field
                // leaves the block partly filled instead of ending the bind with an exception.
                Logger.logError("GoodsDetailModule2GoodsInfo" + "-->" + Log.getStackTraceString(e));
            }
        }
    }
}
