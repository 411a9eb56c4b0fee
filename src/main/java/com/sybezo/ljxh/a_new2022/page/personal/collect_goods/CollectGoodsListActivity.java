/*
 * Backs the collection list screen. Nearly all of its behaviour is handed to a
 * CollectGoodsListPresenter, created in initData with this activity as its view. The activity's
 * own work is setup: it sets the page title and wires the back button, pull-to-refresh and the
 * load status view's retry action. It then exposes each bound widget through the
 * ICollectGoodsListActivity getters, so the presenter fills and toggles them directly. Loading
 * starts from lazyLoad, pull-to-refresh or retry, each calling the presenter with a type code.
 * showLoading, hideLoading, onEmpty and onError switch the load status view between its states.
 */
package com.sybezo.ljxh.a_new2022.page.personal.collect_goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.base.BaseActivity;
import com.lordatix.lib_base.statuebar.StatusBarUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 功能：收藏页
 */
public class CollectGoodsListActivity extends BaseActivity implements OnRefreshListener, ICollectGoodsListActivity {

    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;//加载view
    @BindView(R.id.linear_left_back)
    LinearLayout linearLeftBack;//头部返回
    @BindView(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;//title
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerGoodsList;//商品列表
    @BindView(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @BindView(R.id.tv_collect_manage)
    TextView tv_collect_manage;

    @BindView(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;//失效专用
    @BindView(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;//复选框
    @BindView(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @BindView(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @BindView(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @BindView(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @BindView(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;

    @BindView(R.id.linear_all_base)
    LinearLayout linear_all_base;//全选专用
    @BindView(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;//复选框
    @BindView(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @BindView(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @BindView(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @BindView(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @BindView(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;

    @BindView(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;//批量删除

    @BindView(R.id.linear_not_login)
    LinearLayout linear_not_login;//未登录
    @BindView(R.id.btn_to_login)
    TextView btn_to_login;

    @BindView(R.id.layout_title)
    LinearLayout layout_title;

    /**
     * Created in initData; lazyLoad, onRefresh and the retry listener all dereference it, so none
     * of them may run before initData.
     */
    private ICollectGoodsListAcPresenter presenter;
    /**
     * Initial value only; initViews overwrites it before it is put into the title view.
     */
    private String pageTitle = "Title";

    @Override
    public void initData() {
        // The presenter gets this activity as its ICollectGoodsListActivity view, so it reaches
        // the screen's widgets only through that interface's getters.
        presenter = new CollectGoodsListPresenter(this);
    }

    @Override
    protected void setPageId() {

    }

    @Override
    public void loadData() {
        finish();
    }

    @Override
    protected void lazyLoad() {
        // The adapter check makes this a one-time load: once any adapter is attached to the list,
        // later lazyLoad calls leave the list as it is.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.loadCollectGoods();
            // 70002: first load
            presenter.loadCollectGoodsByType(70002);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_collect;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        pageTitle = "我的收藏";

        // The listener is this activity, so back taps arrive in onClick below.
        linearLeftBack.setOnClickListener(this);

        tvGoodsListTitle.setText(pageTitle);
        // Registers the retry listener now; the listener reads presenter only when tapped, not at
        // registration.
        reTry();
        // Pull gestures on the swipe layout call onRefresh on this activity.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        StatusBarUtil.setTitleBarPadding(this, layout_title, true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the back button has a case; any other view using this listener just falls through
        // to the tracking call.
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
        // Runs after the switch for every click, the back tap included, so the click is still
        // recorded after finish has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public CompositeDisposable getSubscriptions() {
        // Gives the presenter the disposables container inherited from the base activity, so its
        // subscriptions are held by the activity's container.
        return disposables;
    }

    @Override
    public LinearLayout linearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public TextView tvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout linearCollectInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout linearCollectInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public CheckBox cbxInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView tvInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView tvInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView tvInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView tvInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout linearCollectAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout linearCollectAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public CheckBox cbxAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView tvAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView tvAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView tvAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView tvAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout linearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getGoodsListRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public Activity getActivity1() {
        // Returns this activity as a plain Activity for presenter code that needs one.
        return this;
    }

    @Override
    public Intent getLaunchIntent() {
        // Returns the inherited intent field rather than calling getIntent().
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout linearNotLogin() {
        return linear_not_login;
    }

    @Override
    public TextView tvToLogin() {
        return btn_to_login;
    }

    /**
     * Uses a different type code from lazyLoad and the retry listener, which both pass 70002.
     */
    @Override
    public void onRefresh() {
        // 70001: pull-to-refresh
        presenter.loadCollectGoodsByType(70001);
    }

    /**
     * The message argument is ignored; only the loading state is shown. The null check covers
     * calls that arrive after unbind has cleared the field.
     */
    @Override
    public void showLoading(String s) {
        if (loadStatusView != null) {
            loadStatusView.loading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.success();
        }
    }

    /**
     * Every error, whatever the Throwable, is shown as the no-network state.
     */
    @Override
    public void onError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.noNetwork();
        }
    }

    @Override
    public void onEmpty() {
        if (loadStatusView != null) {
            loadStatusView.empty();
        }
    }

    /**
     * Retry repeats only the typed load with the first-load code; unlike lazyLoad it does not call
     * loadCollectGoods. Without a load status view, no listener is set.
     */
    @Override
    public void reTry() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    presenter.loadCollectGoodsByType(70002);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


}
