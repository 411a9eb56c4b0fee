/*
 * Template base for pages: onCreate runs a fixed sequence of subclass hooks and registers the page
 * with ActivityCollector, and onDestroy undoes the registration and disposes the RxJava
 * subscriptions gathered in disposables. Resume and pause notify the clipboard helpers, and
 * activity results are passed to the share SDK so its callbacks fire.
 */
package com.sybezo.ljxh.a_new2022.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.view.search.SearchDialogHelper;
import com.lordatix.lib_base.log.Logger;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 描述：Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    //获取intent
    protected Intent intent;
    // RxJava 控制订阅
    protected CompositeDisposable disposables;


    //页面统计ID
    protected String pageId = null;


    /**
     * 获取页面布局，需要子类实现
     * @return 布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化view，需要子类实现
     * @param savedInstanceState
     */
    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initData();

    public abstract void loadData();


    /**
     * 懒加载，需要子类实现
     */
    protected abstract void lazyLoad();

    protected abstract void setPageId();


    //==================================================生命周期==============================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        disposables = new CompositeDisposable();
        // setPageId runs before the layout is set, so pageId is ready before any view or data hook
        // reads it.
        setPageId();
        setContentView(getLayoutId());
        getWindow().setBackgroundDrawable(null);
        // Binding has to follow setContentView, because ButterKnife looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
        // initData runs before initViews, so views can be filled from data already prepared; the
        // page joins the collector only after both return, and lazyLoad comes last.
        initData();
        initViews(savedInstanceState);
        //添加Activity到堆栈
        ActivityCollector.getInstance().addActivity(this);
        lazyLoad();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops pending Rx callbacks from reaching a destroyed page; removing it
        // from the collector keeps the stack limited to pages not yet destroyed.
        if (disposables != null) {
            disposables.dispose();
        }
        ActivityCollector.getInstance().removeActivity(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Each time a page comes to the front, the clipboard is checked for search content and the
        // clipboard utility is told a page resumed; onPause sends the matching pause.
        SearchDialogHelper.checkClipboard(this);
        ClipboardUtil.onPageResume(getApplicationContext());

    }

    @Override
    protected void onPause() {
        super.onPause();

        Logger.logDebug("BaseActivity_onPause--className-->" + getClass().getSimpleName());
        ClipboardUtil.onPagePause(getApplicationContext());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, also goes to the share SDK, so share flows
        // started from this page get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);//分享回调
    }

}
