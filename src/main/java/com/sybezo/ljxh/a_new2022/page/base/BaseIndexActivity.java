/*
 * A base activity that fixes the setup order for its subclasses. onCreate reads the launching
 * intent, creates the subscription container, sets the layout from getLayoutId, binds views, and
 * calls initView and then initData before registering with ActivityCollector. onDestroy disposes
 * the subscriptions and unregisters the activity.
 */
package com.sybezo.ljxh.a_new2022.page.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.sybezo.ljxh.a_new2022.base.ActivityCollector;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Desc: 基类
 */

public abstract class BaseIndexActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * 意图间传值
     */
    protected Intent intent;
    /**
     * Desc: io.reactivex 处理类
     */
    protected CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        // Created before the subclass hooks run, so initView and initData can already add
        // subscriptions.
        disposables = new CompositeDisposable();
        setContentView(getLayoutId());
        // Clears the window background drawable, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        // Must come after setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
        ActivityCollector.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every subscription added over the activity's life.
        if (disposables != null) disposables.dispose();
        ActivityCollector.getInstance().removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*
         * Desc:  回调结果返回
         * param data 回调返回值
         */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Desc: 获取布局 Id
     */
    public abstract int getLayoutId();

    /**
     * Desc: View 初始化
     */
    public abstract void initView();

    /**
     * Desc: 初始化数据
     */
    public abstract void initData(Bundle bundle);
}
