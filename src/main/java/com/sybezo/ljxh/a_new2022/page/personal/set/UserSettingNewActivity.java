/*
 * Settings screen whose rows are bound with ButterKnife and handed to SettingNewPresenter through
 * the ISettingNewActivity getters. initData creates the presenter, and initViews asks it to load
 * settings. onResume asks it to refresh reminders, and onDestroy destroys it. The back row
 * finishes the activity, and the account settings row opens UserSettingIntroActivity.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set;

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
import com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.UserSettingIntroActivity;
import com.lordatix.lib_base.statuebar.StatusBarUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;

public class UserSettingNewActivity extends BaseActivity implements ISettingNewActivity {

    /******基础******/
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_norm;
    @BindView(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.linear_setting_user_info)
    LinearLayout linear_setting_user_info;
    @BindView(R.id.tv_setting_user_info_remind)
    TextView tv_setting_user_info_remind;
    @BindView(R.id.linear_setting_account_safe)
    LinearLayout linear_setting_account_safe;
    @BindView(R.id.tv_setting_account_safe_remind)
    TextView tv_setting_account_safe_remind;
    @BindView(R.id.linear_setting_notification)
    LinearLayout linear_setting_notification;
    @BindView(R.id.tv_setting_notification_remind)
    TextView tv_setting_notification_remind;
    @BindView(R.id.linear_setting_in)
    LinearLayout linear_setting_in;
    @BindView(R.id.linear_setting_clear_cache)
    LinearLayout linear_setting_clear_cache;
    @BindView(R.id.tv_setting_cache_size)
    TextView tv_setting_cache_size;
    @BindView(R.id.linear_personal_suggestion)
    LinearLayout linear_personal_suggestion;
    @BindView(R.id.linear_personal_about_us)
    LinearLayout linear_personal_about_us;
    @BindView(R.id.tv_personal_about_us_version_name)
    TextView tv_personal_about_us_version_name;
    @BindView(R.id.tv_setting_logout)
    TextView tv_setting_logout;
    /***Presenter***/
    private ISettingNewAcPresenter presenter;

    @Override
    protected void setPageId() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the linear_setting_in click handler through
        // UserSettingNewActivity_ViewBinding. Until this has run, the view getters below return
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before super.onDestroy, so its cleanup runs before the base
        // class teardown.
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Reminders are refreshed on every resume, including the return from UserSettingIntroActivity,
     * not only on first display.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //刷新提示
        presenter.refreshRemind();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTopTitle.setText("设置");
        // The activity itself listens to the back row; onClick maps that id to loadData, which
        // closes the screen.
        linearLeftBack.setOnClickListener(this);
        presenter.loadSettings();
        //状态栏适配
        StatusBarUtil.adaptStatusBar(this, layout_title_norm, false);
    }

    @Override
    public void initData() {
        presenter = new SettingNewPresenter(this);
    }

    @Override
    public void loadData() {
        // Nothing is loaded here; the activity is closed, and onClick calls this for the back row.
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back row is handled here; linear_setting_in has its own debounced listener from
        // the view binding.
        if (v.getId() == R.id.linear_left_back) {
            loadData();
        }
        // Every click reaching this method is reported to the Sensors Data tracker after the
        // action, whichever view was clicked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * disposables and intent are inherited from BaseActivity and exposed through
     * ISettingNewActivity for the presenter.
     */
    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public Intent getSettingIntent() {
        return intent;
    }

    /**
     * These getters pass the bound views to the presenter built with this activity. Each returns
     * null before ButterKnife.bind has run.
     */
    @Override
    public LinearLayout getLinearSettingUserInfo() {
        return linear_setting_user_info;
    }

    @Override
    public TextView getTvSettingUserInfoRemind() {
        return tv_setting_user_info_remind;
    }

    @Override
    public LinearLayout getLinearSettingAccountSafe() {
        return linear_setting_account_safe;
    }

    @Override
    public TextView getTvSettingAccountSafeRemind() {
        return tv_setting_account_safe_remind;
    }

    @Override
    public LinearLayout getLinearSettingNotification() {
        return linear_setting_notification;
    }

    @Override
    public TextView getTvSettingNotificationRemind() {
        return tv_setting_notification_remind;
    }

    @Override
    public LinearLayout getLinearSettingClearCache() {
        return linear_setting_clear_cache;
    }

    @Override
    public TextView getTvSettingCacheSize() {
        return tv_setting_cache_size;
    }

    @Override
    public LinearLayout getLinearPersonalSuggestion() {
        return linear_personal_suggestion;
    }

    @Override
    public LinearLayout getLinearPersonalAboutUs() {
        return linear_personal_about_us;
    }

    @Override
    public TextView getTvPersonalAboutUsVersionName() {
        return tv_personal_about_us_version_name;
    }

    @Override
    public TextView getTvSettingLogout() {
        return tv_setting_logout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_2022_activity_personal_setting_new;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Called through the binding's debounced listener on linear_setting_in. It opens the intent
     * built by UserSettingIntroActivity.createIntent.
     */
    @OnClick({R.id.linear_setting_in})
    void intentSettingIn() {
        //账户设置
        startActivity(UserSettingIntroActivity.createIntent(this));
    }
}
