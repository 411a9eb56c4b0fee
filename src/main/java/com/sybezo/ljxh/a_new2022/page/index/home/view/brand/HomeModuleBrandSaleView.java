/*
 * Shows a home-page brand-sale module: a header row with a new-items count, a paged banner of
 * brands where each page holds a brand and its goods, and a row of bar indicators. Construction
 * inflates the layout, binds the views and builds the page listener and the header click. bindData
 * then parses the brand list from the module item and calls setupBanner, which sizes the banner,
 * picks looping and indicators by list size and supplies the pages. Page changes go through
 * pageChangeListener, which redraws the indicators and the header count; indicatorViews is indexed
 * in step with brandList.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.brand;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.InitDataManager;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeModuleItem;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeModuleBrand;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeModuleBrandSaleView extends FrameLayout {

    @BindView(R.id.linear_home_modules_brand_sale_base)
    LinearLayout linear_home_modules_brand_sale_base;
    @BindView(R.id.img_home_modules_brand_sale_bac)
    ImageView img_home_modules_brand_sale_bac;

    @BindView(R.id.linear_home_modules_brand_sale_title_base)
    LinearLayout linear_home_modules_brand_sale_title_base;
    @BindView(R.id.tv_home_module_brand_sale_add_num)
    TextView tv_home_module_brand_sale_add_num;
    @BindView(R.id.linear_home_module_brand_sale_all)
    LinearLayout linear_home_module_brand_sale_all;

    // banner
    @BindView(R.id.banner_home_modules_brand_sale)
    ConvenientBanner banner_home_modules_brand_sale;
    private int position = 0;

    @BindView(R.id.linear_home_modules_brand_sale_indicator_base)
    LinearLayout linear_home_modules_brand_sale_indicator_base;

    /**
     * 数据
     */
    private Context context;
    /**
     * Kept for page navigation from the header, brand and goods taps.
     */
    private Activity activity;
    private HomeModuleItem moduleData;

    /**
     * Parsed brands: one banner page each, and one indicator each when there are two or more.
     * Replaced, not cleared, on each bindData.
     */
    private List<HomeModuleBrand> brandList = new ArrayList<>();
    private int dotNormalRes, dotSelectedRes;
    /**
     * Indicator bars in the same order as brandList; updateIndicators reads them by brand index.
     */
    private List<View> indicatorViews = new ArrayList<>();
    /**
     * Banner height in pixels from adjustBannerHeight; reset to 0 before each setup.
     */
    private int bannerHeight;
    /**
     * Built once in initListener and reused, so setupBanner can detach it before attaching it
     * again.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public HomeModuleBrandSaleView(Context context) {
        this(context, null);
    }

    public HomeModuleBrandSaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so layout, bindings and listeners are set up once per instance,
     * before any bindData call.
     */
    public HomeModuleBrandSaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates into this frame itself; ButterKnife.bind must follow before initListener, which
        // uses the bound title row.
        LayoutInflater.from(getContext()).inflate(R.layout.new_2022_home_module_brand_sale_new, this, true);
        ButterKnife.bind(this);
        initListener();
    }

    /**
     * 绑定数据
     */
    public void bindData(Activity activity, HomeModuleItem mData) {
        this.activity = activity;
        // Application context, used only to create indicator views.
        this.context = activity.getApplicationContext();
        this.moduleData = mData;

        try {
            // The module title holds the brand list as a JSON array of HomeModuleBrand. If parsing
            // throws, the assignment below never completes and brandList stays the fresh empty
            // list.
            String mString = moduleData.getModuleTitle();

            Gson mGson = new Gson();
            brandList = new ArrayList<>();
            brandList = mGson.fromJson(mString, new TypeToken<List<HomeModuleBrand>>() {
            }.getType());
        } catch (Exception ignore) {

        }

        // A null parse result leaves the previous banner as it was; any non-null list, empty
        // included, goes on to setupBanner.
        if (brandList != null) {
            position = 0;
            bannerHeight = 0;
            setupBanner();
        }

    }

    /**
     * 监听
     */
    private void initListener() {
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Indicators are redrawn first, then the header count follows the selected brand.
                // The page index is reduced modulo the list size: with 3 brands, page 7 gives 7 %
                // 3 = 1, the second brand.
                updateIndicators(position);

                if (brandList != null && brandList.size() >= position % brandList.size()) {
                    setTopData(brandList.get(position % brandList.size()).getTotalNum());
                }
            }
        };

        // Tags the header row for analytics with id bi_brand and an extra property whose jump
        // field is the JSON of the locally stored brand-sale link; a JSONException is only logged
        // and leaves that field out.
        SensorsDataAPI.sharedInstance().setViewID(linear_home_modules_brand_sale_title_base, "bi_brand");
        JSONObject object = new JSONObject();
        try {
            object.put("jump", GsonHolder.getGson().toJson(InitDataManager.getInstance().getLocalUrl().getBrandsales()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().setViewProperties(linear_home_modules_brand_sale_title_base, PropertyBuilder.newInstance()
                .append("extra", object.toString()).toJSONObject());


        // A header tap opens the brand-sale web page and reports the click to analytics.
        linear_home_modules_brand_sale_title_base.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PageNavigator.openWeb(activity, InitDataManager.getInstance().getBrandsalesJump());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 调整高度
     */
    private void adjustBannerHeight() {
        // One image column width: screen width less three pairs of 10dp gaps, split in three, with
        // integer division before rounding. Example with a 1080px screen and 30px per 10dp: (1080
        // − 180) / 3 = 300, then round(300.5) = 301.
        int bannerItemImgWidth = (int) Math.round(((double) ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(10.0) * 2 - DensityUtil.dp2px(10.0) * 2 - DensityUtil.dp2px(10.0) * 2) / 3)) + 0.5);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner_home_modules_brand_sale.getLayoutParams();

        // Banner height is a fixed 157dp plus one image width; at 3px per dp that is 471 + 301 =
        // 772px.
        bannerHeight = DensityUtil.dp2px(157.0) + bannerItemImgWidth;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = bannerHeight;
        banner_home_modules_brand_sale.setLayoutParams(layoutParams);
    }

    /**
     * 头部
     */
    private void setTopData(int num) {
        // Shows 今日上新 (new today) N 款 (items) with N formatted by PriceUtil.formatCount; zero or a
        // negative count hides the text and frees its space.
        if (num > 0) {
            tv_home_module_brand_sale_add_num.setVisibility(VISIBLE);
            tv_home_module_brand_sale_add_num.setText("今日上新" + PriceUtil.formatCount(num) + "款");
        } else {
            tv_home_module_brand_sale_add_num.setVisibility(GONE);
        }
    }

    /**
     * 设置banner
     */
    private void setupBanner() {
        adjustBannerHeight();

        banner_home_modules_brand_sale.setClickable(false);

        // Auto-turning is stopped and looping switched off before the list size picks the mode, so
        // a rebind with one brand does not keep an earlier loop.
        banner_home_modules_brand_sale.stopTurning();
        banner_home_modules_brand_sale.setCanLoop(false);

        if (brandList != null) {
            //初始化指示器
            if (brandList.size() > 1) {
                // Two or more brands: rebuild the indicators and allow looping. A single brand
                // hides the indicators with INVISIBLE, which keeps their row height.
                createIndicators();
                linear_home_modules_brand_sale_indicator_base.setVisibility(View.VISIBLE);

                banner_home_modules_brand_sale.setCanLoop(true);
            } else {
                linear_home_modules_brand_sale_indicator_base.setVisibility(View.INVISIBLE);
                banner_home_modules_brand_sale.setCanLoop(false);
            }

            try {
                // Removing first keeps repeated bindData calls from stacking duplicate listeners
                // on the same ViewPager; failures are only logged.
                banner_home_modules_brand_sale.getViewPager().removeOnPageChangeListener(pageChangeListener);
                banner_home_modules_brand_sale.getViewPager().addOnPageChangeListener(pageChangeListener);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each created page holder gets its own listeners that route a brand tap to
            // onBrandClick and a goods tap to onGoodsClick; brandList supplies the pages.
            banner_home_modules_brand_sale.setPages(new CBViewHolderCreator() {
                @Override
                public HomeModuleBrandSaleBannerItemHolder createHolder() {
                    HomeModuleBrandSaleBannerItemHolder mHolder = new HomeModuleBrandSaleBannerItemHolder();

                    mHolder.setOnItemClickListener(new HomeModuleBrandSaleBannerItemHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position, HomeModuleBrand mData) {
                            onBrandClick(itemView, position, mData);
                        }
                    });

                    mHolder.setOnGoodsItemClickListener(new HomeModuleBrandSaleBannerItemHolder.OnGoodsItemClickListener() {
                        @Override
                        public void onGoodsItemClick(View itemView, int position, BaseOpenApiGoods mData) {
                            onGoodsClick(itemView, position, mData);
                        }
                    });

                    return mHolder;
                }
            }, brandList);
        }
    }

    /**
     * 品牌点击
     */
    private void onBrandClick(View itemView, int position, HomeModuleBrand mData) {
        // Every brand opens the same brand-sale page as the header; the tapped view, position and
        // brand are not used.
        PageNavigator.openWeb(activity, InitDataManager.getInstance().getBrandsalesJump());
    }

    /**
     * 商品点击
     */
    private void onGoodsClick(View itemView, int position, BaseOpenApiGoods mData) {
        if (mData != null) {
            // A null goods item is ignored; otherwise the detail page gets the goods id, the item
            // id and the platform tag taobao.
            IntentGoodsDetailBean mIntentGoodsDetailBean = new IntentGoodsDetailBean(mData.getGoodsId(), mData.getId(), "taobao");

            PageNavigator.goGoodsDetail(activity, mIntentGoodsDetailBean);
        }
    }

    /**
     * 指示器创建
     */
    private void createIndicators() {
        dotNormalRes = R.drawable.shape_dot_brand_sale_n;
        dotSelectedRes = R.drawable.shape_dot_brand_sale_s;

        // A new list and an emptied container drop bars from an earlier bind, so indices match the
        // current brandList.
        indicatorViews = new ArrayList<>();

        try {
            linear_home_modules_brand_sale_indicator_base.removeAllViews();
        } catch (Exception ignore) {

        }

        for (int i = 0; i < brandList.size(); i++) {
            View view = new View(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = DensityUtil.dp2px(1.5);
            layoutParams.rightMargin = DensityUtil.dp2px(1.5);

            // The first bar starts selected, matching page 0: 10dp wide against 8dp for the rest,
            // all 2.5dp tall with 1.5dp side margins.
            if (i == 0) {
                view.setBackgroundResource(dotSelectedRes);
                layoutParams.height = DensityUtil.dp2px(2.5);
                layoutParams.width = DensityUtil.dp2px(10.0);
            } else {
                view.setBackgroundResource(dotNormalRes);
                layoutParams.height = DensityUtil.dp2px(2.5);
                layoutParams.width = DensityUtil.dp2px(8.0);
            }

            linear_home_modules_brand_sale_indicator_base.addView(view, layoutParams);

            indicatorViews.add(view);
        }
    }

    /**
     * 更新指示器
     */
    private void updateIndicators(int position) {
        // Walks every brand index, giving the one equal to position modulo the list size the wide
        // selected bar and the rest the narrow normal bar, with fresh layout params each time.
        // Relies on indicatorViews holding at least as many views as brandList, which
        // createIndicators ensures only for lists of two or more.
        for (int i = 0; i < brandList.size(); i++) {
            if (position % brandList.size() == i) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                layoutParams.leftMargin = DensityUtil.dp2px(1.5);
                layoutParams.rightMargin = DensityUtil.dp2px(1.5);
                layoutParams.height = DensityUtil.dp2px(2.5);
                layoutParams.width = DensityUtil.dp2px(10.0);

                indicatorViews.get(i).setLayoutParams(layoutParams);
                indicatorViews.get(i).setBackgroundResource(dotSelectedRes);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                layoutParams.leftMargin = DensityUtil.dp2px(1.5);
                layoutParams.rightMargin = DensityUtil.dp2px(1.5);
                layoutParams.height = DensityUtil.dp2px(2.5);
                layoutParams.width = DensityUtil.dp2px(8.0);

                indicatorViews.get(i).setLayoutParams(layoutParams);
                indicatorViews.get(i).setBackgroundResource(dotNormalRes);
            }
        }
    }
}
