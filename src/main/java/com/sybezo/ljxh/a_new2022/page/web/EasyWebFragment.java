/*
 * Shows a web page inside a fragment built from an IntentDataBean passed through newInstance.
 * initView reads the bean, hides or pads the title bar by its type, and creates the
 * CusMiddlewareClientLoad whose clients and bind call the base fragment uses; getUrl derives the
 * address and syncs cookies each time it is called. Pull-to-refresh and the retry button both
 * reload the bean's start URL through refreshWeb, and onResume re-syncs cookies. onVisible opens
 * ShogakuinIntroActivity when the stored intro flag is not 1 and the page URL equals the
 * configured one.
 */
package com.sybezo.ljxh.a_new2022.page.web;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.InitDataManager;
import com.sybezo.ljxh.a_new2022.page.index.shogakuin.ShogakuinIntroActivity;
import com.sybezo.ljxh.a_new2022.page.web.custom.CusAgentWebSettings;
import com.sybezo.ljxh.a_new2022.page.web.custom.CusMiddlewareChromeClientJs;
import com.sybezo.ljxh.a_new2022.page.web.custom.CusMiddlewareClientLoad;
import com.sybezo.ljxh.a_new2022.page.web.custom.SwipeWebLayout;
import com.sybezo.ljxh.a_new2022.page.web.custom.UrlLoadingWebClient;
import com.sybezo.ljxh.a_new2022.util.net.InternetUtil;
import com.sybezo.ljxh.a_new2022.util.prefs.AppConfigPrefs;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.statuebar.StatusBarHeightUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.lordatix.lib_view.web.BaseAgentWebFragment;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EasyWebFragment extends BaseAgentWebFragment {
    private LinearLayout linearTitleBase;
    private QMUITopBar topBar;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Set only in setTitleBar: type 1 sets both isImmersion and isNoTitle, type 2 sets only
     * isNoTitle, and any other type leaves both false.
     */
    private boolean isImmersion;
    private boolean isNoTitle;
    private SwipeWebLayout swipeRefreshWebLayout = null;
    private LoadStatusView loadStatusView;
    private IntentDataBean intentDataBean;
    private CusMiddlewareClientLoad cusMiddlewareClientLoad;

    /**
     * The key "intent_data_bean" must match what handleArguments reads back.
     */
    public static EasyWebFragment newInstance(IntentDataBean intentDataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data_bean", intentDataBean);
        EasyWebFragment fragment = new EasyWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Back goes through web history while any is left. Otherwise it returns false so the host can
     * handle back. Every non-back key returns false and is left to the host.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getAgentWeb().getWebCreator().getWebView().canGoBack()) {
            getAgentWeb().getWebCreator().getWebView().goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_easy_activity;
    }

    @Override
    protected void initView(View rootView) {
        linearTitleBase = (LinearLayout) rootView.findViewById(R.id.linear_title_base);
        topBar = (QMUITopBar) rootView.findViewById(R.id.top_bar);
        linearContainer = (LinearLayout) rootView.findViewById(R.id.linear_container);
        loadStatusView = (LoadStatusView) rootView.findViewById(R.id.load_status_view);
        // The arguments are parsed before setTitleBar, which reads intentDataBean.
        handleArguments(getArguments());
        setTitleBar();
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                refreshWeb();
                // The click is reported to analytics after the reload has been started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Created here and dereferenced by initRefresh and both load-client getters, so those rely
        // on initView having run first.
        cusMiddlewareClientLoad = new CusMiddlewareClientLoad(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        InternetUtil.syncCookies(getActivity().getApplicationContext(), getUrl());
    }

    private void refreshWeb() {
        // Resets hasError so the load client treats the new load as fresh, then always reloads the
        // start URL from getUrl rather than the page currently shown.
        mAgentWeb.clearWebCache();
        cusMiddlewareClientLoad.hasError = false;
        InternetUtil.syncCookies(getActivity().getApplicationContext(), getUrl());
        mAgentWeb.getUrlLoader().loadUrl(getUrl());
    }

    @Override
    protected void initRefresh(View rootView) {
        swipeToLoadLayout = swipeRefreshWebLayout.getSwipeLayout();
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshWeb();
            }
        });
        cusMiddlewareClientLoad.bind(getUrl(), loadStatusView, swipeToLoadLayout);
        // Unlike the activity, this enables pull-to-refresh, so a swipe also goes through
        // refreshWeb.
        swipeToLoadLayout.setRefreshEnabled(true);
    }

    private void handleArguments(Bundle bundle) {
        if (bundle != null) {
            // A missing key leaves intentDataBean null, which makes getUrl return "" and leaves
            // the title bar unchanged.
            if (bundle.get("intent_data_bean") != null) {
                intentDataBean = (IntentDataBean) bundle.get("intent_data_bean");
            }
        }
    }

    @Override
    protected void setTitle(WebView view, String title) {
    }

    private void setTitleBar() {
        int statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(getActivity().getApplicationContext());
        if (intentDataBean != null) {
            switch (intentDataBean.getType()) {
                case 1:
                    isImmersion = true;
                    isNoTitle = true;
                    break;
                case 2:
                    isNoTitle = true;
                    break;
                default:
                    break;
            }
        }

        // Hiding the bar and adding padding are independent: type 2 hides the bar without padding,
        // and type 1 hides it and pads by the status-bar height.
        if (isNoTitle) {
            topBar.setVisibility(View.GONE);
        }
        if (isImmersion) {
            linearTitleBase.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Nullable
    @Override
    protected IWebLayout getWebLayout() {
        // Kept so initRefresh can take its swipe layout; getWebLayout must run before initRefresh.
        swipeRefreshWebLayout = new SwipeWebLayout(getActivity());
        return swipeRefreshWebLayout;
    }


    @Nullable
    @Override
    protected String getUrl() {
        // A null bean makes the sync run for "" and the method return "".
        InternetUtil.syncCookies(getActivity().getApplicationContext(), intentDataBean != null ? intentDataBean.getUrl() : "");
        return intentDataBean != null ? intentDataBean.getUrl() : "";
    }

    @Override
    protected IAgentWebSettings getAgentWebSettings() {
        return new CusAgentWebSettings(getActivity(), getUrl());
    }

    @NonNull
    @Override
    protected MiddlewareWebClientBase getMiddleWareWebClient() {
        return new UrlLoadingWebClient(getActivity()) {

        };
    }

    @NonNull
    @Override
    protected MiddlewareWebClientBase getMiddleWareWebClientLoad() {
        return cusMiddlewareClientLoad.pageClient;
    }

    @NonNull
    @Override
    protected MiddlewareWebChromeBase getMiddleWareWebChrome() {
        return new CusMiddlewareChromeClientJs(getActivity(), getUrl()) {

        };
    }

    @NonNull
    @Override
    protected MiddlewareWebChromeBase getMiddleWareWebChromeClientLoad() {
        return cusMiddlewareClientLoad.chromeClient;
    }

    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        return null;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (getActivity() != null) {
            // The intro opens only when the stored flag is not 1 and the URL matches the
            // configured one. Because getUrl is called here, cookies are synced again on each
            // visibility change.
            if (AppConfigPrefs.getIntroShogakuin() != 1) {
                if (EasyWebFragment.this.getUrl().equals(InitDataManager.getInstance().getSxyUrl())) {
                    getActivity().startActivity(ShogakuinIntroActivity.newIntent(getActivity()));
                }
            }
        }
    }

}
