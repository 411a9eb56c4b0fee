/*
 * Drives a favorites page: it fetches the user's favorite goods, turns the valid, invalid and
 * recommended goods into one list of CollectItem rows for a two-column grid, and handles taps,
 * long presses and batch deletion. loadCollectGoods must run first, because it creates the layout
 * manager that loadCollectGoodsByType and the scroll listener use. Each successful fetch runs
 * buildList, which fills displayItems plus the validItems, invalidItems and allItems lists that
 * the manage bar and select-all logic count against. A manage toggle swaps the adapter's click
 * listeners between opening details and toggling selection. Deletion sends the chosen ids, then
 * rebuilds the lists from keptItems.
 */
package com.sybezo.ljxh.a_new2022.page.personal.collect_goods;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.list.SameGoodsListActivity;
import com.sybezo.ljxh.a_new2022.page.personal.collect_goods.adapter.RecCollectListAdapter;
import com.sybezo.ljxh.a_new2022.page.personal.collect_goods.model.CollectItem;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.recycler.CollectModuleSpaceItemDecoration;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.goods.NormGoodsBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.user.CollectGoodsBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.util.SceneIdUtil;
import com.lordatix.lib_base.utinity.ServerTimeUtil;
import com.lordatix.lib_view.dialog.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts for the page view passed in: every widget it touches comes from an
 * ICollectGoodsListActivity getter, and every server call is added to the view's subscription
 * container.
 */
public class CollectGoodsListPresenter implements ICollectGoodsListAcPresenter {
    private final ICollectGoodsListActivity pageView;
    private final Activity activity;
    /**
     * Application context, used for resources, the login check and item spacing; dialogs and
     * navigation use the activity instead.
     */
    private final Context appContext;
    /**
     * Created on the first successful fetch and reused after that, so code that runs earlier sees
     * null and skips its adapter work.
     */
    private RecCollectListAdapter adapter;// 全部列表适配器
    /**
     * Replaced with the server lists on each successful fetch; buildList reads these three lists.
     */
    private List<NormGoodsBean> validGoods = new ArrayList<>();// 有效的收藏接口返回数据
    private List<NormGoodsBean> invalidGoods = new ArrayList<>();// 失效的收藏接口返回数据
    /**
     * May be null; buildList and both select methods check for that before adding recommend rows.
     */
    private List<BaseOpenApiGoods> recommendGoods = new ArrayList<>();// 推荐的收藏接口返回数据
    /**
     * Rows handed to the adapter, in order: favorite goods (valid, then invalid) or a single empty
     * row, then an optional recommend title and recommend rows. Each rebuild replaces it with a
     * new list rather than clearing it.
     */
    private List<CollectItem> displayItems = new ArrayList<>();// 界面显示的集合
    /**
     * Holds the same CollectItem objects as displayItems, so setting an index on one is seen
     * through the other.
     */
    private List<CollectItem> validItems = new ArrayList<>();// 有效收藏集合
    private List<CollectItem> invalidItems = new ArrayList<>();// 失效收藏集合
    /**
     * Valid rows followed by invalid rows; its size is the target that syncAllCheckbox compares
     * selectedCount against.
     */
    private List<CollectItem> allItems = new ArrayList<>();// 失效+有效的集合
    /**
     * Counts selected rows of both kinds. For example, selecting one valid row and one invalid row
     * gives 2 here and 1 in selectedInvalidCount.
     */
    private int selectedCount = 0;// 全选的数量
    /**
     * Counts selected invalid rows only, and is compared with invalidItems.size() in
     * syncInvalidCheckbox.
     */
    private int selectedInvalidCount = 0;// 失效的数量
    private int page = 1;
    /**
     * Set from invalidItems.size() in refreshBottomBar while in manage mode, and shown as the
     * invalid count label.
     */
    private int invalidCount; // 失效商品数量
    /**
     * Built in loadCollectGoods. loadCollectGoodsByType calls scrollToPosition on it without a
     * null check, so that setup must run first.
     */
    private GridLayoutManager layoutManager;
    /**
     * Written by both scroll callbacks; the idle handler compares it with the item count to find
     * the end of the list.
     */
    private int lastVisiblePosition;

    /**
     * Reads the activity once from the view, so getActivity1 must already return a live activity
     * when the presenter is built.
     */
    public CollectGoodsListPresenter(ICollectGoodsListActivity pageView) {
        this.pageView = pageView;
        this.activity = pageView.getActivity1();
        this.appContext = activity.getApplicationContext();
    }

    @Override
    public void loadCollectGoods() {
        // Two spans per grid row; the lookup below decides how many of them each row takes.
        layoutManager = new GridLayoutManager(activity, 2);
        pageView.getGoodsListRecyclerView().setLayoutManager(layoutManager);
        // Lets the layout manager return its child views to the shared pool when the RecyclerView
        // detaches.
        layoutManager.setRecycleChildrenOnDetach(true);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Before the first fetch there is no adapter, so every row gets full width. Only
                // recommend rows take one span, which puts two of them side by side; goods rows,
                // titles, the empty row and any other type take both spans.
                if (adapter != null) {
                    // 仅类型2占一列，其余占满两列
                    switch (adapter.getItemViewType(position)) {
                        case RecCollectListAdapter.VIEW_TYPE_GOODS:
                            return 2;
                        case RecCollectListAdapter.VIEW_TYPE_RECOMMEND:
                            return 1;
                        case RecCollectListAdapter.VIEW_TYPE_RECOMMEND_TITLE:
                        case RecCollectListAdapter.VIEW_TYPE_COLLECT_EMPTY:
                        case RecCollectListAdapter.VIEW_TYPE_OTHER:
                        default:
                            return 2;
                    }
                } else {
                    return 2;
                }
            }
        });
        // Adds spacing between rows; the decoration is built from the app context and 7.
        pageView.getGoodsListRecyclerView().addItemDecoration(new CollectModuleSpaceItemDecoration(appContext, 7));
        ((DefaultItemAnimator) pageView.getGoodsListRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Fetches favorites when a user is logged in; otherwise it shows the not-logged-in panel and
     * clears manage state. Both the success path and the error path stop the swipe refresh
     * indicator.
     */
    @Override
    public void loadCollectGoodsByType(int loadType) {
        if (UserInfoManager.getInstance().isLoggedIn(appContext)) {
            pageView.linearNotLogin().setVisibility(View.GONE);
            /**
             * 刷新判断
             */
            if (loadType == 70001) {
                // Scrolling is stopped before the jump to position 0, so a fling in progress does
                // not keep moving the list after the jump.
                pageView.getGoodsListRecyclerView().stopScroll();
                layoutManager.scrollToPosition(0);
                pageView.hideLoading();
            } else {
                pageView.showLoading("");
            }

            // The request runs on the io scheduler and its result is handled on the main thread,
            // because the handlers change views and the adapter.
            pageView.getSubscriptions().add(ExPhpApiHelper.INSTANCE.getCollectGoodsList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                                pageView.hideLoading();
                                // Only a zero code counts as success.
                                if (result.getCode() == 0 && result != null) {
                                    CollectGoodsBean goodsBean = result.getData();
                                    validGoods = goodsBean.getValid();
                                    invalidGoods = goodsBean.getInvalid();
                                    recommendGoods = goodsBean.getRecommend();
                                    // buildList must run before the adapter branch, since it
                                    // replaces displayItems with the new rows that are then handed
                                    // over.
                                    buildList();
                                    // Later loads reuse the adapter and its listeners; only the
                                    // first successful load creates it and attaches the click,
                                    // sub-item and long-press handlers.
                                    if (adapter != null) {
                                        adapter.setItems(displayItems);
                                    } else {
                                        adapter = new RecCollectListAdapter(activity, displayItems);
                                        adapter.setOnItemClickListener(new RecCollectListAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                // Normal-mode tap: opens the goods detail only while
                                                // getQuan_time_stamp is later than server time. It
                                                // then also calls openRecommendGoods, which acts
                                                // only on rows that carry open-api goods.
                                                CollectItem collectItem = adapter.getItem(position);
                                                NormGoodsBean normGoodsBean = collectItem.getNormGoods();
                                                if (normGoodsBean != null) {
                                                    if (normGoodsBean.getQuan_time_stamp() > ServerTimeUtil.getCurrentTime()) {
                                                        IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean(normGoodsBean.getGoods_id(), normGoodsBean.getId(), "taobao");
                                                        PageNavigator.goGoodsDetail(activity, detailBean);
                                                    }
                                                }
                                                openRecommendGoods(collectItem);
                                            }
                                        });
                                        adapter.setOnSubItemClickListener(new RecCollectListAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                // A sub-item click opens the same-goods list for the
                                                // row's goods; rows without goods are ignored.
                                                CollectItem collectItem = adapter.getItem(position);
                                                NormGoodsBean normGoodsBean = collectItem.getNormGoods();
                                                if (normGoodsBean != null) {
                                                    openSameGoods(normGoodsBean);
                                                }
                                            }
                                        });
                                        adapter.setOnItemLongClickListener(new RecCollectListAdapter.OnItemLongClickListener() {
                                            @Override
                                            public void onItemLongClick(View view, int position) {
                                                // A long press asks, through confirmDeleteGoods,
                                                // whether to delete that single favorite.
                                                CollectItem collectItem = adapter.getItem(position);
                                                NormGoodsBean normGoodsBean = collectItem.getNormGoods();
                                                if (normGoodsBean != null) {
                                                    confirmDeleteGoods(normGoodsBean);
                                                }
                                            }
                                        });
                                        pageView.getGoodsListRecyclerView().setAdapter(adapter);
                                    }
                                    pageView.getSwipeToLoadLayout().setRefreshing(false);
                                    // The footer is set to load state 2 after each load;
                                    // onListEndReached skips that state.
                                    adapter.setLoadState(2);
                                    // Scroll handling is attached after a successful load.
                                    this.addLoadMoreScrollListener();

                                } else {
                                    // A non-zero code leaves the lists and the adapter as they
                                    // were.
                                    pageView.getSwipeToLoadLayout().setRefreshing(false);
                                }
                            },
                            throwable -> {
                                // The error path does nothing when the view has no swipe layout.
                                // With an adapter, the footer shows the network-error state;
                                // without one, the error goes to the view's onError.
                                if (pageView.getSwipeToLoadLayout() != null) {
                                    pageView.hideLoading();
                                    if (adapter != null) {
                                        pageView.getSwipeToLoadLayout().setRefreshing(false);
                                        adapter.setLoadState(FooterViewHolder.STATUS_NETWORK_ERROR);
                                    } else {
                                        pageView.onError(throwable);
                                        pageView.getSwipeToLoadLayout().setRefreshing(false);
                                    }
                                }
                            }));
        } else {
            // When no user is logged in, no request is made.
            showNotLoggedIn();
        }
    }

    /**
     * 未登录状态界面处理
     */
    private void showNotLoggedIn() {
        // Clears manage mode before showing the panel. A click on the panel opens the login page
        // and is reported to the analytics helper.
        resetManageState();
        pageView.linearNotLogin().setVisibility(View.VISIBLE);
        pageView.linearNotLogin().setOnClickListener(v -> {
            PageNavigator.goLogin(activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 跳转到同款商品列表
     */
    private void openSameGoods(NormGoodsBean normGoodsBean) {
        // Passes the goods_id, not the favorite id, under the intent_param extra.
        String goodsId = normGoodsBean.getGoods_id();
        Intent intent = new Intent(activity, SameGoodsListActivity.class);
        intent.putExtra("intent_param", goodsId);
        activity.startActivity(intent);
    }

    /**
     * 处理集合
     */
    private void buildList() {
        // All four lists are new objects on each call, so the caller must hand the new
        // displayItems to the adapter, as loadCollectGoodsByType does after this returns.
        displayItems = new ArrayList<>();
        validItems = new ArrayList<>();
        invalidItems = new ArrayList<>();
        allItems = new ArrayList<>();
        CollectItem item;

        // 区分有效/失效商品
        if ((invalidGoods.size() + validGoods.size() > 0)) {
            // 有效商品 ==> 商品列表
            for (NormGoodsBean goods : validGoods) {
                // Valid rows are added before invalid ones, so every valid favorite comes before
                // every invalid one. Each row starts unselected (index 0) with count 0.
                item = new CollectItem();
                item.setCount(0);
                item.setIndex(0);
                item.setType("type_valid");
                item = bindGoods(item, goods);
                displayItems.add(item);

                //用于全选的有效商品列表
                validItems.add(item);
                allItems.add(item);
            }

            // 失效商品 ==> 商品列表
            for (NormGoodsBean goods : invalidGoods) {
                // Invalid rows also go to invalidItems and allItems, which the invalid select-all
                // and the all select-all count against.
                item = new CollectItem();
                item.setCount(0);
                item.setIndex(0);
                item.setType("type_invalid");
                item = bindGoods(item, goods);
                displayItems.add(item);

                //用于全选的失效商品列表
                invalidItems.add(item);
                allItems.add(item);
            }
            // The manage button appears only when there is at least one favorite.
            bindManageButton();
        } else {
            // With no favorites, the manage button is hidden and a single empty-state row takes
            // the place of the goods rows.
            pageView.linearCollectManage().setVisibility(View.INVISIBLE);
            //空状态提醒
            item = new CollectItem();
            item.setType("type_collect_empty");
            displayItems.add(item);
        }

        // 推荐商品==>推荐标题
        if (recommendGoods != null && recommendGoods.size() > 0) {
            // Recommend rows follow a title row and carry open-api goods instead of favorite
            // goods, so the tap handlers route them through openRecommendGoods.
            item = new CollectItem();
            item.setType("type_recommend_title");
            displayItems.add(item);
            for (BaseOpenApiGoods baseOpenApiGoods : recommendGoods) {
                item = new CollectItem();
                item.setType("type_recommend");
                item.setOpenApiGoods(baseOpenApiGoods);
                displayItems.add(item);
            }
        }

        //初始化全选失效所属数量
        selectedCount = 0;
        selectedInvalidCount = 0;
        // Counts are reset, then the rows, the bottom bar and both checkboxes are matched to the
        // current manageAble value. A reload therefore keeps manage mode but drops any selection,
        // unless no favorites remain; in that case refreshBottomBar leaves manage mode.
        refreshCheckableItems();
        refreshBottomBar();
        syncAllCheckbox();
        syncInvalidCheckbox();
    }

    //绑定商品
    private CollectItem bindGoods(CollectItem item, NormGoodsBean goods) {
        // Returns the same item it was given, with the goods attached.
        item.setNormGoods(goods);
        return item;
    }

    /**
     * 绑定管理按钮
     */
    private void bindManageButton() {
        pageView.linearCollectManage().setVisibility(View.VISIBLE);
        pageView.linearCollectManage().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Toggles manageAble. Leaving manage mode zeroes both counts before the rows are
                // refreshed, so no selection survives; entering it keeps the counts, which
                // refreshCheckableItems does not change.
                if (manageAble) {
                    // 控制列表项选中状态
                    manageAble = false;
                    selectedCount = 0;
                    selectedInvalidCount = 0;
                    refreshCheckableItems();
                    refreshBottomBar();
                    pageView.tvCollectManage().setText("管理");
                } else {
                    manageAble = true;
                    refreshCheckableItems();
                    //刷新状态
                    refreshBottomBar();
                    pageView.tvCollectManage().setText("完成");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    //刷新可被选择的商品项
    private void refreshCheckableItems() {
        // Sets every row's count to 1 in manage mode or to 0 otherwise, and sets index back to 0
        // in both cases, which clears any selection. It also swaps the adapter's click and
        // long-press listeners to match the mode. The list is reassigned and pushed to the adapter
        // only when an adapter exists; before that, the rows are still changed in place.
        List<CollectItem> items;
        if (manageAble) {
            items = new ArrayList<>();
            for (CollectItem itemCollect : displayItems) {
                itemCollect.setCount(1);
                itemCollect.setIndex(0);
                items.add(itemCollect);
            }
            if (adapter != null) {
                Logger.logDebug("CollectGoodsListAcPresenter--setListCanCheck--onItemClick---manageAble->" + manageAble);
                adapter.setOnItemClickListener(new RecCollectListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // In manage mode, tapping a valid or invalid row flips its index between 0
                        // and 1 and adjusts the counts: an invalid row moves both counts, a valid
                        // row only selectedCount. For example, tapping invalid C and then valid A
                        // gives selectedCount 2 and selectedInvalidCount 1. Recommend rows still
                        // open details, and both checkboxes are synced after every tap.
                        CollectItem collectItem = adapter.getItem(position);
                        if (collectItem.getType().equals("type_valid")) {      //商品列表子项
                            if (collectItem.getIndex() == 0) {
                                selectedCount++;
                                collectItem.setIndex(1);
                            } else {
                                selectedCount--;
                                collectItem.setIndex(0);
                            }
                            // The adapter position is used as an index into displayItems, which
                            // relies on the adapter having been given this same list; every
                            // setItems call in this class passes displayItems.
                            displayItems.set(position, collectItem);
                            adapter.updateItemAt(displayItems, position);
                        } else if (collectItem.getType().equals("type_invalid")) {
                            if (collectItem.getIndex() == 0) {
                                selectedCount++;
                                selectedInvalidCount++;
                                collectItem.setIndex(1);
                            } else {
                                selectedCount--;
                                selectedInvalidCount--;
                                collectItem.setIndex(0);
                            }
                            displayItems.set(position, collectItem);
                            adapter.updateItemAt(displayItems, position);
                        } else if (collectItem.getType().equals("type_recommend")) {
                            openRecommendGoods(collectItem);
                        }
                        syncInvalidCheckbox();
                        syncAllCheckbox();
                    }
                });
                // While managing, a long press only looks up the row and starts no deletion.
                adapter.setOnItemLongClickListener(new RecCollectListAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(View view, int position) {
                        CollectItem collectItem = adapter.getItem(position);
                    }
                });
                // The new list holds the same row objects, so validItems, invalidItems and the
                // counters still refer to what is displayed.
                displayItems = items;
                adapter.setItems(displayItems);
            }
        } else {
            // Normal mode: count and index go back to 0 on every row.
            items = new ArrayList<>();
            for (CollectItem item1 : displayItems) {
                item1.setCount(0);
                item1.setIndex(0);
                items.add(item1);
            }
            if (adapter != null) {
                // The normal-mode listeners replace the manage-mode ones. A tap opens details only
                // while the coupon timestamp is still ahead of server time, or for a recommend row.
                adapter.setOnItemClickListener(new RecCollectListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        CollectItem collectItem = adapter.getItem(position);
                        NormGoodsBean normGoodsBean = collectItem.getNormGoods();
                        if (normGoodsBean != null) {
                            if (normGoodsBean.getQuan_time_stamp() > ServerTimeUtil.getCurrentTime()) {
                                IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean(normGoodsBean.getGoods_id(), normGoodsBean.getId(), "taobao");
                                PageNavigator.goGoodsDetail(activity, detailBean);
                            }
                        }
                        openRecommendGoods(collectItem);
                    }
                });
                adapter.setOnItemLongClickListener(new RecCollectListAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(View view, int position) {
                        CollectItem collectItem = adapter.getItem(position);
                        NormGoodsBean normGoodsBean = collectItem.getNormGoods();
                        if (normGoodsBean != null) {
                            confirmDeleteGoods(normGoodsBean);
                        }
                    }
                });
                displayItems = items;
                adapter.setItems(displayItems);
            }
        }
    }

    //刷新底部管理工具
    private void refreshBottomBar() {
        //先禁用掉，在判断逻辑中新逻辑中再开放
        pageView.cbxInvalid().setEnabled(false);
        // Both checkboxes start disabled and not clickable. Only the invalid one is re-enabled,
        // and only when invalid goods exist, so cbxAll stays disabled and select-all works through
        // the surrounding linearCollectAllCbx row.
        pageView.cbxAll().setEnabled(false);
        pageView.cbxAll().setClickable(false);
        pageView.cbxInvalid().setClickable(false);
        pageView.linearCollectInvalidCbx().setClickable(false);

        // count is the number of favorites; with none, the whole manage state is reset. For
        // example, 3 valid and 2 invalid favorites show 2 beside the invalid box and 5 beside the
        // all box.
        int count = invalidItems.size() + validItems.size();
        if (count > 0) {   // 有效商品+失效商品
            // Outside manage mode, both select rows are hidden.
            if (manageAble) {
                //设置初始为未选中
                pageView.cbxInvalid().setChecked(false);
                pageView.cbxAll().setChecked(false);

                //处理失效部分逻辑
                invalidCount = invalidItems.size();
                if (invalidCount > 0) {  //有失效
                    pageView.linearCollectInvalidBase().setVisibility(View.VISIBLE);
                    pageView.linearCollectInvalidBase().setEnabled(true);
                    pageView.cbxInvalid().setEnabled(true);
                    //设置可全选
                    pageView.tvInvalidNum().setText("" + invalidCount);
                    // Tapping the invalid row reads the current checkbox state, then selects or
                    // clears only the invalid rows.
                    pageView.linearCollectInvalidCbx().setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (pageView.cbxInvalid().isChecked()) {
                                selectInvalid(false);
                                //取消全选
                                pageView.cbxInvalid().setChecked(false);
                            } else {
                                selectInvalid(true);
                                //全选
                                pageView.cbxInvalid().setChecked(true);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    // With no invalid goods, the invalid row stays visible but is disabled and
                    // shows 0.
                    pageView.linearCollectInvalidBase().setVisibility(View.VISIBLE);
                    pageView.linearCollectInvalidCbx().setClickable(false);
                    pageView.linearCollectInvalidBase().setEnabled(false);
                    pageView.tvInvalidNum().setText("" + invalidCount);
                }
                pageView.linearCollectAllBase().setVisibility(View.VISIBLE);
                //设置全选
                //先赋值显示,再进行比较
                pageView.tvAllNum().setText("" + count);
                // Re-attached on each refresh. They recolor the labels whenever the checkbox state
                // changes, including changes made in code by the sync methods.
                bindInvalidCheckedListener();
                bindAllCheckedListener();
                // Same pattern as the invalid row: selectAll marks or clears every favorite, valid
                // and invalid.
                pageView.linearCollectAllCbx().setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (pageView.cbxAll().isChecked()) {
                            selectAll(false);
                            //取消全选
                            pageView.cbxAll().setChecked(false);
                        } else {
                            selectAll(true);
                            //全选
                            pageView.cbxAll().setChecked(true);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Delete collects the selected rows in deleteSelected and asks for confirmation
                // before any request is sent.
                pageView.linearCollectDelete().setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        deleteSelected();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            } else {
                pageView.linearCollectAllBase().setVisibility(View.GONE);
                pageView.linearCollectInvalidBase().setVisibility(View.GONE);
            }

        } else {
            resetManageState();
        }

    }

    //重置管理相关功能状态
    private void resetManageState() {
        // Leaves manage mode and zeroes the counts but changes no rows or listeners; row indexes
        // and adapter listeners are set by refreshCheckableItems.
        pageView.linearCollectManage().setVisibility(View.INVISIBLE);
        manageAble = false;
        selectedCount = 0;
        selectedInvalidCount = 0;
        pageView.tvCollectManage().setText("管理");
        pageView.linearCollectAllBase().setVisibility(View.GONE);
        pageView.linearCollectInvalidBase().setVisibility(View.GONE);
    }

    //是否选中了全部商品
    private boolean syncAllCheckbox() {
        Logger.logDebug("CollectGoodsListAcPresenter-getAllSelected--selectedAllSize-->" + selectedCount);
        Logger.logDebug("CollectGoodsListAcPresenter-getAllSelected--collectAllList.size()-->" + allItems.size());
        // For example, with 5 favorites, 5 selected checks the box; 4 of 5, or 0 of 0, leaves it
        // unchecked.
        if (selectedCount >= allItems.size() && selectedCount > 0) {
            pageView.cbxAll().setChecked(true);
            return true;
        } else {
            pageView.cbxAll().setChecked(false);
            return false;
        }
    }

    //选中全部
    private void selectAll(boolean checked) {
        // Sets index 1 on every valid and invalid row when checked, or 0 when not, and sets count
        // 1 on all of them, since it runs only from the manage bar. Counts become the totals: with
        // 3 valid and 2 invalid, checking gives selectedCount 5 and selectedInvalidCount 2.
        displayItems = new ArrayList<>();
        CollectItem item;
        // Counts are zeroed first, so an empty list leaves them at zero.
        selectedInvalidCount = 0;
        selectedCount = 0;

        // Both select methods rebuild displayItems from the valid and invalid lists, followed by
        // the recommend title and recommend rows. The layout is the same as in buildList.
        if (countSelectableItems() > 0) {
            for (CollectItem collectItem : validItems) {
                collectItem.setType("type_valid");
                collectItem.setCount(1);
                if (checked) {
                    collectItem.setIndex(1); //有效全选
                } else {
                    collectItem.setIndex(0);
                }
                displayItems.add(collectItem);
            }

            for (CollectItem collectItem : invalidItems) {
                collectItem.setType("type_invalid");
                collectItem.setCount(1);
                if (checked) {
                    collectItem.setIndex(1); //失效全选
                } else {
                    collectItem.setIndex(0);
                }
                displayItems.add(collectItem);
            }

            if (checked) {
                selectedCount = countSelectableItems();
                selectedInvalidCount = invalidItems.size();
            } else {
                selectedCount = 0;
                selectedInvalidCount = 0;
            }

            syncInvalidCheckbox();
            syncAllCheckbox();
        } else {
            // With no favorites, the manage button is hidden with GONE and an empty row is shown.
            pageView.linearCollectManage().setVisibility(View.GONE);
            //空状态提醒
            item = new CollectItem();
            item.setType("type_collect_empty");
            displayItems.add(item);
        }
        //推荐商品==>推荐标题
        if (recommendGoods != null && recommendGoods.size() > 0) {
            item = new CollectItem();
            item.setType("type_recommend_title");
            displayItems.add(item);
            for (BaseOpenApiGoods baseOpenApiGoods : recommendGoods) {
                item = new CollectItem();
                item.setType("type_recommend");
                item.setOpenApiGoods(baseOpenApiGoods);
                displayItems.add(item);
            }
        }

        // Without an adapter, the rebuilt list is kept but not shown.
        if (adapter != null) {
            adapter.setItems(displayItems);
        }

    }

    //是否选中了全部失效商品
    private boolean syncInvalidCheckbox() {
        Logger.logDebug("CollectGoodsListAcPresenter-getInvalidSelected--selectedInvalidSize-->" + selectedInvalidCount);
        // Same rule as syncAllCheckbox, applied to invalidItems. For example, 2 invalid rows with
        // selectedInvalidCount 2 check the box, and having no invalid rows leaves it unchecked.
        if (selectedInvalidCount >= invalidItems.size() && selectedInvalidCount > 0) {
            pageView.cbxInvalid().setChecked(true);
            return true;
        } else {
            pageView.cbxInvalid().setChecked(false);
            return false;
        }
    }

    /**
     * Rebuilds the rows with every valid row cleared and every invalid row set to the given state,
     * so selectedCount becomes just the invalid total. With 3 valid and 2 invalid, checking gives
     * 2 and 2, and any earlier valid selection is dropped.
     */
    private void selectInvalid(boolean checked) {
        displayItems = new ArrayList<>();
        CollectItem item;
        selectedInvalidCount = 0;
        selectedCount = 0;

        if (countSelectableItems() > 0) {
            for (CollectItem collectItem : validItems) {
                collectItem.setType("type_valid");
                collectItem.setCount(1);
                collectItem.setIndex(0);
                displayItems.add(collectItem);
            }

            for (CollectItem collectItem : invalidItems) {
                collectItem.setType("type_invalid");
                collectItem.setCount(1);
                if (checked) {
                    collectItem.setIndex(1); //失效全选
                } else {
                    collectItem.setIndex(0);
                }
                displayItems.add(collectItem);
            }

            if (checked) {
                selectedInvalidCount = invalidItems.size();
                selectedCount = invalidItems.size();
            } else {
                selectedInvalidCount = 0;
                selectedCount = 0;
            }

            syncInvalidCheckbox();
            syncAllCheckbox();
        } else {
            pageView.linearCollectManage().setVisibility(View.GONE);
            //空状态提醒
            item = new CollectItem();
            item.setType("type_collect_empty");
            displayItems.add(item);
        }
        //推荐商品==>推荐标题
        if (recommendGoods != null && recommendGoods.size() > 0) {
            item = new CollectItem();
            item.setType("type_recommend_title");
            displayItems.add(item);
            for (BaseOpenApiGoods baseOpenApiGoods : recommendGoods) {
                item = new CollectItem();
                item.setType("type_recommend");
                item.setOpenApiGoods(baseOpenApiGoods);
                displayItems.add(item);
            }
        }

        if (adapter != null) {
            adapter.setItems(displayItems);
        }

    }

    //失效全选事件
    private void bindInvalidCheckedListener() {
        // Colors the four invalid labels with color_big_title when checked and
        // color_every_item_tag_text when not, then reports the change to the analytics helper.
        pageView.cbxInvalid().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pageView.tvInvalidRemind().setTextColor(appContext.getResources().getColor(R.color.color_big_title));
                    pageView.tvInvalidBracket1().setTextColor(appContext.getResources().getColor(R.color.color_big_title));
                    pageView.tvInvalidNum().setTextColor(appContext.getResources().getColor(R.color.color_big_title));
                    pageView.tvInvalidBracket2().setTextColor(appContext.getResources().getColor(R.color.color_big_title));
                } else {
                    pageView.tvInvalidRemind().setTextColor(appContext.getResources().getColor(R.color.color_every_item_tag_text));
                    pageView.tvInvalidBracket1().setTextColor(appContext.getResources().getColor(R.color.color_every_item_tag_text));
                    pageView.tvInvalidNum().setTextColor(appContext.getResources().getColor(R.color.color_every_item_tag_text));
                    pageView.tvInvalidBracket2().setTextColor(appContext.getResources().getColor(R.color.color_every_item_tag_text));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    /**
     * Returns 0 if either list is null; otherwise returns the favorite count that both select
     * methods use to choose between goods rows and the empty row.
     */
    private int countSelectableItems() {
        int count = 0;
        if (validItems != null && invalidItems != null) {
            count = validItems.size() + invalidItems.size();
        }
        return count;
    }

    private void bindAllCheckedListener() {
        // Same as the invalid listener, applied to the all-selection labels.
        pageView.cbxAll().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(
                    CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pageView.tvAllRemind().setTextColor(appContext.getResources().getColor(R.color.color_big_title));
                    pageView.tvAllBracket1().setTextColor(appContext.getResources().getColor(R.color.color_big_title));
                    pageView.tvAllNum().setTextColor(appContext.getResources().getColor(R.color.color_big_title));
                    pageView.tvAllBracket2().setTextColor(appContext.getResources().getColor(R.color.color_big_title));
                } else {
                    pageView.tvAllRemind().setTextColor(appContext.getResources().getColor(R.color.color_every_item_tag_text));
                    pageView.tvAllBracket1().setTextColor(appContext.getResources().getColor(R.color.color_every_item_tag_text));
                    pageView.tvAllNum().setTextColor(appContext.getResources().getColor(R.color.color_every_item_tag_text));
                    pageView.tvAllBracket2().setTextColor(appContext.getResources().getColor(R.color.color_every_item_tag_text));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }

        });

    }

    //批量删除选中
    private void deleteGoodsByIds(String goodsIdListStr) {
        // Sends the comma-joined favorite ids as the ids field. On a zero code, it rebuilds the
        // lists from keptItems, which the caller filled before showing its dialog, so the display
        // updates without a new fetch. Any other code, or an error, only shows a toast and leaves
        // the list as it was.
        Logger.logDebug("CollectGoodsListAcPresenter-setOnDeleteClick--goodsIdListStr-->" + goodsIdListStr);
        Map<String, String> paramsMap = new HashMap();
        paramsMap.put("ids", goodsIdListStr);
        pageView.getSubscriptions().add(ExPhpApiHelper.INSTANCE.delCollectGoods(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            if (result.getCode() == 0) {
                                ToastUtil.show("删除成功");
                                if (adapter != null) {
                                    displayItems = new ArrayList<>();
                                    validItems = new ArrayList<>();
                                    invalidItems = new ArrayList<>();
                                    allItems = new ArrayList<>();
                                    // Kept rows are sorted back into the lists by type; title,
                                    // recommend and empty rows go only to displayItems. For
                                    // example, rows valid A (selected), valid B, invalid C
                                    // (selected), title and R1 leave validItems [B], invalidItems
                                    // [] and allItems [B].
                                    for (CollectItem collectItem : keptItems) {
                                        Logger.logDebug("CollectGoodsListAcPresenter--call-getItemType--->" + collectItem.getType());
                                        if (collectItem.getType().equals("type_invalid")) {
                                            invalidItems.add(collectItem);
                                            allItems.add(collectItem);
                                        }
                                        if (collectItem.getType().equals("type_valid")) {
                                            validItems.add(collectItem);
                                            allItems.add(collectItem);
                                        }
                                    }
                                    // When no favorites remain, an empty row goes first and the
                                    // kept title and recommend rows follow it.
                                    if (allItems.size() > 0) {
                                        displayItems = keptItems;
                                    } else {
                                        //空状态提醒
                                        CollectItem item = new CollectItem();
                                        item.setType("type_collect_empty");
                                        displayItems.add(item);
                                        for (CollectItem collectItem : keptItems) {
                                            displayItems.add(collectItem);
                                        }
                                    }
                                    adapter.setItems(displayItems);
                                    // Counts are zeroed before refreshBottomBar, which resets
                                    // manage state when no favorites remain.
                                    selectedCount = 0;
                                    selectedInvalidCount = 0;
                                    refreshBottomBar();
                                }
                            } else {
                                ToastUtil.show("删除失败");
                            }
                        },
                        throwable -> {
                            ToastUtil.show("删除失败");
                        }));
    }

    /**
     * Opens the detail page of the open-api goods a recommend row carries; other rows carry none.
     */
    private void openRecommendGoods(CollectItem collectItem) {
        BaseOpenApiGoods baseOpenApiGoods = collectItem.getOpenApiGoods();
        if (baseOpenApiGoods != null) {
            IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean(baseOpenApiGoods.getGoodsId(), baseOpenApiGoods.getId(), "taobao");
            PageNavigator.goGoodsDetail(activity, detailBean);
        }
    }

    /**
     * Rows that survive a pending deletion. deleteSelected or confirmDeleteGoods writes it when
     * building the dialog, and it is read only when the delete request succeeds, so a later call
     * replaces the rows from an earlier unconfirmed dialog.
     */
    private List<CollectItem> keptItems = new ArrayList<>(); // 未被选中需要显示的数据列表

    //删除选中
    public void deleteSelected() {

        // Splits displayItems into the ids of rows with index 1 and the rows to keep; a selected
        // row without goods adds no id. The request starts only after the user confirms, and
        // cancelling leaves the list unchanged.
        List<String> ids = new ArrayList<>();  //删除集合
        keptItems = new ArrayList<>(); //保留展示的集合

        for (CollectItem collectItem : displayItems) {
            if (collectItem.getIndex() == 1) { //如果被选中
                NormGoodsBean normGoodsBean = collectItem.getNormGoods();
                if (normGoodsBean != null) {
                    String id = normGoodsBean.getId();
                    ids.add(id);
                }
            } else {
                keptItems.add(collectItem);
            }
        }

        if (ids.size() > 0) {

            //提醒
            final CustomDialog.CommonDialogBuilder builder = new CustomDialog.CommonDialogBuilder(activity);
            builder.setMessage("确定删除选中收藏？");
            // 确认删除
            builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The ids are joined by SceneIdUtil.join with a comma separator.
                    deleteGoodsByIds(SceneIdUtil.join(ids, ","));
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });

            builder.create().show();
        } else {
            ToastUtil.show("未选中任何条目~");
        }

    }

    //删除该条收藏
    public void confirmDeleteGoods(NormGoodsBean normGoodsBean) {

        // Compares favorite ids rather than object identity, so every goods row with the same id
        // is collected for deletion. All other rows, including title and recommend rows, are kept.
        // If no row matches, no dialog appears.
        if (normGoodsBean != null) {
            List<String> ids = new ArrayList<>(); //准备删除
            keptItems = new ArrayList<>();
            for (CollectItem collectItem : displayItems) {
                if (collectItem.getType().equals("type_valid") ||
                        collectItem.getType().equals("type_invalid")
                ) {
                    NormGoodsBean normGoodsBean2 = collectItem.getNormGoods();
                    if (normGoodsBean2 != null) {
                        // 同一商品准备删除，非同一商品继续留存
                        if (normGoodsBean2.getId().equals(normGoodsBean.getId())) {
                            //准备删除
                            String id = normGoodsBean2.getId();
                            ids.add(id);
                        } else {
                            keptItems.add(collectItem);
                        }
                    }
                } else {
                    keptItems.add(collectItem);
                }
            }

            //开始删除该商品的时机
            if (ids.size() > 0) {

                //提醒
                final CustomDialog.CommonDialogBuilder builder = new CustomDialog.CommonDialogBuilder(activity);
                builder.setMessage("确定删除该条收藏？");

                // 确认删除
                builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteGoodsByIds(SceneIdUtil.join(ids, ","));
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.create().show();
            }
        }
    }

    @Override
    public void onListEndReached() {
        // Acts only when the footer state is neither STATUS_IDLE nor 2; it then sets
        // STATUS_LOAD_MORE and at once STATUS_IDLE, so the footer ends idle. After a load, which
        // sets 2, it does nothing. It is reached from the scroll listener, which is added only
        // after the adapter exists.
        if (adapter.getLoadState() != FooterViewHolder.STATUS_IDLE && adapter.getLoadState() != 2) {
            // 显示正在加载
            adapter.setLoadState(FooterViewHolder.STATUS_LOAD_MORE);
            adapter.setLoadState(FooterViewHolder.STATUS_IDLE);
        }
    }

    @Override
    public void addLoadMoreScrollListener() {
        // Listens to both scroll-state changes and scroll offsets on the goods list.
        pageView.getGoodsListRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each state change is passed to changeManageMode before the end-of-list check.
                changeManageMode(newState);
                if (layoutManager != null) {
                    //滚动停止并且可见项包含最后一项的时候加载更多
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //获取最后一个可见的ItemPosition
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        // When the layout manager reports a single item, the footer is set to
                        // state 2 and the end check is skipped.
                        if (layoutManager.getItemCount() == 1) {
                            // 停止加载或者完成加载
                            adapter.setLoadState(2);
                            return;
                        }
                        // When the last adapter position is visible and scrolling has stopped, the
                        // footer row is on screen, so the load-state handling in
                        // onListEndReached runs.
                        if (lastVisiblePosition + 1 == layoutManager.getItemCount()) {
                            onListEndReached();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见的ItemPosition
                if (layoutManager != null) {
                    // Each scroll updates lastVisiblePosition and passes it to setSelectAllState;
                    // without a layout manager, the previous value is passed.
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
                setSelectAllState(lastVisiblePosition);
            }

        });
    }

    /**
     * True while the page is in manage mode, and false at start. The manage button,
     * refreshCheckableItems and refreshBottomBar read it, and resetManageState sets it to false.
     */
    private boolean manageAble; // 编辑状态

    /**
     * Receives each scroll state from the listener added in addLoadMoreScrollListener.
     */
    @Override
    public void changeManageMode(int state) {
    }

    /**
     * Receives the last visible position after each scroll.
     */
    @Override
    public void setSelectAllState(int lastVisiblePosition) {

    }
}
