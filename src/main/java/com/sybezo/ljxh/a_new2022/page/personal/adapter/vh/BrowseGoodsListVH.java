/*
 * Fills one recycler list row from a locally stored browsed-goods record: picture, coupon validity
 * state, title, price with its caption, a width-limited row of text labels, sales count and an
 * optional shop link. bindData drives the whole row on each rebind. It calls bindActTag, measures
 * candidate label rows through calcTagsWidth and calcTextWidth, and hands createTitleTagView and
 * createTagView to TagAdapter instances that build one view per tag. The only state shared between
 * calls is the screen width, read once in the constructor, and the views injected by ButterKnife
 * there.
 */
package com.sybezo.ljxh.a_new2022.page.personal.adapter.vh;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.util.GoodsLabelUtil;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.entity.goods.ImgLabelBean;
import com.lordatix.lib_base.entity.goods.StrLabelBean;
import com.lordatix.lib_base.utinity.FrequencyUtil;
import com.lordatix.lib_base.utinity.ImageDefaults;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.ServerTimeUtil;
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

public class BrowseGoodsListVH extends RecyclerView.ViewHolder {
    /**
     * Screen width in pixels, read once at construction; bindData subtracts a fixed 136dp from it
     * to get the widest label row allowed.
     */
    int screenWidth;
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

    public BrowseGoodsListVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Sets the visibility of each section it handles on every call, so a recycled holder does not
     * keep what the previous record showed.
     */
    public void bindData(Foot_Goods_Local bean) {
        itemRecGoodsPic.setAllRadius(DensityUtil.dp2px(2));
        PicLoadUtil.loadImageFromParts(context, bean.getPic(), ImageDefaults.LIST_SIZE_SUFFIX, itemRecGoodsPic);

        ImgLabelBean actLabel = null;
        // With a null label the activity tag container stays hidden, because bindActTag hides it
        // first and only shows it again for a non-null label.
        bindActTag(actLabel);
        // A positive remainder means the coupon end time is still after the server clock; zero or
        // negative takes the expired branch, which swaps the expiry text and the go-to-shop button
        // for the failure marker.
        long rest = bean.getCouponEndTime() - ServerTimeUtil.getServerTime();
        if (rest > 0) {
            // The day count from FrequencyUtil.toDays is passed through PriceUtil.formatNumber and
            // wrapped as "remaining validity N days".
            String couponExpiryStr = "剩余有效期 " + PriceUtil.formatNumber(FrequencyUtil.toDays(rest) + "") + " 天";
            tvRecGoodsExpiry.setVisibility(View.VISIBLE);
            tvRecGoodsExpiry.setText(couponExpiryStr);
            itemLinearStatusFailure.setVisibility(View.GONE);
            tvRecGoodsGetSame.setVisibility(View.GONE);
            tvRecGoGoodsShop.setVisibility(View.VISIBLE);
        } else {
            tvRecGoodsExpiry.setVisibility(View.GONE);
            itemLinearStatusFailure.setVisibility(View.VISIBLE);
            tvRecGoodsGetSame.setVisibility(View.VISIBLE);
            tvRecGoGoodsShop.setVisibility(View.GONE);
        }
        //商品标题标签
        int titleTagsWidth = 0;
        linearRecGoodsNameTag.setVisibility(View.GONE);
        List<ImgLabelBean> goodsTagBeans = new ArrayList<>();
        if (goodsTagBeans.size() > 0) {
            linearRecGoodsNameTag.setVisibility(View.VISIBLE);
            flowRecGoodsNameTag.setAdapter(new TagAdapter<ImgLabelBean>(goodsTagBeans) {

                @Override
                public View getView(FlowLayout parent, int position, ImgLabelBean bean) {
                    return createTitleTagView(parent, bean);
                }

            });
            for (ImgLabelBean tagBean : goodsTagBeans) {
                int imgWidth = tagBean.getWidth();
                int imgHeight = tagBean.getHeight();
                // Each title tag image is scaled to a 13dp height, and its width follows the same
                // ratio: for a 60x26 image at a density where 13dp is 39px, scale is 1.5 and the
                // scaled width is 90.0.
                double scale = DensityUtil.dp2px(13) / (1.0f * imgHeight);
                //四舍五入取整数
                int showWidth = (int) Math.round((imgWidth * scale + 0.5));
                titleTagsWidth += showWidth + DensityUtil.dp2px(5);//图片宽度+间距5dp
            }
        } else {
            linearRecGoodsNameTag.setVisibility(View.GONE);
        }
        //商品名称
        String goodsName = bean.getTitle();
        if (!TextUtils.isEmpty(goodsName)) {
            SpannableString mSpannableString = new SpannableString(goodsName);//new一个SpannableString对象,这个类可以给文字设置背景和颜色等
            // Indents only the first line of the title by titleTagsWidth pixels, leaving room for
            // the title tag images; the second argument 0 keeps later lines flush, and with no
            // tags the indent is 0.
            LeadingMarginSpan.Standard pra = new LeadingMarginSpan.Standard(titleTagsWidth, 0);
            // The span covers the whole string, so the paragraph margin applies from the first
            // character.
            mSpannableString.setSpan(pra, 0, mSpannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvRecGoodsName.setText(mSpannableString);
        } else {
            // Empty text is set explicitly so a recycled row does not keep the previous title.
            tvRecGoodsName.setText("");
        }

        imgRecGoodsAct.setVisibility(View.GONE);
        //价格
        String priceStr = PriceUtil.formatNumber(bean.getPrice() + "");
        tvRecGoodsPrice.setText(priceStr);
        double couponVal = PriceUtil.toDouble(bean.getCoupon_value());
        // A coupon value that parses to 0 captions the price as "price"; any other value captions
        // it "after coupon".
        if (couponVal == 0) {
            tvRecGoodsPriceRemind.setText("价格");
        } else {
            tvRecGoodsPriceRemind.setText("券后");
        }
        //商品标签
        List<StrLabelBean> goodsTagList = GoodsLabelUtil.getFootGoodsLabels(bean);
        // labels is the row actually shown, built with the real coupon value; tmpCouponLabels is
        // built from the same goods labels with coupon value 0.0 and only serves as the list to
        // trim.
        List<StrLabelBean> labels = GoodsLabelUtil.buildCouponLabels(true, couponVal, goodsTagList);
        List<StrLabelBean> tmpCouponLabels = GoodsLabelUtil.buildCouponLabels(true, 0.0, goodsTagList);
        // On a 1080px-wide screen at 3x density this is 1080 - 408 = 672px.
        int maxTagsWidth = screenWidth - DensityUtil.dp2px(136);
        int labelsWidth = calcTagsWidth(labels);
        if (labelsWidth > maxTagsWidth) {
            // drop trailing labels until the row fits or none is left to drop
            while (labelsWidth > maxTagsWidth && tmpCouponLabels.size() > 0) {
                try {
                    // Each pass drops the last entry of the trimming list, rebuilds labels from
                    // what is left with the real coupon value, and re-measures. The loop stops
                    // once the width fits or the trimming list is empty, so the final row may
                    // still be wider than the limit.
                    tmpCouponLabels.remove(tmpCouponLabels.size() - 1);
                } catch (Exception e) {
                }
                labels = GoodsLabelUtil.buildCouponLabels(true, couponVal, tmpCouponLabels);
                labelsWidth = calcTagsWidth(labels);
            }
        }

        // A null or empty result hides the whole label row instead of attaching an adapter with no
        // items.
        if (labels != null && labels.size() > 0) {
            linearRecGoodsTagBase.setVisibility(View.VISIBLE);
            flowRecGoodsTag.setAdapter(new TagAdapter<StrLabelBean>(labels) {

                @Override
                public View getView(FlowLayout parent, int position, StrLabelBean bean) {
                    return createTagView(parent, bean);
                }

            });
        } else {
            linearRecGoodsTagBase.setVisibility(View.GONE);
        }
        //销量
        String saleNumStr = "已售" + PriceUtil.formatCount(bean.getSell_num() + "");
        tvRecGoodsSaleNum.setText(saleNumStr);
        //评价
        linearRecGoodsEvaBase.setVisibility(View.GONE);
        //商铺
        linearRecGoodsShopBase.setVisibility(View.GONE);
        // The shop row stays hidden unless a shop name exists. The listener captures this record's
        // seller id and name, so a recycled row always opens the shop of the record last bound to
        // it.
        String shopName = bean.getShop_name();
        String sellerId = bean.getSeller_id();
        if (!TextUtils.isEmpty(shopName)) {
            linearRecGoodsShopBase.setVisibility(View.VISIBLE);
            tvRecGoodsShopName.setText(shopName);
            linearRecGoodsShopBase.setOnClickListener(v -> {
                openShop(sellerId, shopName, v);
            });
        }
        //获取同款
        tvRecGoodsGetSame.setVisibility(View.GONE);

    }

    /**
     * The store list is opened first, then SensorsData records the click on the tapped view; the
     * annotation marks the method for the SensorsData click instrumentation.
     */
    @SensorsDataInstrumented
    private void openShop(String sellerId, String shopName, View v) {
        PageNavigator.goStoreList(context, sellerId, shopName);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 获取活动标签
     */
    private void bindActTag(ImgLabelBean actLabel) {
        // Hidden first, so the container shows only for a label with a non-empty image URL; a null
        // label leaves it hidden.
        relativeRecGoodsActTagBase.setVisibility(View.GONE);
        if (null != actLabel) {
            int labelWidth = actLabel.getWidth();
            // The label width is halved and then treated as dp: a width of 120 becomes 60dp, which
            // dp2px converts to pixels. The height wraps the loaded image.
            labelWidth /= 2;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgRecGoodsActTag.getLayoutParams();
            lp.width = DensityUtil.dp2px(labelWidth);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imgRecGoodsActTag.setLayoutParams(lp);

            String actLabelUrl = actLabel.getImg();
            if (!TextUtils.isEmpty(actLabelUrl)) {
                relativeRecGoodsActTagBase.setVisibility(View.VISIBLE);
                PicLoadUtil.loadImageWithDefaults(context, actLabelUrl, imgRecGoodsActTag);
            } else {
                relativeRecGoodsActTagBase.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 商品标题标签
     */
    private View createTitleTagView(ViewGroup parent, ImgLabelBean bean) {
        // Inflated unattached (false), and returned for the TagFlowLayout to place.
        RelativeLayout linearItemGoodsNameTagItem = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.new_2022_search_modules_result_list_item_goods_title_tag_item, parent, false);
        ImageView img = linearItemGoodsNameTagItem.findViewById(R.id.img_item_search_new_goods_title_tag);
        String url = bean.getImg();
        int imgWidth = bean.getWidth();
        int imgHeight = bean.getHeight();
        // Same 13dp-height scaling and +0.5 rounding as in bindData, so each drawn tag width
        // equals its share of the title indent computed there.
        double scale = DensityUtil.dp2px(13) / (1.0f * imgHeight);
        //四舍五入取整数
        int showWidth = (int) Math.round((imgWidth * scale + 0.5));
        // The cast requires the image's parent in this layout to be a LinearLayout; otherwise it
        // throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = showWidth;
        img.setLayoutParams(lp);
        PicLoadUtil.loadImage(context, url, img);
        return linearItemGoodsNameTagItem;
    }

    /**
     * 计算商品标签整体宽度
     */
    private int calcTagsWidth(List<StrLabelBean> labels) {
        int result = 0;
        if (labels != null && labels.size() > 0) {
            for (StrLabelBean bean : labels) {
                int w = 0;
                // Switching on a String throws NullPointerException when a label's type is null.
                switch (bean.getType()) {
                    case "goodsCoupon":
                        w = DensityUtil.dp2px(25.5) + calcTextWidth(bean.getVal(), DensityUtil.dp2px(9));
                        w += calcTextWidth("元", DensityUtil.dp2px(9));
                        break;
                    default:
                        w = DensityUtil.dp2px(14);
                        w += calcTextWidth(bean.getVal(), DensityUtil.dp2px(9));
                        break;
                }
                result += w;
            }
        }
        return result;
    }

    /**
     * fsize is a text size in pixels. Each character's width is rounded up separately and then
     * summed, so widths 10.2 and 9.8 give 11 + 10 = 21 rather than 20. Null or empty text returns
     * 0 without creating a Paint.
     */
    private int calcTextWidth(String text, int fsize) {
        int result = 0;
        if (!TextUtils.isEmpty(text)) {
            Paint fontPaint = new Paint();
            fontPaint.setTextSize(fsize);
            if (text != null && text.length() > 0) {
                int len = text.length();
                float[] widths = new float[len];
                fontPaint.getTextWidths(text, widths);
                for (int j = 0; j < len; j++) {
                    result += (int) Math.ceil(widths[j]);
                }
            }
        }
        Logger.logDebug("SearchNewGoodsListGridVH-calTextWidth->" + text + "--->" + result);
        return result;
    }

    /**
     * Builds one view per label for the flow layout. The goodsCoupon type uses the coupon layout
     * and shows its value. Other types use the general tag layout; goodsGif, primary, normal and
     * other each set their own background and text color, and any other type keeps the layout's
     * defaults.
     */
    private View createTagView(ViewGroup parent, StrLabelBean tag) {
        String tagType = tag.getType();
        View newTag;
        // A null tagType throws here before the later isEmpty check is reached.
        switch (tagType) {
            case "goodsCoupon":
                newTag = LayoutInflater.from(context).inflate(R.layout.new_2022_search_modules_result_list_item_goods_tag_coupon, parent, false);
                // Concatenating with "" turns a null value into the text "null".
                String couponVal = tag.getVal() + "";
                TextView tvCouponVal = newTag.findViewById(R.id.tv_item_search_new_goods_tag);
                tvCouponVal.setText(couponVal);
                Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView--couponVal--getMeasuredWidth->" + tvCouponVal.getMeasuredWidth());
                break;
            default:
                newTag = LayoutInflater.from(context).inflate(R.layout.new_2022_search_modules_result_list_item_goods_tag_item, parent, false);
                LinearLayout linearTagBacGoods = newTag.findViewById(R.id.linear_item_search_new_goods_tag_bac);
                TextView tvGoodsTag = newTag.findViewById(R.id.tv_item_search_new_goods_tag);
                tvGoodsTag.setText(tag.getVal());
                Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView----tvTagWidth->" + tvGoodsTag.getWidth());
                // An empty type reaches here through the outer default branch and skips the
                // styling switch.
                if (!TextUtils.isEmpty(tagType)) {
                    switch (tagType) {
                        case "goodsGif":
                            linearTagBacGoods.setBackgroundResource(R.drawable.shape_goods_tag_bac_goods_gift1);
                            tvGoodsTag.setTextColor(context.getResources().getColor(R.color.color_goods_gift_bac));
                            break;
                        case "primary":
                            linearTagBacGoods.setBackgroundResource(R.drawable.shape_goods_tag_bac_primary);
                            tvGoodsTag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_primary));
                            break;
                        case "normal":
                            linearTagBacGoods.setBackgroundResource(R.drawable.shape_goods_tag_bac_normal);
                            tvGoodsTag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_normal));
                            break;
                        case "other":
                            linearTagBacGoods.setBackgroundResource(R.drawable.shape_goods_tag_bac_other);
                            tvGoodsTag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_other));
                            break;
                        default:
                            break;
                    }
                }
                break;
        }

        Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView-width->" + newTag.getWidth());
        return newTag;
    }
}
