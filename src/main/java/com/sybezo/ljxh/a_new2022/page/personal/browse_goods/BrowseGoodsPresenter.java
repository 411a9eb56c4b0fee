/*
 * Drives a browsing-history screen: loadData reads up to 100 locally stored viewed goods, newest
 * first, and splits them by coupon end time against server time into still-valid and expired
 * lists. Both lists go to a history adapter, which is created on the first non-empty load and
 * refilled on later ones. When history is empty, refreshPage shows an empty layout and fetches 20
 * recommended goods over the network on an IO thread, binding them on the main thread. Clear-all,
 * clear-expired and single-item delete each go through a confirmation dialog and write to the
 * local database through footGoodsBiz; on success each calls loadData again, so the lists are
 * rebuilt from storage. loadState is reset to 0 when a load starts and set to 1 once the screen is
 * filled.
 */
package com.sybezo.ljxh.a_new2022.page.personal.browse_goods;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.sybezo.ljxh.a_new2022.adapter.RecNormalGoodsListGirdAdapter;
import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.page.list.SameGoodsListActivity;
import com.sybezo.ljxh.a_new2022.page.personal.adapter.RecBrowseGoodsListAdapter;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoodsListDataBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.utinity.ServerTimeUtil;
import com.lordatix.lib_common.database.biz.FootGoodsBiz;
import com.lordatix.lib_common.database.biz.ibiz.IFootGoodsBiz;
import com.lordatix.lib_common.database.table.Foot_Goods_Local;
import com.lordatix.lib_view.dialog.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseGoodsPresenter implements IBrowseGoodsAcPresenter {
    private final IBrowseGoodsActivity view;
    private final Activity activity;
    private RecNormalGoodsListGirdAdapter recommendGoodsAdapter;
    /**
     * Holds entries whose coupon end time is not after server time; it is final and cleared in
     * place on every load, so the adapter always receives the same list instance.
     */
    private final ArrayList<Foot_Goods_Local> failureGoods = new ArrayList<>();
    private final String tag;
    private RecBrowseGoodsListAdapter recBrowseGoodsListAdapter;
    private List<BaseOpenApiGoods> recommendGoodsList;
    /**
     * Raw result of the last database query; loadData treats null the same as an empty result.
     */
    private ArrayList<Foot_Goods_Local> mFootGoodsList = new ArrayList<>();
    /**
     * Entries still valid at load time; cleared in place on a non-empty load but replaced by a new
     * empty list when history is empty.
     */
    private ArrayList<Foot_Goods_Local> mSaleGoods = new ArrayList<>();
    private int loadState = 0;  //页面加载完成的标志，1：加载完成，0：页面没有加载完成
    private final IFootGoodsBiz footGoodsBiz = new FootGoodsBiz();
    private final Context context;
    /**
     * Index of the last visible row, refreshed while scrolling and when scrolling stops, and read
     * by the bottom-of-list check.
     */
    private int lastVisiblePosition;

    /**
     * The view must already return its activity and launch intent, since both are read here; the
     * application context taken from the activity is what the empty-page home button navigates
     * with.
     */
    public BrowseGoodsPresenter(IBrowseGoodsActivity view) {
        this.view = view;
        this.activity = view.getActivity();
        this.context = activity.getApplicationContext();
        // tag is null if the launch intent carries no intent_tag extra.
        this.tag = view.getLaunchIntent().getStringExtra("intent_tag");
    }


    /**
     * Always queries from offset 0 with a limit of 100, so each call rebuilds both lists from
     * scratch rather than appending to them.
     */
    @Override
    public void loadData(int page) {
        loadState = 0;
        // The condition id = id matches every row; rows come back ordered by browsing_time
        // descending, so the most recently viewed goods come first and anything past the 100th is
        // not loaded.
        mFootGoodsList = footGoodsBiz.findFootGoodsPaged("id = id", "browsing_time DESC", 100, 0);
        // Empty path: refreshPage first shows the empty layout and starts the recommendation
        // request, then pull-to-refresh is turned off, the clear layout hidden and the fixed-width
        // text shown.
        if (mFootGoodsList == null || mFootGoodsList.isEmpty()) {
            refreshPage();
            view.hideLoading();
            view.getSwipeToLoadLayout().setRefreshEnabled(false);
            view.getSwipeToLoadLayout().setRefreshing(false);
            view.getClearLayout().setVisibility(View.GONE);
            view.getFixWidthText().setVisibility(View.VISIBLE);
            // Matters only after an earlier non-empty load created the adapter, for example once
            // the last stored item is deleted; the adapter is emptied so old rows do not stay on
            // screen.
            if (recBrowseGoodsListAdapter != null) {
                mSaleGoods = new ArrayList<>();
                failureGoods.clear();
                recBrowseGoodsListAdapter.setData(mSaleGoods, failureGoods);
                recBrowseGoodsListAdapter.setFooterState(2, "");
            }
            return;
        } else {
            // Both lists are cleared before partitioning so entries from a previous load are not
            // duplicated.
            mSaleGoods.clear();
            failureGoods.clear();
            for (Foot_Goods_Local footGoods : mFootGoodsList) {
                // Strict comparison: with server time 1000, an entry ending at 1001 counts as
                // valid, while one ending at exactly 1000 goes to the expired list.
                if (footGoods.getCouponEndTime() > ServerTimeUtil.getServerTime()) {
                    //未失效
                    mSaleGoods.add(footGoods);
                } else {
                    failureGoods.add(footGoods);
                }
            }
        }
        view.hideLoading();
        view.getClearLayout().setVisibility(View.VISIBLE);
        view.getFixWidthText().setVisibility(View.GONE);

        // Later loads reuse the existing adapter and only hand it the new lists; the click
        // listeners below are attached once, when the adapter is first created.
        if (recBrowseGoodsListAdapter != null) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            recBrowseGoodsListAdapter.setData(mSaleGoods, failureGoods);
            recBrowseGoodsListAdapter.setFooterState(2, "");

            addFooterScrollListener();
            loadState = 1;

        } else {
            recBrowseGoodsListAdapter = new RecBrowseGoodsListAdapter(activity, mSaleGoods, failureGoods);
            recBrowseGoodsListAdapter.setOnItemClickListener(new RecBrowseGoodsListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A null item ends the click without navigating.
                    Foot_Goods_Local foot_goods_local = recBrowseGoodsListAdapter.getGoodsItem(position);

                    if (foot_goods_local == null) {
                        return;
                    }

                    // The detail page is opened with the stored goods_id and the platform string,
                    // with the separate dtk id attached.
                    IntentGoodsDetailBean intentGoodsBean = new IntentGoodsDetailBean(
                            foot_goods_local.getGoods_id(), "taobao");
                    intentGoodsBean.setDtkGoodsId(foot_goods_local.getDtk_id());
                    PageNavigator.goGoodsDetail(BrowseGoodsPresenter.this.activity, intentGoodsBean);

                }
            });
            recBrowseGoodsListAdapter.setOnClearClickListener(new RecBrowseGoodsListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The clear action on the expired section asks for confirmation before any row
                    // is removed.
                    clearInvalidGoods();
                }
            });
            recBrowseGoodsListAdapter.setOnItemLongClickListener(new RecBrowseGoodsListAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int position) {
                    Foot_Goods_Local foot_goods_local = recBrowseGoodsListAdapter.getGoodsItem(position);
                    // Long press on either section passes the entry to deleteGoods, which confirms
                    // before deleting; getGoodsItem and getFailureItem resolve the position
                    // against the valid and expired sections respectively.
                    deleteGoods(foot_goods_local);
                }
            });
            recBrowseGoodsListAdapter.setOnFailureLongClickListener(new RecBrowseGoodsListAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int position) {
                    Foot_Goods_Local foot_goods_local = recBrowseGoodsListAdapter.getFailureItem(position);
                    deleteGoods(foot_goods_local);
                }
            });
            recBrowseGoodsListAdapter.setOnFailureClickListener(new RecBrowseGoodsListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Foot_Goods_Local foot_goods_local = recBrowseGoodsListAdapter.getFailureItem(position);
                    // Tapping an expired entry opens the same-goods list keyed by its goods id
                    // instead of the detail page.
                    openSameGoodsList(foot_goods_local);
                }
            });
            // The adapter is attached to the history recycler before the footer state and scroll
            // listener are set up.
            view.getRecyclerFootGoods().setAdapter(recBrowseGoodsListAdapter);
            recBrowseGoodsListAdapter.setFooterState(2, "");
            view.getSwipeToLoadLayout().setRefreshing(false);

            addFooterScrollListener();
            loadState = 1;
        }

    }

    /**
     * Passes the goods id under intent_param; foot_goods_local must be non-null, since getGoods_id
     * is called on it directly.
     */
    private void openSameGoodsList(Foot_Goods_Local foot_goods_local) {
        String goodsId = foot_goods_local.getGoods_id();
        Intent intent = new Intent(activity, SameGoodsListActivity.class);
        intent.putExtra("intent_param", goodsId);
        activity.startActivity(intent);
    }

    @Override
    public void start() {

    }


    @Override
    public void addFooterScrollListener() {
        view.getRecyclerFootGoods().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks run only once scrolling settles, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With 12 items and rows up to index 11 laid out, lastVisiblePosition is 11
                    // and 11 + 1 equals 12, so the second branch below sees the bottom as reached.
                    lastVisiblePosition = view.getLinearLayoutManager().findLastVisibleItemPosition();
                    // With a single item in the list, the footer is simply set to state 2.
                    if (view.getLinearLayoutManager().getItemCount() == 1) {
                        recBrowseGoodsListAdapter.setFooterState(2, "");
                    } else if (lastVisiblePosition + 1 == view.getLinearLayoutManager().getItemCount()) {
                        // Footer states 0 and 2 are left unhandled
                        if (recBrowseGoodsListAdapter.getFooterState() == FooterViewHolder.STATUS_IDLE ||
                                recBrowseGoodsListAdapter.getFooterState() == 2) {
                            // Footer already idle or in state 2: nothing more is done.
                            return;
                        } else {
                            // Otherwise the footer passes through load-more and straight back to
                            // idle before start() is called.
                            recBrowseGoodsListAdapter.setFooterState(FooterViewHolder.STATUS_LOAD_MORE, "");
                            recBrowseGoodsListAdapter.setFooterState(FooterViewHolder.STATUS_IDLE, "");
                            start();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps lastVisiblePosition current while the list is still moving.
                lastVisiblePosition = view.getLinearLayoutManager().findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Called here only for the empty state: it shows the empty layout, sets loadState to 1 before
     * the network result arrives, and fills the recommendation grid asynchronously.
     */
    @Override
    public void refreshPage() {
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getEmptyBaseLayout().setVisibility(View.VISIBLE);

        /** 点击 去购物 按钮，跳转首页 **/
        view.getEmptyShoppingButton().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Home navigation uses the application context with a main jump target.
                PageNavigator.goHome(context, new BaseJump("main"));
                // The click is reported to the Sensors Data analytics SDK after navigation.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.hideLoading();
        loadState = 1;

        Map<String, String> paramsMap = new HashMap<>();
        // Asks for 20 recommended goods; the page size is sent as a string.
        paramsMap.put("pageSize", "20");
        // Network work runs on the RxJava IO scheduler, and both callbacks run on the Android main
        // thread, so they can touch views directly.
        ExOpenApiHelper.INSTANCE.getOpenApiList(paramsMap).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<BaseOpenApiGoodsListDataBean>>() {
                    @Override
                    public void accept(BaseResult<BaseOpenApiGoodsListDataBean> goodsListBaseResult) throws Exception {
                        // A null refresh layout stops the callback before any view is touched.
                        if (view.getSwipeToLoadLayout() == null) {
                            return;
                        }

                        // Success needs code 0, non-null data and a non-empty list; anything else
                        // is reported through onError with a null throwable.
                        if (goodsListBaseResult.getCode() == 0 && goodsListBaseResult.getData() != null
                                && goodsListBaseResult.getData().getList() != null
                                && goodsListBaseResult.getData().getList().size() > 0) {
                            recommendGoodsList = goodsListBaseResult.getData().getList();
                            // A new adapter is built for every successful response and replaces
                            // the one on the recommendation recycler.
                            recommendGoodsAdapter = new RecNormalGoodsListGirdAdapter(activity, recommendGoodsList);
                            recommendGoodsAdapter.setOnItemClickListener(new RecNormalGoodsListGirdAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                    // A null item ends the click without navigating.
                                    BaseOpenApiGoods goods = recommendGoodsAdapter.getGoods(position);
                                    if (goods == null) {
                                        return;
                                    }

                                    IntentGoodsDetailBean intentGoodsBean = new IntentGoodsDetailBean(goods.getGoodsId(), "taobao");
                                    intentGoodsBean.setDtkGoodsId(goods.getId());
                                    PageNavigator.goGoodsDetail(activity, intentGoodsBean);

                                }
                            });
                            view.getEmptyRecommendRecycler().setAdapter(recommendGoodsAdapter);
                        } else {
                            view.onError(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The stack trace is logged before the null check, so failures are
                        // recorded even when the refresh layout is null.
                        Logger.logDebug("BrowseGoodsAcPresenter-setEmptyView--throwable-->"
                                + Log.getStackTraceString(throwable));
                        if (view.getSwipeToLoadLayout() == null) {
                            return;
                        }

                        // Unlike the empty-response case, the actual throwable is passed on.
                        view.onError(throwable);
                    }
                });


    }

    @Override
    public void clearFootGoods() {
        // Nothing is deleted until the positive button is pressed; the negative button only
        // dismisses the dialog.
        CustomDialog.CommonDialogBuilder dialogBuilder
                = new CustomDialog.CommonDialogBuilder(activity);
        dialogBuilder.setMessage("\u786e\u5b9a\u6e05\u7a7a\u6d4f\u89c8\u8bb0\u5f55\uff1f");
        dialogBuilder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A return of 101 is handled as failure and any other value as success; success
                // reloads history from the database.
                int deleteResult = footGoodsBiz.deleteAllFootGoods();
                if (deleteResult != 101) {
                    ToastUtil.show("\u5220\u9664\u6210\u529f");
                    loadData(70002);
                } else {
                    ToastUtil.show("\u5220\u9664\u5931\u8d25");
                }
                // Dialog clicks are reported to analytics after they are handled, for both
                // buttons.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        dialogBuilder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        CustomDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * Removes only rows matching overdue = 0 and reloads after confirmation; loadData sorts
     * entries into valid and expired by coupon end time, not by this column.
     */
    public void clearInvalidGoods() {
        CustomDialog.CommonDialogBuilder dialogBuilder
                = new CustomDialog.CommonDialogBuilder(activity);
        dialogBuilder.setMessage("\u786e\u5b9a\u6e05\u7a7a\u5931\u6548\u5546\u54c1\u8bb0\u5f55\uff1f");
        dialogBuilder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // As in clearFootGoods, 101 is the only value treated as failure.
                int deleteResult = footGoodsBiz.deleteFootGoods("overdue = 0");
                if (deleteResult != 101) {
                    loadData(70001);
                    ToastUtil.show("\u5220\u9664\u6210\u529f");
                } else {
                    ToastUtil.show("\u5220\u9664\u5931\u8d25");
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialogBuilder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        CustomDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * Deletes every row whose dtk_id equals the given entry's, so duplicate records of the same
     * goods are removed together; the entry is captured by the listener and read only when the
     * user confirms.
     */
    public void deleteGoods(Foot_Goods_Local foot_goods_local) {
        CustomDialog.CommonDialogBuilder dialogBuilder
                = new CustomDialog.CommonDialogBuilder(activity);
        dialogBuilder.setMessage("\u786e\u5b9a\u5220\u9664\u8be5\u6761\u8bb0\u5f55\uff1f");
        dialogBuilder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // For an entry with dtk id 12345, the condition becomes dtk_id = 12345.
                String condition = "dtk_id = " + foot_goods_local.getDtk_id();
                int returnCode = footGoodsBiz.deleteFootGoods(condition);
                if (returnCode != 101) {
                    loadData(70001);
                    ToastUtil.show("\u5220\u9664\u6210\u529f");
                } else {
                    ToastUtil.show("\u5220\u9664\u5931\u8d25");
                }
                // The raw return code is logged whether or not the delete succeeded.
                Logger.logDebug("BrowseGoodsAcPresenter_clearFailureFootGoods_onClick--returnCode-->"
                        + returnCode);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialogBuilder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        CustomDialog dialog = dialogBuilder.create();
        dialog.show();
    }
}
