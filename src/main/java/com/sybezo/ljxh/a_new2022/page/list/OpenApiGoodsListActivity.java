/*
 * Shows a goods list whose title and request parameters come from the launch intent. The list is a
 * two-column grid in which every item spans both columns. initView wires the listeners, builds the
 * adapter and starts the first load, and the OpenApiGoodsListPresenter answers through
 * showGoodsListWithTotal for full reloads, showGoodsList for appended pages and showLoadError or
 * onError on failure. The refresh, retry, sort and scroll paths all reuse the shared paramMap and
 * sortTag fields. The adapter's footer state decides whether reaching the end of the list asks for
 * another page.
 */
package com.sybezo.ljxh.a_new2022.page.list;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.page.list.adapter.RecOpenApiGoodsListLinearAdapter;
import com.sybezo.ljxh.a_new2022.page.list.contract.OpenApiGoodsListContract;
import com.sybezo.ljxh.a_new2022.page.list.presenter.OpenApiGoodsListPresenter;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.recycler.SpaceItemDecoration;
import com.sybezo.ljxh.a_new2022.view.FloatViewBackTop;
import com.sybezo.ljxh.a_new2022.view.GoodsListOrderByViewNew;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpenApiGoodsListActivity extends BaseMvpActivity implements OpenApiGoodsListContract.IView {
    @BindView(R.id.ll_title_bar_root)
    LinearLayout mLlTitleBarRoot;
    @BindView(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @BindView(R.id.image_left_back)
    ImageView imageLeftBack;
    @BindView(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @BindView(R.id.order_view_goods_list)
    GoodsListOrderByViewNew orderByView;

    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @BindView(R.id.back_top_num_float_view)
    FloatViewBackTop backTopNumFloatView;

    /**
     * Index of the last visible item, rewritten on every scroll and idle event before it is read.
     */
    private int lastVisiblePosition;
    private GridLayoutManager gridLayoutManager;
    private RecOpenApiGoodsListLinearAdapter adapter;
    /**
     * Backing list handed to the adapter once; later updates go through adapter.setGoodsList and
     * addGoods, and this class never edits the list directly.
     */
    private final List<BaseOpenApiGoods> goodsList = new ArrayList<>();

    /**
     * Overwritten by parseIntent, and null when the launch intent has no intent_title extra.
     */
    private String title = "Title";
    /**
     * Sort tag sent with every load; it stays empty until a tab is selected, after which applySort
     * replaces it.
     */
    private String sortTag = "";
    /**
     * Request parameters read from the intent and passed unchanged to every presenter call.
     */
    private HashMap<String, String> paramMap;

    /**
     * Delegates to createPresenter so a subclass can supply another OpenApiGoodsListPresenter; the
     * casts elsewhere in this class need the result to be of that type.
     */
    @Override
    protected BasePresenter2 buildPresenter() {
        return createPresenter();
    }

    protected OpenApiGoodsListPresenter createPresenter() {
        return new OpenApiGoodsListPresenter();
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.new_2022_activity_goods_list;
    }

    @Override
    protected boolean fitSystemBar() {
        return super.fitSystemBar();
    }

    @Override
    protected boolean needStatusBarPadding() {
        return super.needStatusBarPadding();
    }

    @Override
    protected void initView() {
        // Must run first, because the title shown next and the paramMap used by the initial load
        // both come from the intent.
        parseIntent(getIntent());
        tvGoodsListTitle.setText(title);
        linearLeftBack.setOnClickListener(this::onBackClick);
        mSwipeToLoadLayout.setOnRefreshListener(this::refreshGoods);
        loadStatusView.setRetryClickListener(this::onRetryClick);
        // Selects tag "0" before the tab listener is attached, so this selection triggers no
        // reload and sortTag stays empty.
        orderByView.setOrderTagSelected(true, "0");
        orderByView.addOnTabSelectedListener(this::onTabSelected);
        gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getApplicationContext(), 1, 0));
        // Every position spans 2 of the grid's 2 columns, so the grid shows one item per row; the
        // lookup reads the adapter field only when it is called, after the adapter below has been
        // assigned.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                adapter.getItemViewType(position);
                return 2;
            }
        });
        adapter = new RecOpenApiGoodsListLinearAdapter(this, goodsList);
        adapter.setOnItemClickListener(new RecOpenApiGoodsListLinearAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null item is ignored instead of opening the detail page; otherwise the detail
                // bean carries the goods id, an empty second argument and the item's own id as the
                // dtk goods id.
                BaseOpenApiGoods openApiGoods = adapter.getItem(position);
                if (openApiGoods != null) {
                    IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean(openApiGoods.getGoodsId(), "");
                    detailBean.setDtkGoodsId(openApiGoods.getId());
                    PageNavigator.goGoodsDetail(OpenApiGoodsListActivity.this, detailBean);
                }
            }
        });
        recyclerGoodsList.setAdapter(adapter);
        recyclerGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is decided only when scrolling comes to rest, so a fling asks for at most
                // one page once it stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                    // With a single item in the adapter the footer is set to state 2, which the
                    // check below treats as no further loading.
                    if (gridLayoutManager.getItemCount() == 1) {
                        adapter.setFooterState(2);
                    } else {
                        // True when the final item is visible: for example, with 21 items a last
                        // visible position of 20 gives 20 + 1 == 21.
                        if (lastVisiblePosition + 1 == gridLayoutManager.getItemCount()) {
                            // Footer state 2 (set when a page comes back empty) and STATUS_IDLE
                            // both block paging. Setting STATUS_IDLE before the request stops
                            // later idle events from sending a duplicate request until a callback
                            // changes the footer again.
                            if (adapter.getFooterState() != FooterViewHolder.STATUS_IDLE && adapter.getFooterState() != 2) {
                                adapter.setFooterState(FooterViewHolder.STATUS_LOAD_MORE);
                                adapter.setFooterState(FooterViewHolder.STATUS_IDLE);
                                ((OpenApiGoodsListPresenter) presenter).loadMoreGoodsList(getApplicationContext(), paramMap, sortTag);
                            }
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Passes 10 and the current last visible position to the back-to-top view on every
                // scroll step.
                lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                updateBackTop(10, lastVisiblePosition, recyclerGoodsList);
            }
        });
        ((OpenApiGoodsListPresenter) presenter).loadGoodsList(getApplicationContext(), paramMap, sortTag, 70002);
    }

    @Override
    public void showLoading(String msg) {
        // The null check makes the callback do nothing once the binding has cleared the view
        // fields.
        if (loadStatusView != null) {
            loadStatusView.loading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.loadComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.error();
        }
    }

    @Override
    public void showGoodsListWithTotal(List<BaseOpenApiGoods> voList, int total) {
        // Stops the pull-to-refresh spinner whether or not data arrived.
        mSwipeToLoadLayout.setRefreshing(false);
        // A non-empty list replaces the adapter's contents and sets footer state 3; a null or
        // empty list shows the status view's empty state instead.
        if (voList != null && voList.size() > 0) {
            //全量数据刷新
            adapter.setGoodsList(voList);
            adapter.setFooterState(3);
        } else {
            loadStatusView.empty();
        }
    }

    @Override
    public void showGoodsList(List<BaseOpenApiGoods> voList) {
        // Appends a further page; a null or empty page sets footer state 2, after which the scroll
        // listener stops asking for more.
        if (voList != null && voList.size() > 0) {
            //增量数据刷新
            adapter.addGoods(voList);
            adapter.setFooterState(3);
        } else {
            adapter.setFooterState(2);
        }
    }

    @Override
    public void showLoadError() {
        // Marks the footer with the network-error state; the null check covers a callback that
        // arrives before initView has created the adapter.
        if (adapter != null) {
            adapter.setFooterState(FooterViewHolder.STATUS_NETWORK_ERROR);
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Closes the screen, then reports the click to Sensors Analytics tracking.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Pull-to-refresh reload, sending 70001 with the current parameters and sort tag.
     */
    private void refreshGoods() {
        ((OpenApiGoodsListPresenter) presenter).loadGoodsList(getApplicationContext(), paramMap, sortTag, 70001);
    }

    /**
     * Retry from the status view repeats the initial load with 70002.
     */
    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        ((OpenApiGoodsListPresenter) presenter).loadGoodsList(getApplicationContext(), paramMap, sortTag, 70002);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onTabSelected(String tagId) {
        applySort(tagId);
    }

    private void parseIntent(Intent intent) {
        // Both extras come back null when missing, so title and paramMap can end up null; the map
        // cast throws ClassCastException if the extra is some other Serializable type.
        title = intent.getStringExtra("intent_title");
        paramMap = (HashMap) intent.getSerializableExtra("intent_param_map");
    }

    /**
     * Storing the tag first makes later refreshes and page loads use the new sort. Scrolling to
     * the top before the 70003 reload keeps the view at the start of the new ordering.
     */
    private void applySort(String sortTag) {
        this.sortTag = sortTag;
        recyclerGoodsList.scrollToPosition(0);
        ((OpenApiGoodsListPresenter) presenter).loadGoodsList(getApplicationContext(), paramMap, sortTag, 70003);
    }

    /**
     * Exceptions from the float view are printed and swallowed so that scrolling keeps working.
     */
    private void updateBackTop(int size, int lastItemPosition, RecyclerView recyclerView) {
        try {
            if (backTopNumFloatView != null) {
                backTopNumFloatView.bindRecyclerScrollPosition(size, lastItemPosition, recyclerView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
