/*
 * Renders one page of a brand-sale banner: a brand header with background, logo, name, tagline,
 * follower count and sales count, above a small grid of that brand's goods. The banner library
 * calls createView once to inflate the page and bind its views, then calls UpdateUI with a brand
 * item. UpdateUI tags the page for SensorsData analytics, wires the page click, and fills the
 * header and the grid. Taps on the page and on each good go to the two listener interfaces, which
 * the owner supplies through the setters. The context saved in createView is reused by every
 * binding step and by the goods adapter.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.brand;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.InitDataManager;
import com.sybezo.ljxh.a_new2022.util.ListHelper;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.widget.NoScrollGridView;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeModuleBrand;
import com.lordatix.lib_base.utinity.ImageDefaults;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder for the banner library; one instance owns one inflated page and rebinds it with whichever
 * brand it is given.
 */
public class HomeModuleBrandSaleBannerItemHolder implements Holder<HomeModuleBrand> {
    @BindView(R.id.linear_brand_modules_recommend_base)
    LinearLayout linear_brand_modules_recommend_base;
    @BindView(R.id.linear_brand_recommend_info_base)
    LinearLayout linear_brand_recommend_info_base;
    @BindView(R.id.img_brand_recommend_info_bac)
    ImageView img_brand_recommend_info_bac;
    @BindView(R.id.linear_brand_recommend_title_base)
    RelativeLayout linear_brand_recommend_title_base;
    @BindView(R.id.img_brand_recommend_icon)
    SuperDraweeView img_brand_recommend_icon;
    @BindView(R.id.tv_brand_recommend_title)
    TextView tv_brand_recommend_title;
    @BindView(R.id.tv_brand_recommend_main_word)
    AppCompatTextView tv_brand_recommend_main_word;
    @BindView(R.id.tv_brand_recommend_sale_num)
    TextView tv_brand_recommend_sale_num;
    @BindView(R.id.tv_fans)
    AppCompatTextView tv_fans;
    @BindView(R.id.gird_brand_goods)
    NoScrollGridView girdGoods;

    /**
     * Set in createView; the header and the grid both need it, so UpdateUI must not run before
     * createView.
     */
    private View rootView;
    private Context context;
    /**
     * Replaced by a new adapter each time bindGoods finds goods to show.
     */
    private GoodsAdapter goodsAdapter;
    /**
     * Receives taps on the whole brand page; onClick calls it directly, so it has to be set before
     * the page can be tapped.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Receives taps on a single good in the grid; it is read only when a grid cell is tapped and
     * must be set before then.
     */
    private OnGoodsItemClickListener goodsClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }

    @Override
    public View createView(Context context) {
        // With a null parent, layout attributes on the XML root are not applied.
        rootView = LayoutInflater.from(context).inflate(R.layout.new_2022_home_module_brand_sale_item_pager, null);
        // Binding must follow inflation, because it looks up the annotated fields inside rootView,
        // and UpdateUI uses every bound view.
        ButterKnife.bind(this, rootView);
        // Kept for bindBrandInfo, bindGoods and the adapter's image loading.
        this.context = context;
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, final HomeModuleBrand homeModuleBrand) {
        // A null brand leaves the page showing whatever it was last bound to.
        if (homeModuleBrand != null) {
            // Gives the page a fixed analytics view ID, so its clicks are reported under one name
            // whatever the banner position.
            SensorsDataAPI.sharedInstance().setViewID(linear_brand_modules_recommend_base, "bi_brand");
            JSONObject object = new JSONObject();
            try {
                // The brand-sales entry of the locally held URL config is serialized to JSON and
                // nested as a string under "jump".
                object.put("jump", GsonHolder.getGson().toJson(InitDataManager.getInstance().getLocalUrl().getBrandsales()));
            } catch (JSONException e) {
                // If put fails, the object stays empty and "extra" becomes "{}".
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance().setViewProperties(linear_brand_modules_recommend_base, PropertyBuilder.newInstance().append("extra", object.toString()).toJSONObject());
            // Replaces any listener from a previous bind, so only the current brand and position
            // are reported.
            linear_brand_modules_recommend_base.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // position and homeModuleBrand are the final parameters captured at bind time.
                    itemClickListener.onItemClick(view, position, homeModuleBrand);
                    // Reports the click to the analytics SDK after the owner's listener has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            bindBrandInfo(homeModuleBrand);
            bindGoods(homeModuleBrand);
        }
    }

    // 品牌信息
    private void bindBrandInfo(HomeModuleBrand homeModuleBrand) {
        if (homeModuleBrand != null) {
            String bacImgUrl = homeModuleBrand.getBackground_img();
            // An empty background URL skips loading, so a reused page keeps its previous image.
            if (!TextUtils.isEmpty(bacImgUrl)) {
                // 10 is the corner radius handed to the loader.
                PicLoadUtil.loadRoundedImage(context,bacImgUrl,img_brand_recommend_info_bac,10);
            }
            String brandLogoUrl = homeModuleBrand.getBrandLogo();
            if (!TextUtils.isEmpty(brandLogoUrl)) {
                // A 2dp corner radius, converted to pixels, for the logo view.
                img_brand_recommend_icon.setAllRadius(DensityUtil.dp2px(2.0));
                PicLoadUtil.loadImageWithDefaults(context,brandLogoUrl,img_brand_recommend_icon);
            }
            String title = homeModuleBrand.getBrandName();
            tv_brand_recommend_title.setText(title);
            String fansNum = PriceUtil.formatFansNum(homeModuleBrand.getFansNum());
            // The formatted follower count is inserted in front of the follower label text.
            tv_fans.setText(String.format("%s人关注",fansNum));
            tv_brand_recommend_main_word.setText(homeModuleBrand.getBrand_text());
            // The sales count is made a string by concatenating it with "" before formatting, then
            // wrapped in the sold-count prefix and item suffix.
            String salesInfo = "已售" + PriceUtil.formatSalesNum("" + homeModuleBrand.getSales())+"件";
            tv_brand_recommend_sale_num.setText(salesInfo);
        }
    }

    // 品牌商品列表
    private void bindGoods(HomeModuleBrand homeModuleBrand) {
        // Only the first sublist that ListHelper.partition returns for a size of 3 is shown; later
        // sublists are not displayed on this page.
        List<List<BaseOpenApiGoods>> partitionGoods = ListHelper.partition(homeModuleBrand.getList(), 3);
        // With no sublists, the grid keeps whatever adapter it already had.
        if (partitionGoods != null && partitionGoods.size() > 0) {
            List<BaseOpenApiGoods> goods = partitionGoods.get(0);
            goodsAdapter = new GoodsAdapter(context, goods);
            girdGoods.setAdapter(goodsAdapter);
            // A 10dp gap between columns, the same 10dp unit that the square-size calculation
            // subtracts.
            girdGoods.setHorizontalSpacing(DensityUtil.dp2px(10.0));
        }
    }

    /**
     * Adapter for the goods grid: each cell shows a picture, discount, coupon, price and a
     * struck-through original price, and forwards taps to goodsClickListener.
     */
    class GoodsAdapter extends BaseAdapter {

        private final Context context;
        private final List<BaseOpenApiGoods> goods;
        private LayoutInflater inflater = null;

        public GoodsAdapter(Context context, List<BaseOpenApiGoods> goods) {
            this.context = context;
            this.goods = goods;
            // The inflater comes from the application context; images still load with the context
            // passed in.
            inflater = LayoutInflater.from(context.getApplicationContext());
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public Object getItem(int position) {
            return getGoods(position);
        }

        /**
         * Typed accessor behind getItem; a position outside the list throws
         * IndexOutOfBoundsException.
         */
        public BaseOpenApiGoods getGoods(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; the list is final, so ids stay consistent for this
            // adapter.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GoodsViewHolder viewHolder;
            // A new cell is inflated once and its views are cached in a GoodsViewHolder; a
            // recycled cell reuses that cache.
            if (convertView == null) {
                viewHolder = new GoodsViewHolder();
                convertView = inflater.inflate(R.layout.new_2022_home_module_brand_sale_item_gird_goods, null);
                viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.bi_goods_item);
                viewHolder.picLayout = (RelativeLayout) convertView.findViewById(R.id.relative_brand_item_pic_base);
                viewHolder.picView = (SuperDraweeView) convertView.findViewById(R.id.img_brand_goods_pic);
                viewHolder.disLayout = (LinearLayout) convertView.findViewById(R.id.linear_brand_goods_dis_base);
                viewHolder.disText = (TextView) convertView.findViewById(R.id.tv_brand_goods_dis);
                viewHolder.couponText = (TextView) convertView.findViewById(R.id.tv_item_goods_coupon);
                viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_brand_goods_price);
                viewHolder.originalPriceText = (TextView) convertView.findViewById(R.id.tv_brand_goods_original_price);
                viewHolder.activityImage = (AppCompatImageView) convertView.findViewById(R.id.img_brand_goods_activity);
                // Sizes are set only at inflation, since recycled cells already carry them.
                setLayoutSquare(viewHolder.picLayout);
                setImageSquare(viewHolder.picView);
                // Stored under the layout id because setTag(int, Object) needs an application
                // resource id as its key.
                convertView.setTag(R.layout.new_2022_home_module_brand_sale_item_gird_goods, viewHolder);
            } else {
                viewHolder = (GoodsViewHolder) convertView.getTag(R.layout.new_2022_home_module_brand_sale_item_gird_goods);
            }
            final BaseOpenApiGoods item = goods.get(position);
            String goodsPic = item.getMainPic();
            // The picture URL and ImageDefaults.PIC_SUFFIX are passed to the loader separately,
            // with a radius of 6.
            PicLoadUtil.loadImageFromPartsWithRadius(context,goodsPic, ImageDefaults.PIC_SUFFIX, viewHolder.picView,6);
            // Each number goes through "" + value so PriceUtil.formatNumber receives a string; the
            // discount gets its unit suffix appended.
            String discount = PriceUtil.formatNumber("" + item.getDiscount()) + "折";
            viewHolder.disText.setText(discount);
            String couponPrice = PriceUtil.formatNumber("" + item.getCouponPrice());
            viewHolder.couponText.setText(couponPrice + "元");
            String actualPrice = PriceUtil.formatNumber("" + item.getActualPrice());
            viewHolder.priceText.setText(actualPrice);
            String originalPrice = "¥" + PriceUtil.formatNumber("" + item.getOriginPrice());
            viewHolder.originalPriceText.getPaint().setAntiAlias(true);
            // Draws the original price struck through.
            viewHolder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.originalPriceText.setText(originalPrice);
            // Reports grid clicks as belonging to the home index fragment.
            SensorsDataAPI.sharedInstance().setViewFragmentName(viewHolder.itemLayout, "com.sybezo.ljxh.a_new2022.page.index.home.IndexHomeFragment");
            JSONObject object = new JSONObject();
            try {
                object.put("gid", item.getGoodsId());
                // Each grid cell is tagged with its goods id and a fixed platform value.
                object.put("platform", "taobao");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance().setViewProperties(viewHolder.itemLayout, PropertyBuilder.newInstance().append("extra", object.toString()).toJSONObject());
            // Captures this cell's position and item, replacing the listener left from the
            // previous use of a recycled cell.
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    goodsClickListener.onGoodsItemClick(view, position, item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            return convertView;
        }

        private void setImageSquare(ImageView imageView) {
            // Width of one of three square cells: screen width minus six 10dp gaps, divided by 3.
            // For a 1080 px screen where dp2px(10.0) gives 30, this is (1080 - 180) / 3 = 300.
            double widthPx = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(10.0) * 2 - DensityUtil.dp2px(10.0) * 2 - DensityUtil.dp2px(10.0) * 2) / 3;
            // Adding 0.5 before rounding pushes the result upward: 300 + 0.5 = 300.5 rounds to
            // 301, and 300.2 + 0.5 also rounds to 301.
            int width = (int) Math.round(widthPx + 0.5d);
            // RelativeLayout params because the picture sits inside a RelativeLayout; giving both
            // sides the computed width makes it square.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.height = width;
            layoutParams.width = width;
            imageView.setLayoutParams(layoutParams);
        }

        private void setLayoutSquare(RelativeLayout relativeLayout) {
            double widthPx = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(10.0) * 2 - DensityUtil.dp2px(10.0) * 2 - DensityUtil.dp2px(10.0) * 2) / 3;
            int width = (int) Math.round(widthPx + 0.5d);
            // Same size as setImageSquare, but with LinearLayout params for the picture container,
            // which sits inside a LinearLayout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.height = width;
            layoutParams.width = width;
            relativeLayout.setLayoutParams(layoutParams);
        }

        /**
         * Per-cell cache of the inflated views, filled once in getView.
         */
        private class GoodsViewHolder {
            LinearLayout itemLayout;
            RelativeLayout picLayout;
            SuperDraweeView picView;
            LinearLayout disLayout;
            TextView disText;
            TextView couponText;
            TextView priceText;
            TextView originalPriceText;
            AppCompatImageView activityImage;
        }
    }

    // 品牌
    public interface OnItemClickListener {
        /**
         * Called with the tapped page, its banner position and its brand.
         */
        void onItemClick(View view, int position, HomeModuleBrand homeModuleBrand);
    }

    // 商品
    public interface OnGoodsItemClickListener {
        /**
         * Called with the tapped cell, its index in the grid and its goods item.
         */
        void onGoodsItemClick(View view, int position, BaseOpenApiGoods goods);
    }

}
