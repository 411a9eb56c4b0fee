/*
 * Renders a home-list row as an image carousel built from JSON carried in the module item. bind
 * parses that JSON into MTopBannerData, and updateBanner scales the banner to the screen width.
 * initBanner then builds one indicator dot per item, sets the image loader, click handler and
 * autoplay, and starts the carousel. A page listener registered once in the constructor reads the
 * bannerItems field that each bind replaces. While swiping it blends the background tint between
 * neighbouring items' colours, moves the selected dot, and forwards every page event to the
 * optional OnBannerPageChangeListener.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.MTopBannerData;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeModuleItem;
import com.sybezo.ljxh.a_new2022.page.index.home.view.BannerViewLoader;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.utinity.ColorUtil;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class HomeModuleBannerFixVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final Activity activity;
    private final Context appContext;
    /**
     * Raw JSON of the last bound item, read from its module title.
     */
    private String bannerJson;
    /**
     * Reference size the banner is scaled from, fixed at 375 by 140 in updateBanner.
     */
    private int bannerWidth;
    private int bannerHeight;
    /**
     * Parsed form of bannerJson; null when the title is null, because Gson returns null for a null
     * string, which makes updateBanner skip the row.
     */
    private MTopBannerData bannerData;
    private HomeModuleItem item;

    @BindView(R.id.index_home_pick_modules_banner_fix)
    Banner topBanner;
    @BindView(R.id.linear_banner_indicator_base)
    LinearLayout indicatorBase;
    @BindView(R.id.relative_index_home_pick_modules_banner_base)
    RelativeLayout bannerBase;

    @BindView(R.id.banner_bac_nor_lollipop)
    View banner_bac_nor_lollipop;
    @BindView(R.id.banner_bac_act_lollipop)
    View banner_bac_act_lollipop;


    /**
     * Items of the current bind, shared with the page listener and updateIndicator, so replacing
     * it changes what later scroll and selection events read.
     */
    private List<BasePhpAdBean> bannerItems;

    /**
     * One dot view per item in bannerItems, rebuilt by buildIndicators; updateIndicator indexes it
     * with item indexes, so both must keep the same length.
     */
    private List<View> indicatorViews = new ArrayList<>();
    /**
     * Drawable ids for unselected and selected dots, set in buildIndicators before any dot uses
     * them.
     */
    private int dotNormalRes;
    private int dotSelectedRes;

    /**
     * The listener may be null. When given, it first receives the non-active background view and
     * is then wired into the page callbacks, which stay registered for every later bind.
     */
    public HomeModuleBannerFixVH(View itemView, Activity activity, OnBannerPageChangeListener onBannerPageChangeListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = activity.getApplicationContext();
        // Autoplay stays off until initBanner finds more than one item.
        topBanner.stopAutoPlay();
        if (null != onBannerPageChangeListener) {
            onBannerPageChangeListener.onBannerViewReady(banner_bac_nor_lollipop);
        }
        bindPageListener(onBannerPageChangeListener);
    }

    public void bind(HomeModuleItem item, int position) {
        // Stops the previous bind's autoplay so a recycled row does not keep cycling while new
        // data is parsed.
        topBanner.stopAutoPlay();
        this.item = item;
        try {
            bannerJson = this.item.getModuleTitle();
            Gson gson = new Gson();
            // On a parse exception bannerData stays this fresh empty object rather than keeping
            // the previous bind's data, so updateBanner still runs for it.
            bannerData = new MTopBannerData();
            Type responseType = new TypeToken<MTopBannerData>() {
            }.getType();
            bannerData = gson.fromJson(bannerJson, responseType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateBanner();
    }

    /**
     * Does nothing when parsing gave null; otherwise it sizes the views before initBanner fills
     * the carousel.
     */
    private void updateBanner() {
        if (null != bannerData) {
            //宽、高
            bannerWidth = 375;
            bannerHeight = 140;
            applyBannerSize(bannerWidth, bannerHeight);

            // bannerItems may be null if the parsed data has no list; initBanner checks for that.
            bannerItems = bannerData.getBannerItemList();
            initBanner();
        }
    }

    /**
     * Build image tint list
     */
    private ColorStateList createTintList(int tintColor) {
        // A single empty state set matches every view state, so the one colour applies in all
        // states.
        int[] colors = new int[]{tintColor};
        int[][] states = new int[1][];
        states[0] = new int[0];
        return new ColorStateList(states, colors);
    }

    private void applyBannerSize(int originalCoverWidth, int originalCoverHeight) {
        // The banner keeps the 375:140 ratio across the screen width. If getScreenWidth returns
        // 1080, k is 2.88 and height is Math.round(403.2 + 0.5) = 404. The outer base gets 5 dp
        // more, and both background views get (int)(404 * 0.65) = 262.
        double k = DensityUtil.getScreenWidth() / (originalCoverWidth * 1.0f);
        int height = (int) Math.round(originalCoverHeight * k + 0.5);
        //最外层
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = DensityUtil.dp2px(5) + height;
        bannerBase.setLayoutParams(layoutParams);

        //轮播
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.height = height;
        topBanner.setLayoutParams(lp1);

        //背景跟随
        FrameLayout.LayoutParams followFl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        followFl.height = (int) (height * 0.65);
        banner_bac_act_lollipop.setLayoutParams(followFl);
        // One params object is shared by both background views, so they always get the same
        // height.
        banner_bac_nor_lollipop.setLayoutParams(followFl);

        refreshLayout();
    }

    private void refreshLayout() {
    }

    private void initBanner() {
        // With a null or empty list nothing below runs and no dots are built.
        if (null != bannerItems && bannerItems.size() > 0) {
            //Indicator
            if (bannerItems.size() > 1) {
                // Dots are built in both branches so indicatorViews matches the item count that
                // updateIndicator will index, even though a lone dot is hidden.
                buildIndicators();
                indicatorBase.setVisibility(View.VISIBLE);
                topBanner.stopAutoPlay();
                topBanner.startAutoPlay();
                topBanner.setIndicatorGravity(6);
            } else {
                buildIndicators();
                indicatorBase.setVisibility(View.GONE);
                topBanner.stopAutoPlay();
            }

            topBanner.update(bannerItems);
            topBanner.setImageLoader(new BannerViewLoader() {
                @Override
                public void displayImage(Context context, Object path, FrameLayout thisParent) {
                    // Each page's path object is an element of the list passed to update, so the
                    // cast relies on that list holding BasePhpAdBean items.
                    BasePhpAdBean topItem = (BasePhpAdBean) path;
                    String bannerItemPicUrl = topItem.getImage_url();
                    View contentView = View.inflate(context, R.layout.new_2020_home_modules_banner_item, null);
                    ImageView mImg = (ImageView) contentView.findViewById(R.id.u_img_new_banner);
                    // The image goes into the freshly inflated item view with the application
                    // context and a corner value of 5.
                    PicLoadUtil.loadRoundedImage(appContext, bannerItemPicUrl, mImg, 5);
                    //处理神策  其他数据
                    SensorsDataAPI.sharedInstance().setViewID(thisParent, "bi_banner");
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("jump", GsonHolder.getGson().toJson(topItem.getJump()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SensorsDataAPI.sharedInstance().setViewProperties(thisParent, PropertyBuilder.newInstance().append("extra", jsonObject.toString()).toJSONObject());
                    thisParent.addView(contentView);
                    return;
                }
            });

            // Captured so clicks resolve against this bind's list even after a later bind replaces
            // bannerItems.
            final List<BasePhpAdBean> clickItems = bannerItems;
            topBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The position is used directly as an index into the bound list, so it must be
                    // the item position, not the raw pager position.
                    BaseJump jump = clickItems.get(position).getJump();
                    // Items without a jump ignore taps.
                    if (null != jump) {
                        JumpHelper.openJump(activity, jump);
                    }
                }
            });

            // Pages change every 4000 ms while autoplay runs.
            topBanner.setDelayTime(4000);
            topBanner.start();
        }
    }

    private void bindPageListener(OnBannerPageChangeListener onBannerPageChangeListener) {
        topBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll events before any items are bound, or with an empty list, are ignored.
                if (null != bannerItems) {
                    if (bannerItems.size() > 0) {
                        if (positionOffset > 1F) {
                            return;
                        }
                        // Position is mapped onto the item list. With 3 items, position 0 becomes
                        // 3 and index 0, position 4 becomes 1 and index 1, and position 2 stays
                        // index 2. The next colour wraps, so index 2 blends towards index 0.
                        if (position == 0) {
                            position = bannerItems.size();
                        }
                        if (position > bannerItems.size()) {
                            position = 1;
                        }
                        int index = position % bannerItems.size();
                        // Each item's background_color string is parsed by ColorUtil.parseColor,
                        // which is also given the color_setting_logout resource.
                        int colorStart = ColorUtil.parseColor(appContext.getApplicationContext(), R.color.color_setting_logout,
                                bannerItems.get(index).getBackground_color());
                        int nextIndex;
                        if (index + 1 == bannerItems.size()) {
                            nextIndex = 0;
                        } else {
                            nextIndex = index + 1;
                        }

                        int colorEnd = ColorUtil.parseColor(appContext.getApplicationContext(), R.color.color_setting_logout,
                                bannerItems.get(nextIndex).getBackground_color());
                        // Blends from the current item's colour towards the next by the swipe
                        // fraction, giving colorStart at 0 and nearing colorEnd as the offset
                        // nears 1. The result tints the active background and goes to the
                        // listener.
                        int tempBackgroundColor = ColorUtils.blendARGB(colorStart, colorEnd, positionOffset);
                        ViewCompat.setBackgroundTintList(banner_bac_act_lollipop, ColorUtil.createTintList(tempBackgroundColor));

                        if (onBannerPageChangeListener != null) {
                            // The listener gets the remapped position, not the raw one from the
                            // pager.
                            onBannerPageChangeListener.onPageScrolled2(position, positionOffset, positionOffsetPixels);
                            onBannerPageChangeListener.onColorBlended(tempBackgroundColor);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the highlighted dot; updateIndicator reduces the position modulo the item
                // count.
                updateIndicator(position);
                if (onBannerPageChangeListener != null) {
                    onBannerPageChangeListener.onPageSelected2(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onBannerPageChangeListener != null) {
                    onBannerPageChangeListener.onPageScrollStateChanged2(state);
                }
            }
        });

    }

    /**
     * 刷新指示器
     */
    private void updateIndicator(int position) {
        if (null != bannerItems && bannerItems.size() > 0) {
            for (int i = 0; i < bannerItems.size(); i++) {
                // The selected dot is 10 dp wide and the rest 8 dp, all 3 dp high with 1.5 dp side
                // margins; with 3 items, position 4 selects dot 1.
                if (position % bannerItems.size() == i) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    params.leftMargin = DensityUtil.dp2px(1.5);
                    params.rightMargin = DensityUtil.dp2px(1.5);
                    params.height = DensityUtil.dp2px(3);
                    params.width = DensityUtil.dp2px(10);
                    indicatorViews.get(i).setLayoutParams(params);
                    indicatorViews.get(i).setBackgroundResource(dotSelectedRes);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    params.leftMargin = DensityUtil.dp2px(1.5);
                    params.rightMargin = DensityUtil.dp2px(1.5);
                    params.height = DensityUtil.dp2px(3);
                    params.width = DensityUtil.dp2px(8);
                    indicatorViews.get(i).setLayoutParams(params);
                    indicatorViews.get(i).setBackgroundResource(dotNormalRes);
                }
            }
        }
    }

    /**
     * Replaces all dots by clearing the container and creating one view per item, with the first
     * one selected. It needs bannerItems to be non-null, which initBanner checks before calling.
     */
    private void buildIndicators() {
        try {
            // Any exception while clearing is swallowed so rebuilding continues.
            indicatorBase.removeAllViews();
        } catch (Exception e) {

        }
        // A new list rather than a cleared one, so the old dot views are no longer referenced
        // here.
        indicatorViews = new ArrayList<>();
        dotNormalRes = R.drawable.shape_dot_banner_n_new;
        dotSelectedRes = R.drawable.shape_dot_banner_s_new;
        for (int i = 0; i < bannerItems.size(); i++) {
            View indicator = new View(appContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = DensityUtil.dp2px(1.5);
            params.rightMargin = DensityUtil.dp2px(1.5);
            if (i == 0) {
                indicator.setBackgroundResource(dotSelectedRes);
                params.height = DensityUtil.dp2px(3);
                params.width = DensityUtil.dp2px(10);
            } else {
                indicator.setBackgroundResource(dotNormalRes);
                params.height = DensityUtil.dp2px(3);
                params.width = DensityUtil.dp2px(8);
            }
            indicatorBase.addView(indicator, params);
            indicatorViews.add(indicator);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Callbacks for the host. The background view is passed once at construction; scroll,
     * blended-colour, selection and scroll-state events follow, and onPageScrolled2 receives the
     * remapped position.
     */
    public interface OnBannerPageChangeListener {
        void onBannerViewReady(View bacView);

        void onPageScrolled2(int position, float positionOffset, int positionOffsetPixels);

        void onColorBlended(int blinedColor);

        void onPageSelected2(int position);

        void onPageScrollStateChanged2(int state);
    }
}
