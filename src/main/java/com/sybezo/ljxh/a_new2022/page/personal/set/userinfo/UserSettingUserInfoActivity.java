/*
 * Hosts the user info editing page and passes each of its widgets to SettingUserInfoPresenter,
 * which fills them, listens to them and saves. Views are bound with ButterKnife in onCreate, the
 * presenter is created in initData and started from initViews, so initData must run first. The
 * back row closes the page through loadData, which calls finish; onDestroy, onResume and onPause
 * only call their super methods.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.base.BaseActivity;
import com.lordatix.lib_base.statuebar.StatusBarUtil;
import com.lordatix.lib_view.edittext.CleanableEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UserSettingUserInfoActivity extends BaseActivity implements ISettingUserInfoActivity {


  @BindView(R.id.linear_left_back)
  LinearLayout linearLeftBack;
  @BindView(R.id.tv_top_title)
  TextView tvTopTitle;
  @BindView(R.id.tv_user_info_save)
  TextView tv_user_info_save;
  @BindView(R.id.edt_user_info_nickname)
  CleanableEditText edt_user_info_nickname;
  @BindView(R.id.linear_user_info_male)
  LinearLayout linear_user_info_male;
  @BindView(R.id.cbx_user_info_gender_male)
  CheckBox cbx_user_info_gender_male;
  @BindView(R.id.linear_user_info_female)
  LinearLayout linear_user_info_female;
  @BindView(R.id.cbx_user_info_gender_female)
  CheckBox cbx_user_info_gender_female;
  /**
   * Bound as a RelativeLayout, so the view with this id in the layout must be one, or the binding
   * cast fails.
   */
  @BindView(R.id.layout_title_setting)
  RelativeLayout layout_title_setting;

  private ISettingUserInfoAcPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate, because the binding searches the activity window and each view
    // lookup is required.
    ButterKnife.bind(this);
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
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    tvTopTitle.setText("个人信息");
    // The activity is its own click listener; onClick sends this row to loadData, which finishes
    // the page.
    linearLeftBack.setOnClickListener(this);
    // presenter comes from initData, and its loadData fills the bound widgets, so both initData
    // and view binding must be done before this call.
    presenter.loadData();
    StatusBarUtil.fitStatusBar(this, layout_title_setting, false);
  }

  @Override
  public void initData() {
    // The presenter constructor calls getActivity and getLaunchIntent right away, so both must be
    // usable here.
    presenter = new SettingUserInfoPresenter(UserSettingUserInfoActivity.this);
  }

  @Override
  public void loadData() {
    // Reached from the back row through onClick; it closes the page.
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
    // Runs for every click, whatever the view id.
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
  public TextView getSaveView() {
    // This getter and the widget getters below return the bound fields, which are null before
    // binding and again after unbind.
    return tv_user_info_save;
  }

  @Override
  public CleanableEditText getNicknameEdit() {
    return edt_user_info_nickname;
  }

  @Override
  public LinearLayout getMaleLayout() {
    return linear_user_info_male;
  }

  @Override
  public CheckBox getMaleCheckBox() {
    return cbx_user_info_gender_male;
  }

  @Override
  public LinearLayout getFemaleLayout() {
    return linear_user_info_female;
  }

  @Override
  public CheckBox getFemaleCheckBox() {
    return cbx_user_info_gender_female;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_personal_setting_user_info;
  }

  @Override
  public Activity getActivity() {
    // Lets the presenter reach the activity for dialogs and the application context.
    return this;
  }
}
