/*
 * Screen where the user views and edits the WeChat ID on their profile. initView wires the top
 * bar, the text watcher, the commit button and the retry action, then asks the presenter for the
 * current value, which arrives through showWeChatInfo. Submitting hands the trimmed text to the
 * presenter, and onSaveSuccess closes the screen. Loading and failure states go through the
 * LoadStatusView, whose retry reloads the data.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.set_wechat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.base.ActivityCollector;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.PersonalWeChatRemindBean;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_view.edittext.CleanableEditText;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UserWeChatSettingActivity extends BaseMvpActivity implements
    UserWeChatSettingAcContract.View {

  public static Intent createIntent(Context context) {
    return new Intent(context, UserWeChatSettingActivity.class);
  }

  @BindView(R.id.top_bar)
  QMUITopBar topBar;
  @BindView(R.id.load_status_view)
  LoadStatusView loadStatusView;
  @BindView(R.id.user_edt_wechat)
  CleanableEditText userEdtWeChat;
  @BindView(R.id.tv_wechat_commit)
  AppCompatTextView tvWeChatCommit;

  @Override
  protected int buildLayoutId() {
    return R.layout.activity_personal_user_setting_wechat;
  }

  @Override
  protected BasePresenter2 buildPresenter() {
    return createPresenter();
  }

  @Override
  protected boolean fitSystemBar() {
    return false;
  }

  /**
   * Returned by buildPresenter; the casts in initView and the click handlers rely on this
   * returning a UserWeChatSettingPresenter.
   */
  protected UserWeChatSettingPresenter createPresenter() {
    return new UserWeChatSettingPresenter();
  }

  @Override
  protected void initView() {
    topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    topBar.setTitle("管理微信号");
    userEdtWeChat.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only afterTextChanged reacts, so the button state is recomputed once per edit, including
        // the edit made by setText in showWeChatInfo.
        updateCommitButton();
      }
    });
    tvWeChatCommit.setOnClickListener(v -> onCommitClick(v));
    loadStatusView.setRetryClickListener(v -> onRetryClick(v));

    ((UserWeChatSettingPresenter) getPresenter()).loadWeChatInfo(getApplicationContext());
  }

  @SensorsDataInstrumented
  private void onBackClick(View view) {
    finish();
    // The click is reported after finish(). finish only schedules the close, so this line still
    // runs.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @SensorsDataInstrumented
  private void onCommitClick(View v) {
    submitWeChat();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @SensorsDataInstrumented
  private void onRetryClick(View view) {
    ((UserWeChatSettingPresenter) getPresenter()).loadWeChatInfo(getApplicationContext());
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void submitWeChat() {
    String rawWeChat = userEdtWeChat.getText().toString();
    // Whitespace-only input such as "   " passes the button's length check but is stopped here,
    // because its trimmed form is empty.
    if (TextUtils.isEmpty(rawWeChat) || TextUtils.isEmpty(rawWeChat.trim())) {
      showToast("请输入微信号");
      return;
    }

    String trimmedWeChat = rawWeChat.trim();
    ((UserWeChatSettingPresenter) getPresenter()).saveWeChatInfo(getApplicationContext(), trimmedWeChat);
  }

  private void updateCommitButton() {
    String userWeChat = userEdtWeChat.getText().toString();
    // Any non-empty text, even spaces, enables the button; an empty field disables it.
    boolean valid = userWeChat.length() >= 1;
    if (valid) {
      tvWeChatCommit.setEnabled(true);
    } else {
      tvWeChatCommit.setEnabled(false);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The activity is added to ActivityCollector here and removed in onDestroy, so each add has a
    // matching remove.
    ActivityCollector.getInstance().addActivity(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ActivityCollector.getInstance().removeActivity(this);
  }

  @Override
  public void showLoading(String msg) {
    loadStatusView.loading();
  }

  @Override
  public void hideLoading() {
    loadStatusView.loadComplete();
  }

  @Override
  public void onError(Throwable throwable) {
    // Every failure ends in the no-network state, whose retry reloads the info. This includes
    // server rejections that the presenter reports with a null throwable.
    hideLoading();
    loadStatusView.noNetwork();
  }

  @Override
  public void showToast(String msg) {
    // Concatenating with an empty string turns a null message into the text "null" instead of
    // passing null on.
    ToastUtil.show("" + msg);
  }

  @Override
  public void showWeChatInfo(PersonalWeChatRemindBean bean) {
    // A null bean or an empty ID leaves the field as it is.
    if (bean == null || TextUtils.isEmpty(bean.getTutorWechat())) {
      return;
    }
    userEdtWeChat.setText(bean.getTutorWechat());
    // Places the cursor at the end of the filled-in ID.
    userEdtWeChat.setSelection(bean.getTutorWechat().length());
  }

  @Override
  public void onSaveSuccess() {
    showToast("保存成功");
    finish();
  }
}
