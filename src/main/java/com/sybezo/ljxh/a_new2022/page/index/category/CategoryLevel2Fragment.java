/*
 * Shows the subcategories of one left-nav page as a three-column grid and opens a goods list when
 * one is tapped. newInstance packs the page name, index, subcategory JSON, a DummyViewPager and a
 * stat route into the arguments, and every later read uses the same keys. initEvents reads them
 * back, parses the JSON with Gson and builds the adapter and grid through initLevel2Views. It then
 * fills the adapter, so the bound views must already exist when it runs. onVisible restores lost
 * arguments, and onInvisible scrolls the grid back to the top.
 */
package com.sybezo.ljxh.a_new2022.page.index.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.category.adapter.CategoryLevel2Adapter;
import com.sybezo.ljxh.a_new2022.page.index.category.view.CategoryIndexDecoration;
import com.sybezo.ljxh.a_new2022.page.index.category.view.OnExRvItemViewClickListener;
import com.sybezo.ljxh.a_new2022.page.index.category.view.manager.TopSnappedLayoutManager;
import com.sybezo.ljxh.a_new2022.page.index.category.view.viewpager.vertical.DummyViewPager;
import com.sybezo.ljxh.a_new2022.page.index.category.view.viewpager.vertical.PagerTouchListener;
import com.sybezo.ljxh.a_new2022.page.list.OpenApiGoodsListActivity;
import com.lordatix.lib_base.entity.new_2022.bean.category.CategoryProBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BaseFragment;
import com.lordatix.lib_stat.util.StatUtil;
import com.lordatix.lib_view.recycler.BetterRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:超级大分组中的分类
 */
public class CategoryLevel2Fragment extends BaseFragment implements OnRefreshListener {

    /**
     * Bound by CategoryLevel2Fragment_ViewBinding. initEvents gives it a refresh listener but then
     * switches refreshing off.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Bound from R.id.swipe_target and set to null again on unbind, which is why onInvisible
     * checks it for null.
     */
    @BindView(R.id.swipe_target)
    BetterRecyclerView recyclerCategoryLevel2;

    /**
     * Created in initLevel2Views and null until initEvents has run.
     */
    public CategoryLevel2Adapter mLevel2Adapter;
    /**
     * Three-span vertical grid manager, also created in initLevel2Views.
     */
    public TopSnappedLayoutManager mLevel2LayoutMgr;

    /**
     * Holds the parsed subcategories. It stays the empty list from initEvents if parsing throws,
     * and it is null if the argument string is null, because Gson returns null for null input.
     */
    private List<CategoryProBean.SubcategoriesDTO> subcategoriesDTOList;

    private String pageName;
    private int pageIndex;
    private String level2DataJsonStr;
    /**
     * Built in initEvents as the stat route with a nav suffix. onVisible may reset it to the raw
     * "page_from_stat" value without that suffix.
     */
    private String eventRoute;


    /**
     * The keys written here must match those read in initEvents, onVisible and initLevel2Views.
     * The pager goes in with putSerializable and is cast back to DummyViewPager before it is
     * handed to PagerTouchListener.
     */
    public static CategoryLevel2Fragment newInstance(String pageNameStr, int pageIndex,
                                                     String level2DataJsonStr,
                                                     DummyViewPager dummyViewPager,
                                                     String fromRouteStat) {
        CategoryLevel2Fragment categoryLevel2Fragment = new CategoryLevel2Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("viewpager", dummyViewPager);
        bundle.putString("page_name", pageNameStr);
        bundle.putInt("page_index", pageIndex);
        bundle.putString("PAGE_STR_PARAM1", level2DataJsonStr);
        bundle.putString("page_from_stat", fromRouteStat);
        categoryLevel2Fragment.setArguments(bundle);
        return categoryLevel2Fragment;
    }


    @Override
    public void bindPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, then sets isPrepared before lazyLoad checks
        // it.
        mRootView = inflater.inflate(R.layout.new_2022_fragment_index_category_level2, container, false);
        isPrepared = true;
        // lazyLoad here only reassigns isVisible; the grid data is loaded in initEvents instead.
        lazyLoad();
    }

    @Override
    protected void initEvents() {
        // Assumes the arguments exist, which holds only for instances created through newInstance.
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index");
        level2DataJsonStr = getArguments().getString("PAGE_STR_PARAM1");
        Logger.logDebug("CategoryLevel2Fragment-initEvents-pageName->" + pageName);
        Logger.logDebug("CategoryLevel2Fragment-initEvents-level2DataJsonStr->" + level2DataJsonStr);

        // The nav label uses a 1-based number, so pageIndex 0 gives the suffix "左侧导航1".
        eventRoute = StatUtil.buildEventRoute(false,
                getArguments().getString("page_from_stat"), "左侧导航" + (pageIndex + 1));
        Gson gson = new Gson();
        subcategoriesDTOList = new ArrayList<>();

        // On a parse failure the stack trace is printed and the empty list assigned just above is
        // kept.
        try {
            subcategoriesDTOList = gson.fromJson(level2DataJsonStr,
                    new TypeToken<List<CategoryProBean.SubcategoriesDTO>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must run before the adapter calls below, because it is what creates mLevel2Adapter.
        initLevel2Views();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The listener is registered, but refreshing is turned off, and onRefresh is empty in any
        // case.
        mSwipeToLoadLayout.setRefreshEnabled(false);

        // Replaces the items, then forces a full redraw so the grid shows the new list.
        mLevel2Adapter.setItems(subcategoriesDTOList);
        mLevel2Adapter.notifyDataSetChanged();
    }

    /**
     * Describe: 页面可见时，若参数丢失则重新读取
     * <p>
     * 注意：这里是相对于fragment在viewpager中切换，而不是fragment重新加载数据
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // Only acts after the base class has marked the fragment initialised. It re-reads the
        // arguments only when pageName has been lost.
        if (haveInit) {
            Logger.logDebug("CategoryLevel2Fragment-onVisible-->" + pageName);
            if (pageName == null) {
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index");
                level2DataJsonStr = getArguments().getString("PAGE_STR_PARAM1");
                // Unlike initEvents, this stores the stat route as-is, without the "左侧导航" suffix.
                eventRoute = getArguments().getString("page_from_stat");
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Assigns true only when isVisible is already true, so this changes no state and loads
        // nothing.
        if (isVisible && isPrepared) {
            isVisible = true;
        }
    }

    private void setRecyclerData() {
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (haveInit) {
            Logger.logDebug("CategoryLevel2Fragment-onInvisible-->" + pageName);

            // The view is null once the binding has been cleared, so it is only touched while
            // bound.
            if (recyclerCategoryLevel2 != null) {
                // Resets the scroll so the grid starts at its first row when the page is shown
                // again.
                recyclerCategoryLevel2.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    private void initLevel2Views() {
        // Item taps are routed by position to onRvItemLevel2ViewClick.
        mLevel2Adapter = new CategoryLevel2Adapter();
        mLevel2Adapter.setOnItemClickListener(new OnExRvItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onRvItemLevel2ViewClick(position);
            }
        });
        // Three columns, laid out vertically and not reversed, built with the application context.
        mLevel2LayoutMgr = new TopSnappedLayoutManager(getActivity().getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);
        mLevel2LayoutMgr.setRecycleChildrenOnDetach(true);
        // Every position takes one of the three spans, so each row holds exactly three items.
        mLevel2LayoutMgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //默认占1份宽度
                return 1;
            }
        });

        try {
            // Passes the pager from the arguments to the grid's touch handling. A missing or
            // wrong-typed argument throws here; the error is logged and the grid works without the
            // listener.
            recyclerCategoryLevel2.setOnTouchListener(new PagerTouchListener((DummyViewPager) getArguments().getSerializable("viewpager")));
        } catch (Exception e) {
            Logger.logError(Log.getStackTraceString(e));
        }

        recyclerCategoryLevel2.setOverScrollMode(View.OVER_SCROLL_NEVER);

        recyclerCategoryLevel2.setLayoutManager(mLevel2LayoutMgr);
        // Keeps up to 10 off-screen item views cached before they go back to the shared pool.
        recyclerCategoryLevel2.setItemViewCacheSize(10);

        //添加分割线
        recyclerCategoryLevel2.addItemDecoration(new CategoryIndexDecoration());
        // The adapter is attached last, after the layout manager and decoration are in place.
        recyclerCategoryLevel2.setAdapter(mLevel2Adapter);
    }

    private void onRvItemLevel2ViewClick(int position) {
        // Positions whose item is not a SubcategoriesDTO, including null, fail the instanceof
        // check and are ignored.
        Object item = mLevel2Adapter.getItem(position);

        if (item instanceof CategoryProBean.SubcategoriesDTO) {
            CategoryProBean.SubcategoriesDTO subcategory = (CategoryProBean.SubcategoriesDTO) item;
            //跳转商品列表
            Intent listIntent = new Intent(getActivity(), OpenApiGoodsListActivity.class);
            // The list title is the subcategory name. The map holds one entry, "subcid", with the
            // id turned into a string, so id 12 becomes "12".
            listIntent.putExtra("intent_title", subcategory.getSubcname());
            HashMap<String, String> categoryMap = new HashMap<>();
            categoryMap.put("subcid", "" + subcategory.getSubcid());
            listIntent.putExtra("intent_param_map", categoryMap);
            // Calls getActivity() without a null check, which relies on taps arriving while the
            // fragment is attached.
            getActivity().startActivity(listIntent);
        }
    }
}
