/*
 * Shows the user's favourite goods as a fragment screen and acts as the view for
 * CollectGoodsListPresenter, which bindPresenter creates and which gets the bound widgets and the
 * shared CompositeDisposable through the getters. initRootView inflates the layout and creates the
 * disposable container. initEvents then sets the title, wires retry and pull-to-refresh, and
 * starts the first loads. Each switch to visible reloads the list and may open the login page
 * once. Loading, error and empty callbacks are shown on the LoadStatusView, and onDestroyView
 * disposes pending subscriptions.
 */
package com.sybezo.ljxh.a_new2022.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.personal.collect_goods.CollectGoodsListPresenter;
import com.sybezo.ljxh.a_new2022.page.personal.collect_goods.ICollectGoodsListAcPresenter;
import com.sybezo.ljxh.a_new2022.page.personal.collect_goods.ICollectGoodsListActivity;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BaseFragment;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;

public class IndexCollectFragment extends BaseFragment implements View.OnClickListener,
    OnRefreshListener, ICollectGoodsListActivity {
    /**
     * Starts as a placeholder and is replaced by the screen label in initEvents before it is
     * shown.
     */
    private String title = "Title";
    @BindView(R.id.linear_left_back)
    LinearLayout linearLeftBack; // 左上返回
    @BindView(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle; // 标题名称
    /**
     * 未登录状态提示页UI
     */
    @BindView(R.id.linear_not_login)
    LinearLayout linear_not_login; // 登录提示页布局
    @BindView(R.id.btn_to_login)
    TextView btn_to_login; // 登录
    /**
     * 收藏列表UI
     */
    @BindView(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage; // 收藏管理
    @BindView(R.id.tv_collect_manage)
    TextView tv_collect_manage; // 收藏管理文本
    @BindView(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base; // 收藏无效商品基础布局
    @BindView(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx; // 收藏无效商品全选按钮布局
    @BindView(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid; // 无效商品选择框
    @BindView(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;  // 无效商品操作提示
    @BindView(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1; // 无效商品括号1
    @BindView(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num; // 无效商品数量
    @BindView(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2; // 无效商品括号2
    @BindView(R.id.linear_all_base)
    LinearLayout linear_all_base; // 全部收藏基础布局
    @BindView(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx; // 全部收藏全选按钮布局
    @BindView(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all; // 全部商品选择框
    @BindView(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;  // 全部商品操作提示
    @BindView(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1; // 全部商品括号1
    @BindView(R.id.tv_collect_all_num)
    TextView tv_collect_all_num; // 全部商品数量
    @BindView(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2; // 全部商品括号2
    @BindView(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete; // 收藏删除基础布局
    // 刷新控件
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    // 加载状态UI
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    // 收藏列表
    @BindView(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    /**
     * Every load call in this class uses this without a null check, so bindPresenter must run
     * before initEvents, onVisible, onRefresh or a retry click.
     */
    private ICollectGoodsListAcPresenter iCollectGoodsListAcPresenter;
    /**
     * Created anew in each initRootView call and handed out through getSubscriptions; it is null
     * until initRootView has run.
     */
    protected CompositeDisposable subscriptions;

    // 顶部自适应
    private LinearLayout index_collect_top_base;
    /**
     * The tag is stored in the arguments Bundle under the key "tag", so Android restores it when
     * it recreates the fragment.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexCollectFragment indexCollectJumpFragment = new IndexCollectFragment();
        indexCollectJumpFragment.setArguments(bundle);
        return indexCollectJumpFragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot lets the container supply only layout params; the
        // fragment framework attaches the view itself.
        mRootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        subscriptions = new CompositeDisposable();
        // 顶部自适应
        index_collect_top_base = mRootView.findViewById(R.id.index_collect_top_base);
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        // Top padding equal to the status bar height keeps the header clear of the status bar,
        // e.g. a 72-pixel status bar gives 72 pixels of top padding; the other sides stay 0.
        index_collect_top_base.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void initEvents() {
        // lazyLoad returns early until both this flag and isVisible are true.
        isPrepared = true;
        title = "我的收藏";
        tvGoodsListTitle.setText(title);
        // Only installs the retry listener; it does nothing if loadStatusView is null.
        reTry();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The first load runs loadCollectGoods and then type 70002, the same type the retry button
        // uses, while refresh and becoming visible use 70001.
        iCollectGoodsListAcPresenter.loadCollectGoods();
        iCollectGoodsListAcPresenter.loadCollectGoodsByType(70002);
        lazyLoad();
    }

    @Override
    public void bindPresenter() {
        iCollectGoodsListAcPresenter = new CollectGoodsListPresenter(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Runs on every switch to visible and before the login check, so the request is made even
        // when the user is not signed in.
        iCollectGoodsListAcPresenter.loadCollectGoodsByType(70001);
        intentLogin();
    }

    /**
     * 判断是否登录，并拉起登录
     */
    private boolean isIntentLogin = false;

    /**
     * Both branches set the flag, so only the first call checks login state and the login page
     * opens at most once per fragment instance. getActivity() is used without a null check, so
     * this must run while the fragment is attached.
     */
    private void intentLogin() {
        if (!isIntentLogin) {
            if (!UserInfoManager.getInstance().isLoggedIn(getActivity().getApplicationContext())) {
                PageNavigator.goLogin(getActivity());
                isIntentLogin = true;
            } else {
                isIntentLogin = true;
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.logDebug("IndexPersonalFragment-onPause->");
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }
        try {
            isVisible = true;
        } catch (Exception e) {
            Logger.logError("IndexFragments-error-->" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The null check covers a destroy that happens before initRootView ran; clear() disposes
        // every added subscription but leaves the container usable, and this happens before super
        // tears down the view.
        if (subscriptions != null) {
            subscriptions.clear();
        }
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Hands the presenter the host activity, which is null while the fragment is detached.
     */
    @Override
    public Activity getActivity1() {
        return getActivity();
    }

    @Override
    public Intent getLaunchIntent() {
        return null;
    }

    @Override
    public CompositeDisposable getSubscriptions() {
        // Returns the instance from the latest initRootView call, so the presenter must fetch it
        // after that call rather than keep an older one.
        return subscriptions;
    }

    /**
     * Returns false for BACK so the host goes on with its default back handling. Every other key
     * is left to the host too.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;

        }
        return false;
    }

    /**
     * These getters return the bound fields directly, so after the binding's unbind they return
     * null.
     */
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

    @Override
    public void onRefresh() {
        // Pull-to-refresh requests the same type 70001 as a switch to visible.
        iCollectGoodsListAcPresenter.loadCollectGoodsByType(70001);
    }

    @Override
    public void showLoading(String hint) {
        // The null guard in these status methods matters because unbind sets loadStatusView to
        // null, so a presenter callback that arrives after the view is gone does nothing instead
        // of throwing.
        if (null != loadStatusView) {
            loadStatusView.loading();
        }
    }

    @Override
    public void hideLoading() {
        if (null != loadStatusView) {
            loadStatusView.success();
        }
    }

    @Override
    public void onError(Throwable tr) {
        if (null != loadStatusView) {
            // Every Throwable, whatever its cause, is shown as the no-network state.
            loadStatusView.noNetwork();
        }
    }

    @Override
    public void onEmpty() {
        if (null != loadStatusView) {
            loadStatusView.empty();
        }
    }

    @Override
    public void reTry() {
        if (null != loadStatusView) {
            // Only type 70002 is reloaded here; the loadCollectGoods call from initEvents is not
            // repeated.
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    iCollectGoodsListAcPresenter.loadCollectGoodsByType(70002);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
}
