/*
 * Shows a web page for Taobao authorization inside an AgentWeb-based activity, taking its title
 * and address from the intent extras that createIntent writes. initView reads those extras and
 * creates the load-status helper. The client-load overrides and initRefresh hand out that helper,
 * so initView must run before them. The url field set in loadIntentArgs is shared with every hook
 * through getUrl, and the helper's clients switch the status view and refresh spinner as pages
 * start, finish or fail. The status view's retry button goes through reloadPage, and so would the
 * pull-to-refresh listener, but swiping is disabled.
 */
package com.sybezo.ljxh.a_new2022.page.web;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.web.custom.CusAgentWebSettings;
import com.sybezo.ljxh.a_new2022.page.web.custom.CusMiddlewareChromeClientJs;
import com.sybezo.ljxh.a_new2022.page.web.custom.CusMiddlewareClientLoad;
import com.sybezo.ljxh.a_new2022.page.web.custom.CusMiddlewareWebViewClient;
import com.sybezo.ljxh.a_new2022.page.web.custom.SwipeWebLayout;
import com.sybezo.ljxh.a_new2022.util.net.InternetUtil;
import com.lordatix.lib_base.statuebar.StatusBarHelper;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.lordatix.lib_view.web.BaseAgentWebActivity;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;

public class TbWebAuthActivity extends BaseAgentWebActivity {


    /**
     * 顶部标题栏
     */
    private QMUITopBar topBar;
    /**
     * 标题
     */
    private LinearLayout titleLayout;

    private LoadStatusView loadStatusView;
    private SwipeWebLayout webLayout = null;

    private SwipeToLoadLayout swipeLayout;
    private CusMiddlewareClientLoad loadClient;

    private String url;

    /**
     * Builds the launch intent. The two extra keys must match the ones loadIntentArgs reads, and
     * the title is always the same fixed authorization string.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, TbWebAuthActivity.class);
        intent.putExtra("intent_title", "淘宝授权");
        intent.putExtra("intent_webview_address", url);
        return intent;
    }

    @Nullable
    @Override
    protected IWebLayout getWebLayout() {

        // A reference is kept because initRefresh later takes its SwipeToLoadLayout. If this had
        // not run first, initRefresh would fail on a null webLayout.
        webLayout = new SwipeWebLayout(this);
        return webLayout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first, and the default activity handling is skipped only when it
        // reports the event handled.
        if (mAgentWeb != null) {
            if (mAgentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initView() {
        titleLayout = findViewById(R.id.linear_title_base);
        StatusBarHelper.initStatusBar(this);
        topBar = findViewById(R.id.top_bar);
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClicked(view);
        });
        loadStatusView = findViewById(R.id.load_status_view);
        linearContainer = findViewById(R.id.linear_container);

        // This must run after topBar is found, because it sets the title on it. It must also run
        // before anything relies on getUrl, which returns the address stored here.
        loadIntentArgs(getIntent());
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                reloadPage();
            }
        });
        // Created here, so getMiddleWareWebChromeClientLoad, getMiddleWareWebClientLoad and
        // initRefresh depend on initView having run first.
        loadClient = new CusMiddlewareClientLoad(this);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void buildAgentWeb(View webView) {
        // The page is opened only after the base class has built the web view, because
        // openAuthPage loads through mAgentWeb.
        super.buildAgentWeb(webView);
        openAuthPage();
    }

    private void openAuthPage() {
        // The intent address is loaded into the web view only when UserInfoManager reports the
        // user info as not loaded.
        if (UserInfoManager.getInstance().isLoaded(getApplicationContext())) {
            AlibcShowParams alibcShowParams = new AlibcShowParams();
            alibcShowParams.setOpenType(OpenType.Native);
            alibcShowParams.setClientType("taobao");
            alibcShowParams.setBackUrl("");
        } else {
            mAgentWeb.getUrlLoader().loadUrl(url);
        }
    }

    /**
     * Clears the web cache and the error flag, then syncs cookies for the intent address before
     * loading that same address again, so the request goes out with current cookies.
     */
    private void reloadPage() {
        mAgentWeb.clearWebCache();
        loadClient.hasError = false;
        InternetUtil.syncCookies(getApplicationContext(), getUrl());
        mAgentWeb.getUrlLoader().loadUrl(getUrl());
    }

    @Override
    protected void initRefresh(View webView) {
        swipeLayout = webLayout.getSwipeLayout();

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                reloadPage();
            }
        });
        // The refresh listener is wired, but pulling is disabled, so the swipe gesture cannot
        // start a reload. The load clients still stop the spinner.
        swipeLayout.setRefreshEnabled(false);
        // Binding with the intent address makes the load clients react only to events for that
        // exact URL.
        loadClient.bind(getUrl(), loadStatusView, swipeLayout);
    }

    private void loadIntentArgs(Intent intent) {
        String title = intent.getStringExtra("intent_title");
        topBar.setTitle(title);
        url = intent.getStringExtra("intent_webview_address");
    }

    @Override
    protected IAgentWebSettings getAgentWebSettings() {
        return new CusAgentWebSettings(this, getUrl());
    }

    @NonNull
    @Override
    protected MiddlewareWebChromeBase getMiddleWareWebChrome() {
        return new CusMiddlewareChromeClientJs(this, getUrl()) {


        };
    }

    /**
     * Returns the shared helper's chrome client. Its page client comes from the same helper, so
     * progress, page and error callbacks all read and write one hasError flag.
     */
    @NonNull
    @Override
    protected MiddlewareWebChromeBase getMiddleWareWebChromeClientLoad() {

        return loadClient.chromeClient;
    }

    @NonNull
    @Override
    protected MiddlewareWebClientBase getMiddleWareWebClient() {
        return new CusMiddlewareWebViewClient(this) {
        };
    }

    @NonNull
    @Override
    protected MiddlewareWebClientBase getMiddleWareWebClientLoad() {
        return loadClient.pageClient;
    }

    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        return null;
    }

    @Nullable
    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.activity_web_tb_auth;
    }

}
