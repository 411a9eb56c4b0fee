/*
 * Renders the recommend module's two-tab title bar, where each of the find and picked tabs has a
 * label and a subtitle badge. The selected tab is not held in this holder but stored through
 * HomeTabHelper. Each click therefore saves the tab, tells the listener, then restyles from the
 * stored value. bindData parses the module title JSON into titleBean, and applyTitle copies its
 * title into titleText, which chooses between the light and plain style sets in updateTabStyle.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeModuleItem;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeTextInfo;
import com.sybezo.ljxh.a_new2022.page.index.home.view.HomeStickyView;
import com.sybezo.ljxh.a_new2022.page.index.home.view.HomeTabHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Desc: 推荐模块 - 标题信息
 */
public final class HomeModuleRecommendTitleNewVH extends RecyclerView.ViewHolder {

    LinearLayout linearFind;
    TextView tvFind;
    LinearLayout linearFindSub;
    TextView tvFindSub;

    LinearLayout linearPicked;
    TextView tvPicked;
    LinearLayout linearPickedSub;
    TextView tvPickedSub;

    private HomeModuleItem moduleData;
    private String moduleJson;
    private Context appContext;
    /**
     * Kept across binds: it is replaced only when a parsed bean is non-null, so a bind whose JSON
     * yields null leaves the previous text and style in place.
     */
    private String titleText;
    private HomeTextInfo titleBean;
    private Activity activity;

    public HomeModuleRecommendTitleNewVH(View itemView, Activity activity, final OnTitleBarSelectedChanged listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;

        // Views are looked up here by id rather than through binding annotations, so these fields
        // are set before any click or bind can reach them.
        linearFind = itemView.findViewById(R.id.linear_home_title_find);
        tvFind = itemView.findViewById(R.id.tv_home_title_find);
        linearFindSub = itemView.findViewById(R.id.linear_home_title_find_sub);
        tvFindSub = itemView.findViewById(R.id.tv_home_title_find_sub);

        linearPicked = itemView.findViewById(R.id.linear_home_title_picked);
        tvPicked = itemView.findViewById(R.id.tv_home_title_picked);
        linearPickedSub = itemView.findViewById(R.id.linear_home_title_picked_sub);
        tvPickedSub = itemView.findViewById(R.id.tv_home_title_picked_sub);

        linearFind.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Saving must come before updateTabStyle, which reads the tab back from
                // HomeTabHelper; in the other order the style would show the previous tab.
                HomeTabHelper.saveSelectedTab(appContext, HomeStickyView.TAB_FIND);
                if (listener != null) {
                    listener.onTabSelected(HomeStickyView.TAB_FIND);
                }
                updateTabStyle();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        linearPicked.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                HomeTabHelper.saveSelectedTab(appContext, HomeStickyView.TAB_PICKED);
                if (listener != null) {
                    listener.onTabSelected(HomeStickyView.TAB_PICKED);
                }
                updateTabStyle();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * If moduleItem is null, the exception is caught before titleBean is reassigned, so the old
     * bean is applied again. Gson returns null for a null title string, and applyTitle then leaves
     * the style unchanged. For malformed JSON, titleBean stays the fresh empty HomeTextInfo set
     * just before parsing.
     */
    public void bindData(HomeModuleItem moduleItem) {
        this.moduleData = moduleItem;
        try {
            moduleJson = this.moduleData.getModuleTitle();
            Gson gson = new Gson();
            titleBean = new HomeTextInfo();
            titleBean = gson.fromJson(moduleJson, new TypeToken<HomeTextInfo>() {
            }.getType());
        } catch (Exception e) {
        }
        applyTitle();
    }

    /**
     * 更新顶部标题栏tab
     */
    public void updateTabStyle() {
        // Any stored value other than TAB_PICKED, including TAB_FIND, takes the else branch, so
        // find is the default. With title text, both labels turn white and only the selected badge
        // uses the light drawable. Without it, the selected label uses color_setting_logout on the
        // plain subtitle drawable, and the other label uses color_big_title on subtitle1.
        if (HomeTabHelper.getSelectedTab(appContext) == HomeStickyView.TAB_PICKED) {
            if (hasTitleText()) {
                tvPicked.setTextColor(appContext.getResources().getColor(R.color.white));
                linearPickedSub.setBackgroundResource(R.drawable.shape_radius_home_cabinet_subtitle_light);
                tvPickedSub.setTextColor(appContext.getResources().getColor(R.color.color_setting_logout));

                tvFind.setTextColor(appContext.getResources().getColor(R.color.white));
                linearFindSub.setBackgroundResource(R.drawable.shape_radius_home_cabinet_subtitle1);
                tvFindSub.setTextColor(appContext.getResources().getColor(R.color.white));
            } else {
                tvFind.setTextColor(appContext.getResources().getColor(R.color.color_big_title));
                linearFindSub.setBackgroundResource(R.drawable.shape_radius_home_cabinet_subtitle1);
                tvFindSub.setTextColor(appContext.getResources().getColor(R.color.color_every_item_tag_text));

                tvPicked.setTextColor(appContext.getResources().getColor(R.color.color_setting_logout));
                linearPickedSub.setBackgroundResource(R.drawable.shape_radius_home_cabinet_subtitle);
                tvPickedSub.setTextColor(appContext.getResources().getColor(R.color.color_white));

            }
        } else {
            if (hasTitleText()) {
                tvFind.setTextColor(appContext.getResources().getColor(R.color.white));
                linearFindSub.setBackgroundResource(R.drawable.shape_radius_home_cabinet_subtitle_light);
                tvFindSub.setTextColor(appContext.getResources().getColor(R.color.color_setting_logout));

                tvPicked.setTextColor(appContext.getResources().getColor(R.color.white));
                linearPickedSub.setBackgroundResource(R.drawable.shape_radius_home_cabinet_subtitle1);
                tvPickedSub.setTextColor(appContext.getResources().getColor(R.color.white));
            } else {
                tvFind.setTextColor(appContext.getResources().getColor(R.color.color_setting_logout));
                linearFindSub.setBackgroundResource(R.drawable.shape_radius_home_cabinet_subtitle);
                tvFindSub.setTextColor(appContext.getResources().getColor(R.color.color_white));

                tvPicked.setTextColor(appContext.getResources().getColor(R.color.color_big_title));
                linearPickedSub.setBackgroundResource(R.drawable.shape_radius_home_cabinet_subtitle1);
                tvPickedSub.setTextColor(appContext.getResources().getColor(R.color.color_every_item_tag_text));
            }
        }
    }

    /**
     * 执行标题栏 tab 配置
     */
    private void applyTitle() {
        // Only a non-null bean updates titleText; an empty or null title still restyles, and
        // hasTitleText then reports false.
        if (titleBean != null) {
            titleText = titleBean.getTitle();
            updateTabStyle();
        }
    }

    /**
     * 判断是否有标题文字
     */
    private boolean hasTitleText() {
        return !TextUtils.isEmpty(titleText);
    }

    /**
     * Called from either tab's click handler with HomeStickyView.TAB_FIND or TAB_PICKED, after the
     * choice is saved and before the tabs are restyled.
     */
    public interface OnTitleBarSelectedChanged {
        void onTabSelected(int selectedTab);
    }
}
