/*
 * Fills one row of a goods list from a BaseOpenApiGoods item. It shows the rebate amount, the
 * picture, the title with image tags in front, the price, a row of label chips, the sales count
 * and an optional shop link. bindGoods stores the item and then renderGoods writes every view in a
 * fixed order. The summed width of the title tags becomes the first-line indent of the name text,
 * so the two calculations must use the same scaling. Label chips are measured with Paint, and
 * non-coupon chips are dropped from the end until the row fits in the screen width minus 136dp.
 */
package com.sybezo.ljxh.a_new2022.page.search.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.ActivityGoodsManager;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.util.GoodsLabelUtil;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.widget.pic.UImageView;
import com.lordatix.lib_base.entity.goods.ImgLabelBean;
import com.lordatix.lib_base.entity.goods.StrLabelBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.home.ActivityGoodsBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.RebateUtil;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * View holder for the linear (one item per row) goods layout. Its views are injected by
 * ButterKnife in both constructors. It keeps the last bound goods and the hideShopLink flag for
 * use while rendering and handling clicks.
 */
public class OpenApiGoodsListLinearVH extends RecyclerView.ViewHolder {

    @BindView(R.id.relative_item_norm_goods_base)
    RelativeLayout relative_item_norm_goods_base;
    @BindView(R.id.relative_item_norm_goods_pic_base)
    RelativeLayout relative_item_norm_goods_pic_base;
    @BindView(R.id.relative_item_norm_goods_name_base)
    RelativeLayout relative_item_norm_goods_name_base;
    @BindView(R.id.linear_item_norm_goods_tag_base)
    LinearLayout linear_item_norm_goods_tag_base;
    @BindView(R.id.linear_item_norm_goods_info_base)
    LinearLayout linear_item_norm_goods_info_base;
    @BindView(R.id.tv_item_norm_goods_name)
    TextView tv_item_norm_goods_name;
    @BindView(R.id.tv_item_norm_goods_name1)
    TextView tv_item_norm_goods_name1;
    @BindView(R.id.img_item_norm_goods_pic)
    UImageView img_item_norm_goods_pic;
    @BindView(R.id.linear_proxy_rebate_base)
    LinearLayout linear_proxy_rebate_base;
    @BindView(R.id.tv_proxy_rebate_sum)
    AppCompatTextView tv_proxy_rebate_sum;
    @BindView(R.id.tv_item_norm_goods_sale_num)
    TextView tv_item_norm_goods_sale_num;
    @BindView(R.id.tv_item_norm_goods_sale_num_remind)
    TextView tv_item_norm_goods_sale_num_remind;

    @BindView(R.id.linear_item_norm_goods_video_tag)
    LinearLayout linear_item_norm_goods_video_tag;

    @BindView(R.id.tv_item_norm_goods_price)
    TextView tv_item_norm_goods_price;
    @BindView(R.id.tv_item_norm_goods_price_remind)
    TextView tv_item_norm_goods_price_remind;
    @BindView(R.id.flowlayout_item_norm_goods_tag)
    TagFlowLayout flowlayout_item_norm_goods_tag;

    @BindView(R.id.layout_shop)
    LinearLayout layout_shop;

    @BindView(R.id.tv_shop_name)
    AppCompatTextView tv_shop_name;
    @BindView(R.id.tv_go_shop)
    AppCompatTextView tv_go_shop;

    @BindView(R.id.linear_item_norm_goods_title_tag)
    LinearLayout linear_item_norm_goods_title_tag;
    @BindView(R.id.flow_item_norm_goods_title_tag)
    TagFlowLayout flow_item_norm_goods_title_tag;

    @BindView(R.id.activity_tag_img)
    ImageView activity_tag_img;


    /**
     * Application context, used for inflating tag views, loading images and reading resources; the
     * Activity is kept separately because navigation needs it.
     */
    Context context;
    Activity activity;
    View view;

    /**
     * Screen width in pixels, read once at construction; the tag-row width budget is derived from
     * it on every bind.
     */
    int screenWidth;

    /**
     * Last item passed to bindGoods; renderGoods reads it directly instead of taking a parameter.
     */
    BaseOpenApiGoods goods;
    /**
     * When true, the go-shop text stays hidden and the shop row gets no click listener, even for
     * taobao goods. The two-argument constructor leaves it false.
     */
    boolean hideShopLink;

    public OpenApiGoodsListLinearVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        view = itemView;
        this.activity = activity;
        // getApplicationContext is called right after storing the activity, so a null activity
        // fails here rather than later during binding.
        context = this.activity.getApplicationContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
    }

    /**
     * Same setup as the two-argument constructor, plus the flag that suppresses the shop link.
     */
    public OpenApiGoodsListLinearVH(View itemView, Activity activity,boolean hideShopLink) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        view = itemView;
        this.activity = activity;
        context = this.activity.getApplicationContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        this.hideShopLink = hideShopLink;
    }

    public View getView() {
        return view;
    }

    /**
     * A null item is stored but nothing is rendered, so the views keep whatever they last showed.
     */
    public void bindGoods(BaseOpenApiGoods goods) {
        this.goods = goods;
        if (this.goods != null) {
            renderGoods();
        }
    }

    /**
     * Each visibility and caption is set explicitly, including the default branches, because the
     * holder is reused for different items. The title-tag width must be computed before the name
     * span, which depends on it.
     */
    private void renderGoods() {

        //  代理省钱
        String originalPrice = "" + goods.getOriginalPrice();
        String couponPrice = "" + goods.getCouponPrice();
        String commissionRate = goods.getCommissionRate();
        // The user's commission rate comes from the UserInfoManager singleton and is converted to
        // a string, like the prices, because RebateUtil takes string inputs.
        String userCommissionRate = "" + UserInfoManager.getInstance().getCommissionRate();

        String rebateResult = RebateUtil.calcRebate(originalPrice, couponPrice, commissionRate, userCommissionRate);

        // The rebate badge shows only for a positive amount, for example "返1.5元".
        if (PriceUtil.toDouble(rebateResult) > 0) {
            linear_proxy_rebate_base.setVisibility(View.VISIBLE);
            tv_proxy_rebate_sum.setText("返" + rebateResult + "元");
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without a
            // rebate keep the same layout.
            linear_proxy_rebate_base.setVisibility(View.INVISIBLE);
        }

        //  设置商品图片
        img_item_norm_goods_pic.setAllRadius(DensityUtil.dpToPx(2.0));
        PicLoadUtil.loadImageWithDefaults(context, goods.getMainPic(), img_item_norm_goods_pic);

        // 标题标签
        linear_item_norm_goods_title_tag.setVisibility(View.GONE);
        // Image labels for the title; an activity label may be appended to this list below before
        // it is rendered and measured.
        List<ImgLabelBean> titleTags = GoodsLabelUtil.getGoodsImgLabels(goods);
        // Reset to the default caption on every bind, because the activity branch may have
        // switched a reused view to "已定".
        tv_item_norm_goods_sale_num_remind.setText("已售");
        // 获取活动商品
        ActivityGoodsBean activityGoodsBean = ActivityGoodsManager.getInstance().findGoodsByActivityIds(goods.getMarketGroup());
        // Hidden first so that a reused row never shows the previous item's activity image when
        // this item has none.
        activity_tag_img.setVisibility(View.GONE);
        if (activityGoodsBean != null) {
            String activityPicUrl = activityGoodsBean.getWap_main_small();
            if (!TextUtils.isEmpty(activityPicUrl)) {
                activity_tag_img.setVisibility(View.VISIBLE);
                Glide.with(context).load(activityPicUrl).into(activity_tag_img);
            }
            String wap_title_text = activityGoodsBean.getWap_title_text();
            if (!TextUtils.isEmpty(wap_title_text)) {
                // The activity title label is built from the activity's own width and height,
                // which the width loop below scales to 13dp like any other title tag.
                titleTags.add(new ImgLabelBean(activityGoodsBean.getWap_title_text_width(), activityGoodsBean.getWap_title_text_height(), wap_title_text));
            }
            // Activity goods of type "2" show "已定" instead of "已售" in front of the sales count.
            if (activityGoodsBean.getGoods_type().equals("2")) {
                tv_item_norm_goods_sale_num_remind.setText("已定");
            }

        }

        // Accumulates the total horizontal space taken by the title tag images, in pixels, which
        // becomes the name's first-line indent.
        int remindWidth = 0;
        if (titleTags != null && titleTags.size() > 0) {
            linear_item_norm_goods_title_tag.setVisibility(View.VISIBLE);

            flow_item_norm_goods_title_tag.setAdapter(new TagAdapter<ImgLabelBean>(titleTags) {
                @Override
                public View getView(FlowLayout parent, int position, ImgLabelBean s) {
                    return createTitleTagView(parent, s);
                }
            });

            // This repeats the scaling in createTitleTagView, so the indent matches the drawn
            // tags. Example: a 60x26 px image with 13dp = 26 px gives a scale of 1.0 and
            // round(60.5) = 61 px. Adding 5dp = 10 px of spacing makes 71 px per tag.
            for (int i = 0; i < titleTags.size(); i++) {
                ImgLabelBean itemLabel = titleTags.get(i);
                int imageWidth = itemLabel.getWidth();
                int imageHeight = itemLabel.getHeight();
                double scaleV = (DensityUtil.dpToPx(13)) / (imageHeight * 1.0f);
                int imgWFinal = (int) Math.round((imageWidth * scaleV) + 0.5d);

                remindWidth += imgWFinal + DensityUtil.dpToPx(5);
            }

        } else {
            linear_item_norm_goods_title_tag.setVisibility(View.GONE);
            remindWidth = 0;
        }

        // Final copy of the computed indent, used when building the name span.
        final int goodsTagLeftRemindWidth = remindWidth;

        // 商品名称
        String goodsName = TextUtils.isEmpty(goods.getDtitle()) ? goods.getTitle() : goods.getDtitle();

        // name1 gets the plain text and name gets a span whose first line is indented by the tag
        // width. The remaining lines use a 0 margin, so the wrapped text starts at the left edge
        // below the tags.
        if (!TextUtils.isEmpty(goodsName)) {
            tv_item_norm_goods_name1.setText(goodsName);
            SpannableString spannableString = new SpannableString(goodsName);
            LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(goodsTagLeftRemindWidth, 0);
            // The span covers the whole string with INCLUSIVE_INCLUSIVE flags, so the margin
            // applies to every paragraph of the name.
            spannableString.setSpan(standard, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_item_norm_goods_name.setText(spannableString);
        } else {
            tv_item_norm_goods_name1.setText("");
            tv_item_norm_goods_name.setText("");
        }
        // 商品价格
        String goodsPrice = PriceUtil.formatPrice("" + goods.getActualPrice());
        tv_item_norm_goods_price.setText(goodsPrice);

        if (!TextUtils.isEmpty(goodsPrice)) {
            // Long prices get a smaller size: "128.90" has 6 characters and is shown at 15sp,
            // while "9.9" is shown at 18sp. An empty price keeps whatever size the view last had.
            if (goodsPrice.length() >= 6) {
                tv_item_norm_goods_price.setTextSize(15);
            } else {
                tv_item_norm_goods_price.setTextSize(18);
            }
        }

        double couponValue = goods.getCouponPrice();
        // A coupon value of exactly 0 means no coupon, so the caption reads "价格"; any other value
        // reads "券后" (after coupon).
        if (couponValue == 0) {
            tv_item_norm_goods_price_remind.setText("价格");

        } else {
            tv_item_norm_goods_price_remind.setText("券后");
        }

        //  ====  商品标签
        List<StrLabelBean> tagList = GoodsLabelUtil.getGoodsLabels(goods);

        // 拼接关键标签
        List<StrLabelBean> labelList = buildTagList(true, couponValue, tagList);
        // 不含优惠券的标签副本，超宽时从末尾逐个移除
        List<StrLabelBean> trimmedTags;
        // Built with a coupon value of 0, this is a fresh list holding only the ordinary labels.
        // Trimming therefore removes only ordinary labels, and the coupon chip is re-added at the
        // end each time.
        trimmedTags = buildTagList(true, 0, tagList);

        // Width budget for the label row: screen width minus 136dp for the picture and margins.
        // Example: 1080 px at density 3 gives 1080 - 408 = 672 px.
        int tagBaseWidth = screenWidth - DensityUtil.dpToPx(136);
        int totalWidth = calcTagsWidth(labelList);

        Logger.logDebug("CalTvWidth-tagBaseWidth->" + tagBaseWidth);
        Logger.logDebug("CalTvWidth-totalWidth->" + totalWidth);

        // The last ordinary label is removed and the list rebuilt with the coupon until the row
        // fits. Example: with a budget of 400 and chips of 150, 150, 150 plus a 120 coupon, 570
        // drops to 420 and then 270. The loop stops when the row fits or no ordinary labels
        // remain, so a coupon chip alone may still exceed the budget.
        if (totalWidth > tagBaseWidth) {
            do {
                try {
                    // Once trimmedTags is empty, remove(-1) throws; the catch skips it and the loop
                    // ends.
                    trimmedTags.remove(trimmedTags.size() - 1);
                } catch (Exception e) {
                }
                labelList = buildTagList(true, couponValue, trimmedTags);
                totalWidth = calcTagsWidth(labelList);
            } while (totalWidth > tagBaseWidth && !trimmedTags.isEmpty());
        }

        // buildTagList always returns a new list, so in practice only the empty case hides the
        // row.
        if (labelList != null && labelList.size() > 0) {
            linear_item_norm_goods_tag_base.setVisibility(View.VISIBLE);
            flowlayout_item_norm_goods_tag.setAdapter(new TagAdapter<StrLabelBean>(labelList) {
                @Override
                public View getView(FlowLayout parent, int position, StrLabelBean s) {
                    return createTagView(parent, s);
                }
            });
        } else {
            linear_item_norm_goods_tag_base.setVisibility(View.GONE);
        }

        //  设置销量
        String saleNumTv = "";
        // The sales text is chosen in this order: the item's own formatted string if present, then
        // JD formatting for "jd" goods, then the generic sales formatter.
        if (!TextUtils.isEmpty(goods.getPddSaleStr())) {
            saleNumTv = goods.getPddSaleStr();
        } else {
            if ("jd".equals(goods.getPlatType())) {
                // JD sales pass through formatJdSales and then formatPrice.
                saleNumTv = PriceUtil.formatPrice(PriceUtil.formatJdSales("" + goods.getMonthSales()));
            } else {
                saleNumTv = PriceUtil.formatSales("" + goods.getMonthSales());
            }
        }
        tv_item_norm_goods_sale_num.setText(saleNumTv);

        // Shop data is applied last; setShopInfo also resets the listener, which matters for
        // reused rows.
        setShopInfo(goods.getShopName(), goods.getSellerId(), goods.getPlatType());
    }

    /**
     * An empty shop name hides the whole shop row. Otherwise the row shows the name, and only
     * taobao goods get the go-shop text and a click handler, unless hideShopLink is set.
     */
    private void setShopInfo(String shopName, String sellerId, String platType) {
        if (TextUtils.isEmpty(shopName)) {
            layout_shop.setVisibility(View.GONE);
        } else {
            layout_shop.setVisibility(View.VISIBLE);
            tv_shop_name.setText(shopName);

            String platFormType = platType;
            if (TextUtils.isEmpty(platFormType)) {
                // A missing platform type is treated as taobao, so goods without a type still get
                // the shop link.
                platFormType = "taobao";
            }
            tv_go_shop.setVisibility("taobao".equals(platFormType) && !hideShopLink ? View.VISIBLE : View.GONE);

            if ("taobao".equals(platFormType) && !hideShopLink) {
                layout_shop.setOnClickListener((view) -> onShopClick(sellerId, shopName, view));
            } else {
                // The listener is cleared explicitly, because a reused row could otherwise keep
                // the previous item's click target.
                layout_shop.setOnClickListener(null);
            }
        }
    }

    /**
     * Opens the shop's goods list with the seller id and name, then reports the click to the
     * Sensors analytics auto-track helper.
     */
    @SensorsDataInstrumented
    private void onShopClick(String sellerId, String shopName, View view) {
        PageNavigator.goStoreList(activity, sellerId, shopName);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 拼接标签
     */
    private List<StrLabelBean> buildTagList(boolean showOtherTag, double couponValue, List<StrLabelBean> tagList) {
        // Both showOtherTag branches give the same result: all given labels in order, followed by
        // one "goodsCoupon" label only when couponValue > 0. A null tagList yields either an empty
        // list or just the coupon label, and the caller always gets a new list it may modify.
        List<StrLabelBean> labelList = new ArrayList<>();
        if (tagList != null) {
            if (!showOtherTag) {
                labelList.addAll(tagList);

                StrLabelBean bean3 = new StrLabelBean();
                if (couponValue > 0) {
                    bean3.setType("goodsCoupon");
                    // The coupon text is the formatted amount followed by "元", for example "5元".
                    bean3.setVal(PriceUtil.formatPrice("" + couponValue) + "元");
                    labelList.add(bean3);
                }

            } else {
                labelList.addAll(tagList);

                if (couponValue > 0) {
                    StrLabelBean bean3 = new StrLabelBean();
                    bean3.setType("goodsCoupon");
                    bean3.setVal(PriceUtil.formatPrice("" + couponValue) + "元");
                    labelList.add(bean3);
                }
            }

        } else {
            if (!showOtherTag) {
                StrLabelBean bean3 = new StrLabelBean();
                if (couponValue > 0) {
                    bean3.setType("goodsCoupon");
                    bean3.setVal(PriceUtil.formatPrice("" + couponValue) + "元");
                    labelList.add(bean3);
                }
            } else {
                if (couponValue > 0) {
                    StrLabelBean bean3 = new StrLabelBean();
                    bean3.setType("goodsCoupon");
                    bean3.setVal(PriceUtil.formatPrice("" + couponValue) + "元");
                    labelList.add(bean3);
                }
            }
        }
        return labelList;
    }

    /**
     * 计算标签view占用宽
     */
    private int calcTagsWidth(List<StrLabelBean> labelList) {
        // Estimates the pixel width of the label row from fixed chip padding plus measured text at
        // 9dp. A coupon chip adds 25.5dp plus the widths of its value and of "元"; other chips add
        // 14dp plus the width of their value. A null or empty list gives 0.
        int totalWidth = 0;
        if (labelList != null && labelList.size() > 0) {
            for (StrLabelBean strLabelBean : labelList) {
                switch (strLabelBean.getType()) {
                    case "goodsCoupon":
                        totalWidth += DensityUtil.dpToPx(25.5) + calcTextWidth(strLabelBean.getVal(), DensityUtil.dpToPx(9)) + calcTextWidth("元", DensityUtil.dpToPx(9));
                        break;
                    default:
                        // Example at density 2: a label whose text measures 36 px counts as 28 +
                        // 36 = 64 px.
                        totalWidth += DensityUtil.dpToPx(14) + calcTextWidth(strLabelBean.getVal(), DensityUtil.dpToPx(9));
                        break;
                }
            }
        }

        return totalWidth;
    }

    /**
     * 计算字符串宽度
     */
    private int calcTextWidth(String word, int textSizePx) {
        // Sums per-character widths from a new default Paint at the given pixel size, rounding
        // each one up. For example, glyphs of 8.2 and 8.2 px give 9 + 9 = 18. The result can
        // exceed a whole-string measurement, which makes the fit check conservative. Empty or null
        // text gives 0.
        int width = 0;
        if (!TextUtils.isEmpty(word)) {
            Paint paint = new Paint();
            paint.setTextSize(textSizePx);
            if (word != null && word.length() > 0) {
                int len = word.length();
                float widths[] = new float[len];// 每个字符的宽度
                paint.getTextWidths(word, widths);
                for (int j = 0; j < len; j++) {
                    width += (int) Math.ceil(widths[j]);//遍历数组里面的值累加
                }
            }
        }
        Logger.logDebug("SearchNewGoodsListGridVH-calTextWidth->" + word + "--->" + width);
        return width;
    }

    /**
     * 商品标题标签样式
     */
    private View createTitleTagView(ViewGroup parent, ImgLabelBean titleTag) {
        // Inflated with the parent but not attached, so the flow layout's own layout params are
        // used when the tag is added.
        RelativeLayout adapterView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout
                        .new_2022_search_modules_result_list_item_goods_title_tag_item,
                parent, false);
        final ImageView imgTitleTag = adapterView.findViewById(R.id.img_item_search_new_goods_title_tag);

        // 调整图片大小
        String imgUrl = titleTag.getImg();
        int imageWidth = titleTag.getWidth();
        int imageHeight = titleTag.getHeight();

        // Scales the image so its height becomes 13dp and derives the width from the same ratio.
        // The result must stay identical to the indent loop in renderGoods.
        double scaleV = (DensityUtil.dpToPx(13)) / (imageHeight * 1.0f);
        int imgWFinal = (int) Math.round((imageWidth * scaleV) + 0.5d);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgTitleTag.getLayoutParams();
        // With MATCH_PARENT the height follows the 13dp-high tag row, while the width is
        // fixed to the scaled value.
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = imgWFinal;

        imgTitleTag.setLayoutParams(layoutParams);
        // A remote image URL takes precedence; without one, the label's bundled drawable resource
        // is shown.
        if (!TextUtils.isEmpty(imgUrl)) {
            PicLoadUtil.loadImage(context, imgUrl, imgTitleTag);
        } else {
            imgTitleTag.setImageResource(titleTag.getImgResource());
        }
        return adapterView;
    }


    /**
     * 商品标签样式
     */
    private View createTagView(ViewGroup parent, StrLabelBean tagData) {
        // The type decides both the layout that is inflated and, for ordinary chips, the
        // background and text colour.
        String tagType = tagData.getType();

        View adapterView;
        final LinearLayout linearLayoutTagBase;
        final TextView tvTagVal;

        // Coupon labels use their own layout. Other
        // types get a background and colour by type. An unknown or empty type keeps the layout's
        // default styling.
        if (tagType.equals("goodsCoupon")) {
            adapterView = LayoutInflater.from(context).inflate(R.layout.new_2022_search_modules_result_list_item_goods_tag_coupon, parent, false);
            TextView tvCouponVal = adapterView.findViewById(R.id.tv_item_search_new_goods_tag);
            String couponVal = "" + tagData.getVal();
            tvCouponVal.setText(couponVal);
            Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView--couponVal--getMeasuredWidth->" + tvCouponVal.getMeasuredWidth());


        } else {
            adapterView = LayoutInflater.from(context).inflate(R.layout.new_2022_search_modules_result_list_item_goods_tag_item, parent, false);
            linearLayoutTagBase = adapterView.findViewById(R.id.linear_item_search_new_goods_tag_bac);
            tvTagVal = adapterView.findViewById(R.id.tv_item_search_new_goods_tag);
            tvTagVal.setText(tagData.getVal());
            Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView----tvTagWidth->" + tvTagVal.getWidth());

            // The five recognised types each pair a background drawable with a matching text
            // colour; any other value falls through unchanged.
            if (!TextUtils.isEmpty(tagType)) {
                // 按标签类型设置背景和文字颜色
                switch (tagType) {
                    case "primary":
                        linearLayoutTagBase.setBackgroundResource(R.drawable.shape_goods_tag_bac_primary);
                        tvTagVal.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_primary));
                        break;
                    case "normal":
                        linearLayoutTagBase.setBackgroundResource(R.drawable.shape_goods_tag_bac_normal);
                        tvTagVal.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_normal));
                        break;
                    case "other":
                        linearLayoutTagBase.setBackgroundResource(R.drawable.shape_goods_tag_bac_other);
                        tvTagVal.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_other));
                        break;
                    case "goodsGif":
                        linearLayoutTagBase.setBackgroundResource(R.drawable.shape_goods_tag_bac_goods_gift1);
                        tvTagVal.setTextColor(context.getResources().getColor(R.color.color_goods_gift_bac));
                        break;
                    case "jdSale":
                        linearLayoutTagBase.setBackgroundResource(R.drawable.shape_goods_tag_bac_goods_jd_sale);
                        tvTagVal.setTextColor(context.getResources().getColor(R.color.color_goods_jd_sale));
                        break;
                }
            }
        }
        Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView-width->" + adapterView.getWidth());
        return adapterView;
    }
}
