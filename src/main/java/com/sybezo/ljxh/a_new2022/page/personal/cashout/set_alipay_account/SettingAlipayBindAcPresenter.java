/*
 * Drives the form that adds or changes the Alipay account used for cash-out. init fills the fields
 * from the cached user, locks the phone field, and adds watchers so the submit button is enabled
 * only when the name, account, phone and a six-digit code are valid. A successful code request
 * starts a 60-second countdown, run by a Timer and a Handler, that keeps the code button disabled.
 * Submitting checks the fields again, sends a signed request and finishes the activity on success.
 * bindState, set while loading user info, picks the bind or update scenario and the messages
 * shown.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.set_alipay_account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.util.base.LoginValidator;
import com.sybezo.ljxh.a_new2022.util.StringUtils;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_view.dialog.CustomDialog;
import com.lordatix.lib_view.dialog.CustomDialog.CommonDialogBuilder;
import com.lordatix.lib_view.edittext.CleanableEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SettingAlipayBindAcPresenter implements ISettingAlipayBindAcPresenter {

    private Context context;
    private Activity activity;
    private Intent intent;
    private UserInfoBean userInfo;
    private ISettingAlipayBindActivity view;
    private CommonDialogBuilder dialogBuilder;
    private CustomDialog loadingDialog;
    private Timer countdownTimer;
    /**
     * Read from the launch intent in both init and loadUserInfo; the shown code uses it only to
     * fill fromType.
     */
    IntentDataBean intentBean;

    // 0-绑定 1-修改
    private int bindState = 0;

    /**
     * Copied from the intent bean's type when a bean is present, otherwise 0; the shown code only
     * logs it.
     */
    private int fromType = 0;

    /**
     * Seconds left before another code may be requested, where 0 means no countdown is running.
     * The timer thread decrements it, the Handler resets it to 0, and updateCodeButton enables the
     * code button only while it is 0.
     */
    private int countdown = 0;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the presenter, which lets timer ticks change views there. Each message's what is
     * the seconds left: starting from 60 the button reads 60秒后获取 down to 1秒后获取, and what 0 stops
     * the timer and restores the button.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // The timer is cancelled before countdown goes back to 0, so no pending tick can
                // see 0 again and send a second stop message.
                countdownTimer.cancel();
                countdown = 0;
                view.getCodeButton().setText("获取验证码");
                updateCodeButton();
            } else {
                view.getCodeButton().setText(msg.what + "秒后获取");
            }
        }
    };

    /**
     * Snapshot of the cached user that submitBind uses to swap the masked name back to the stored
     * name.
     */
    private UserInfoBean boundUserInfo;

    /**
     * Only caches references and touches no view until init runs. The application context is kept
     * for the colour lookups in refreshSubmitButton.
     */
    public SettingAlipayBindAcPresenter(ISettingAlipayBindActivity view) {
        this.view = view;
        activity = this.view.getActivity();
        context = activity.getApplicationContext();
        intent = this.view.getLaunchIntent();
    }

    @Override
    public void init() {
        intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");

        loadUserInfo();
        refreshSubmitButton();
        addTextWatchers();
        updateCodeButton();
        setupListeners();
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    private void setupListeners() {
    }

    private void loadUserInfo() {
        // 判断是否绑定支付宝
        intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");

        if (intentBean != null) {
            fromType = intentBean.getType();
        }

        Logger.logDebug("SettingAlipayBindAcPresenter---fromType-->" + fromType);

        // 加载手机号码(不可更改)
        String phone = UserInfoManager.getInstance().getPhone();
        // The field shows the cached phone, which is then locked below; submitBind reads the phone
        // from the cache again rather than from this field.
        view.getPhoneEdit().setText(phone);

        // 不允许修改
        view.getPhoneEdit().setClearVisible(false);
        view.getPhoneEdit().setFocusableInTouchMode(false);
        view.getPhoneEdit().setHasFocus(false);

        userInfo = UserInfoManager.getInstance().getUserInfo();
        // 如果有绑定的支付宝，加载支付宝信息
        if (userInfo != null) {
            // Kept even when no Alipay account is bound; submitBind uses it only when bindState is
            // 1.
            boundUserInfo = userInfo;
            // When a user exists but no Alipay account is bound, bindState stays 0 and the button
            // and title keep the text they already had.
            if (UserInfoManager.getInstance().isAlipayBound()) {
                // 已绑定
                bindState = 1;

                // 填写已绑定信息
                String account = userInfo.getAlipay_account();
                view.getAccountEdit().setText(account);
                String name = userInfo.getAlipay_name();
                // Shows the name masked; if left unedited, submitBind sends the stored name.
                view.getRealNameEdit().setText(StringUtils.maskFirstChar(name));
                try {
                    if (!TextUtils.isEmpty(name)) {
                        // The selection index is the stored name's length, not the length of the
                        // masked text; the catch swallows the exception setSelection throws if
                        // that index lies past the end of the shown text.
                        view.getRealNameEdit().setSelection(name.length());//显示脱敏后的文案，光标跟随到最后去
                    }
                } catch (Exception e) {
                }

                view.getBindButton().setText("确认修改");
                view.getTitleView().setText("修改支付宝");
            }
        } else {
            // With no cached user the screen is in add mode.
            bindState = 0;
            view.getBindButton().setText("确认添加");
            view.getTitleView().setText("添加支付宝");
        }
    }

    /**
     * Switches touch focus, focus state, the clear icon and the enabled flag together, so a field
     * is either fully editable or fully locked.
     */
    private void setEditEnabled(CleanableEditText cleanableEditText, boolean isEnabled) {
        cleanableEditText.setFocusableInTouchMode(isEnabled);
        cleanableEditText.setHasFocus(isEnabled);
        cleanableEditText.setClearVisible(isEnabled);
        cleanableEditText.setEnabled(isEnabled);
    }

    private void addTextWatchers() {
        // 监听输入
        view.getRealNameEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshSubmitButton();
            }
        });

        view.getAccountEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshSubmitButton();
            }
        });

        view.getCodeEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshSubmitButton();
            }
        });
    }

    /**
     * Enabled only when the phone passes LoginValidator and no countdown is running. The listener
     * is installed only on the enabled branch; the disabled branch relies on setEnabled to block
     * clicks while the earlier listener stays attached.
     */
    private void updateCodeButton() {
        boolean canGetCode =
                LoginValidator.isPhoneNumber(view.getPhoneEdit().getText().toString()) && countdown == 0;

        if (canGetCode) {
            view.getCodeLayout().setEnabled(true);
            view.getCodeLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    requestVerificationCode();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            view.getCodeLayout().setEnabled(false);
        }
    }

    /**
     * Sends the phone from the locked field and the scenario chosen by bindState, signed by
     * ParamSigner. The request runs on the IO scheduler and both callbacks run on the main thread.
     */
    private void requestVerificationCode() {
        String phone = view.getPhoneEdit().getText().toString();
        showLoading("获取中...");

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("scenario", bindState == 0 ? "bind_alipay" : "update_alipay");
        ExPhpApiHelper.INSTANCE.getVerificationCode(ParamSigner.sign(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCodeResult, this::onCodeError);
    }

    /**
     * Code 0 means the code was sent and starts the countdown; any other code shows the server
     * message. Where that message holds a backslash followed by n, those two characters are turned
     * into a real line break before display.
     */
    private void onCodeResult(BaseResult result) throws Exception {
        hideLoading();
        if (result.getCode() == 0) {
            ToastUtil.show("验证码发送成功");
            startCountdown();
        } else {
            if (result.getMsg().contains("\\n")) {
                ToastUtil.show(result.getMsg().replace("\\n", "\n"));
            } else {
                ToastUtil.show(result.getMsg());
            }
        }
    }

    /**
     * Re-enables the code button so the user can retry; the listener set by updateCodeButton is
     * still attached.
     */
    private void onCodeError(Throwable e) {
        hideLoading();
        // 发送失败，恢复按钮状态
        if (view.getCodeLayout() != null) {
            view.getCodeLayout().setEnabled(true);
        }
        ToastUtil.show("验证码发送失败，请重试");
    }

    /**
     * The task runs at once and then every second. Each run sends the current value and then
     * decrements it, giving 60, 59, down to 0, so the stop message arrives after about 60 seconds.
     * After 0 is sent the field is -1, which keeps the task from sending more until the Handler
     * resets it.
     */
    private void startCountdown() {
        // 开始倒计时
        countdown = 60;
        view.getCodeLayout().setEnabled(false);
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (countdown >= 0) {
                    countdownHandler.sendEmptyMessage(countdown--);
                }
            }
        }, 0, 1000);
    }

    /**
     * Checks the name, account, phone and code in that order and stops with a toast at the first
     * that is empty. It then disables the bind button until a result or error arrives and posts
     * the signed request.
     */
    private void submitBind() {
        String name = view.getRealNameEdit().getText().toString();
        // In modify mode the name field starts with the masked stored name; if it still holds
        // exactly that text, the real stored name is sent instead of the masked one.
        if (bindState == 1 && boundUserInfo != null && !TextUtils.isEmpty(boundUserInfo.getAlipay_name())
                && name.equals(StringUtils.maskFirstChar(boundUserInfo.getAlipay_name()))) {
            name = boundUserInfo.getAlipay_name();
        }
        String account = view.getAccountEdit().getText().toString();
        // The phone comes from the account cache, not from the field.
        String phone = UserInfoManager.getInstance().getPhone();
        String code = view.getCodeEdit().getText().toString();

        boolean isNameValid = name.length() >= 1;
        if (!isNameValid) {
            ToastUtil.show("真实姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show("支付宝账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("验证码不能为空");
            return;
        }

        showLoading("提交中...");
        view.getBindButton().setEnabled(false);

        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("ali_account", account);
        map.put("phone_num", phone);
        map.put("code", code + "");
        // Same bind_alipay or update_alipay choice as the code request, sent here under the key
        // scenes.
        map.put("scenes", bindState == 0 ? "bind_alipay" : "update_alipay");
        ExPhpApiHelper.INSTANCE.bindOrEditAliAccount(ParamSigner.sign(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onBindResult, this::onBindError);
    }

    /**
     * The bind button is re-enabled on every outcome. Code 0 finishes the activity; any other code
     * shows the server message unchanged.
     */
    private void onBindResult(BaseResult result) throws Exception {
        hideLoading();
        view.getBindButton().setEnabled(true);

        if (result.getCode() == 0) {
            ToastUtil.show(bindState == 0 ? "绑定成功" : "修改成功");
            activity.finish();
        } else {
            ToastUtil.show(result.getMsg());
        }
    }

    /**
     * A network or parsing failure shows a generic retry message that matches the current mode.
     */
    private void onBindError(Throwable e) {
        hideLoading();
        view.getBindButton().setEnabled(true);
        ToastUtil.show(bindState == 0 ? "绑定失败，请重试" : "修改失败，请重试");
    }

    /**
     * Runs at init and after each edit of the name, account or code. The code counts as valid only
     * at exactly six characters, so five or seven keep the button disabled. The enabled branch
     * installs a new listener each time, replacing the previous one; the disabled branch only
     * greys out the button and relies on setEnabled to stop clicks.
     */
    private void refreshSubmitButton() {
        // 检查各字段是否有效
        boolean isNameValid = view.getRealNameEdit().getText().toString().length() >= 1;
        boolean isAccountValid = view.getAccountEdit().getText().toString().length() >= 1;
        boolean isPhoneValid = LoginValidator.isPhoneNumber(view.getPhoneEdit().getText().toString());
        boolean isCodeValid = view.getCodeEdit().getText().toString().length() == 6;

        // 控制提交按钮状态
        boolean canSubmit = isNameValid && isAccountValid && isPhoneValid && isCodeValid;

        if (canSubmit) {
            view.getBindButton().setEnabled(true);
            view.getBindButton().setBackgroundResource(R.drawable.view_shape_login_btn_enable);
            view.getBindButton().setTextColor(context.getResources().getColor(R.color.color_white));
            view.getBindButton().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    submitBind();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            view.getBindButton().setEnabled(false);
            view.getBindButton().setBackgroundResource(R.drawable.view_shape_login_btn_unenable);
            view.getBindButton().setTextColor(
                    context.getResources().getColor(R.color.color_norm_text_hint));
        }
    }

    /**
     * Builds a new dialog on each call and overwrites loadingDialog, so hideLoading dismisses only
     * the most recent one.
     */
    private void showLoading(String message) {
        dialogBuilder = new CommonDialogBuilder(activity);
        dialogBuilder.setMessage(message);
        loadingDialog = dialogBuilder.create();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
