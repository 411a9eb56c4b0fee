/*
 * Base Activity that wires an MVP presenter to the page and ties RxJava work to the page's
 * lifetime. onCreate applies the keyboard mode, sets the layout, adjusts the status bar, binds
 * views, then builds and attaches the presenter before initView, so initView can already use it.
 * Loading, toast and error callbacks implement BaseView for the presenter. onDestroy first emits
 * on the destroyed processor, which ends every stream wrapped by bindAutoDispose. It then clears
 * added disposables, closes the dialog, detaches the presenter and unbinds the views, and calls
 * super last.
 */
package com.lordatix.lib_base.mvp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.statuebar.StatusBarHeightUtil;

import io.reactivex.Flowable;
import io.reactivex.FlowableConverter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;

/**
 * MVP Activity 基类：onCreate 中依次 setContentView(buildLayoutId()) → ButterKnife 绑定 →
 * 创建并 attach presenter → initView()；onDestroy 中 detach presenter、解绑视图并取消页面上的请求。
 */
public abstract class BaseMvpActivity<P extends BasePresenter2> extends AppCompatActivity implements BaseView {

    protected P presenter;
    protected Context context;
    protected Context mContext;

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    /**
     * Emits once in onDestroy. Because a BehaviorProcessor replays its latest value, a stream
     * bound after destruction also ends right away.
     */
    private final BehaviorProcessor<Boolean> destroyed = BehaviorProcessor.create();
    /**
     * clear() in onDestroy disposes every subscription added through addDisposable and leaves the
     * container usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 页面布局 id
     */
    protected abstract int buildLayoutId();

    /**
     * 页面 presenter，可为 null
     */
    protected abstract P buildPresenter();

    /**
     * 视图已绑定、presenter 已 attach 后调用
     */
    protected abstract void initView();

    /**
     * true：内容布局避开状态栏（fitsSystemWindows）；false：内容延伸到状态栏下面。
     */
    protected boolean fitSystemBar() {
        return true;
    }

    /**
     * true：内容根布局顶部留出状态栏高度的 padding。
     */
    protected boolean needStatusBarPadding() {
        return false;
    }

    /**
     * true：软键盘弹出时调整布局大小（输入页）。
     */
    protected boolean initKeyboard() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        // The soft-input mode is set before setContentView so it applies when the window is first
        // laid out.
        if (initKeyboard()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        setContentView(buildLayoutId());
        // This must run after setContentView, because it reads the first child of
        // android.R.id.content, which is the inflated layout root.
        setupSystemBar();
        unbinder = ButterKnife.bind(this);
        // The presenter is attached before initView, so initView can already call it.
        // buildPresenter may return null, and then no presenter is attached or detached.
        presenter = buildPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
    }

    private void setupSystemBar() {
        ViewGroup content = findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root == null) {
            return;
        }
        if (fitSystemBar()) {
            root.setFitsSystemWindows(true);
        } else {
            // These flags let the content draw behind the status bar, and a color of 0 makes the
            // bar fully transparent.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(0);
        }
        if (needStatusBarPadding()) {
            // The status bar height is added to the existing top padding. For example, 16px of
            // padding with a 72px bar gives 88px. This runs once for each onCreate.
            root.setPadding(root.getPaddingLeft(),
                    root.getPaddingTop() + StatusBarHeightUtil.getStatusBarHeight(this),
                    root.getPaddingRight(), root.getPaddingBottom());
        }
    }

    public P getPresenter() {
        return presenter;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading(String msg) {
        // The message is set only when a dialog exists, because showLoadingDialog returns early
        // without creating one while the Activity is finishing.
        showLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.setMessage(msg);
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * 加载弹窗（不受子类改写的 showLoading / hideLoading 影响）
     */
    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        // The dialog is created once and reused, and a touch outside it does not close it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages are skipped. The application context is used so the toast holds
        // no reference to this Activity.
        if (msg != null && msg.length() > 0) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // This calls the overridable hideLoading, so a subclass's override also runs on errors.
        hideLoading();
        Logger.logError(getClass().getSimpleName(), "onError: " + throwable);
    }

    @Override
    public <T> FlowableConverter<T, Flowable<T>> bindAutoDispose() {
        // takeUntil completes the upstream and cancels it on the first item from destroyed.
        return upstream -> upstream.takeUntil(destroyed);
    }

    /**
     * 页面上的订阅，onDestroy 时取消
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // The destroy signal is sent first so streams stop before the presenter is detached and
        // the views are unbound. super.onDestroy runs last.
        destroyed.onNext(Boolean.TRUE);
        disposables.clear();
        hideLoadingDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
