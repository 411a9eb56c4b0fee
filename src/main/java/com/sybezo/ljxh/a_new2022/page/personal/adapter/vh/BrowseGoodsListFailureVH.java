/*
 * Renders one browsed-goods row for a stored goods record in its failure state, inside a
 * RecyclerView list. The constructor binds the views through ButterKnife and reads the screen
 * width once. bindData then fills the picture, title, price, tag row, sales count and shop line,
 * and hides the sections this row does not use. Tag rows are built in three steps: buildTagList
 * assembles the labels, measureTagsWidth sums their estimated pixel widths through
 * measureTextWidth, and the TagFlowLayout adapters inflate each tag through createTitleTagView or
 * createGoodsTagView. A click on the same-item button goes back to the adapter's listener with the
 * bound position.
 */
package com.sybezo.ljxh.a_new2022.page.personal.adapter.vh;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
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

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.adapter.RecBrowseGoodsListAdapter;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_base.entity.goods.ImgLabelBean;
import com.lordatix.lib_base.entity.goods.StrLabelBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.utinity.ImageDefaults;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_common.database.table.Foot_Goods_Local;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BrowseGoodsListFailureVH extends RecyclerView.ViewHolder {
    /**
     * Supplied by the adapter and used for inflating tag views, loading images and reading colors
     * and display metrics.
     */
    private final Context context;

    @BindView(R.id.item_rec_goods_pic)
    SuperDraweeView itemRecGoodsPic;
    @BindView(R.id.tv_rec_goods_expiry)
    AppCompatTextView tvRecGoodsExpiry;
    @BindView(R.id.item_linear_status_failure)
    LinearLayout itemLinearStatusFailure;

    @BindView(R.id.relative_rec_goods_act_tag_base)
    RelativeLayout relativeRecGoodsActTagBase;
    @BindView(R.id.img_rec_goods_act_tag)
    AppCompatImageView imgRecGoodsActTag;

    @BindView(R.id.linear_rec_goods_name_tag)
    LinearLayout linearRecGoodsNameTag;
    @BindView(R.id.flow_rec_goods_name_tag)
    TagFlowLayout flowRecGoodsNameTag;
    @BindView(R.id.tv_rec_goods_name)
    AppCompatTextView tvRecGoodsName;
    @BindView(R.id.img_rec_goods_act)
    AppCompatImageView imgRecGoodsAct;

    @BindView(R.id.tv_rec_goods_price_remind)
    AppCompatTextView tvRecGoodsPriceRemind;
    @BindView(R.id.tv_rec_goods_price)
    AppCompatTextView tvRecGoodsPrice;
    @BindView(R.id.tv_rec_goods_price_origin)
    AppCompatTextView tvRecGoodsPriceOrigin;

    @BindView(R.id.linear_rec_goods_tag_base)
    LinearLayout linearRecGoodsTagBase;
    @BindView(R.id.flow_rec_goods_tag)
    TagFlowLayout flowRecGoodsTag;

    @BindView(R.id.tv_rec_goods_sale_num)
    AppCompatTextView tvRecGoodsSaleNum;

    @BindView(R.id.linear_rec_goods_eva_base)
    LinearLayout linearRecGoodsEvaBase;
    @BindView(R.id.tv_rec_goods_eva)
    AppCompatTextView tvRecGoodsEva;

    @BindView(R.id.linear_rec_goods_shop_base)
    LinearLayout linearRecGoodsShopBase;
    @BindView(R.id.tv_rec_goods_shop_name)
    AppCompatTextView tvRecGoodsShopName;
    @BindView(R.id.tv_rec_go_goods_shop)
    AppCompatTextView tvRecGoGoodsShop;

    @BindView(R.id.tv_rec_goods_get_same)
    AppCompatTextView tvRecGoodsGetSame;

    /**
     * Screen width in pixels, read once at construction; bindData subtracts a fixed margin from it
     * to get the width the goods tag row may use.
     */
    int screenWidth;

    public BrowseGoodsListFailureVH(View itemView, Context context) {
        super(itemView);
        // Fills every @BindView field from itemView; the fields stay null until this runs, so it
        // must come before any use of them.
        ButterKnife.bind(this, itemView);
        this.context = context;
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Binds one stored goods record to the row. Every view whose visibility depends on the data is
     * set on each call, so a recycled holder does not keep state from an earlier row.
     */
    public void bindData(int position, Foot_Goods_Local foot_goods_local, RecBrowseGoodsListAdapter.OnItemClickListener onItemClickListener) {
        // 商品图
        itemRecGoodsPic.setAllRadius(DensityUtil.dp(2));
        String pic = foot_goods_local.getPic();
        PicLoadUtil.loadImageFromParts(context, pic, ImageDefaults.listSizeSuffix, itemRecGoodsPic);
        // 活动图标签
        ImgLabelBean imgLabelBean = null;
        // bindActTag hides the activity tag before looking at its argument, so passing null leaves
        // the tag hidden on a recycled row.
        bindActTag(imgLabelBean);
        // Set on every bind: the expiry text is hidden and the failure badge shown, whatever the
        // previous row showed.
        tvRecGoodsExpiry.setVisibility(View.GONE);
        itemLinearStatusFailure.setVisibility(View.VISIBLE);
        // 商品标题和标签
        linearRecGoodsNameTag.setVisibility(View.GONE);
        List<ImgLabelBean> imgLabelBeanList = new ArrayList<>();
        // Running sum of the title tag image widths plus a 5dp gap after each; it becomes the
        // first-line indent of the title so the text starts after the tags.
        int nameTagDrawableWidth = 0;
        if (imgLabelBeanList.size() > 0) {
            linearRecGoodsNameTag.setVisibility(View.VISIBLE);
            flowRecGoodsNameTag.setAdapter(new TagAdapter<ImgLabelBean>(imgLabelBeanList) {
                @Override
                public View getView(FlowLayout parent, int position, ImgLabelBean imgLabelBean) {
                    return createTitleTagView(parent, imgLabelBean);
                }
            });
            for (ImgLabelBean imgLabelBeanItem : imgLabelBeanList) {
                int labelRSourceWidth = imgLabelBeanItem.getWidth();
                float labelRSourceHeight = imgLabelBeanItem.getHeight();
                // Scales the image to a 13dp height. Example: a 60x30 source with dp(13) = 39
                // gives scale 1.3 and 78.0 + 0.5 = 78.5, which rounds to 79, so 79 plus dp(5) is
                // added to the indent.
                double scaleSize = (DensityUtil.dp(13) / labelRSourceHeight);
                int tagLabelWidth = (int) Math.round(labelRSourceWidth * scaleSize + 0.5);
                nameTagDrawableWidth = nameTagDrawableWidth + tagLabelWidth + DensityUtil.dp(5);
            }
        } else {
            linearRecGoodsNameTag.setVisibility(View.GONE);
        }
        String goodsTitle = foot_goods_local.getTitle();
        if (!TextUtils.isEmpty(goodsTitle)) {
            SpannableString spannableString = new SpannableString(goodsTitle);
            // Indents only the first line by the tag width (the second argument, 0, applies to the
            // other lines); the span covers the whole title.
            LeadingMarginSpan.Standard leadingMarginSpan2 = new LeadingMarginSpan.Standard(nameTagDrawableWidth, 0);
            spannableString.setSpan(leadingMarginSpan2, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvRecGoodsName.setText(spannableString);
        } else {
            // Cleared explicitly so a recycled row does not keep the previous record's title.
            tvRecGoodsName.setText("");
        }
        imgRecGoodsAct.setVisibility(View.GONE);
        // 商品价格
        String price = PriceUtil.formatPrice("" + foot_goods_local.getPrice());
        tvRecGoodsPrice.setText(price);
        double couponPrice = PriceUtil.parsePrice(foot_goods_local.getCoupon_value());
        // A coupon value of exactly zero shows the plain price caption; any other parsed value,
        // including a negative one, shows the after-coupon caption.
        if (couponPrice == 0) {
            tvRecGoodsPriceRemind.setText("价格");
        } else {
            tvRecGoodsPriceRemind.setText("券后");
        }
        // 商品标签——自定义标签
        ArrayList<StrLabelBean> strLabelBeanHis = new ArrayList<>();
        // The shown list carries the coupon label when couponPrice > 0, while the trimming source
        // is built with a zero coupon value and so holds only the plain labels.
        List<StrLabelBean> strLabelBeanShow = buildTagList(true, couponPrice, strLabelBeanHis);
        List<StrLabelBean> strLabelBeanTmp = buildTagList(true, 0, strLabelBeanHis);
        // Width budget for the tag row. For example, if dp(136) returns 408 on a 1080-pixel-wide
        // screen, the tags may use 672 pixels.
        int tagShowMaxWith = screenWidth - DensityUtil.dp(136);
        int tagShowWidth = measureTagsWidth(strLabelBeanShow);
        // 逐个去掉末尾标签，直到总宽度放得下或没有可去掉的标签
        while (tagShowWidth > tagShowMaxWith && strLabelBeanTmp.size() > 0) {
            try {
                strLabelBeanTmp.remove(strLabelBeanTmp.size() - 1);
            } catch (Exception e) {
            }
            strLabelBeanShow = buildTagList(true, couponPrice, strLabelBeanTmp);
            tagShowWidth = measureTagsWidth(strLabelBeanShow);
        }
        // buildTagList never returns null, so in practice only the size decides whether the tag
        // row is shown.
        if (strLabelBeanShow != null && strLabelBeanShow.size() > 0) {
            linearRecGoodsTagBase.setVisibility(View.VISIBLE);
            flowRecGoodsTag.setAdapter(new TagAdapter<StrLabelBean>(strLabelBeanShow) {
                @Override
                public View getView(FlowLayout parent, int position, StrLabelBean strLabelBean) {
                    return createGoodsTagView(parent, strLabelBean);
                }
            });
        } else {
            linearRecGoodsTagBase.setVisibility(View.GONE);
        }
        // 商品销量
        String sellNum = "已售" + PriceUtil.formatCount("" + foot_goods_local.getSell_num());
        tvRecGoodsSaleNum.setText(sellNum);
        // 商品评价
        linearRecGoodsEvaBase.setVisibility(View.GONE);
        // 店铺信息
        linearRecGoodsShopBase.setVisibility(View.GONE);
        String shopName = foot_goods_local.getShop_name();
        if (!TextUtils.isEmpty(shopName)) {
            linearRecGoodsShopBase.setVisibility(View.VISIBLE);
            tvRecGoodsShopName.setText(shopName);
            tvRecGoGoodsShop.setVisibility(View.GONE);
        }
        // 同款
        tvRecGoodsGetSame.setVisibility(View.VISIBLE);
        // The listener is replaced on every bind and captures the position passed in, not the
        // holder's current adapter position; onItemClickListener must be non-null by the time of a
        // click.
        tvRecGoodsGetSame.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Hides the activity tag container first, then shows it only when the label has a non-empty
     * image URL.
     */
    private void bindActTag(ImgLabelBean imgLabelBean) {
        relativeRecGoodsActTagBase.setVisibility(View.GONE);
        if (imgLabelBean != null) {
            int labelTagWidth = imgLabelBean.getWidth();
            // Integer division halves the source width, with odd widths rounding down (75 becomes
            // 37), before conversion through DensityUtil.dp.
            int dw2 = labelTagWidth / 2;// 乘0.5
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgRecGoodsActTag.getLayoutParams();
            layoutParams.width = DensityUtil.dp(dw2);
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            relativeRecGoodsActTagBase.setLayoutParams(layoutParams);
            String actPicImg = imgLabelBean.getImg();
            if (!TextUtils.isEmpty(actPicImg)) {
                relativeRecGoodsActTagBase.setVisibility(View.VISIBLE);
                PicLoadUtil.loadImageWithDefaults(context, actPicImg, imgRecGoodsActTag);
            } else {
                relativeRecGoodsActTagBase.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 创建商品标题标签VIEW
     */
    private View createTitleTagView(ViewGroup parent, ImgLabelBean imgLabelBean) {
        // Inflated without attaching to parent, because TagFlowLayout adds the returned view
        // itself.
        RelativeLayout imgTagLabel = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.new_2022_search_modules_result_list_item_goods_title_tag_item, parent, false);
        ImageView imgItemSearchGoodsTitleTag = (ImageView) imgTagLabel.findViewById(R.id.img_item_search_new_goods_title_tag);

        String imgLabelImgUrl = imgLabelBean.getImg();
        int labelRSourceWidth = imgLabelBean.getWidth();
        // The height is a float, so the division is floating point. A zero height gives an
        // infinite scale, Math.round returns Long.MAX_VALUE, and the int cast yields -1.
        float labelRSourceHeight = imgLabelBean.getHeight();
        double scaleSize = (DensityUtil.dp(13) / labelRSourceHeight);
        long labelWidthLong = Math.round(labelRSourceWidth * scaleSize + 0.5);
        int labelWidth = (int) labelWidthLong;

        // Uses the same 13dp scaling as the indent loop in bindData, so the title indent matches
        // the drawn tags. The cast needs the image's parent in this layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgItemSearchGoodsTitleTag.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = labelWidth;
        imgItemSearchGoodsTitleTag.setLayoutParams(layoutParams);

        PicLoadUtil.loadImage(context, imgLabelImgUrl, imgItemSearchGoodsTitleTag);
        return imgTagLabel;
    }

    /**
     * @param showCoupon        是否展示优惠券信息
     * @param couponVal         券金额
     * @param strLabelBeanOrgin 原来的标签信息
     * @return 构造新的标签信息
     */
    private List<StrLabelBean> buildTagList(boolean showCoupon, double couponVal, List<StrLabelBean> strLabelBeanOrgin) {
        // Returns a fresh list on every call, never null: the original labels in their order, then
        // one coupon label when couponVal > 0. A null original list yields at most the coupon
        // label.
        List<StrLabelBean> strLabelBeanShow = new ArrayList<>();
        if (strLabelBeanOrgin != null) {
            if (!showCoupon) {
                strLabelBeanShow.addAll(strLabelBeanOrgin);
                StrLabelBean couponLabel = new StrLabelBean();
                // A zero or negative value adds nothing. For example, couponVal 5 adds a
                // goodsCoupon label whose text is PriceUtil.formatPrice("5.0") followed by 元.
                if (couponVal > 0) {
                    couponLabel.setType("goodsCoupon");// 券
                    String couponPrice = PriceUtil.formatPrice("" + couponVal);
                    couponLabel.setVal(couponPrice + "元");
                    strLabelBeanShow.add(couponLabel);
                }
            } else {
                StrLabelBean couponLabel2 = new StrLabelBean();
                strLabelBeanShow.addAll(strLabelBeanOrgin);
                if (couponVal > 0) {
                    couponLabel2.setType("goodsCoupon");// 券
                    String couponPrice = PriceUtil.formatPrice("" + couponVal);
                    couponLabel2.setVal(couponPrice + "元");
                    strLabelBeanShow.add(couponLabel2);
                }
            }
        } else {
            // 不显示商品标签
            if (!showCoupon) {
                StrLabelBean couponLabel2 = new StrLabelBean();
                if (couponVal > 0) {
                    couponLabel2.setType("goodsCoupon");// 券
                    String couponPrice = PriceUtil.formatPrice("" + couponVal);
                    couponLabel2.setVal(couponPrice + "元");
                    strLabelBeanShow.add(couponLabel2);
                }
            } else {
                StrLabelBean couponLabel2 = new StrLabelBean();
                if (couponVal > 0) {
                    couponLabel2.setType("goodsCoupon");// 券
                    String couponPrice = PriceUtil.formatPrice("" + couponVal);
                    couponLabel2.setVal(couponPrice + "元");
                    strLabelBeanShow.add(couponLabel2);
                }
            }
        }
        return strLabelBeanShow;
    }

    /**
     * @param strLabelBeanShow 标签数据
     * @return 标签总宽度，不考虑内部间距以及单行时的位置显示
     */
    private int measureTagsWidth(List<StrLabelBean> strLabelBeanShow) {
        // Estimates the row width by summing per-label widths; gaps between tags are not counted.
        // Each label's type must be non-null, since a switch on a null String throws
        // NullPointerException.
        int measureTagsWidth = 0;
        if (strLabelBeanShow != null && strLabelBeanShow.size() > 0) {
            for (StrLabelBean strLabelBean : strLabelBeanShow) {
                String labelType = strLabelBean.getType();
                int labelStringWidth = 0;
                int labelStringTextSize = 0;
                switch (labelType) {
                    case "goodsCoupon":
                        labelStringTextSize = DensityUtil.dp(9f);
                        int labelStringTextWidth1 = measureTextWidth(strLabelBean.getVal(), labelStringTextSize);
                        int labelStringTextWidth2 = measureTextWidth("元", labelStringTextSize);
                        // The coupon width is the label text, plus the width of one more 元, plus a
                        // fixed 25.5dp allowance; a plain label is its text plus 14dp.
                        labelStringWidth = labelStringTextWidth1 + labelStringTextWidth2 + DensityUtil.dp(25.5f);
                        break;
                    default:
                        labelStringTextSize = DensityUtil.dp(9);
                        labelStringWidth = DensityUtil.dp(14) + measureTextWidth(strLabelBean.getVal(), labelStringTextSize);
                        break;
                }
                measureTagsWidth = measureTagsWidth + labelStringWidth;
            }
        }
        return measureTagsWidth;
    }

    /**
     * @param textContent 文本
     * @param textSize    文本字号 px
     * @return 文本最终宽度
     */
    private int measureTextWidth(String textContent, int textSize) {
        int calTextWidth = 0;
        if (!TextUtils.isEmpty(textContent)) {
            // A new Paint with only the text size set, so the measurement uses the default
            // typeface rather than the TextView's styling.
            Paint paint = new Paint();
            paint.setTextSize(textSize);
            if (textContent != null && textContent.length() > 0) {
                int len = textContent.length();
                float[] widths = new float[len];
                paint.getTextWidths(textContent, widths);
                for (int j = 0; j < len; j++) {
                    // Each character's width is rounded up before summing, so the result is never
                    // below the exact width: two 5.2-pixel characters count as 12, not 10.4.
                    calTextWidth += (int) Math.ceil(widths[j]);
                }
            } else {
                calTextWidth = 0;
            }
        } else {
            calTextWidth = 0;
        }
        // Null or empty text reaches this point with a width of 0.
        Logger.logDebug("SearchNewGoodsListGridVH-calTextWidth->" + textContent + "--->" + calTextWidth);
        return calTextWidth;
    }

    /**
     * Returns the coupon layout for "goodsCoupon" and the plain layout for every other type. Plain
     * tags are styled by type, and unknown types keep the layout defaults. labelType must not
     * be null.
     */
    private View createGoodsTagView(ViewGroup parent, StrLabelBean strLabelBean) {
        String labelType = strLabelBean.getType();
        View item_tag_goods = null;
        if (labelType.equals("goodsCoupon")) {
            View item_tag_goods_coupon = LayoutInflater.from(context).inflate(
                    R.layout.new_2022_search_modules_result_list_item_goods_tag_coupon, parent, false);
            item_tag_goods = item_tag_goods_coupon;
            // String concatenation turns a null value into the text "null" instead of throwing.
            String couponVal = "" + strLabelBean.getVal();
            TextView tvItemSearchGoodsTag2 = (TextView) item_tag_goods.findViewById(R.id.tv_item_search_new_goods_tag);
            tvItemSearchGoodsTag2.setText(couponVal);
            Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView--couponVal--getMeasuredWidth->" + tvItemSearchGoodsTag2.getMeasuredWidth());
        } else {
            View item_tag_goods_common = LayoutInflater.from(context).inflate(
                    R.layout.new_2022_search_modules_result_list_item_goods_tag_item, parent, false);
            item_tag_goods = item_tag_goods_common;
            LinearLayout linearItemSearchGoodsTagBac2 = (LinearLayout) item_tag_goods.findViewById(R.id.linear_item_search_new_goods_tag_bac);
            TextView tvItemSearchGoodsTag2 = (TextView) item_tag_goods.findViewById(R.id.tv_item_search_new_goods_tag);
            tvItemSearchGoodsTag2.setText(strLabelBean.getVal());
            Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView----tvTagWidth->" + tvItemSearchGoodsTag2.getWidth());
            // Only plain tags whose type is one of the four listed get a type-specific background
            // and text color; other types keep the layout's defaults.
            if (!TextUtils.isEmpty(labelType)) {
                switch (labelType) {
                    case "primary":
                        linearItemSearchGoodsTagBac2.setBackgroundResource(R.drawable.shape_goods_tag_bac_primary);
                        tvItemSearchGoodsTag2.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_primary));
                        break;
                    case "normal":
                        linearItemSearchGoodsTagBac2.setBackgroundResource(R.drawable.shape_goods_tag_bac_normal);
                        tvItemSearchGoodsTag2.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_normal));
                        break;
                    case "other":
                        linearItemSearchGoodsTagBac2.setBackgroundResource(R.drawable.shape_goods_tag_bac_other);
                        tvItemSearchGoodsTag2.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_other));
                        break;
                    case "goodsGif":
                        linearItemSearchGoodsTagBac2.setBackgroundResource(R.drawable.shape_goods_tag_bac_goods_gift1);
                        tvItemSearchGoodsTag2.setTextColor(context.getResources().getColor(R.color.color_goods_gift_bac));
                        break;
                    default:
                        break;
                }
            }
        }
        Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView-width->" + item_tag_goods.getWidth());
        return item_tag_goods;
    }
}
