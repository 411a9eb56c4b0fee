/*
 * Logs in with a phone number and an SMS code. getVerifyCode and login validate input, disable
 * their button and hand off to the presenter. The presenter answers through
 * onVerificationCodeSent, onLoginSuccess, setLoading and enableSubmit. After a code is sent, a
 * 60-second countdown keeps the code button disabled. An optional BaseJump from the intent goes to
 * the invite-code page for users without an invite code; for other users it is opened right after
 * login.
 */
package com.sybezo.ljxh.a_new2022.page.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.user.invite_code.InputInviteCodeActivity;
import com.sybezo.ljxh.a_new2022.util.base.LoginValidator;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_view.topbar.QMUITopBar;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 登录页面：手机号 + 短信验证码登录。
 * 新用户（没有邀请码）登录后进入输入邀请码页面；老用户直接登录，并继续打开要求登录的页面（jump）。
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    private QMUITopBar topBar;
    private EditText ed_phone;
    private EditText ed_verify_code;
    private TextView tv_get_verify_code;
    private TextView btn_login;

    /**
     * Null when the page was started with createIntent.
     */
    private BaseJump jump;
    /**
     * The countdown subscription. It is null before the first send and is disposed on restart and
     * in onDestroy.
     */
    private Disposable countDisposable;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * 登录后继续打开的页面
     */
    public static Intent createIntentWithJump(Context context, BaseJump jump) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Same key that initView reads back.
        intent.putExtra("intent_data_bean", jump);
        return intent;
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.new_2022_activity_user_login;
    }

    @Override
    protected LoginPresenter buildPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected boolean initKeyboard() {
        return true;
    }

    @Override
    protected void initView() {
        topBar = findViewById(R.id.top_bar);
        ed_phone = findViewById(R.id.ed_phone);
        ed_verify_code = findViewById(R.id.ed_verify_code);
        tv_get_verify_code = findViewById(R.id.tv_get_verify_code);
        btn_login = findViewById(R.id.btn_login);

        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle("");
        if (getIntent() != null && getIntent().hasExtra("intent_data_bean")) {
            jump = (BaseJump) getIntent().getSerializableExtra("intent_data_bean");
        }
        tv_get_verify_code.setOnClickListener(this::getVerifyCode);
        btn_login.setOnClickListener(this::login);
    }

    /**
     * 获取验证码
     */
    void getVerifyCode(View view) {
        String phone = ed_phone.getText().toString().trim();
        if (!LoginValidator.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        // Stays disabled until onVerificationCodeSent starts the countdown or enableSubmit runs.
        tv_get_verify_code.setEnabled(false);
        getPresenter().sendVerificationCode(this, phone, null);
    }

    /**
     * 登录
     */
    void login(View view) {
        String phone = ed_phone.getText().toString().trim();
        String code = ed_verify_code.getText().toString().trim();
        if (!LoginValidator.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        btn_login.setEnabled(false);
        // The typed SMS code is passed as the second argument.
        getPresenter().loginByPassword(this, phone, code);
    }

    @Override
    public void onVerificationCodeSent(String phone) {
        ed_verify_code.requestFocus();
        startCount();
    }

    /**
     * 60 秒后才可重新获取验证码
     */
    private void startCount() {
        // Any earlier countdown is disposed first, so two timers never write the button at once.
        if (countDisposable != null) {
            countDisposable.dispose();
        }
        // interval fires at once and then every second: 0, 1, ... take(61) stops after 60, and 60
        // minus the tick gives labels 60 down to 0 over about 60 seconds.
        countDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60 + 1)
                .map(aLong -> (int) (60 - aLong))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    tv_get_verify_code.setEnabled(false);
                    tv_get_verify_code.setText("重新发送（" + count + "）");
                }, throwable -> {
                }, () -> {
                    // On completion the default label comes back and the button is enabled again.
                    tv_get_verify_code.setEnabled(true);
                    tv_get_verify_code.setText(R.string.label_get_verify_code);
                });
    }

    @Override
    public void onLoginSuccess(UserInfoBean userInfoBean, String phone) {
        // A null user re-enables the buttons and keeps the page open.
        if (userInfoBean == null) {
            enableSubmit();
            return;
        }
        // A missing phone in the reply is filled from the number the user typed.
        if (TextUtils.isEmpty(userInfoBean.getPhone())) {
            userInfoBean.setPhone(phone);
        }
        // An empty invite code marks a new user. Info is stored only as pending, no LoginPoster is
        // posted, and jump is handed to the invite-code page.
        if (TextUtils.isEmpty(userInfoBean.getInvite_code())) {
            // 新用户：先填写邀请人的邀请码，绑定成功后才算登录
            UserInfoManager.getInstance().setPendingUserInfo(userInfoBean);
            startActivity(InputInviteCodeActivity.createIntent(this, jump));
        } else {
            UserInfoManager.getInstance().setUserInfo(userInfoBean);
            // Posted after setUserInfo, so subscribers that react to it see the new user already
            // stored.
            EventBus.getDefault().post(new LoginPoster());
            showToast("登录成功");
            if (null != jump) {
                JumpHelper.openJump(this, jump);
            }
        }
        // Reached on both branches. The login page never stays open after a non-null user comes
        // back.
        finish();
    }

    @Override
    public void setLoading(boolean loading, String msg) {
        if (loading) {
            showLoading(msg);
        } else {
            hideLoading();
            // Every end of loading also re-enables submission.
            enableSubmit();
        }
    }

    @Override
    public void enableSubmit() {
        btn_login.setEnabled(true);
        // The code button comes back only if no countdown is running, so a load ending
        // mid-countdown does not cut it short.
        if (countDisposable == null || countDisposable.isDisposed()) {
            tv_get_verify_code.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so it no longer updates views of a destroyed page.
        if (countDisposable != null) {
            countDisposable.dispose();
        }
        super.onDestroy();
    }
}
