/*
 * Shows a web page in an activity on top of BaseAgentWebActivity. newIntent stores a JumpValue,
 * and initView parses it to configure the title bar; getUrl derives the start address from it and
 * syncs cookies on every call. One CusMiddlewareClientLoad, created in initView, supplies the page
 * and chrome load clients and is bound in initRefresh to the load-status view and the swipe
 * layout. Those getters and initRefresh dereference it, so they rely on initView having run first.
 * The retry button and login events both reload the current page, and applyBackground and
 * automatic titles recolour the bar through refreshTheme.
 */
package com.sybezo.ljxh.a_new2022.page.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.web.custom.CusAgentWebSettings;
import com.sybezo.ljxh.a_new2022.page.web.custom.CusMiddlewareChromeClientJs;
import com.sybezo.ljxh.a_new2022.page.web.custom.CusMiddlewareClientLoad;
import com.sybezo.ljxh.a_new2022.page.web.custom.SwipeWebLayout;
import com.sybezo.ljxh.a_new2022.page.web.custom.UrlLoadingWebClient;
import com.sybezo.ljxh.a_new2022.util.net.InternetUtil;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump.JumpValue;
import com.lordatix.lib_base.statuebar.StatusBarHelper;
import com.lordatix.lib_base.statuebar.StatusBarHeightUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.lordatix.lib_view.web.BaseAgentWebActivity;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EasyWebActivity extends BaseAgentWebActivity {

    /**
     * Created in getWebLayout; initRefresh reads its swipe layout, so getWebLayout must have run
     * before initRefresh.
     */
    private SwipeWebLayout swipeRefreshWebLayout = null;

    private LinearLayout linearTitleBase;
    private QMUITopBar topBar;
    private LoadStatusView loadStatusView;
    private SwipeToLoadLayout swipeToLoadLayout;

    private JumpValue jumpValue;
    /**
     * Both flags are set only in initTopBar from the JumpValue and keep their false defaults when
     * it is null.
     */
    private boolean autoTitle = false;
    private boolean hideNavigator = false;

    /**
     * Together with background, keeps the last applyBackground values so refreshTheme can reapply
     * them after an automatic title change.
     */
    private boolean isDarkBackground;
    private Drawable background;

    private ImageButton leftBackButton;
    private ImageButton rightButton;
    private TextView titleView;

    /**
     * Read only by onLeftBackClick; while it is false, the back arrow finishes the activity
     * without walking web history.
     */
    private boolean canGoBack;

    private CusMiddlewareClientLoad cusMiddlewareClientLoad;

    /**
     * The extra key "intent_data" must match the key parseIntent looks for.
     */
    public static Intent newIntent(Context context, JumpValue jumpValue) {
        Intent intent = new Intent(context, EasyWebActivity.class);
        intent.putExtra("intent_data", jumpValue);
        return intent;
    }

    @Nullable
    @Override
    protected IWebLayout getWebLayout() {
        swipeRefreshWebLayout = new SwipeWebLayout(this);
        return swipeRefreshWebLayout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first; when it consumes it, for example a back press with history
        // left, the activity's default handling is skipped.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check prevents a second registration of the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView() {
        linearTitleBase = (LinearLayout) findViewById(R.id.linear_title_base);
        topBar = (QMUITopBar) findViewById(R.id.top_bar);
        loadStatusView = (LoadStatusView) findViewById(R.id.load_status_view);
        linearContainer = (LinearLayout) findViewById(R.id.linear_container);


        parseIntent(getIntent());
        initTopBar();
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadWeb();
            }
        });
        cusMiddlewareClientLoad = new CusMiddlewareClientLoad(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster event) {
        try {
            mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString(InternetUtil.getUserAgent(getApplicationContext(), mAgentWeb.getAgentWebSettings().getWebSettings().getUserAgentString()));
            InternetUtil.syncCookies(getApplicationContext(), getUrl());
            String url = mAgentWeb.getWebCreator().getWebView().getUrl();
            InternetUtil.syncCookies(getApplicationContext(), url);
            mAgentWeb.getUrlLoader().loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void reloadWeb() {
        // Clearing the cache and resetting hasError lets the load client judge the new load
        // afresh. Cookies are synced for the start URL (through getUrl) and for the current URL,
        // because the two differ after in-page navigation, and the current page is reloaded rather
        // than the start URL.
        mAgentWeb.clearWebCache();
        cusMiddlewareClientLoad.hasError = false;
        InternetUtil.syncCookies(getApplicationContext(), getUrl());
        String url = mAgentWeb.getWebCreator().getWebView().getUrl();
        InternetUtil.syncCookies(getApplicationContext(), url);
        mAgentWeb.getUrlLoader().loadUrl(url);
    }

    @Override
    protected void initRefresh(View rootView) {
        swipeToLoadLayout = swipeRefreshWebLayout.getSwipeLayout();
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                reloadWeb();
            }
        });
        // Binding needs the swipe layout obtained just above, so it follows it.
        cusMiddlewareClientLoad.bind(getUrl(), loadStatusView, swipeToLoadLayout);
        // Pull-to-refresh is switched off after binding, which leaves the retry button and login
        // events as the only paths to reloadWeb.
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    private void parseIntent(Intent intent) {
        // A missing intent or a missing extra leaves jumpValue null, so getUrl returns "" and
        // initTopBar leaves the bar as the layout defines it.
        if (intent != null) {
            if (intent.hasExtra("intent_data")) {
                jumpValue = (JumpValue) intent.getSerializableExtra("intent_data");
            }
        }
    }


    private void initTopBar() {
        // Padding by the status-bar height keeps the white title area below the status bar, and
        // dark status-bar text stays readable on white.
        int statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(getApplicationContext());
        linearTitleBase.setPadding(0, statusBarHeight, 0, 0);
        linearTitleBase.setBackgroundColor(getResources().getColor(R.color.color_white));
        StatusBarHelper.setStatusBarDarkText(this);

        if (jumpValue != null) {
            // hiddennavigator is checked after autotitle, so it wins: with both set to 1,
            // autoTitle is true but the bar is hidden.
            if (jumpValue.getAutotitle() == 1) {
                autoTitle = true;
                hideNavigator = false;
            }

            if (jumpValue.getHiddennavigator() == 1) {
                hideNavigator = true;
            }

            if (hideNavigator) {
                topBar.setVisibility(View.GONE);
            } else {
                leftBackButton = topBar.addLeftBackImageButton();
                leftBackButton.setOnClickListener(this::onLeftBackClick);
                topBar.setVisibility(View.VISIBLE);
                // A null or empty title becomes "", and the returned view is kept so refreshTheme
                // can recolour it.
                titleView = topBar.setTitle(TextUtils.isEmpty(jumpValue.getTitle()) ? "" : jumpValue.getTitle());
            }
        }
    }

    private void onLeftBackClick(View view) {
        // When history is walked, back() returning false means nothing was left to go back to, so
        // the activity finishes.
        if (canGoBack) {
            if (!getAgentWeb().back()) {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void setTitle(WebView view, String title) {
        // Page titles are used only when autoTitle is on and the title is non-empty. Titles longer
        // than 14 characters are cut to 14 and followed by "...", so a 20-character title is shown
        // as 17 characters. refreshTheme then reapplies any stored background colours.
        if (autoTitle && !TextUtils.isEmpty(title)) {
            if (title.length() > 14) {
                title = title.substring(0, 14).concat("...");
            }
            topBar.setTitle(title);
            refreshTheme();
        }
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

    @NonNull
    @Override
    protected MiddlewareWebChromeBase getMiddleWareWebChromeClientLoad() {
        return cusMiddlewareClientLoad.chromeClient;
    }

    @NonNull
    @Override
    protected MiddlewareWebClientBase getMiddleWareWebClient() {
        return new UrlLoadingWebClient(this) {

        };
    }

    @NonNull
    @Override
    protected MiddlewareWebClientBase getMiddleWareWebClientLoad() {
        return cusMiddlewareClientLoad.pageClient;
    }


    /**
     * Stores the background before refreshing, so later refreshTheme calls, such as those after
     * automatic titles, keep using it.
     */
    public void applyBackground(Drawable background, boolean isDarkBackground) {
        this.background = background;
        this.isDarkBackground = isDarkBackground;
        refreshTheme();
    }

    private void refreshTheme() {
        // Does nothing until applyBackground has supplied a non-null background.
        if (background != null) {
            linearTitleBase.setBackground(background);
            topBar.setBackground(background);
            if (isDarkBackground) {
                StatusBarHelper.setStatusBarLightText(this);
                // A LightingColorFilter computes each channel as colour × multiply + add, clamped.
                // Multiplying by 0 and adding 255 turns every RGB pixel white while keeping alpha,
                // which gives white icons on a dark background.
                LightingColorFilter lightingColorFilter = new LightingColorFilter(Color.argb(255, 0, 0, 0), Color.argb(255, 255, 255, 255));
                if (leftBackButton != null) {
                    leftBackButton.setColorFilter(lightingColorFilter);
                }
                if (rightButton != null) {
                    rightButton.setColorFilter(lightingColorFilter);
                }
                if (titleView != null) {
                    titleView.setTextColor(Color.argb(255, 255, 255, 255));
                }
            } else {
                StatusBarHelper.setStatusBarDarkText(this);
                // Multiplying by 0 and adding 0 makes every RGB pixel black, which gives dark
                // icons and text on a light background.
                LightingColorFilter lightingColorFilter = new LightingColorFilter(Color.argb(255, 0, 0, 0), Color.argb(255, 0, 0, 0));
                if (leftBackButton != null) {
                    leftBackButton.setColorFilter(lightingColorFilter);
                }
                if (rightButton != null) {
                    rightButton.setColorFilter(lightingColorFilter);
                }
                if (titleView != null) {
                    titleView.setTextColor(Color.argb(255, 0, 0, 0));
                }
            }
        }
    }


    @Nullable
    @Override
    protected String getUrl() {

        // Every call also syncs cookies, so each caller that asks for the URL (settings, chrome
        // client, bind, reload) triggers a sync; without a JumpValue it syncs for "" and returns
        // "".
        InternetUtil.syncCookies(getApplicationContext(), jumpValue != null ? jumpValue.getUrl() : "");
        return jumpValue != null ? jumpValue.getUrl() : "";
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.web_easy_activity;
    }

    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        return null;
    }


}
