/*
 * Edits the signed-in user's nickname and sex and saves them to the server. loadData wires the
 * page once: it takes the stored profile from UserInfoManager as the origin values, copies them
 * into the current values, fills the widgets and attaches listeners that keep currentNick and
 * currentSex in step with them. updateSaveButton compares the current pair against the origin pair
 * to enable or disable saving. A save sends the current pair; a result with code 0 makes it the
 * new origin and writes it back to UserInfoManager, and a loading dialog covers the request until
 * the result or error arrives.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_view.dialog.CustomDialog;
import com.google.gson.JsonElement;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class SettingUserInfoPresenter implements ISettingUserInfoAcPresenter {

  private Context context;
  private Activity activity;
  private Intent intent;
  private ISettingUserInfoActivity activityView;
  IntentDataBean intentData;
  /**
   * Origin values are the last saved ones and current values mirror the widgets; updateSaveButton
   * compares the two pairs.
   */
  private String originNick = "";
  private String currentNick = "";
  private int originSex = 1;
  private int currentSex = 1;
  /**
   * Sex codes sent as the "sex" parameter: 1 for male, 2 for female; a stored 0 is read as male.
   */
  private int maleSex = 1;
  private int femaleSex = 2;
  /**
   * Replaced in initView by the stored profile or by a fresh bean.
   */
  private UserInfoBean originUserInfo = new UserInfoBean();
  private UserInfoBean currentUserInfo = new UserInfoBean();
  /**
   * A new builder and dialog are made on each showLoading call; only the latest dialog is kept for
   * dismissLoading.
   */
  private CustomDialog.CommonDialogBuilder dialogBuilder;
  private CustomDialog loadingDialog;

  public SettingUserInfoPresenter(ISettingUserInfoActivity view) {
    activityView = view;
    activity = activityView.getActivity();
    context = activity.getApplicationContext();
    intent = activityView.getLaunchIntent();
  }

  /**
   * ---------------------------- 实现接口 - Start ----------------------------
   */
  @Override
  public void loadData() {
    // getSerializableExtra returns null when the extra is absent, and a value of another type
    // makes this cast throw ClassCastException.
    intentData = (IntentDataBean) intent.getSerializableExtra("intentBean");

    initView();
  }

  private void initView() {
    // The manager may hand back null, and the else branch covers that case.
    originUserInfo = UserInfoManager.getInstance().getUserInfo();
    if (originUserInfo != null) {
      originNick = originUserInfo.getNick();
      // Worked example: stored sex 0 becomes 1, stored 2 stays 2, and an unknown 3 also stays 3.
      originSex = originUserInfo.getSex() == 0 ? maleSex : originUserInfo.getSex();
    } else {
      // With no stored profile the page starts from an empty nickname and male.
      originUserInfo = new UserInfoBean();
      originNick = "";
      originSex = maleSex;
    }
    // currentUserInfo and originUserInfo point to the same object, so later changes through either
    // one show up in both.
    currentUserInfo = originUserInfo;
    currentNick = originNick;
    currentSex = originSex;
    // Current still equals origin here, so the button ends disabled: "Tom",1 against "Tom",1 is
    // unchanged, and an empty nickname is empty.
    updateSaveButton();

    // The text is set before the watcher is added below, so this does not fire afterTextChanged or
    // change currentNick.
    activityView.getNicknameEdit().setText(originNick);
    String nickText = activityView.getNicknameEdit().getText().toString();
    // Uses the length of the text read back from the field rather than originNick, so the cursor
    // lands at the end of what the field holds.
    activityView.getNicknameEdit().setSelection(nickText.length());
    activityView.getNicknameEdit().setClearVisible(false);
    // The field starts unfocusable in touch mode, so the page opens without focus on it; the first
    // touch below makes it focusable, and returning false lets that same touch reach the field as
    // usual.
    activityView.getNicknameEdit().setFocusableInTouchMode(false);
    activityView.getNicknameEdit().setHasFocus(false);
    activityView.getNicknameEdit().setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        activityView.getNicknameEdit().setFocusableInTouchMode(true);
        return false;
      }
    });
    activityView.getNicknameEdit().addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The nickname is read from the field after every edit and the cursor is moved to the end,
        // so even an edit in the middle of the text leaves the cursor at the end.
        currentNick = activityView.getNicknameEdit().getText().toString();
        activityView.getNicknameEdit().setSelection(currentNick.length());
        updateSaveButton();
      }
    });

    // The boxes are set before their listeners are attached, so this step changes neither
    // currentSex nor the button. An unknown code such as 3 shows male checked while currentSex
    // stays 3 until the user picks a box.
    if (originSex == maleSex) {
      activityView.getMaleCheckBox().setChecked(true);
      activityView.getFemaleCheckBox().setChecked(false);
    } else if (originSex == femaleSex) {
      activityView.getMaleCheckBox().setChecked(false);
      activityView.getFemaleCheckBox().setChecked(true);
    } else {
      activityView.getMaleCheckBox().setChecked(true);
      activityView.getFemaleCheckBox().setChecked(false);
    }
    activityView.getMaleCheckBox().setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @SensorsDataInstrumented
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          if (isChecked) {
            currentSex = maleSex;
            activityView.getFemaleCheckBox().setChecked(!isChecked);
            updateSaveButton();
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

        }
      });
    activityView.getFemaleCheckBox().setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @SensorsDataInstrumented
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // Mirror of the male listener: female becomes 2, the male box is unchecked, and the
          // button is recomputed.
          if (isChecked) {
            currentSex = femaleSex;
            activityView.getMaleCheckBox().setChecked(!isChecked);
            updateSaveButton();
          }

          SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

        }
      });

    activityView.getMaleLayout().setOnClickListener(new View.OnClickListener() {
      @SensorsDataInstrumented
      @Override
      public void onClick(View v) {
        // Clicking the row checks the box; if it is already checked, setChecked causes no change,
        // so the listener does not fire.
        activityView.getMaleCheckBox().setChecked(true);


        SensorsDataAutoTrackHelper.trackViewOnClick(v);

      }
    });
    activityView.getFemaleLayout().setOnClickListener(new View.OnClickListener() {
      @SensorsDataInstrumented
      @Override
      public void onClick(View v) {
        activityView.getFemaleCheckBox().setChecked(true);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

      }
    });

    activityView.getSaveView().setOnClickListener(new View.OnClickListener() {
      @SensorsDataInstrumented
      @Override
      public void onClick(View v) {
        // The request is asynchronous, so updateSaveButton runs before any response and still
        // compares against the origin values from before the save.
        saveUserInfo();
        updateSaveButton();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

      }
    });

  }

  private void saveUserInfo() {
    // The dialog is shown before the request starts and closed in both the result path and the
    // error path.
    showLoading("设置中...");
    Map<String, String> params = new HashMap<>();
    // Example: nickname "Tom" and female give {"nick":"Tom","sex":"2"}, which ParamSigner.sign
    // processes before the call.
    params.put("nick", currentNick);
    params.put("sex", currentSex + "");

    // The request runs on the io scheduler and the callbacks run on the main thread, where they
    // may touch the dialog and show toasts.
    ExPhpApiHelper.INSTANCE.setUserInfo(ParamSigner.sign(params))
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(new Consumer<BaseResult<JsonElement>>() {
        @Override
        public void accept(BaseResult<JsonElement> result) throws Exception {
          onSaveResult(result);
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          // Order on error: close the dialog, show the failure toast, then call onSaveError.
          dismissLoading();
          ToastUtil.show("保存失败");
          onSaveError(throwable);
        }
      });
  }

  /**
   * Only code 0 counts as success; any other code shows the failure toast and leaves origin
   * untouched.
   */
  private void onSaveResult(BaseResult result) throws Exception {
    dismissLoading();
    if (result.getCode() == 0) {
      ToastUtil.show("保存成功");
      // Origin now holds the saved values, so the next updateSaveButton call sees no change until
      // the user edits again.
      originNick = currentNick;
      originSex = currentSex;
      // currentUserInfo is the same object as originUserInfo, so these setters change that shared
      // bean, which is then handed to updateUserInfo.
      currentUserInfo.setNick(originNick);
      currentUserInfo.setSex(originSex);
      UserInfoManager.getInstance().updateUserInfo(currentUserInfo);
    } else {
      ToastUtil.show("保存失败");
    }
  }

  /**
   * The error consumer dismisses the loading dialog and shows a failure message before this runs.
   */
  private static void onSaveError(Throwable throwable) throws Exception {
  }

  /**
   * Builds a new dialog with the given text on each call and keeps only the latest reference in
   * loadingDialog.
   */
  private void showLoading(String content) {
    // The activity, not the application context, is used because a dialog needs an activity window
    // to show in.
    dialogBuilder = new CustomDialog.CommonDialogBuilder(activity);
    dialogBuilder.setContent(content);
    loadingDialog = dialogBuilder.create();
    // create() is not relied on to return a dialog, so show() is called only when it does.
    if (loadingDialog != null) {
      loadingDialog.show();
    }
  }

  private void dismissLoading() {
    // loadingDialog is null until the first showLoading, so calling this earlier does nothing.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Enables saving when the nickname is non-empty and the nickname or sex differs from origin.
   * Examples: origin "Tom",1 and current "Tom",2 enable it; "Tom",1 against "Tom",1 disables it;
   * an empty nickname disables it whatever the sex.
   */
  private void updateSaveButton() {
    // An empty nickname always takes the outer else branch and disables saving.
    if (!TextUtils.isEmpty(currentNick)) {
      if (TextUtils.equals(originNick, currentNick) && originSex == currentSex) {
        if (TextUtils.isEmpty(originNick)) {
          activityView.getSaveView().setEnabled(true);
          activityView.getSaveView().setTextColor(context.getResources().getColor(R.color.color_setting_logout));
        } else {
          activityView.getSaveView().setEnabled(false);
          activityView.getSaveView().setTextColor(context.getResources().getColor(R.color.color_9b9b));
        }
      } else {
        // Any change to the nickname or sex, with a non-empty nickname, enables saving.
        activityView.getSaveView().setEnabled(true);
        activityView.getSaveView().setTextColor(context.getResources().getColor(R.color.color_setting_logout));
      }
    } else {
      activityView.getSaveView().setEnabled(false);
      activityView.getSaveView().setTextColor(context.getResources().getColor(R.color.color_9b9b));
    }
  }

}
