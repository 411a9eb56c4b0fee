/*
 * Builds the home navigation module from two ad lists: a fixed five-column grid, and a paged area
 * cut into chunks of ten by ListHelper.partition. bindData parses the module's title string as
 * JSON into a HomeAdGroup. It gives the group's top list to the grid adapter and turns each chunk
 * of the bottom list into a HomeModuleNavigationNewFragment, shown in the view pager with a circle
 * indicator. Taps on the fixed grid open the ad's jump from the stored Activity, while the page
 * fragments open jumps themselves. A later bindData reuses the grid adapter but rebuilds the
 * pages.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.ViewpagerAdapter;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeModuleItem;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeAdGroup;
import com.sybezo.ljxh.a_new2022.util.ListHelper;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.sybezo.ljxh.a_new2022.view.WrapContentHeightViewPager;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 首页模块：导购导航（固定区与分页滑动区）
 */
public final class HomeModuleNavigationNewView
        extends RelativeLayout {

    // Activity
    private Activity activity;

    // Fixed Guidance
    @BindView(R.id.linear_home_modules_guidance_base)
    LinearLayout linear_home_modules_guidance_base;
    @BindView(R.id.img_home_modules_guidance_bac)
    ImageView img_home_modules_guidance_bac;

    @BindView(R.id.recycler_home_modules_guidance_fixed)
    RecyclerView recycler_home_modules_guidance_fixed;
    /**
     * Replaced by the parsed group's top list on each bindData; the adapter holds this same list
     * reference.
     */
    private List<BasePhpAdBean> fixedAdList = new ArrayList<>();
    /**
     * Created on the first bind with a non-empty list and reused afterwards through setData.
     */
    private HomeGuidanceFixedRecAdapter fixedAdapter;

    //Slide Guidance
    @BindView(R.id.viewpager)
    WrapContentHeightViewPager viewpager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    private List<BasePhpAdBean> slideAdList = new ArrayList<>();
    private HomeGuidanceSlideRecAdapter slideAdapter;

    private int selectedIndex;
    private int lastIndex;

    // Module Data
    private HomeModuleItem moduleItem;
    /*
 接收数据
  */
    private String moduleJson;
    private HomeAdGroup adGroup;

    public HomeModuleNavigationNewView(Context context) {
        this(context, null);
    }

    public HomeModuleNavigationNewView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeModuleNavigationNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates the module layout into this view itself, then fills the bound fields from it.
        LayoutInflater.from(getContext()).inflate(R.layout.new_2022_home_module_guidance_new, this, true);
        ButterKnife.bind(this);
    }

    /**
     * 绑定数据
     *
     * @param activity 宿主Activity
     * @param module   获取的模块数据
     */
    public void bindData(Activity activity, final HomeModuleItem module, int index, FragmentManager fragmentManager) {
        // Stored because the fixed grid uses its application context and openItem starts jumps
        // from it; bindFixedGuidance needs it to be non-null.
        this.activity = activity;
        moduleItem = module;

        try {
            // The module's title string is parsed as the JSON of a HomeAdGroup, not shown as text.
            moduleJson = moduleItem.getModuleTitle();
            // If fromJson throws, the catch leaves adGroup as this new empty group, so the null
            // check below still passes; a null result from Gson skips both areas.
            adGroup = new HomeAdGroup();
            adGroup = GsonHolder.getGson().fromJson(moduleJson, new TypeToken<HomeAdGroup>() {
            }.getType());
        } catch (Exception e){

        }
        if (adGroup != null) {
            fixedAdList = adGroup.getTopAdList();
            bindFixedGuidance();
            slideAdList = adGroup.getBottomAdList();
            setSlideGuidanceData(fragmentManager);
        }
    }


    private void bindFixedGuidance() {
        // A null or empty top list leaves the grid as it was, including any data from an earlier
        // bind.
        if (fixedAdList != null && fixedAdList.size() > 0) {
            if (fixedAdapter != null) {
                fixedAdapter.setData(fixedAdList);
            } else {
                // Five columns in the default vertical orientation, so eight fixed ads fill one
                // row of five and a second row of three.
                recycler_home_modules_guidance_fixed.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 5));
                fixedAdapter = new HomeGuidanceFixedRecAdapter(activity.getApplicationContext(), fixedAdList);
                recycler_home_modules_guidance_fixed.setAdapter(fixedAdapter);

                fixedAdapter.setOnItemClickListener(new HomeGuidanceFixedRecAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Looks the ad up in the adapter when the click happens, so it comes from
                        // the list the adapter holds at that moment.
                        openItem(fixedAdapter.getItem(position), position);
                    }
                });
            }


        }
    }

    private void setSlideGuidanceData(FragmentManager fragmentManager) {
        // A null or empty bottom list leaves the pager and indicator unchanged.
        if (slideAdList != null && slideAdList.size() > 0) {
            // 每页最多10项
            List<List<BasePhpAdBean>> chunkList = ListHelper.partition(slideAdList, 10);
            List<Fragment> fragmentList = new ArrayList<>();
            for (List<BasePhpAdBean> itemList : chunkList){
                HomeModuleNavigationNewFragment newFragment = new HomeModuleNavigationNewFragment();
                Bundle bundle = new Bundle();
                // The chunk is passed as Serializable, and the fragment reads it back under the
                // same "list" key in initView; the cast requires the lists from
                // ListHelper.partition to be serializable.
                bundle.putSerializable("list", (Serializable) itemList);
                newFragment.setArguments(bundle);
                fragmentList.add(newFragment);
            }

            // Each bind builds fresh fragments and a new adapter on the given FragmentManager,
            // then links the indicator to the pager so its dots follow the page count.
            viewpager.setAdapter(new ViewpagerAdapter(fragmentManager, fragmentList));
            indicator.setViewPager(viewpager);


        }
    }

    /**
     * 点击事件
     */
    private void openItem(BasePhpAdBean itemData, int itemPosition) {
        // 打开链接
        BaseJump jumpData = itemData.getJump();
        // Ads with no jump are ignored.
        if (jumpData != null) {
            JumpHelper.openJump(activity, jumpData);
        }
    }

    private void refreshData() {

    }

    private void release() {
    }
}
