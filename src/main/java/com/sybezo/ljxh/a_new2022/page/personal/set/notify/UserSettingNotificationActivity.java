/*
 * Screen that shows whether notifications are enabled and sends the user onward to change that.
 * The switch cannot toggle by touch: every touch is consumed and passed to
 * NotificationUtil.checkNotification, and onResume sets the switch from
 * NotificationUtil.isNotificationEnabled, so its shown state comes from that check rather than
 * from taps. A SettingNotificationPresenter is created in initData and told to load in initViews;
 * the back row closes the page through loadData, which calls finish.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.notify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.base.BaseActivity;
import com.sybezo.ljxh.a_new2022.util.base.NotificationUtil;
import com.lordatix.lib_base.statuebar.StatusBarUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.suke.widget.SwitchButton;

public class UserSettingNotificationActivity extends BaseActivity implements ISettingNotificationActivity {

  @BindView(R.id.layout_title_setting)
  LinearLayout layout_title_setting;
  @BindView(R.id.linear_left_back)
  LinearLayout linearLeftBack;
  @BindView(R.id.tv_top_title)
  TextView tvTopTitle;
  @BindView(R.id.view_title_cut_line)
  View view_title_cut_line;
  @BindView(R.id.switch_btn)
  SwitchButton switch_btn;

  private ISettingNotificationAcPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate, because the binding looks views up in the activity window, and
    // every lookup is required, so an absent view makes binding throw.
    ButterKnife.bind(UserSettingNotificationActivity.this);

    // The listener runs for each MotionEvent the switch receives, such as down, move and up, so
    // checkNotification can be reached more than once per tap.
    switch_btn.setOnTouchListener((view, event) -> {
      NotificationUtil.checkNotification(UserSettingNotificationActivity.this
        , new NotificationUtil.OnNextListener() {
          @Override
          public void onNext() {
            // Runs only when checkNotification calls back onNext; whether and when it does is
            // decided inside NotificationUtil.
            NotificationUtil.openNotificationSetting(UserSettingNotificationActivity.this);
          }
        });

      return true;//注意这里拦截了触摸事件之后会导致SwitchButton不再走事件，即OnCheckedChangeListener 监听不到（选中与未选中）
    });

  }

  @Override
  protected void lazyLoad() {

  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-read on each return to the foreground, for example after coming back from the settings
    // screen opened above, since touches never change the switch.
    boolean enable = NotificationUtil.isNotificationEnabled(this);

    switch_btn.setChecked(enable);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    tvTopTitle.setText("消息通知设置");
    view_title_cut_line.setVisibility(View.GONE);
    // The activity is its own click listener; onClick sends this row to loadData, which finishes
    // the page.
    linearLeftBack.setOnClickListener(this);
    StatusBarUtil.fitStatusBar(this, layout_title_setting, false);

    // presenter is assigned in initData, so initData must have run before initViews or this call
    // throws NullPointerException.
    presenter.loadData();

  }

  @Override
  public void initData() {
    // The presenter constructor calls getActivity and getLaunchIntent right away, so both must be
    // usable at this point.
    presenter = new SettingNotificationPresenter(UserSettingNotificationActivity.this);
  }

  @Override
  public void loadData() {
    // Used by the back row through onClick; it loads nothing and just closes the page.
    finish();
  }

  @Override
  protected void setPageId() {

  }

  @SensorsDataInstrumented
  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.linear_left_back) {
      loadData();
    }

    // Runs for every click, whatever the view id, after any page handling.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);

  }


  @Override
  public io.reactivex.disposables.CompositeDisposable getDisposable() {
    // The disposables field is inherited, since this class declares none.
    return disposables;
  }

  @Override
  public Intent getLaunchIntent() {
    // Returns the inherited intent field; the presenter reads its "intentBean" extra.
    return intent;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_personal_setting_notification;
  }

  @Override
  public Activity getActivity() {
    // Lets the presenter reach the activity and, through it, the application context.
    return this;
  }
}
