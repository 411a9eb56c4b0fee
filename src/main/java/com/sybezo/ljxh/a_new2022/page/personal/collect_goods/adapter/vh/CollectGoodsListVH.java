/*
 * Fills one row of the collected-goods list from a CollectItem and its NormGoodsBean. The adapter
 * builds the holder with the row view, ButterKnife assigns the view fields, and bindItem is then
 * called for each entry. bindItem sets the selection checkbox, image, title, price, tag row, sales
 * count and shop row, and hands the valid/invalid split to bindStatus and the corner badge to
 * bindActTag. The tag row is built by buildCouponTags and shortened from the end, using
 * calcTagsWidth and measureTextWidth, until it fits beside the image. Once the goods bean is
 * present, each bind sets the text and visibility of the views it uses, so a recycled row keeps
 * nothing from its previous item.
 */
package com.sybezo.ljxh.a_new2022.page.personal.collect_goods.adapter.vh;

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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.collect_goods.model.CollectItem;
import com.sybezo.ljxh.a_new2022.page.personal.collect_goods.adapter.RecCollectListAdapter;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_base.entity.goods.ImgLabelBean;
import com.lordatix.lib_base.entity.goods.NormGoodsBean;
import com.lordatix.lib_base.entity.goods.StrLabelBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.utinity.FrequencyUtil;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.ImageDefaults;
import com.lordatix.lib_base.utinity.ServerTimeUtil;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectGoodsListVH extends RecyclerView.ViewHolder {
    /**
     * Used to inflate tag views, load images, read resources and open the store page.
     */
    private final Context context;
    @BindView(R.id.recycler_item_selected)
    CheckBox recycler_item_selected;
    //商品图片
    @BindView(R.id.item_rec_goods_pic)
    SuperDraweeView itemRecGoodsPic;
    //剩余有效期
    @BindView(R.id.tv_rec_goods_expiry)
    AppCompatTextView tvRecGoodsExpiry;
    @BindView(R.id.item_linear_status_failure)
    LinearLayout itemLinearStatusFailure;
    //角标
    @BindView(R.id.relative_rec_goods_act_tag_base)
    RelativeLayout relativeRecGoodsActTagBase;
    //角标图片
    @BindView(R.id.img_rec_goods_act_tag)
    AppCompatImageView imgRecGoodsActTag;
    //品类标识 base
    @BindView(R.id.linear_rec_goods_name_tag)
    LinearLayout linearRecGoodsNameTag;
    //商品品类标签（前）
    @BindView(R.id.flow_rec_goods_name_tag)
    TagFlowLayout flowRecGoodsNameTag;
    //标题
    @BindView(R.id.tv_rec_goods_name)
    AppCompatTextView tvRecGoodsName;
    //商品活动标识
    @BindView(R.id.img_rec_goods_act)
    AppCompatImageView imgRecGoodsAct;
    //价格标识
    @BindView(R.id.tv_rec_goods_price_remind)
    AppCompatTextView tvRecGoodsPriceRemind;
    //价格
    @BindView(R.id.tv_rec_goods_price)
    AppCompatTextView tvRecGoodsPrice;
    //原价
    @BindView(R.id.tv_rec_goods_price_origin)
    AppCompatTextView tvRecGoodsPriceOrigin;
    //商品标识base
    @BindView(R.id.linear_rec_goods_tag_base)
    LinearLayout linearRecGoodsTagBase;
    //商品品类标签（后）
    @BindView(R.id.flow_rec_goods_tag)
    TagFlowLayout flowRecGoodsTag;
    //销量
    @BindView(R.id.tv_rec_goods_sale_num)
    AppCompatTextView tvRecGoodsSaleNum;
    //商品评论
    @BindView(R.id.linear_rec_goods_eva_base)
    LinearLayout linearRecGoodsEvaBase;
    @BindView(R.id.tv_rec_goods_eva)
    AppCompatTextView tvRecGoodsEva;
    //商品店铺
    @BindView(R.id.linear_rec_goods_shop_base)
    LinearLayout linearRecGoodsShopBase;
    @BindView(R.id.tv_rec_goods_shop_name)
    AppCompatTextView tvRecGoodsShopName;
    @BindView(R.id.tv_rec_go_goods_shop)
    AppCompatTextView tvRecGoGoodsShop;
    @BindView(R.id.tv_rec_goods_get_same)
    AppCompatTextView tvRecGoodsGetSame;

    /**
     * Screen width in pixels, read once in the constructor; bindItem subtracts 136dp from it to
     * get the width allowed for the tag row.
     */
    int screenWidth;
    /**
     * ButterKnife.bind runs before anything else so the view fields are set before use; the
     * context must be non-null because its display metrics are read here.
     */
    public CollectGoodsListVH(View view, Context context) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * pos and listener are used only by the "get same" button, and the click reports the pos
     * passed to this call. If the CollectItem has no goods bean, the method returns before
     * touching any view.
     */
    public void bindItem(final int pos, CollectItem collectItem, RecCollectListAdapter.OnItemClickListener listener){

        NormGoodsBean goods = collectItem.getNormGoods();

        if(goods==null){
            return;
        }

        // The checkbox is shown only when getCount() is 1. Its checked state comes from getIndex()
        // == 1 and is set even when the box is hidden, so a reused row never keeps a stale check.
        if(collectItem.getCount()==1){
            recycler_item_selected.setVisibility(View.VISIBLE);
        }else {
            recycler_item_selected.setVisibility(View.GONE);
        }

        recycler_item_selected.setChecked(collectItem.getIndex() == 1);

        //商品图片
        itemRecGoodsPic.setAllRadius(DensityUtil.dpToPx(2.0));
        PicLoadUtil.loadImageFromParts(context,goods.getImage(), ImageDefaults.LIST_SIZE_SUFFIX,itemRecGoodsPic);

        //角标 暂无
        ImgLabelBean imgLabelBean = null;
        // Called with null, bindActTag hides the badge container and returns.
        bindActTag(imgLabelBean);

        //有效期绑定
        bindStatus( collectItem, goods);


        //品类标签
        linearRecGoodsNameTag.setVisibility(View.GONE);
        // The list is created empty, so the else branch runs: the name-tag row stays hidden and
        // goodsNameTagWidth is 0.
        List<ImgLabelBean> goodsNameTagList = new ArrayList<>();
        final int goodsNameTagWidth;
        if(goodsNameTagList.size()>0){
            linearRecGoodsNameTag.setVisibility(View.VISIBLE);
            flowRecGoodsNameTag.setAdapter(new TagAdapter<ImgLabelBean>(goodsNameTagList) {
                @Override
                public View getView(FlowLayout parent, int position, ImgLabelBean normGoodsLabelBean) {
                    return createNameTagView(parent,normGoodsLabelBean);
                }
            });
            //计算名称标签宽度
            int width =0;
             // Each label is scaled to 13dp high and 5dp is added per label. Example at density 3:
             // a 120x40 label gives ratio 39/40 = 0.975 and 117 + 0.5 = 117.5, which rounds to
             // 118, plus 15 px, for 133 px.
             for (ImgLabelBean normGoodsLabelBean:goodsNameTagList){
                 int tagWidth = normGoodsLabelBean.getWidth();
                 int tagHeight = normGoodsLabelBean.getHeight();
                 double ratio = ((float) DensityUtil.dpToPx(13.0))/(1.0f*tagHeight);
                 double realWidth = tagWidth * ratio +0.5;
                 width = width+(int)Math.round(realWidth) +DensityUtil.dpToPx(5.0);
            }
            goodsNameTagWidth = width;
        }else {
            linearRecGoodsNameTag.setVisibility(View.GONE);
            goodsNameTagWidth = 0;
        }

        //商品标题
        String goodsName = goods.getTitle();
        if(!TextUtils.isEmpty(goodsName)){
            SpannableString spannableString = new SpannableString(goodsName);
            // LeadingMarginSpan.Standard(first, 0) indents only the first line by
            // goodsNameTagWidth, so the title starts after the inline name tags and later lines
            // use the full width; a width of 0 means no indent.
            spannableString.setSpan(new LeadingMarginSpan.Standard(goodsNameTagWidth,0),0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvRecGoodsName.setText(spannableString);
        }else {
            // An empty or null title clears the text so the previous item's title is not shown.
            tvRecGoodsName.setText("");
        }

        //价格
        imgRecGoodsAct.setVisibility(View.GONE);
        // The price is turned into a string by concatenation before formatting, whatever its
        // numeric type.
        String goodsPrice = "" + goods.getPrice();
        tvRecGoodsPrice.setText(PriceUtil.formatPrice(goodsPrice));

        double couponVal = PriceUtil.parsePrice(goods.getCoupon_value());
        // A coupon value that parses to 0 labels the price "价格"; any other value labels it "券后".
        if(couponVal==0){
            tvRecGoodsPriceRemind.setText("价格");
        }else {
            tvRecGoodsPriceRemind.setText("券后");
        }

        //标签
        List<StrLabelBean> tmpTagList = new ArrayList<>();
        // goodsTagList is the full list with a coupon tag appended when couponVal > 0. baseTagList
        // is the same list without the coupon tag and is the pool that trimming removes from.
        List<StrLabelBean> goodsTagList = buildCouponTags(true, couponVal, tmpTagList);
        List<StrLabelBean> baseTagList = buildCouponTags(true, 0.0, tmpTagList);
        //计算是否可以实现展示 大于最大列宽的情况下 从末尾逐个剔除标签
        int allowWidth = screenWidth-DensityUtil.dpToPx(136.0);
        int tagsWidth = calcTagsWidth(goodsTagList);
        if(tagsWidth>allowWidth){
            // Each pass drops the last non-coupon tag and rebuilds the list with the coupon tag
            // appended again, so the coupon tag is kept while other tags go from the end. The loop
            // ends when the list fits or the pool is empty, so the coupon tag alone may still be
            // wider than allowWidth.
            do{
                try{
                    // On an empty list, remove(-1) throws IndexOutOfBoundsException; it is caught
                    // and the loop then ends.
                    baseTagList.remove(baseTagList.size()-1);
                }catch (Exception e){
                    //容错处理
                }
                goodsTagList = buildCouponTags(true, couponVal, baseTagList);
                tagsWidth = calcTagsWidth(goodsTagList);
            }while (tagsWidth>allowWidth && baseTagList.size()>0);
        }
        // An empty list hides the whole tag row instead of leaving an empty flow layout visible.
        if(goodsTagList!=null && goodsTagList.size()>0){
            linearRecGoodsTagBase.setVisibility(View.VISIBLE);
            flowRecGoodsTag.setAdapter(new TagAdapter<StrLabelBean>(goodsTagList) {
                @Override
                public View getView(FlowLayout parent, int position, StrLabelBean normGoodsLabelBean) {
                    return createGoodsTagView(parent,normGoodsLabelBean);
                }
            });
        }else {
            linearRecGoodsTagBase.setVisibility(View.GONE);
        }

        //销量
        String saleNum = "已售"+PriceUtil.formatSellNum(""+goods.getSell_num());
        tvRecGoodsSaleNum.setText(saleNum);

        //评论
        linearRecGoodsEvaBase.setVisibility(View.GONE);

        //店铺名称
        linearRecGoodsShopBase.setVisibility(View.GONE);

        // shopName and sellerId are read once here and captured by the click listener below.
        String shopName = goods.getShop_name();
        final String sellerId = goods.getSeller_id();

        // The shop row was hidden above and is shown again only when there is a shop name.
        if(!TextUtils.isEmpty(shopName)){
            linearRecGoodsShopBase.setVisibility(View.VISIBLE);
            tvRecGoodsShopName.setText(shopName);
        }

        // The listener uses the shop name and seller id read at bind time.
        linearRecGoodsShopBase.setOnClickListener(view -> {
            PageNavigator.goStoreList(context,sellerId, shopName);

        });

        // The listener is replaced on each bind, so it reports the position from the latest bind.
        tvRecGoodsGetSame.setOnClickListener(view -> {
            listener.onItemClick(view, pos);
        });

    }

    /**
     * A "type_valid" item shows its expiry and the go-to-shop text. Any other type shows the
     * failure box, and the "get same" button appears only when getCount() is 0. getType() must be
     * non-null, since equals is called on it.
     */
    private void bindStatus(CollectItem collectItem, NormGoodsBean goods){
        if(collectItem.getType().equals("type_valid")){
            // The remaining span is quan_time_stamp minus the server time. It is converted by
            // FrequencyUtil.toDays and then formatted with formatPrice.
            String time = PriceUtil.formatPrice(""+ FrequencyUtil.toDays(goods.getQuan_time_stamp() - ServerTimeUtil.getServerTime()));

            String validateStr = "剩余有效期 "+time+" 天";
            tvRecGoodsExpiry.setVisibility(View.VISIBLE);
            tvRecGoodsExpiry.setText(validateStr);
            itemLinearStatusFailure.setVisibility(View.GONE);
            tvRecGoodsGetSame.setVisibility(View.GONE);
            tvRecGoGoodsShop.setVisibility(View.VISIBLE);
        }else {
            tvRecGoodsExpiry.setVisibility(View.GONE);
            itemLinearStatusFailure.setVisibility(View.VISIBLE);
            tvRecGoGoodsShop.setVisibility(View.GONE);
            if(collectItem.getCount()==0){
                tvRecGoodsGetSame.setVisibility(View.VISIBLE);
            }else {
                tvRecGoodsGetSame.setVisibility(View.GONE);
            }

        }

    }


    /**
     * The container is hidden first so that a null label, or a label with an empty image URL,
     * leaves no badge from a previous bind.
     */
    private void bindActTag(ImgLabelBean imgLabelBean){

        relativeRecGoodsActTagBase.setVisibility(View.GONE);
        if(imgLabelBean==null){
            return;
        }
        int actWidth = imgLabelBean.getWidth();
        // Integer division drops the remainder: a width of 75 gives 37, and that number is then
        // converted from dp to pixels.
        int halfWidth = actWidth/2;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgRecGoodsActTag.getLayoutParams();
        layoutParams.width =DensityUtil.dpToPx(halfWidth);
        layoutParams.height= RelativeLayout.LayoutParams.WRAP_CONTENT;
        imgRecGoodsActTag.setLayoutParams(layoutParams);
        String imgUrl=imgLabelBean.getImg();
        if(!TextUtils.isEmpty(imgUrl)){
            relativeRecGoodsActTagBase.setVisibility(View.VISIBLE);
            PicLoadUtil.loadImageWithDefaults(context,imgUrl,imgRecGoodsActTag);
        }else {
            relativeRecGoodsActTagBase.setVisibility(View.GONE);
        }
    }

    /**
     * 设置名称标签
     */
    private View createNameTagView(ViewGroup parent, ImgLabelBean normGoodsLabelBean){
        // The root view is cast to RelativeLayout and the image's params to
        // LinearLayout.LayoutParams, so the inflated layout must use those types or a
        // ClassCastException follows.
        final View mParentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.new_2022_search_modules_result_list_item_goods_title_tag_item, parent, false);
        final ImageView itemTagIv = (ImageView) mParentView.findViewById(R.id.img_item_search_new_goods_title_tag);
        String imgUrl = normGoodsLabelBean.getImg();
        //按13dp高度等比计算宽度
        int tagWidth = normGoodsLabelBean.getWidth();
        int tagHeight = normGoodsLabelBean.getHeight();
        // The width is scaled to a 13dp height using the same rounding as the width sum in
        // bindItem, so the title indent matches the drawn tags.
        double ratio = ((float) DensityUtil.dpToPx(13.0))/(1.0f*tagHeight);
        double realWidth = tagWidth * ratio +0.5;
        final int itemImgWidth = (int)Math.round(realWidth);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemTagIv.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = itemImgWidth;
        itemTagIv.setLayoutParams(layoutParams);
        PicLoadUtil.loadImage(context,imgUrl,itemTagIv);
        return mParentView;
    }


    /**
     * 构建标签列表 券额大于0时追加券标签
     */
    private List<StrLabelBean> buildCouponTags(boolean isHasCoupon, double couponVal, List<StrLabelBean> goodsTagList){
        // A new list is returned on every call, so the caller's list is only read, never changed.
        // A null input yields just the optional coupon tag. The coupon tag is added only when
        // couponVal > 0, and its text is the formatted value followed by "元".
        List<StrLabelBean> normGoodsTagList = new ArrayList<>();
        if(goodsTagList!=null){
            if(!isHasCoupon){
                normGoodsTagList.addAll(goodsTagList);
                if(couponVal>0){
                    StrLabelBean unitPriceTag = new StrLabelBean();
                    unitPriceTag.setType("goodsCoupon");
                    unitPriceTag.setVal(PriceUtil.formatPrice(couponVal+"")+"元");
                    normGoodsTagList.add(unitPriceTag);
                }
            }else {
                normGoodsTagList.addAll(goodsTagList);
                if(couponVal>0){
                    StrLabelBean unitPriceTag = new StrLabelBean();
                    unitPriceTag.setType("goodsCoupon");
                    unitPriceTag.setVal(PriceUtil.formatPrice(couponVal+"")+"元");
                    normGoodsTagList.add(unitPriceTag);
                }
            }
        }else {
            if(!isHasCoupon){
                if(couponVal>0){
                    StrLabelBean unitPriceTag = new StrLabelBean();
                    unitPriceTag.setType("goodsCoupon");
                    unitPriceTag.setVal(PriceUtil.formatPrice(couponVal+"")+"元");
                    normGoodsTagList.add(unitPriceTag);
                }
            }else {

                if(couponVal>0){
                    StrLabelBean unitPriceTag = new StrLabelBean();
                    unitPriceTag.setType("goodsCoupon");
                    unitPriceTag.setVal(PriceUtil.formatPrice(couponVal+"")+"元");
                    normGoodsTagList.add(unitPriceTag);
                }
            }
        }
        return normGoodsTagList;
    }

    /**
     * Estimates the row width in pixels as a fixed padding per tag plus its text measured at 9dp.
     * Coupon tags get 25.5dp of padding plus the width of an extra "元"; other tags get 14dp. A
     * null or empty list gives 0.
     */
    private int calcTagsWidth(List<StrLabelBean> goodsTagList){

        int tagsWidth = 0;
        if(goodsTagList!=null && goodsTagList.size()>0){
            for (StrLabelBean strLabelBean:goodsTagList){
                int tagType = -1;
                String type = strLabelBean.getType();
                // A switch on a String throws NullPointerException when the value is null, so
                // every tag must have a type.
                switch (type){
                    case "goodsCoupon":
                        tagType =4;
                        break;
                    default:
                        tagType = -1;
                        break;
                }
                if(tagType!=4){
                    tagsWidth += (DensityUtil.dpToPx(14.0) + measureTextWidth(strLabelBean.getVal(), DensityUtil.dpToPx(9.0)));
                }else {
                    tagsWidth += (DensityUtil.dpToPx(25.5) + measureTextWidth(strLabelBean.getVal(), DensityUtil.dpToPx(9.0)) +measureTextWidth("元",DensityUtil.dpToPx(9.0)));
                }

            }
        }
        return tagsWidth;
    }

    /**
     * 获取文本宽度（像素）
     * @param textStr 文本内容
     * @param textSize 文本大小
     */
    private int measureTextWidth(String textStr, int textSize) {
        // Returns 0 for null or empty text. Otherwise it sums each character's width, rounded up
        // separately, so the total is never below the unrounded sum. Example: widths 8.2 and 8.7
        // give 9 + 9 = 18.
        int textWidth = 0;
        if (!TextUtils.isEmpty(textStr)) {
            //计算文字的所占长度
            Paint textPaint = new Paint();
            textPaint.setTextSize(textSize);
            if (textStr != null && textStr.length() > 0) {
                int len = textStr.length();
                float[] widths = new float[len];
                textPaint.getTextWidths(textStr, widths);
                for (int j = 0; j < len; j++) {
                    textWidth += (int) Math.ceil(widths[j]);
                }
            }
        }
        // This log line is written for empty text as well.
        Logger.logDebug("SearchNewGoodsListGridVH-calTextWidth->" + textStr + "--->" + textWidth);
        return textWidth;
    }

    private View createGoodsTagView(ViewGroup parent, StrLabelBean mLabelBean) {
        View mParentMethodView;
        String itemLabelType = mLabelBean.getType();
        // "normal", "primary", "other" and "goodsGif" inflate the same tag layout and differ only
        // in background drawable and text color. "goodsCoupon" uses its own layout and sets only
        // the text. Any other type keeps the layout's default styling. A null type throws at this
        // switch.
        switch (itemLabelType) {
            case "normal":
                mParentMethodView = LayoutInflater.from(context).inflate(R.layout.new_2022_search_modules_result_list_item_goods_tag_item, parent, false);
                LinearLayout tagBaseBac = (LinearLayout) mParentMethodView.findViewById(R.id.linear_item_search_new_goods_tag_bac);
                TextView tvTag = (TextView) mParentMethodView.findViewById(R.id.tv_item_search_new_goods_tag);
                tvTag.setText(mLabelBean.getVal());
                Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView----tvTagWidth->" + tvTag.getWidth());
                tagBaseBac.setBackgroundResource(R.drawable.shape_goods_tag_bac_normal);
                tvTag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_normal));
                break;
            case "primary":
                mParentMethodView = LayoutInflater.from(context).inflate(R.layout.new_2022_search_modules_result_list_item_goods_tag_item, parent, false);
                LinearLayout tagBaseBac2 = (LinearLayout) mParentMethodView.findViewById(R.id.linear_item_search_new_goods_tag_bac);
                TextView tvTag2 = (TextView) mParentMethodView.findViewById(R.id.tv_item_search_new_goods_tag);
                tvTag2.setText(mLabelBean.getVal());
                Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView----tvTagWidth->" + tvTag2.getWidth());
                tagBaseBac2.setBackgroundResource(R.drawable.shape_goods_tag_bac_primary);
                tvTag2.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_primary));
                break;
            case "other":
                mParentMethodView = LayoutInflater.from(context).inflate(R.layout.new_2022_search_modules_result_list_item_goods_tag_item, parent, false);
                LinearLayout tagBaseBac3 = (LinearLayout) mParentMethodView.findViewById(R.id.linear_item_search_new_goods_tag_bac);
                TextView tvTag3 = (TextView) mParentMethodView.findViewById(R.id.tv_item_search_new_goods_tag);
                tvTag3.setText(mLabelBean.getVal());
                Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView----tvTagWidth->" + tvTag3.getWidth());
                tagBaseBac3.setBackgroundResource(R.drawable.shape_goods_tag_bac_other);
                tvTag3.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_other));
                break;
            case "goodsCoupon":
                View mParentCouponView = LayoutInflater.from(context).inflate(R.layout.new_2022_search_modules_result_list_item_goods_tag_coupon, parent, false);
                // Concatenating with "" turns a null value into the text "null" instead of
                // failing.
                String mCouponVal = mLabelBean.getVal() + "";
                TextView tvCouponVal = (TextView) mParentCouponView.findViewById(R.id.tv_item_search_new_goods_tag);
                tvCouponVal.setText(mCouponVal);
                Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView--couponVal--getMeasuredWidth->" + tvCouponVal.getMeasuredWidth());
                mParentMethodView = mParentCouponView;
                break;
            case "goodsGif":
                mParentMethodView = LayoutInflater.from(context).inflate(R.layout.new_2022_search_modules_result_list_item_goods_tag_item, parent, false);
                LinearLayout tagBaseBac4 = (LinearLayout) mParentMethodView.findViewById(R.id.linear_item_search_new_goods_tag_bac);
                TextView tvTag4 = (TextView) mParentMethodView.findViewById(R.id.tv_item_search_new_goods_tag);
                tvTag4.setText(mLabelBean.getVal());
                Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView----tvTagWidth->" + tvTag4.getWidth());
                tagBaseBac4.setBackgroundResource(R.drawable.shape_goods_tag_bac_goods_gift1);
                tvTag4.setTextColor(context.getResources().getColor(R.color.color_goods_gift_bac));
                break;
            default:
                mParentMethodView = LayoutInflater.from(context).inflate(R.layout.new_2022_search_modules_result_list_item_goods_tag_item, parent, false);
                TextView tvTag5 = (TextView) mParentMethodView.findViewById(R.id.tv_item_search_new_goods_tag);
                tvTag5.setText(mLabelBean.getVal());
                Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView----tvTagWidth->" + tvTag5.getWidth());
                break;
        }
        Logger.logDebug("SearchNewGoodsListGridVH-setGoodsTagView-width->" + mParentMethodView.getWidth());
        return mParentMethodView;
    }
}
