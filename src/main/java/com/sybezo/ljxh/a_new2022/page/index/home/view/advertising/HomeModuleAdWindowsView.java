/*
 * Renders a home-screen ad block from a module item whose title string holds JSON for a
 * HomeAdPair. Its banner list feeds a carousel and its float list feeds a three-column grid.
 * bindData parses the JSON and shows or hides the whole block, and showBanner and showGrid each
 * hide their own part when their list is null or empty. Clicks on either part go through
 * onBannerItemClick to JumpHelper, with the bean's jump data and the activity stored by bindData.
 * The banner click handler is set once at construction and reads adModule when clicked, so it
 * follows the most recently bound data.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.advertising;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeAdPair;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeModuleItem;
import com.sybezo.ljxh.a_new2022.page.index.home.view.BannerViewLoader;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeModuleAdWindowsView extends FrameLayout {
    @BindView(R.id.linear_ad_window_base)
    LinearLayout linear_ad_window_base;
    @BindView(R.id.rv_layout)
    LinearLayout rv_layout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.grid_column31)
    RecyclerView grid_column31;
    @BindView(R.id.banner_layout)
    ConstraintLayout banner_layout;

    /**
     * Set by bindData and used for image loading, the grid layout manager and jumps, so bindData
     * must come before any of those.
     */
    private Activity activity;
    private HomeModuleItem pageData;
    private HomeAdPair adModule;
    private String adJson;
    /**
     * Created on the first bind that has grid ads, then reused on later binds.
     */
    private HomeAdStyle3Adapter adapter;

    private OnAdWindowsItemClickListener itemClickListener;

    public void setListener(OnAdWindowsItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnAdWindowsItemClickListener {
        //点击
        void onAdWindowsItemClick();
    }

    public HomeModuleAdWindowsView(Context context) {
        this(context, null);
    }

    public HomeModuleAdWindowsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeModuleAdWindowsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.new_2022_home_module_ad_window, this, true);
        ButterKnife.bind(this);
        // init needs the banner field, so it must follow the bind call.
        init();
    }

    public void addLoginListener(OnClickListener onClickListener) {
    }

    private void init() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the bannerAdList held at the moment of the click.
                onBannerItemClick(adModule.getBannerAdList().get(position), position);
            }
        });
    }

    public void bindData(Activity activity, HomeModuleItem pageData) {
        this.activity = activity;
        this.pageData = pageData;

        try {
            // The module title carries the ad JSON.
            adJson = pageData.getModuleTitle();
            // If fromJson throws, the catch leaves this empty HomeAdPair in place, so the block is
            // still shown with whatever its lists hold. Only a null parse result, for example from
            // a null title, hides the block.
            adModule = new HomeAdPair();
            adModule = GsonHolder.getGson().fromJson(adJson, new TypeToken<HomeAdPair>() {
            }.getType());
        } catch (Exception e) {
        }
        // The block is hidden first and shown again below only when parsing produced an object.
        linear_ad_window_base.setVisibility(View.GONE);
        if (adModule != null) {
            linear_ad_window_base.setVisibility(View.VISIBLE);
            showBanner();
            showGrid();
        } else {
            linear_ad_window_base.setVisibility(View.GONE);
        }

    }

    private void showBanner() {
        // Example: a list of one ad shows the banner without autoplay, and two or more ads
        // autoplay. A null or empty list hides banner_layout.
        if (adModule.getBannerAdList() != null && adModule.getBannerAdList().size() > 0) {
            banner_layout.setVisibility(View.VISIBLE);
            banner.setVisibility(View.VISIBLE);
            banner.update(adModule.getBannerAdList());
            // A new loader is set on every bind. It casts each item to BasePhpAdBean, so the
            // banner list must hold only those.
            banner.setImageLoader(new BannerViewLoader() {

                @Override
                public void displayImage(Context context, Object path, FrameLayout view) {
                    BasePhpAdBean basePhpAdBean = (BasePhpAdBean) path;
                    String img_url = basePhpAdBean.getImage_url();
                    View v = View.inflate(context, R.layout.new_2022_home_module_ad_windows_banner_item, null);
                    ImageView iv_ad = (ImageView) v.findViewById(R.id.u_img_new_banner);
                    PicLoadUtil.loadRoundedImage(activity.getApplicationContext(), img_url,iv_ad,5);

                    // The inflated item is added to the container the banner supplies. The
                    // analytics tags go on that container, not on the inner ImageView.
                    view.addView(v);

                    //绑定view的埋点ID和properties
                    SensorsDataAPI.sharedInstance().setViewID(view, "bi_activity");
                    JSONObject jsonObject = new JSONObject();
                    try {
                        String jump = GsonHolder.getGson().toJson(basePhpAdBean.getJump());
                        jsonObject.put("jump", jump);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SensorsDataAPI.sharedInstance().setViewProperties(view, PropertyBuilder.newInstance().append("extra",jsonObject.toString()).toJSONObject());
                }
            });
            if (adModule.getBannerAdList().size() > 1) {
                // Stopping before starting resets any autoplay already running from an earlier
                // bind.
                banner.stopAutoPlay();
                banner.startAutoPlay();
            } else {
                banner.stopAutoPlay();
            }
            // Sets 4000 ms between pages, before start so that it applies.
            banner.setDelayTime(4000);
            banner.start();
        } else {
            banner_layout.setVisibility(View.GONE);
        }
    }

    private void showGrid() {
        if (adModule.getFloatAdList() != null && adModule.getFloatAdList().size() > 0) {
            grid_column31.setVisibility(View.VISIBLE);
            // With a reused adapter only the list changes; the layout manager and click listener
            // from the first bind are kept.
            if (adapter != null) {
                adapter.setAds(adModule.getFloatAdList());
            } else {
                grid_column31.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 3));
                adapter = new HomeAdStyle3Adapter(activity.getApplicationContext(), adModule.getFloatAdList());
                grid_column31.setAdapter(adapter);
                adapter.setOnItemClickListener(new HomeAdStyle3Adapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Looks the bean up in the adapter's current list, so it follows later
                        // setAds calls.
                        onBannerItemClick(adapter.getItem(position), position);
                    }
                });
            }
        } else {
            grid_column31.setVisibility(View.GONE);
        }
    }

    private void onBannerItemClick(BasePhpAdBean basePhpAdBean, int position) {
        // position is not used; only the bean's jump and the stored activity decide the target.
        JumpHelper.openJump(activity, basePhpAdBean.getJump());
    }

}
