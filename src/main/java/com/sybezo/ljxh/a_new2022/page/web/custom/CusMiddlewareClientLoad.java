/*
 * Drives a LoadStatusView and a SwipeToLoadLayout from WebView load events. A chrome client
 * handles progress and title, and a page client handles start, finish and errors. Both share the
 * outer hasError flag and the bound URL. Until bind supplies the URL and views, the null checks
 * make every callback skip its view updates. An error for the bound URL shows the error state and
 * sets hasError, which stops later progress, title and finish events from replacing it with the
 * complete state. A new page start clears the flag.
 */
package com.sybezo.ljxh.a_new2022.page.web.custom;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;

/**
 * @desc : 加载动画实现类
 */
public class CusMiddlewareClientLoad {
    /**
     * Progress above this counts as finished, so 96 through 100 complete the load and 95 does not.
     */
    private static final int LOAD_COMPLETE_PROGRESS = 95;
    private Activity activity;
    private LoadStatusView statusView;
    private SwipeToLoadLayout refreshLayout;
    private String url;
    /**
     * Public so that the activity can clear it before a manual reload.
     */
    public boolean hasError;
    public CusMiddlewareWebChromeClientLoad chromeClient;
    public PageLoadClient pageClient;
    private AppCompatActivity appCompatActivity;


    public CusMiddlewareClientLoad(Activity activity) {
        this.activity = activity;

        chromeClient = new CusMiddlewareWebChromeClientLoad();
        pageClient = new PageLoadClient();
    }


    public void bind(String url, LoadStatusView statusView, SwipeToLoadLayout refreshLayout) {
        this.url = url;
        this.statusView = statusView;
        this.refreshLayout = refreshLayout;

    }

    public class CusMiddlewareWebChromeClientLoad extends MiddlewareWebChromeBase{

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (null != statusView && null != refreshLayout) {
                // For example, newProgress 96 stops the refresh spinner and marks the view
                // complete unless hasError is set, while 95 or lower changes nothing.
                if(null!=refreshLayout&&newProgress>LOAD_COMPLETE_PROGRESS){
                    if(!hasError)
                        statusView.loadComplete();
                    refreshLayout.setRefreshing(false);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A received title is also taken as a sign that the page is showing, again unless the
            // bound URL failed.
            if(!hasError && null != statusView)
                statusView.loadComplete();
        }
    }

    public class PageLoadClient extends MiddlewareWebClientBase{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new navigation starts error-free, and errors reported afterwards set the flag
            // again before onPageFinished checks it.
            hasError = false;
            // The loading state is shown only for the bound URL, and not during a pull refresh,
            // where the spinner already shows activity.
            if (null != refreshLayout && null != statusView && !refreshLayout.isRefreshing() && url.equals(CusMiddlewareClientLoad.this.url)) {
                statusView.loading();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (null != refreshLayout && null != statusView) {
                refreshLayout.setRefreshing(false);
                if(!hasError)
                    statusView.loadComplete();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (null != refreshLayout && null != statusView) {
                // The check is exact string equality with the bound URL, so failures of other URLs
                // or sub-resources leave the status view alone.
                if (failingUrl.equals(CusMiddlewareClientLoad.this.url)) {
                    statusView.error();
                    hasError = true;
                }
            }
        }

        /**
         * Does the same as the older callback, reading the URL from the request object, and is
         * available from Lollipop on.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (null != refreshLayout && null != statusView) {
                if (request.getUrl().toString().equals(CusMiddlewareClientLoad.this.url)) {
                    statusView.error();
                    hasError = true;
                }
            }
        }

    }

}
