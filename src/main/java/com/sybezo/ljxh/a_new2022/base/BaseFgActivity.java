/*
 * Same lifecycle skeleton as BaseActivity, as a separate abstract base. onCreate calls setPageId,
 * inflates getLayoutId, binds views, then runs initData and initViews, registers with
 * ActivityCollector and finally calls lazyLoad. onDestroy disposes subscriptions and unregisters.
 * Resume and pause drive the clipboard helpers, and activity results go to the share SDK.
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

public abstract class BaseFgActivity extends AppCompatActivity implements View.OnClickListener {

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
        // A fresh container for each creation; subclasses add their Rx subscriptions to it so
        // onDestroy can dispose them all together.
        disposables = new CompositeDisposable();
        setPageId();
        setContentView(getLayoutId());
        // Clears the window background so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        // Must follow setContentView, since ButterKnife finds views in the inflated layout.
        ButterKnife.bind(this);
        initData();
        initViews(savedInstanceState);
        //添加Activity到堆栈
        ActivityCollector.getInstance().addActivity(this);
        // lazyLoad runs after registration, so the page is already in ActivityCollector when it
        // starts loading.
        lazyLoad();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
        // Unregistering here means ActivityCollector's stack and hasIndexActivity reflect only
        // pages not yet destroyed.
        ActivityCollector.getInstance().removeActivity(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        SearchDialogHelper.checkClipboard(this);
        ClipboardUtil.onPageResume(getApplicationContext());

    }

    @Override
    protected void onPause() {
        super.onPause();

        // The log text says BaseActivity, but getSimpleName gives the actual subclass name.
        Logger.logDebug("BaseActivity_onPause--className-->" + getClass().getSimpleName());
        ClipboardUtil.onPagePause(getApplicationContext());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK sees every result, so shares launched from these pages complete their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);//分享回调
    }

}
