/*
 * Displays one paged order list inside a pull-to-refresh RecyclerView, loading through
 * OrderListFgPresenter and using a LoadStatusView for skeleton, empty and no-network states. The
 * host activity passes filters through updateParams, and every refresh, retry and load-more
 * request reuses them. Each returned OrderList is wrapped in an order-type OrderItemEntity.
 * Scrolling the list also drives the activity's floating button: after a timer it slides right and
 * fades, and when that ends another timer brings it back, with one flag keeping the two animations
 * from overlapping.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.order_list.order_list_frag;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.ijkplayer.PlayerLog;
import com.sybezo.ljxh.a_new2022.page.personal.order.adapter.OrderListMultiAdapter;
import com.sybezo.ljxh.a_new2022.page.personal.order.entity.OrderItemEntity;
import com.sybezo.ljxh.a_new2022.page.personal.order.order_list.OrderListActivity;
import com.sybezo.ljxh.a_new2022.util.RxTimerUtil;
import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.OrderCategoryBean;
import com.lordatix.lib_base.entity.OrderList;
import com.lordatix.lib_base.mvp.BaseMvpLazyFragment;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.recycler.BetterRecyclerView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseMvpLazyFragment<OrderListFgPresenter> implements OrderListFgContract.View {

    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    private OrderListMultiAdapter orderListMultiAdapter;
    /**
     * Read from the arguments in initView, -1 when absent, and sent unchanged with every presenter
     * request.
     */
    private int pageId;
    private String pageName;
    private int pageIndex;
    /**
     * These filters are set only by updateParams and are null until it runs; the presenter maps an
     * empty platType to "0".
     */
    private String platType;
    private String startTime;
    private String endTime;
    /**
     * Stored under the "page_from" argument key; it selects the adapter mode, the skeleton layout
     * and the checked flag of every wrapped item.
     */
    private boolean haveProxy;
    private SkeletonScreen skeletonScreen;
    private LinearLayoutManager linearLayoutManager;

    /**
     * The keys written here must match those read in initView.
     */
    public static OrderListFragment newInstance(int pageId, String pageName,
                                                int pageIndex, boolean haveProxy) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", pageIndex);
        args.putBoolean("page_from", haveProxy);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private OrderListActivity orderListActivity;

    private ArrayList<OrderCategoryBean> orderCategoryBean;

    /**
     * Stores the filters, then clears the list and reloads from page 1; categories reach the
     * adapter only if it already exists.
     */
    public void updateParams(String platType, String startTime, String endTime, ArrayList<OrderCategoryBean> categories) {
        this.platType = platType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.orderCategoryBean = categories;
        if (orderListMultiAdapter != null) {
            orderListMultiAdapter.setCategories(categories);
        }
        PlayerLog.info("============================" + platType + "  " + startTime + "  " + endTime);
        getOrderData();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        PlayerLog.info("============================");
    }

    @Override
    protected OrderListFgPresenter buildPresenter() {
        return new OrderListFgPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView(View view) {
        // The cast requires the host to be an OrderListActivity, whose banner and floating button
        // this fragment uses.
        orderListActivity = (OrderListActivity) activity;
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        haveProxy = getArguments().getBoolean("page_from");
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                orderListActivity.showRemindBanner();
                getOrderData();
            }
        });
        // Retry passes isRefresh false so the skeleton shows again while reloading, and reports
        // the click to the analytics helper.
        loadStatusView.setRetryClickListener((View retryView) -> {
            if (activity != null) {
                getPresenter().loadOrderList(activity.getApplicationContext(), false, pageId, platType, startTime, endTime);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(retryView);
        });
        initRecList();
        addGestureDetector();
        // The first load uses whatever filters are set at this point, possibly none.
        getPresenter().loadOrderList(activity.getApplicationContext(), false, pageId, platType, startTime, endTime);
        // isPrepared is set only after the views and first request are in place; lazyLoad has no
        // body in this class.
        isPrepared = true;
        lazyLoad();
    }

    private void initRecList() {
        linearLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; setOrderList replaces it when the first page arrives.
        orderListMultiAdapter = new OrderListMultiAdapter(null, haveProxy);
        recyclerGoodsList.setAdapter(orderListMultiAdapter);
        // The filter fields are read at each trigger, so filters changed by updateParams also
        // apply to later pages.
        orderListMultiAdapter.setOnLoadMoreListener(() -> {
            getPresenter().loadMoreOrders(activity.getApplicationContext(), pageId, platType, startTime, endTime);
        }, recyclerGoodsList);
        orderListMultiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_order_copy:
                    OrderItemEntity orderItemEntity = orderListMultiAdapter.getItem(position);
                    copyOrderNo(orderItemEntity);
                    break;
                default:
                    break;
            }
        });

        recyclerGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Only an order-type item with a non-null OrderList and a non-empty order number is copied;
     * anything else shows the failure toast.
     */
    private void copyOrderNo(OrderItemEntity orderItemEntity) {
        String orderNo = "";
        if (orderItemEntity.getItemType() == OrderItemEntity.TYPE_ORDER) {
            OrderList orderList = orderItemEntity.getOrderList();
            if (orderList != null) {
                orderNo = orderList.getOrderNo();
            }
        }
        if (!TextUtils.isEmpty(orderNo)) {
            ClipboardUtil.copyText(orderNo);
            ToastUtil.show("复制成功");
        } else {
            ToastUtil.show("复制失败");
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void showToast(String data) {

    }

    @Override
    public void setOrderList(List<OrderList> list) {
        // An empty first page shows the empty state and still asks for more. That request reads
        // pageNo before handleFirstPage sets it to 2, so it passes page 1; if that page is empty
        // too, loadMoreEnd finds no items and shows the empty state again.
        if (list.size() > 0) {
            List<OrderItemEntity> orderItemEntities = new ArrayList<>();
            for (OrderList item : list) {
                OrderItemEntity orderItemEntity = new OrderItemEntity();
                orderItemEntity.setChecked(haveProxy);
                orderItemEntity.setOrderList(item);
                orderItemEntity.setItemType(OrderItemEntity.TYPE_ORDER);
                orderItemEntities.add(orderItemEntity);
            }
            // setNewData replaces anything already listed, then load-more is reset for the next
            // page.
            orderListMultiAdapter.setNewData(orderItemEntities);
            orderListMultiAdapter.loadMoreComplete();
        } else {
            loadStatusView.empty();
            presenter.loadMoreOrders(activity.getApplicationContext(), pageId, platType, startTime, endTime);
        }
    }

    @Override
    public void addOrderList(List<OrderList> data) {
        // The presenter calls this only with a non-empty page; items get the same checked flag and
        // type as in setOrderList.
        List<OrderItemEntity> orderItemEntities = new ArrayList<>();
        for (OrderList item : data) {
            OrderItemEntity orderItemEntity = new OrderItemEntity();
            orderItemEntity.setChecked(haveProxy);
            orderItemEntity.setOrderList(item);
            orderItemEntity.setItemType(OrderItemEntity.TYPE_ORDER);
            orderItemEntities.add(orderItemEntity);
        }
        orderListMultiAdapter.addData(orderItemEntities);
        orderListMultiAdapter.loadMoreComplete();
    }

    @Override
    public void showLoading(String data) {
        // The status view's own loading ends first so only the skeleton covers it; the text
        // argument is not used.
        loadStatusView.loadComplete();
        if (haveProxy) {
            skeletonScreen = Skeleton.bind(loadStatusView)
                    .load(R.layout.view_layout_skeleton_proxy_order)
                    .shimmer(false)
                    .show();
        } else {
            skeletonScreen = Skeleton.bind(loadStatusView)
                    .load(R.layout.view_layout_skeleton_proxy_order1)
                    .shimmer(false)
                    .show();
        }

    }

    @Override
    public void hideLoading() {
        // Nothing happens until a skeleton has been created once; after that each call also stops
        // the refresh indicator and resets load-more, whichever request finished.
        if (skeletonScreen != null) {
            loadStatusView.loadComplete();
            skeletonScreen.hide();
            swipeToLoadLayout.setRefreshing(false);
            loadMoreComplete();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        hideLoading();
        // Any failure, including the null passed from loadMoreError, shows the no-network state.
        loadStatusView.noNetwork();
    }

    @Override
    public void onEmpty() {
        hideLoading();
        loadStatusView.empty();
    }

    @Override
    public void loadMoreComplete() {
        if (orderListMultiAdapter != null) {
            orderListMultiAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreEnd() {
        // Both branches end load-more; only an adapter with no items also shows the empty state.
        // The presenter calls this before its page's items are appended.
        if (orderListMultiAdapter != null) {
            if (orderListMultiAdapter.getData().size() > 0) {
                orderListMultiAdapter.loadMoreEnd("");
            } else {
                orderListMultiAdapter.loadMoreEnd("");
                onEmpty();
            }
        }
    }

    @Override
    public void loadMoreError() {
        // With items already listed, a failed extra page only ends load-more; with none, onError
        // shows the no-network state.
        if (orderListMultiAdapter != null) {
            if (orderListMultiAdapter.getData().size() > 0) {
                orderListMultiAdapter.loadMoreEnd("");
            } else {
                orderListMultiAdapter.loadMoreEnd("");
                onError(null);
            }
        }
    }

    /**
     * Clears the items and re-enables load-more, then reloads with isRefresh true, so no skeleton
     * is shown.
     */
    private void getOrderData() {
        PlayerLog.info("====================onRefresh========" + platType + "  " + startTime + "  " + endTime);
        if (orderListMultiAdapter != null) {
            orderListMultiAdapter.setNewData(null);
            orderListMultiAdapter.setEnableLoadMore(true);
        }
        getPresenter().loadOrderList(activity.getApplicationContext(), true, pageId, platType, startTime, endTime);
    }

    /**
     * Device-scaled touch slop in pixels, the per-callback vertical distance that counts as a
     * scroll here.
     */
    private int mTouchSlop;

    private void addGestureDetector() {
        final ViewConfiguration configuration = ViewConfiguration.get(activity);
        mTouchSlop = configuration.getScaledTouchSlop();
        final GestureDetector gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the movement since the previous scroll callback; with a slop of 16
                // px, a 20 px step restarts the hide timer and a 10 px step does not.
                if (Math.abs(distanceY) > mTouchSlop) {
                    startHideAnimTimeCount();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startHideAnimTimeCount();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
        // Returning false lets the RecyclerView still handle every touch; the detector only
        // observes.
        recyclerGoodsList.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return false;
        });
    }

    /**
     * One timer shared by the hide and show schedules; each schedule cancels it first, so at most
     * one delayed action is pending.
     */
    private RxTimerUtil rxTimerUtil = new RxTimerUtil();

    /**
     * Each scroll or fling restarts the 1000 delay, so the hide runs only that long after the last
     * one. Setting the gate lets the hide start even if a show had not finished.
     */
    private void startHideAnimTimeCount() {
        isFling = true;
        animationShowIsEnd = true;
        rxTimerUtil.cancel();
        rxTimerUtil.timer(1000, new RxTimerUtil.IRxNext() {
            @Override
            public void onNext(long longs) {
                hideFloatLayoutWithAnimation();
                rxTimerUtil.cancel();
            }

            @Override
            public void onComplete(long longs) {

            }
        });
    }

    private boolean isFling = false;
    /**
     * Gate between the two animations: each sets it false when it starts and true in its end
     * callback, and each returns early while it is false.
     */
    private boolean animationShowIsEnd = false;

    private ObjectAnimator hideAnimator;

    private void hideFloatLayoutWithAnimation() {
        if (orderListActivity.imgOrderListQs == null) {
            return;
        }
        if (!animationShowIsEnd) {
            return;
        }
        animationShowIsEnd = false;
        resetFloatMargin(false);
        // Division comes first in integers: a 100 px wide button moves 100 / 3 * 2 = 33 * 2 = 66
        // px right, at half opacity.
        int offsets = orderListActivity.imgOrderListQs.getWidth() / 3 * 2;
        PropertyValuesHolder translationHolder = PropertyValuesHolder.ofFloat("translationX", offsets);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0.5f);
        if (hideAnimator != null && hideAnimator.isRunning()) {
            hideAnimator.cancel();
            hideAnimator.removeAllListeners();
        }
        hideAnimator = ObjectAnimator.ofPropertyValuesHolder(orderListActivity.imgOrderListQs,
                translationHolder, alphaHolder);
        hideAnimator.setDuration(500);
        // A freshly built animator has no listeners, so the end listener is attached on every run.
        if (hideAnimator.getListeners() == null || hideAnimator.getListeners().isEmpty()) {
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    hideAnimator.removeAllListeners();
                    animationShowIsEnd = true;
                    if (isFling) {
                        rxTimerUtil.cancel();
                        rxTimerUtil.timer(1000, new RxTimerUtil.IRxNext() {
                            @Override
                            public void onNext(long longs) {
                                showFloatLayoutWithAnimation();
                                rxTimerUtil.cancel();
                            }

                            @Override
                            public void onComplete(long longs) {

                            }
                        });
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        hideAnimator.start();
    }

    private ObjectAnimator showAnimator;

    /**
     * Needs the activity, a button that is currently shown, and no running animation.
     */
    private void showFloatLayoutWithAnimation() {
        if (orderListActivity == null) {
            return;
        } else if (orderListActivity.imgOrderListQs == null || !orderListActivity.imgOrderListQs.isShown()) {
            return;
        }
        if (!animationShowIsEnd) {
            return;
        }
        animationShowIsEnd = false;
        resetFloatMargin(true);
        // Moves the button back to its layout position at full opacity, undoing the hide.
        PropertyValuesHolder translationHolder = PropertyValuesHolder.ofFloat("translationX", 0);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f);
        if (showAnimator != null && showAnimator.isRunning()) {
            showAnimator.cancel();
            showAnimator.removeAllListeners();
        }
        showAnimator = ObjectAnimator.ofPropertyValuesHolder(orderListActivity.imgOrderListQs,
                translationHolder, alphaHolder);
        showAnimator.setDuration(500);
        if (showAnimator.getListeners() == null
                || showAnimator.getListeners().isEmpty()) {
            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animationShowIsEnd = true;
                    showAnimator.removeAllListeners();
                    if (!isFling) {
                        rxTimerUtil.cancel();
                        rxTimerUtil.timer(1000, new RxTimerUtil.IRxNext() {
                            @Override
                            public void onNext(long longs) {
                                showFloatLayoutWithAnimation();
                                rxTimerUtil.cancel();
                            }

                            @Override
                            public void onComplete(long longs) {

                            }
                        });
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        showAnimator.start();
    }

    //重新设置悬浮按钮的margin值
    private void resetFloatMargin(boolean isShow) {
        if (orderListActivity == null) {
            return;
        } else if (orderListActivity.imgOrderListQs == null || !orderListActivity.imgOrderListQs.isShown()) {
            return;
        }
        // Null params become WRAP_CONTENT in both directions, and params without margins are
        // copied into new MarginLayoutParams that keep their width and height, so the margin can
        // be set in either case.
        ViewGroup.LayoutParams params = orderListActivity.imgOrderListQs.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams margParams;
        if (isShow) {
            if (params instanceof ViewGroup.MarginLayoutParams) {
                margParams = (ViewGroup.MarginLayoutParams) params;
                // Shown, the button sits 10 dp from the right edge; before hiding, the right
                // margin is set to 0.
                margParams.rightMargin = DensityUtil.dp2px(10.0);
            } else {
                // 不存在时创建一个新的LayoutParams
                margParams = new ViewGroup.MarginLayoutParams(params);
                margParams.setMargins(0, 0, DensityUtil.dp2px(10.0), 0);
            }
        } else {
            if (params instanceof ViewGroup.MarginLayoutParams) {
                margParams = (ViewGroup.MarginLayoutParams) params;
                margParams.rightMargin = 0;
            } else {
                // 不存在时创建一个新的LayoutParams
                margParams = new ViewGroup.MarginLayoutParams(params);
                margParams.setMargins(0, 0, 0, 0);
            }
        }
        // Setting the params back is what makes the new margin take effect in the next layout.
        orderListActivity.imgOrderListQs.setLayoutParams(margParams);
    }

    private void setFloatBtnVisible(int visiblity, int position) {

    }
}
