/*
 * Loads one message by id and shows it in the screen's web view. The constructor reads the id from
 * the launch Intent. initWebView sets the user agent, JavaScript, a JS bridge and the page and
 * chrome clients. loadDetail then fetches the message on an IO thread, URL-decodes its content and
 * loads it as wrapped HTML on the main thread. The Activity calls initWebView before loadDetail,
 * so the clients are in place when content arrives. Page and request failures go to the view's
 * onError, and full-screen custom views requested by the page are laid over the window's decor
 * view until hidden.
 */
package com.sybezo.ljxh.a_new2022.page.personal.msg.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.util.HtmlHelper;
import com.sybezo.ljxh.a_new2022.util.jump.StatusBarBridge;
import com.sybezo.ljxh.a_new2022.util.net.InternetUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.MsgListBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_view.web.jsbridge.Callback;
import com.lordatix.lib_view.web.jsbridge.JSBridge;
import com.lordatix.lib_view.web.jsbridge.JSBridgeWebChromeClient;
import com.lordatix.lib_view.web.jsbridge.impl.BridgeImpl;
import com.lordatix.lib_view.web.jsbridge.impl.JsObserverListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MsgDetailAcPresenter implements IMsgDetailAcPresenter {

    // 自定义全屏时才需要使用
    private View customView;
    /**
     * Black, touch-absorbing container that sits on the decor view while a custom view is shown,
     * and is null otherwise.
     */
    private FrameLayout fullscreenHolder;
    /**
     * Kept from onShowCustomView so hideCustomView can tell the WebView the custom view has been
     * dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared match-parent params, used both for the custom view inside the holder and for the
     * holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams FULLSCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);
    private final IMsgDetailActivity view;
    private final Activity activity;
    /**
     * Application context, used for the user agent, the video loading view and the fullscreen
     * holder.
     */
    private final Context appContext;
    private WebSettings webSettings;

    /**
     * Message id from the launch Intent's "intent_param" extra. If that extra is absent, this is
     * null and the request later sends the text "null".
     */
    private final String msgId;

    /**
     * Reads the Activity, the application context and the message id once. These stay fixed for
     * the presenter's lifetime.
     */
    public MsgDetailAcPresenter(IMsgDetailActivity view) {
        this.view = view;
        activity = view.getActivity();
        appContext = view.getActivity().getApplicationContext();
        final Intent intent = view.getLaunchIntent();
        msgId = intent.getStringExtra("intent_param");
    }

    @Override
    public void initWebView() {
        this.webSettings = this.view.getWebView().getSettings();
        // The WebView's default user agent is passed to InternetUtil, and the string it returns
        // replaces it.
        this.webSettings.setUserAgentString(InternetUtil.getUserAgent(appContext, this.webSettings.getUserAgentString()));
        this.webSettings.setJavaScriptEnabled(true); // 支持JS脚本

        // Calls from page JavaScript on the bridge named "bridge" reach intentCommon, which
        // forwards them to StatusBarBridge.handleJump with this Activity. The bridge is wired in
        // through the JSBridgeWebChromeClient set below.
        final JSBridge bridge = new JSBridge();
        bridge.register("bridge", BridgeImpl.class, new JsObserverListener() {
            @Override
            public void intentCommon(WebView webView, JSONObject jsonObject, Callback callback) {
                StatusBarBridge.handleJump(activity, webView, jsonObject, callback);
            }
        });

        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer instead of loading. The link is consumed even when
                // starting the dialer fails, and that failure is only logged.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable throwable) {
                        Logger.logDebug("MsgDetailAcPresenter--initWebView--shouldOverrideUrlLoading--throwable-->" + throwable
                                .toString());
                    }
                    return true;
                }
                // Web links are loaded in this same WebView and the load is also passed to the
                // Sensors analytics helper. Returning true keeps the WebView from handling the URL
                // a second time itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    return true;
                }
                // Any other scheme, for example mailto: or an app link, is handed to the system as
                // ACTION_VIEW. The URL is consumed whether or not an app starts, so the WebView
                // never tries to render it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                Logger.logDebug("MsgDetailAcPresenter--initWebView--shouldOverrideUrlLoading-intent-scheme-->" + intent
                        .getScheme());
                try {
                    activity.startActivity(intent);
                    return true;
                } catch (Throwable throwable) {
                    Logger.logDebug("WebViewAcAdPresenter--initWebView--shouldOverrideUrlLoading--throwable-->" + throwable
                            .toString());
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clears the loading state as soon as a page begins, so the spinner shown by
                // loadDetail ends when the wrapped HTML starts loading.
                MsgDetailAcPresenter.this.view.hideLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.logDebug("WebViewAcAdPresenter_initWebView_onPageFinished--UserAgentString-->" + MsgDetailAcPresenter.this.view.getWebView().getSettings()
                        .getUserAgentString());
                // Once an error is recorded, the error state is not replaced by the success state
                // here.
                if (!pageError) {
                    MsgDetailAcPresenter.this.view.hideLoading();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                MsgDetailAcPresenter.this.view.onError(null);
                pageError = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                MsgDetailAcPresenter.this.view.onError(null);
                pageError = true;
            }
        });
        // The bridge-aware chrome client carries the JS bridge. The overrides add full-screen
        // support and a video loading view.
        view.getWebView().setWebChromeClient(new JSBridgeWebChromeClient(bridge) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // Overridden without calling super, so any progress handling in the parent client is
            // skipped.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public View getVideoLoadingProgressView() {
                // Gives the WebView an empty full-size layout to show while a video is loading.
                FrameLayout frameLayout = new FrameLayout(appContext);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    @Override
    public void loadDetail() {
        // Returns early when the view has no WebView to show content in.
        if (view.getWebView() == null) {
            return;
        }
        view.showLoading("");
        Map<String, String> params = new HashMap<>();
        // The id is sent as text under "messageId".
        params.put("messageId", "" + msgId);
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // because both consumers touch views.
        ExPhpApiHelper.INSTANCE.getMsgDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<MsgListBean>>() {
                    @Override
                    public void accept(BaseResult<MsgListBean> result) throws Exception {
                        // The WebView is checked again because it may be gone by the time the
                        // response arrives.
                        if (view.getWebView() == null) {
                            return;
                        }
                        // Code 0 is the success case, and any other code shows the error state. A
                        // success with null data leaves the loading state on screen, since nothing
                        // hides it.
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                String content = result.getData().getContent();

                                try {

                                    // Decoding turns, for example, "%3Cp%3E" into "<p>" and "+"
                                    // into a space. UTF-8 is a charset every Java platform
                                    // supports, so the catch is not expected to run.
                                    content = URLDecoder.decode(content, "utf-8");

                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                // HtmlHelper wraps the decoded fragment and the result is loaded
                                // as HTML. onPageStarted then clears the loading state.
                                view.getWebView().loadHtml(HtmlHelper.wrapQuillEditor(content));
                            }
                        } else {
                            view.onError(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing failures are logged with their stack trace and
                        // passed to onError, unless the WebView is gone.
                        Logger.logDebug("MessageAcPresenter--->" + Log.getStackTraceString(throwable));
                        if (view.getWebView() == null) {
                            return;
                        }
                        view.onError(throwable);
                    }
                });
    }

    /**
     * Set by either onReceivedError overload and never reset. After that, onPageFinished no longer
     * calls hideLoading, although onPageStarted still does.
     */
    private boolean pageError = false;

    @Override
    public void reload() {
        // Reloads whatever the WebView currently holds. It does not repeat the getMsgDetail
        // request.
        view.getWebView().reload();
    }

    /**
     * Only one custom view may be shown at a time. A second request is dismissed at once through
     * its own callback.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // The holder wraps the page's view and is added on top of the decor view, so it covers the
        // whole window, title bar included.
        final Window window = this.view.getActivity().getWindow();
        FrameLayout decor = (FrameLayout) window.getDecorView();
        fullscreenHolder = new FullscreenHolder(this.appContext);
        fullscreenHolder.addView(view, FULLSCREEN_PARAMS);
        decor.addView(fullscreenHolder, FULLSCREEN_PARAMS);
        // Stored so hideCustomView can remove it and notify the WebView.
        customView = view;
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Does nothing when no custom view is shown. This also guards customViewCallback, which is
        // only set together with customView.
        if (customView == null) {
            return;
        }

        final Window window = this.view.getActivity().getWindow();
        FrameLayout decor = (FrameLayout) window.getDecorView();
        // The holder leaves the decor view and the references are cleared before the WebView is
        // notified, so a new custom view can be accepted afterwards.
        decor.removeView(fullscreenHolder);
        fullscreenHolder = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
    }

    /**
     * The black background hides the page underneath. onTouchEvent returns true, so touches that
     * reach the holder are consumed instead of passing to the views below.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources()
                    .getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

}
