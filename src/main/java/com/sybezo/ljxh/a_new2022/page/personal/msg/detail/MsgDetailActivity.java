/*
 * Message-detail screen that hosts the web view and hands the loading work to
 * MsgDetailAcPresenter. initViews uses the presenter that initData creates, so initData must run
 * first. initViews sets the title and the retry handler, then starts the web view setup and the
 * load. Loading, success, error and empty callbacks map to LoadStatusView states. The back key
 * walks the web view history before leaving, and loadData closes the screen.
 */
package com.sybezo.ljxh.a_new2022.page.personal.msg.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.base.BaseActivity;
import com.lordatix.lib_base.statuebar.StatusBarUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import im.delight.android.webview.AdvancedWebView;

public class MsgDetailActivity extends BaseActivity implements View.OnClickListener, IMsgDetailActivity {
    @BindView(R.id.layout_title_message)
    LinearLayout layout_title_message;
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * 图文详情
     */
    @BindView(R.id.swipe_target)
    AdvancedWebView webviewMsg;


    private IMsgDetailAcPresenter presenter;

    @Override
    public void loadData() {
        // Here loadData closes the screen. The title-bar back button and goBackOrClose use it as
        // their exit.
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.adaptTitleBar(this, layout_title_message,
                false);
        tv_top_title.setText("消息详情");
        linear_left_back.setOnClickListener(this);
        // Installs the retry handler, which reloads the WebView directly rather than calling
        // loadDetail again.
        reTry();
        // Pull-to-refresh is off, and the layout only hosts the WebView as its swipe target.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        presenter.initWebView();
        presenter.loadDetail();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only when the WebView has history. Otherwise the default handling
        // runs and leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webviewMsg.canGoBack()) {
            goBackOrClose();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Steps back in the web history, or closes the screen when there is none.
     */
    private void goBackOrClose() {
        if (webviewMsg.canGoBack()) {
            webviewMsg.goBack();
        } else {
            loadData();
        }
    }

    @Override
    protected void setPageId() {
        // The page id is "_" plus the "intent_webview_address" extra, giving "_null" when that
        // extra is absent.
        pageId = "_" + intent.getStringExtra("intent_webview_address");
    }

    @Override
    public void initData() {
        // The presenter's constructor reads the launch Intent and the Activity, so both must be
        // available by this point.
        presenter = new MsgDetailAcPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields through MsgDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the WebView's resources once the Activity itself is being destroyed.
        webviewMsg.destroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                loadData();
                break;
        }
        // The click is reported to analytics after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webviewMsg;
    }

    @Override
    public void showLoading(String msg) {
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
     * Every error, whether from the request or from a page, shows the no-network state, whatever
     * the throwable is, including null.
     */
    @Override
    public void onError(Throwable error) {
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

    @Override
    public void reTry() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(v -> reloadWebView(
                    v));
        }
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * 加载错误，重试 点击事件
     *
     * @param v
     */
    @SensorsDataInstrumented
    private void reloadWebView(View v) {
        // Retry reloads the WebView's current content and reports the click to analytics.
        webviewMsg.reload();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_2022_activity_personal_message_detail;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
