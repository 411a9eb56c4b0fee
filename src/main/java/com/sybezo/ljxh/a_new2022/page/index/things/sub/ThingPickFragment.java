/*
 * Shows one parent category's child categories as a row of tab titles over a ViewPager, with one
 * ThingPickSubFragment page per child. newInstance packs the parent id, name, route and child list
 * into arguments, and initMagicIndicator reads them back. It then wires the indicator, the pager
 * and a page listener so the indicator and pager stay in step. The arrow opens a four-column grid
 * of the same children, and picking one moves the pager to that index. Each shown child is
 * reported through stateClick as a click event whose route is the stored route with the parent
 * name appended.
 */
package com.sybezo.ljxh.a_new2022.page.index.things.sub;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.view.FloatViewBackTop;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.C;
import com.lordatix.lib_base.entity.new_2022.bean.things.ThingsCategoryBean;
import com.lordatix.lib_base.entity.stat.DtkStatBean;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_stat.util.StatUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Properties;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ThingPickFragment extends BaseMvpFragment {

    @BindView(R.id.sub_viewpager)
    ViewPager viewpager;
    @BindView(R.id.sub_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.pop_line)
    View pop_line;
    @BindView(R.id.img_arrrow_choise)
    AppCompatImageView img_arrow;
    @BindView(R.id.back_top_num_float_view)
    FloatViewBackTop backTopNumFloatView;
    @BindView(R.id.img_pop_arrrow_choise)
    AppCompatImageView imgPopArrrowChoise;
    @BindView(R.id.user_pop_choice_things_category)
    LinearLayout user_pop_choice_things_category;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * parentId and name come from the arguments; name prefixes every event name and is also
     * appended to the route.
     */
    String parentId;
    String name;
    /**
     * Child categories in display order; the tab index, the pager position and the grid position
     * all index into this same list.
     */
    private ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childBeans;
    /**
     * Statistics route, set to the passed route plus "/" and the parent name, e.g. "home/things"
     * and "Food" give "home/things/Food".
     */
    private String biRoute;
    /**
     * Event name of the child page currently selected, rebuilt on each page change.
     */
    private String eventName;

    /**
     * Arguments travel in a Bundle so they are available again when the fragment is re-created;
     * the list is stored with putParcelableArrayList, so its items must be Parcelable.
     */
    public static ThingPickFragment newInstance(String parentId, String name, String biRoute, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childBeans) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(C.ENTITY_KEY, childBeans);
        args.putString("parentId", parentId);
        args.putString("name", name);
        args.putString("biRoute", biRoute);
        ThingPickFragment fragment = new ThingPickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter buildPresenter() {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_2022_fragment_things_pick_page;
    }

    @Override
    protected void initView(View rootView) {
        // Tapping the arrow opens the child-category grid and reports the click to the Sensors
        // SDK.
        img_arrow.setOnClickListener(v -> {
            showPop();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        Bundle bundle = getArguments();
        // Without arguments the fields stay null, childBeans stays null and all of the indicator
        // and pager setup below is skipped.
        if (bundle != null) {
            childBeans = bundle.getParcelableArrayList(C.ENTITY_KEY);
            parentId = bundle.getString("parentId");
            name = bundle.getString("name");
            biRoute = bundle.getString("biRoute") + "/" + name;
        }
        if (childBeans != null) {
            // The page listener is added only after the adapter, so the first page is reported
            // here: the parent name once, then "<name>_<first child>".
            if (childBeans.size() > 0) {
                stateClick(name);
                // The pager adapter builds each sub page's event name from its own child, in the
                // same "<name>_<child>" form.
                eventName = name + "_" + childBeans.get(0).getName();
                stateClick(eventName);
            }

            // 子分类不超过6个时隐藏分类选择箭头
            if (childBeans.size() <= 6) {
                img_arrow.setVisibility(View.GONE);
            }

            magicIndicator.setBackgroundColor(Color.WHITE);
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());

            // The navigator builds one title per child; its count matches the pager adapter's, so
            // title indices and page positions line up.
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return childBeans.size();
                }

                @Override
                public IPagerTitleView getTitleView(final Context context, final int index) {
                    CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                    // Each title inflates its own layout; selection is shown by swapping the text
                    // colour and the rounded background in the listener below rather than by an
                    // indicator.
                    View customLayout = LayoutInflater.from(context).inflate(R.layout.things_index_tab_sub_custom, null);
                    LinearLayout linearBase = customLayout.findViewById(R.id.linear_base);
                    TextView titleText = customLayout.findViewById(R.id.tv_tab);
                    titleText.setText(childBeans.get(index).getName());
                    commonPagerTitleView.setContentView(customLayout);
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            titleText.setTextColor(getResources().getColor(R.color.color_white));
                            linearBase.setBackgroundResource(R.drawable.view_fe3639_conner_18dp);
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            titleText.setTextColor(getResources().getColor(R.color.color_666666));
                            linearBase.setBackgroundResource(R.drawable.view_line_radius_d8d8d8_18dp);
                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        }
                    });
                    // Tapping a title jumps the pager to that index; the pager's listener then
                    // updates the indicator and reports the event.
                    commonPagerTitleView.setOnClickListener(v -> selectPage(index, v));

                    return commonPagerTitleView;
                }

                @SensorsDataInstrumented
                private void selectPage(int index, View v) {
                    viewpager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // Returning null means no separate indicator line is drawn under the titles.
                    return null;
                }
            });

            magicIndicator.setNavigator(commonNavigator);
            // The limit equals the child count, so every child page stays created once built
            // instead of being destroyed when scrolled away.
            viewpager.setOffscreenPageLimit(childBeans.size());
            // The adapter receives the route that already ends in "/" + name; each page builds its
            // own event name and route in getItem.
            viewpager.setAdapter(new ThingPickPagerAdapter(getChildFragmentManager(), parentId, childBeans, eventName, biRoute, name));
            // Forwarding every scroll callback keeps the indicator's highlight in step with swipes
            // as well as title taps.
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    magicIndicator.onPageSelected(position);
                    if (childBeans == null || childBeans.isEmpty()) {
                        return;
                    }
                    // E.g. parent "Food" with child "Snacks" at this position gives "Food_Snacks".
                    eventName = name + "_" + childBeans.get(position).getName();
                    stateClick(eventName);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    magicIndicator.onPageScrollStateChanged(state);
                }
            });


        }
    }

    /**
     * Builds a fresh grid adapter over childBeans each time it opens; with no children a toast is
     * shown and the panel stays hidden.
     */
    private void showPop() {
        if (childBeans == null || childBeans.size() == 0) {
            ToastUtil.show("暂无筛选数据");
            return;
        }

        user_pop_choice_things_category.setVisibility(View.VISIBLE);
        GridAdapter gridAdapter = new GridAdapter(R.layout.user_item_text_things_category, childBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        recycleView.setLayoutManager(gridLayoutManager);
        recycleView.setAdapter(gridAdapter);
        // The grid uses the same list order as the pager, so the clicked position is the page
        // index; the panel closes before the page changes.
        gridAdapter.setOnItemClickListener((adapter, view, position) -> {
            user_pop_choice_things_category.setVisibility(View.GONE);
            viewpager.setCurrentItem(position);
        });
    }

    /**
     * Hides the category panel; bound to the panel's own arrow.
     */
    @OnClick(R.id.img_pop_arrrow_choise)
    void dissmissChoise() {
        user_pop_choice_things_category.setVisibility(View.GONE);
    }

    /**
     * Butterknife click target for the tab-row arrow, opening the same panel as the listener in
     * initView.
     */
    @OnClick(R.id.img_arrrow_choise)
    void showPopw() {
        showPop();
    }

    /**
     * Static, so the adapter holds only the values passed in and no reference to the fragment.
     */
    private static class ThingPickPagerAdapter extends FragmentPagerAdapter {

        ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childBeans;
        String parentId;

        String eventName;
        String biRoute;

        String name;

        public ThingPickPagerAdapter(FragmentManager fm, String parentId, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childBeans, String eventName, String biRoute, String name) {
            super(fm);
            this.childBeans = childBeans;
            this.parentId = parentId;
            this.eventName = eventName;

            this.biRoute = biRoute;
            this.name = name;
        }

        @Override
        public Fragment getItem(int position) {
            // For parent "Food" and child "Snacks" the page gets event name "Food_Snacks" and
            // route "home/things/Food/Food_Snacks" when biRoute is "home/things/Food".
            return ThingPickSubFragment.newInstance(parentId, name + "_" + childBeans.get(position).getName(), biRoute + "/" + name + "_" + childBeans.get(position).getName(), childBeans.get(position));
        }

        @Override
        public int getCount() {
            // Must match the navigator's count so both show the same number of children.
            return childBeans.size();
        }
    }

    /**
     * Grid cells for the category panel; each cell only shows the child name.
     */
    public class GridAdapter extends BaseQuickAdapter {

        public GridAdapter(int layoutResId, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childBeans) {
            super(layoutResId, childBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {

            // The adapter is raw, so items arrive as Object and are cast; the list holds only the
            // ChildBean entries passed to the constructor.
            bindChildName(helper, (ThingsCategoryBean.CategoriesBean.ChildBean) item);

        }

        protected void bindChildName(BaseViewHolder viewHolder, ThingsCategoryBean.CategoriesBean.ChildBean childBean) {
            final TextView nameText = viewHolder.getView(R.id.name);
            nameText.setText(childBean.getName());
        }
    }

    /**
     * Lets a child page drive the back-to-top float view, passing the threshold before the
     * position; before binding the view is null and nothing happens, and any exception from the
     * view is caught and printed.
     */
    public void bindRecyclerScrollPosition(int lastVisiblePosition, int showThreshold, RecyclerView recyclerView) {
        try {
            if (backTopNumFloatView != null) {
                backTopNumFloatView.bindRecyclerScrollPosition(showThreshold, lastVisiblePosition, recyclerView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 收集点击事件
     *
     * @param name
     */
    private void stateClick(String name) {
        // Null or empty names produce no event.
        if (TextUtils.isEmpty(name)) return;
        DtkStatBean dtkStat = new DtkStatBean();
        dtkStat.setEventType("click");
        dtkStat.setEventName(name);
        // Every event uses the fragment's biRoute, so events from this screen share one route and
        // differ only by name.
        dtkStat.setEventRoute(biRoute);
        dtkStat.setEventDesc("material");
        dtkStat.setEventParam(new Properties());
        // With no activity the event is dropped; tracking uses the application context.
        if (getActivity() != null) {
            StatUtil.trackEvent(getActivity().getApplicationContext(), dtkStat.getEventType(), dtkStat.getEventName(), dtkStat.getEventRoute(), dtkStat.getEventDesc(), dtkStat.getEventParam());
        }
    }
}
