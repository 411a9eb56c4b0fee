/*
 * Binds one product record into a grid card of a RecyclerView: a square picture sized to half the
 * screen width, a rebate badge, a title led by image labels, price, a row of text tags, sales
 * count and a shop row. setGoods stores the product and calls renderGoods, which runs the other
 * helpers in a fixed order. renderActivity and renderShop read the stored goods field and the
 * noShopLink flag, so goods must be set before they run. Title labels are measured from their
 * pixel size scaled to a 13dp height, and their total width becomes a leading margin so the title
 * text starts after them. Text tags and an optional coupon tag are measured with Paint and dropped
 * from the end until they fit the card width. Because holders are reused, each render resets views
 * that an earlier product may have changed.
 */
package com.sybezo.ljxh.a_new2022.page.search.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.ActivityGoodsManager;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.util.GoodsLabelUtil;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.lordatix.lib_base.entity.goods.ImgLabelBean;
import com.lordatix.lib_base.entity.goods.StrLabelBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.home.ActivityGoodsBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.RebateUtil;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 商品通用样式列表 的 ViewHolder
 */

public class OpenApiGoodsListGridVH extends RecyclerView.ViewHolder {

    /**
     * Same View passed to the constructor; getRootView hands it back.
     */
    View rootView;
    /**
     * Kept for PageNavigator.goStoreList in the shop click handler; all view inflation and image
     * loading use context instead.
     */
    Activity activity;
    /**
     * Application context from activity, shared by inflaters, Glide, Paint-free resource lookups
     * and image loaders in this holder.
     */
    Context context;
    /**
     * imageSize is the side of the square product picture in pixels, fixed once per holder at
     * construction.
     */
    int screenWidth, imageSize;
    //标签流布局标准
    private static final int TAG_HEIGHT = 13;
    /**
     * Extra horizontal pixels, in dp, added to a coupon tag's text width in calcTagsWidth to cover
     * its padding and decoration.
     */
    private static final double TAG_PADDING_COUPON_DP = 25.5;
    /**
     * Extra dp added to every non-coupon tag's text width in calcTagsWidth.
     */
    private static final int TAG_PADDING_NORMAL_DP = 14;

    @BindView(R.id.relative_item_norm_goods_pic_base)
    RelativeLayout relative_item_norm_goods_pic_base;
    @BindView(R.id.img_item_norm_goods_pic)
    SuperDraweeView img_item_norm_goods_pic;
    @BindView(R.id.deposit_layout)
    ConstraintLayout deposit_layout;
    @BindView(R.id.deposit_text)
    TextView deposit_text;
    @BindView(R.id.wap_main_big_img)
    ImageView wap_main_big_img;
    @BindView(R.id.relative_item_norm_goods_name_base)
    RelativeLayout relative_item_norm_goods_name_base;
    @BindView(R.id.tv_item_norm_goods_price)
    TextView tv_item_norm_goods_price;
    @BindView(R.id.tv_item_norm_goods_price_remind)
    TextView tv_item_norm_goods_price_remind;
    @BindView(R.id.tv_item_norm_goods_sale_num)
    TextView tv_item_norm_goods_sale_num;
    @BindView(R.id.tv_item_norm_goods_sale_num_remind)
    TextView tv_item_norm_goods_sale_num_remind;
    @BindView(R.id.linear_item_norm_goods_title_tag)
    LinearLayout linear_item_norm_goods_title_tag;
    @BindView(R.id.flow_item_norm_goods_title_tag)
    TagFlowLayout flow_item_norm_goods_title_tag;
    @BindView(R.id.tv_item_norm_goods_name1)
    TextView tv_item_norm_goods_name1;
    @BindView(R.id.tv_item_norm_goods_name)
    TextView tv_item_norm_goods_name;
    @BindView(R.id.linear_item_norm_goods_video_tag)
    LinearLayout linear_item_norm_goods_video_tag;
    @BindView(R.id.cts_item_norm_goods_tag_base)
    ConstraintLayout cts_item_norm_goods_tag_base;
    @BindView(R.id.flowlayout_item_norm_goods_tag)
    TagFlowLayout flowlayout_item_norm_goods_tag;
    @BindView(R.id.linear_proxy_rebate_base)
    LinearLayout linear_proxy_rebate_base;
    @BindView(R.id.tv_proxy_rebate_sum)
    AppCompatTextView tv_proxy_rebate_sum;
    @BindView(R.id.linear_item_norm_goods_info_base)
    LinearLayout linear_item_norm_goods_info_base;
    @BindView(R.id.relative_item_norm_goods_base)
    RelativeLayout relative_item_norm_goods_base;
    //商品信息
    BaseOpenApiGoods goods;
    @BindView(R.id.layout_shop)
    LinearLayout layout_shop;
    @BindView(R.id.tv_shop_name)
    AppCompatTextView tv_shop_name;
    @BindView(R.id.tv_go_shop)
    AppCompatTextView tv_go_shop;
    /**
     * When true, renderShop hides the go-to-shop link and removes the click listener whatever the
     * platform type; the two-argument constructor leaves it false.
     */
    boolean noShopLink;

    /**
     * Two-argument form leaves noShopLink false, so shop links follow the platform type alone.
     */
    public OpenApiGoodsListGridVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
        this.activity = activity;
        // activity must be non-null here; its application context is taken at once.
        this.context = this.activity.getApplicationContext();
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Two columns with three 3.5dp gaps: if widthPixels is 1080 and dp2px(3.5) returns 10,
        // imageSize = (1080 - 30) / 2 = 525.
        this.imageSize = (screenWidth - (DensityUtil.dp2px(3.5) * 3)) / 2;
    }

    /**
     * Same setup as the other constructor, plus the flag that suppresses the shop link.
     */
    public OpenApiGoodsListGridVH(View itemView, Activity activity, boolean noShopLink) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.imageSize = (screenWidth - (DensityUtil.dp2px(3.5) * 3)) / 2;
        this.noShopLink = noShopLink;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * A null goods only stores null; the views keep whatever the last non-null product rendered.
     */
    public void setGoods(BaseOpenApiGoods goods) {
        this.goods = goods;
        if (this.goods != null) {
            renderGoods();
        }
    }

    /**
     * Steps run in order: rebate, picture, title labels and activity extras, title, price, tags,
     * sales, shop; the title margin depends on label widths computed first.
     */
    private void renderGoods() {
        //返利
        String rebate =
                RebateUtil.calculateRebate("" + goods.getOriginalPrice(), "" + goods.getCouponPrice(), goods.getCommissionRate(),
                        UserInfoManager.getInstance().getCommissionRate());
        // A rebate string that parses to zero or less hides the badge; INVISIBLE keeps its space
        // so the card layout does not shift between items.
        if (PriceUtil.toDouble(rebate) > 0) {
            linear_proxy_rebate_base.setVisibility(View.VISIBLE);
            tv_proxy_rebate_sum.setText("返" + rebate + "元");
        } else {
            linear_proxy_rebate_base.setVisibility(View.INVISIBLE);
        }
        // Picture forced to imageSize by imageSize so every card shows a square of the same size;
        // the parent must be a RelativeLayout for this cast.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_item_norm_goods_pic.getLayoutParams();
        layoutParams.width = layoutParams.height = imageSize;
        img_item_norm_goods_pic.setLayoutParams(layoutParams);
        // Only the top two corners are rounded (4, 4, 0, 0), so the picture meets the info area
        // below with a square edge.
        ImageLoader.with(context)
                .loadRoundImage(goods.getMainPic(), img_item_norm_goods_pic, 4, 4, 0, 0);
        linear_item_norm_goods_title_tag.setVisibility(View.GONE);
        /*
         **标题标签****************************************************************************************************
         **/
        List<ImgLabelBean> imgLabelList = GoodsLabelUtil.getGoodsImgLabels(goods);
        // Activity-only views and the sales caption are reset before the lookup, so a reused
        // holder does not keep a previous product's deposit text, banner or "已定" caption.
        wap_main_big_img.setVisibility(View.GONE);
        deposit_layout.setVisibility(View.GONE);
        tv_item_norm_goods_sale_num_remind.setText("已售");
        // Looks up an activity entry by the product's market group; a non-null result turns on the
        // deposit row and may add one more title label.
        ActivityGoodsBean activityGoodsBean =
                ActivityGoodsManager.getInstance().findGoodsByActivityIds(goods.getMarketGroup());
        if (activityGoodsBean != null) {
            renderActivity(activityGoodsBean);
            String wap_title_text = activityGoodsBean.getWap_title_text();
            if (!TextUtils.isEmpty(wap_title_text)) {
                // The activity's title label is appended after the labels from GoodsLabelUtil, so
                // it is drawn last in the title label row.
                imgLabelList.add(new ImgLabelBean(activityGoodsBean.getWap_title_text_width(), activityGoodsBean.getWap_title_text_height(),
                        wap_title_text));
            }
            // Goods type "2" marks a deposit sale, so the sales caption switches from sold to
            // booked; the same value gates the deposit text in renderActivity.
            if (activityGoodsBean.getGoods_type().equals("2")) {
                tv_item_norm_goods_sale_num_remind.setText("已定");
            }
        }
        //计算标题宽度 以及添加标题标签
        int tvTitleWidth = 0;
        // An empty label list leaves tvTitleWidth at 0, so the title gets no indent.
        if (imgLabelList != null && imgLabelList.size() > 0) {
            linear_item_norm_goods_title_tag.setVisibility(View.VISIBLE);
            flow_item_norm_goods_title_tag.setAdapter(new TagAdapter<ImgLabelBean>(imgLabelList) {
                @Override
                public View getView(FlowLayout parent, int position, ImgLabelBean imgLabelBean) {
                    return createTitleTagView(parent, imgLabelBean);
                }
            });
            // Mirrors the width formula in createTitleTagView plus a 5dp gap per label, so the
            // title indent matches what the flow layout draws.
            for (ImgLabelBean bean : imgLabelList) {
                int widthSize = bean.getWidth();
                int heightSize = bean.getHeight();
                // Example: if dp2px(13) returns 39 and a label is 120x40, scale = 0.975, 120 *
                // 0.975 + 0.5 = 117.5 rounds to 118, and adding dp2px(5) = 15 gives 133 px of
                // indent for that label.
                double scale = DensityUtil.dp2px(TAG_HEIGHT) / (1.0F * heightSize);
                tvTitleWidth += Math.round(widthSize * scale + 0.5) + DensityUtil.dp2px(5);
            }
        } else {
            linear_item_norm_goods_title_tag.setVisibility(View.GONE);
        }
        /*
         * 标题
         * */
        String title = TextUtils.isEmpty(goods.getDtitle()) ? goods.getTitle() : goods.getDtitle();
        // dtitle wins when non-empty, otherwise title; when both are empty the two title views are
        // cleared so no stale text stays.
        if (!TextUtils.isEmpty(title)) {
            tv_item_norm_goods_name1.setText(title);
            SpannableString normTitle = new SpannableString(title);
            // First-line indent of tvTitleWidth, rest 0: only the first line leaves room for the
            // labels placed over it.
            LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(tvTitleWidth, 0);
            normTitle.setSpan(standard, 0, normTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_item_norm_goods_name.setText(normTitle);
        } else {
            tv_item_norm_goods_name1.setText("");
            tv_item_norm_goods_name.setText("");
        }
        //实际价格
        String actualPrice = PriceUtil.formatPrice("" + goods.getActualPrice());
        // setTextSize with a float uses sp: a six-or-more-character string such as "123.45" gets
        // 15sp, shorter ones such as "99.9" get 18sp, so long prices fit the card.
        tv_item_norm_goods_price.setText(actualPrice);
        if (!TextUtils.isEmpty(actualPrice)) {
            if (actualPrice.length() >= 6) {
                tv_item_norm_goods_price.setTextSize((float) 15);
            } else {
                tv_item_norm_goods_price.setTextSize((float) 18);
            }
        }
        //优惠券面额
        double couponEndPrice = goods.getCouponPrice();
        // A coupon value of exactly 0 shows a plain price caption; any other value shows the
        // after-coupon caption.
        if (couponEndPrice == 0) {
            tv_item_norm_goods_price_remind.setText("价格");
        } else {
            tv_item_norm_goods_price_remind.setText("券后");
        }
        //获取标签列表----商品列表页商品标签，其它标签根据商品标签宽度和标签内容决定
        List<StrLabelBean> goodsTagList =
                GoodsLabelUtil.getGoodsLabels(goods);
        List<StrLabelBean> labelsPrice;
        // labelsPrice is what is displayed: the goods tags followed by a coupon tag when
        // couponEndPrice > 0.
        labelsPrice = buildTagList(false, couponEndPrice, goodsTagList);
        // With a coupon value of 0 no coupon tag is added, so labels is a fresh copy of the goods
        // tags alone; it is trimmed below while the coupon tag is re-added each round.
        List<StrLabelBean> labels = buildTagList(false, 0, goodsTagList);
        //计算标签流布局的最大显示宽度
        int tagRlyWidth = imageSize - (DensityUtil.dp2px(10) * 2);
        //计算商品标签总宽度
        int tagWidth = calcTagsWidth(labelsPrice);
        Logger.logDebug("CalTvWidth-tagBaseWidth->" + tagRlyWidth);
        Logger.logDebug("CalTvWidth-totalWidth->" + tagWidth);
        // Trimming always removes goods tags, never the coupon tag, because labelsPrice is rebuilt
        // from the shortened labels each time.
        if (tagWidth > tagRlyWidth) {
            //容纳不下---从末尾依次移除标签
            while (tagWidth > tagRlyWidth && labels.size() > 0) {
                //删除最后一个标签
                try {
                    // When labels is already empty, remove(-1) throws; the exception is swallowed
                    // and the loop ends.
                    labels.remove(labels.size() - 1);
                } catch (Exception e) {
                }
                // If every goods tag is removed and the coupon tag alone is still too wide, the
                // loop stops on labels.size() and the coupon tag is still shown.
                labelsPrice = buildTagList(false, couponEndPrice, labels);
                tagWidth = calcTagsWidth(labelsPrice);
            }
        }
        //添加标签
        if (labelsPrice != null && labelsPrice.size() > 0) {
            // The adapter is replaced on each render, so a reused holder shows only this product's
            // tags.
            cts_item_norm_goods_tag_base.setVisibility(View.VISIBLE);
            flowlayout_item_norm_goods_tag.setAdapter(new TagAdapter<StrLabelBean>(labelsPrice) {
                @Override
                public View getView(FlowLayout parent, int position,
                                    StrLabelBean strLabelBean) {
                    return createGoodsTagView(parent, strLabelBean);
                }
            });
        } else {
            cts_item_norm_goods_tag_base.setVisibility(View.GONE);
        }
        //销售数量
        String monthSaleNum = "";
        //拼多多销量不为空
        if (!TextUtils.isEmpty(goods.getPddSaleStr())) {
            // A preformatted sales string on the product takes precedence and is shown as it is.
            monthSaleNum = goods.getPddSaleStr();
        } else if ("jd".equals(goods.getPlatType())) {
            // platType "jd" converts the monthly sales number before formatting it as a
            // price-style string.
            monthSaleNum = PriceUtil.formatPrice(PriceUtil.convertSales("" + goods.getMonthSales()));
        } else {
            // Every other platform type formats the monthly sales count with formatSales.
            monthSaleNum = PriceUtil.formatSales("" + goods.getMonthSales());
        }
        tv_item_norm_goods_sale_num.setText(monthSaleNum);
        //店铺名称
        renderShop(goods.getShopName(), goods.getSellerId(), goods.getPlatType());
    }

    /**
     * Called only when an activity entry exists; it shows the deposit row even when the deposit
     * text ends up empty.
     */
    private void renderActivity(ActivityGoodsBean activityGoodsBean) {
        deposit_layout.setVisibility(View.VISIBLE);
        int quanMLink = goods.getQuanMLink();
        int hzQuanOver = goods.getHzQuanOver();
        String deposit = "";
        // Deposit text appears only for goods type "2" with a non-zero quanMLink; otherwise the
        // row shows an empty string.
        if (activityGoodsBean.getGoods_type().equals("2") && quanMLink != 0) {
            // Example: quanMLink 10 and hzQuanOver 40 give quanPrice 50 and text "定金10抵50".
            int quanPrice = quanMLink + hzQuanOver;
            deposit = "定金" + quanMLink + "抵" + quanPrice;
        }
        deposit_text.setText(deposit);
        String wap_main_big = activityGoodsBean.getWap_main_big();
        if (!TextUtils.isEmpty(wap_main_big)) {
            wap_main_big_img.setVisibility(View.VISIBLE);
            // The banner bitmap arrives asynchronously through a SimpleTarget; the view is made
            // visible first and filled when Glide delivers.
            Glide.with(context).asBitmap().load(wap_main_big).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource,
                                            @Nullable Transition<? super Bitmap> transition) {
                    wap_main_big_img.setImageBitmap(resource);
                }
            });
        }
    }

    /**
     * An empty shop name hides the whole row and returns before any listener is set, so a listener
     * from an earlier product may stay on the hidden row.
     */
    private void renderShop(String shopName, String shopId, String platType) {
        if (TextUtils.isEmpty(shopName)) {
            layout_shop.setVisibility(View.GONE);
            return;
        }
        layout_shop.setVisibility(View.VISIBLE);
        tv_shop_name.setText(shopName);
        // An empty platform type is treated as "taobao", so products without a type still get the
        // shop link.
        if (TextUtils.isEmpty(platType)) {
            platType = "taobao";
        }
        // Both the link text and the click handler use the same condition, keeping the visible
        // link and clickability in step.
        if ("taobao".equals(platType) && !noShopLink) {
            tv_go_shop.setVisibility(View.VISIBLE);
        } else {
            tv_go_shop.setVisibility(View.GONE);
        }
        if ("taobao".equals(platType) && !noShopLink) {
            layout_shop.setOnClickListener(v -> {
                PageNavigator.goStoreList(activity, shopId, shopName);
            });
        } else {
            // Clearing the listener stops a reused holder from opening the previous product's
            // shop.
            layout_shop.setOnClickListener(null);
        }
    }

    /*
    * 构建列表数据--------------------------------------------------------------------------------------------------
    * */
    private List<StrLabelBean> buildTagList(boolean inventoryStatus,
                                            double couponEndPrice,
                                            List<StrLabelBean> goodsTagList) {
        // Always returns a new list, so callers can remove from it without touching goodsTagList.
        List<StrLabelBean> list = new ArrayList<>();
        if (goodsTagList != null) {
            // Both inventoryStatus branches build the same list: goods tags first, then the coupon
            // tag when couponEndPrice > 0.
            if (!inventoryStatus) {
                //商品信息作为第一标签
                list.addAll(goodsTagList);
                //优惠券标签，有优惠券才显示
                StrLabelBean priceLabel = new StrLabelBean();
                if (couponEndPrice > 0) {
                    priceLabel.setType("goodsCoupon");
                    // Coupon tag text is the formatted amount plus "元"; its type "goodsCoupon"
                    // selects the coupon layout and coupon padding later.
                    priceLabel.setVal(PriceUtil.formatPrice(couponEndPrice + "") + "元");
                    list.add(priceLabel);
                }
            } else {
                StrLabelBean priceLabel = new StrLabelBean();
                list.addAll(goodsTagList);
                //优惠券标签
                if (couponEndPrice > 0) {
                    priceLabel.setType("goodsCoupon");
                    priceLabel.setVal(PriceUtil.formatPrice(couponEndPrice + "") + "元");
                    list.add(priceLabel);
                }
            }
        } else {
            // With a null goodsTagList the result holds at most the coupon tag, or is empty when
            // couponEndPrice <= 0.
            if (!inventoryStatus) {
                StrLabelBean priceLabel = new StrLabelBean();
                //优惠券标签
                if (couponEndPrice > 0) {
                    priceLabel.setType("goodsCoupon");
                    priceLabel.setVal(PriceUtil.formatPrice(couponEndPrice + "") + "元");
                    list.add(priceLabel);
                }
            } else {
                StrLabelBean priceLabel = new StrLabelBean();
                //优惠券标签
                if (couponEndPrice > 0) {
                    priceLabel.setType("goodsCoupon");
                    priceLabel.setVal(PriceUtil.formatPrice(couponEndPrice + "") + "元");
                    list.add(priceLabel);
                }
            }
        }
        return list;
    }

    /*
    * 计算商品标签宽度------------------------------------------------------------------------------------------------
    * */
    private int calcTagsWidth(List<StrLabelBean> tagList) {
        // Returns the estimated pixel width of the whole tag row: each tag's text width at
        // dp2px(9) plus its fixed padding; null or empty gives 0.
        int totalWidth = 0;
        if (tagList != null && tagList.size() > 0) {
            for (StrLabelBean label : tagList) {
                String type = label.getType();
                int tagWidth = 0;
                // Switching on a String throws if a label's type is null.
                switch (type) {
                    case "goodsCoupon":
                        // Example: if dp2px(25.5) returns 77 and the text "5元" measures 20 px, the
                        // coupon tag counts as 97 px.
                        tagWidth = DensityUtil.dp2px(TAG_PADDING_COUPON_DP) + calcTextWidth(label.getVal(),
                                DensityUtil.dp2px(9));
                        break;
                    default:
                        tagWidth = DensityUtil.dp2px(TAG_PADDING_NORMAL_DP) + calcTextWidth(label.getVal(),
                                DensityUtil.dp2px(9));
                        break;
                }
                totalWidth += tagWidth;
            }
        }
        return totalWidth;
    }

    /*
    * 计算文字宽度
    * */
    private int calcTextWidth(String content, int size) {
        // Empty or null content gives 0.
        int textWidth = 0;
        if (!TextUtils.isEmpty(content)) {
            float[] widths = null;
            // A fresh Paint with only the text size set measures with the default typeface, so
            // results are estimates of the laid-out text.
            Paint mPaint = new Paint();
            mPaint.setTextSize(size);
            if (null != content && content.length() > 0) {
                int len = content.length();
                widths = new float[len];
                // getTextWidths fills one width per char; the loop then sums them.
                mPaint.getTextWidths(content, widths);
                for (int j = 0; j < len; j++) {
                    // Each character width is rounded up before summing, so the estimate never
                    // falls below the exact sum; widths 5.2 and 5.1 give 6 + 6 = 12.
                    textWidth += (int) Math.ceil(widths[j]);
                }
            }
        }
        Logger.logDebug("SearchNewGoodsListGridVH-calTextWidth->" + content + "--->" + textWidth);
        return textWidth;
    }

    /**
     * Builds one title label view whose image is 13dp high in effect and as wide as the label's
     * aspect ratio allows.
     */
    private View createTitleTagView(ViewGroup parent, ImgLabelBean bean) {
        RelativeLayout titleTagView = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.new_2022_search_modules_result_list_item_goods_title_tag_item, parent, false);
        ImageView img_item_search_new_goods_title_tag = titleTagView.findViewById(R.id.img_item_search_new_goods_title_tag);
        //设置标签
        String img = bean.getImg();
        int widthSize = bean.getWidth();
        int heightSize = bean.getHeight();
        // A label height of 0 makes scale infinite and the width overflow to Integer.MAX_VALUE
        // after the cast.
        double scale = DensityUtil.dp2px(TAG_HEIGHT) / (1.0F * heightSize);
        // Same rounding as in renderGoods: 120x40 at dp2px(13) = 39 gives 118 px, without the 5dp
        // gap added there.
        int width = (int) Math.round(widthSize * scale + 0.5);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_item_search_new_goods_title_tag.getLayoutParams();
        // Height matches the parent, so the image takes the row height while its width is fixed
        // from the scaled ratio.
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = width;
        img_item_search_new_goods_title_tag.setLayoutParams(layoutParams);
        // A remote image URL is used when present; otherwise the bundled drawable resource from
        // the bean is shown.
        if (!TextUtils.isEmpty(img)) {
            PicLoadUtil.loadImage(context, img, img_item_search_new_goods_title_tag);
        } else {
            img_item_search_new_goods_title_tag.setImageResource(bean.getImgResource());
        }
        return titleTagView;
    }

    /*
     * 商品标签流布局-----------------------------------------------------------------------------------------------------
     * */
    private View createGoodsTagView(ViewGroup parent,
                                    StrLabelBean labelBean) {
        // Inflates one of two layouts by tag type; a null type throws on the equals call.
        String type = labelBean.getType();
        View tagsView;
        // Coupon tags use their own layout and keep its default colours; only non-coupon tags are
        // recoloured below.
        if (type.equals("goodsCoupon")) {
            tagsView = LayoutInflater.from(context)
                    .inflate(R.layout.new_2022_search_modules_result_list_item_goods_tag_coupon, parent, false);
            String tagName = "" + labelBean.getVal();
            TextView tvTag = tagsView.findViewById(R.id.tv_item_search_new_goods_tag);
            tvTag.setText(tagName);
            // The view has not been measured yet, so the logged width is 0.
            Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView--couponVal--getMeasuredWidth->" + tvTag.getMeasuredWidth());
        } else {
            tagsView = LayoutInflater.from(context)
                    .inflate(R.layout.new_2022_search_modules_result_list_item_goods_tag_item, parent, false);
            LinearLayout tagLly = tagsView.findViewById(R.id.linear_item_search_new_goods_tag_bac);
            TextView tvTag = tagsView.findViewById(R.id.tv_item_search_new_goods_tag);
            tvTag.setText(labelBean.getVal());
            Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView----tvTagWidth->" + tvTag.getWidth());
            // Types outside the listed five keep the layout's default background and text colour.
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "primary":
                        tagLly.setBackgroundResource(R.drawable.shape_goods_tag_bac_primary);
                        tvTag.setTextColor(context.getResources()
                                .getColor(R.color.color_norm_goods_tag_primary));
                        break;
                    case "normal":
                        tagLly.setBackgroundResource(R.drawable.shape_goods_tag_bac_normal);
                        tvTag.setTextColor(context.getResources()
                                .getColor(R.color.color_norm_goods_tag_normal));
                        break;
                    case "other":
                        tagLly.setBackgroundResource(R.drawable.shape_goods_tag_bac_other);
                        tvTag.setTextColor(context.getResources()
                                .getColor(R.color.color_norm_goods_tag_other));
                        break;
                    case "goodsGif":
                        tagLly.setBackgroundResource(R.drawable.shape_goods_tag_bac_goods_gift1);
                        tvTag.setTextColor(context.getResources()
                                .getColor(R.color.color_goods_gift_bac));
                        break;
                    case "jdSale":
                        tagLly.setBackgroundResource(R.drawable.shape_goods_tag_bac_goods_jd_sale);
                        tvTag.setTextColor(context.getResources()
                                .getColor(R.color.color_goods_jd_sale));
                        break;
                    default:
                        break;
                }
            }
        }
        Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView-width->" + tagsView.getWidth());
        return tagsView;
    }

}
