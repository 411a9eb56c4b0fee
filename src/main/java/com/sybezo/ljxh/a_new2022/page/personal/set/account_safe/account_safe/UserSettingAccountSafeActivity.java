/*
 * Account-and-security settings screen that serves as the view for AccountSafePresenter: it hands
 * out its bound rows and labels, while the presenter fills them and wires the auth, Alipay and
 * password rows. initData creates the presenter, initViews passes control to presenter.initData
 * and binds the remaining rows, and both onResume and an EventBus event with code 10005 call
 * refresh to reload state. The WeChat row and the logout row start their own pages directly.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.account_safe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.base.BaseActivity;
import com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.cancel_account.cancel_account.CanCelAccountActivity;
import com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.set_wechat.UserWeChatSettingActivity;
import com.lordatix.lib_base.entity.EventBusBean;
import com.lordatix.lib_base.statuebar.StatusBarUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @descpription 用户设置-账户与与安全
 */
public class UserSettingAccountSafeActivity
        extends BaseActivity
        implements ISettingAccountSafeActivity {
    @BindView(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.linear_account_safe_tb_auth)
    LinearLayout linear_account_safe_tb_auth;
    @BindView(R.id.tv_account_safe_tb_auth_remind)
    TextView tv_account_safe_tb_auth_remind;

    @BindView(R.id.linear_account_safe_alipay)
    LinearLayout linear_account_safe_alipay;
    @BindView(R.id.tv_account_safe_alipay_remind)
    TextView tv_account_safe_alipay_remind;
    @BindView(R.id.linear_setting_edt_pass)
    LinearLayout linear_setting_edt_pass;
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.linear_setting_wechat)
    LinearLayout linear_setting_wechat;

    
    /**
     * Bound through the view binding's debounced listener, not through onClick below.
     */
    @OnClick(R.id.linear_setting_logout_account)
    void onLogoutClick(){
        startActivity(CanCelAccountActivity.createIntent(this));
    }

    /**
     * Created in initData and null until then; initViews, onResume and onEvent all dereference it.
     */
    private ISettingAccountSafeAcPresenter presenter;

    @Override
    protected void setPageId() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lasts until onDestroy, so events with code 10005 refresh the screen even
        // while it is in the background.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onResume() {
        try {
            // Refresh runs before super.onResume; any exception it throws, including a
            // NullPointerException while presenter is unset, is caught and dropped so the super
            // call still happens.
            presenter.refresh();
        } catch (Exception e) {
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_setting_account_safe;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTopTitle.setText("账户与安全");
        // The activity itself handles the back row; onClick routes it to loadData.
        linearLeftBack.setOnClickListener(this);
        bindWeChatClick();
        // Requires initData to have created the presenter already, otherwise this throws
        // NullPointerException.
        presenter.initData();
        StatusBarUtil.setStatusBar(this, layout_title_setting, false);
    }

    private void bindWeChatClick() {
        linear_setting_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                startActivity(UserWeChatSettingActivity.createIntent(getApplicationContext()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initData() {
        presenter = new AccountSafePresenter(this);
    }

    @Override
    public void loadData() {
        // Closing the page is all this does; it is the back row's action.
        finish();
    }

    /**
     * ---------------------------------------------------------- view interface ----------------------------------------------------------
     */

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return this.disposables;
    }

    @Override
    public Intent getLaunchIntent() {
        return this.intent;
    }

    @Override
    public LinearLayout getTbAuthLayout() {
        return linear_account_safe_tb_auth;
    }

    @Override
    public TextView getTbAuthRemindView() {
        return tv_account_safe_tb_auth_remind;
    }

    @Override
    public LinearLayout getAlipayLayout() {
        return linear_account_safe_alipay;
    }

    @Override
    public TextView getAlipayRemindView() {
        return tv_account_safe_alipay_remind;
    }

    @Override
    public LinearLayout getEditPassLayout() {
        return linear_setting_edt_pass;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Ids other than the back row do nothing beyond the analytics call below.
        switch (v.getId()) {
            case R.id.linear_left_back:
                loadData();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * EventBus 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {
        // Only code 10005 is acted on; every other EventBusBean posted on the default bus is
        // ignored here.
        if (event.getCode() == 10005) {
            presenter.refresh();
        }
    }
}
