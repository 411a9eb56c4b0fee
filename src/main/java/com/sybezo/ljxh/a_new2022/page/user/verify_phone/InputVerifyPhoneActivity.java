/*
 * Sets a login password after verifying the logged-in phone. The scenario comes from the intent
 * and the phone from UserInfoManager. sendCode requests a code with a map signed by ParamSigner,
 * and submit sends phone, code and password to modifyPassword. Both calls run on the io scheduler,
 * deliver on the main thread and are wrapped with bindAutoDispose. Failures go through showError.
 * The presenter is a bare BasePresenter2; the requests are made directly in this class.
 */
package com.sybezo.ljxh.a_new2022.page.user.verify_phone;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.C;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_net.exception.ApiException;
import com.lordatix.lib_view.topbar.QMUITopBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证手机号页面：给当前登录的手机号发送验证码，验证通过后完成 scenario 指定的操作（"set_password" 设置登录密码）。
 */
public class InputVerifyPhoneActivity extends BaseMvpActivity<BasePresenter2> {

    private QMUITopBar topBar;
    private TextView tv_phone;
    private EditText ed_verify_code;
    private EditText ed_password;
    private TextView tv_get_verify_code;
    private TextView btn_submit;

    /**
     * Sent with the code request and used to pick the title. It is null when the extra is absent.
     */
    private String scenario;
    private String phone;

    public static Intent createIntent(Context context, String scenario) {
        Intent intent = new Intent(context, InputVerifyPhoneActivity.class);
        intent.putExtra("scenario", scenario);
        return intent;
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.new_2022_activity_user_verify_phone;
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        return new BasePresenter2();
    }

    @Override
    protected void initView() {
        topBar = findViewById(R.id.top_bar);
        tv_phone = findViewById(R.id.tv_phone);
        ed_verify_code = findViewById(R.id.ed_verify_code);
        ed_password = findViewById(R.id.ed_password);
        tv_get_verify_code = findViewById(R.id.tv_get_verify_code);
        btn_submit = findViewById(R.id.btn_submit);

        scenario = getIntent().getStringExtra("scenario");
        phone = UserInfoManager.getInstance().getPhone();
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Only "set_password" gets the password title; any other value, null included, shows the
        // verify title.
        topBar.setTitle("set_password".equals(scenario) ? "设置登录密码" : "验证手机号");
        tv_phone.setText(TextUtils.isEmpty(phone) ? "" : PriceUtil.formatPhone(phone));
        tv_get_verify_code.setOnClickListener(this::sendCode);
        btn_submit.setOnClickListener(this::submit);
    }

    void sendCode(View view) {
        if (TextUtils.isEmpty(phone)) {
            showToast("请先登录");
            return;
        }
        // The code request carries phone and scenario and is signed before sending.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("phone", phone);
        paramMap.put("scenario", scenario);
        // Disabled while the request runs and re-enabled on either outcome. There is no countdown
        // here.
        tv_get_verify_code.setEnabled(false);
        ExPhpApiHelper.INSTANCE.getVerificationCode(ParamSigner.sign(paramMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(result -> {
                    tv_get_verify_code.setEnabled(true);
                    // A non-zero result code only re-enables the button, with no message.
                    if (result.getCode() == 0) {
                        showToast("验证码已发送");
                        ed_verify_code.requestFocus();
                    }
                }, throwable -> {
                    tv_get_verify_code.setEnabled(true);
                    showError(throwable);
                });
    }

    void submit(View view) {
        String code = ed_verify_code.getText().toString().trim();
        String password = ed_password.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // Length is counted after trimming, so "12345 " becomes 5 characters and is rejected.
        if (password.length() < 6) {
            showToast("请输入至少6位密码");
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("phone", phone);
        paramMap.put("code", code);
        paramMap.put("password", password);
        showLoading("");
        ExPhpApiHelper.INSTANCE.modifyPassword(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(result -> {
                    hideLoading();
                    // Loading hides on any reply. Only code 0 shows success and closes the page.
                    if (result.getCode() == 0) {
                        showToast("密码设置成功");
                        finish();
                    }
                }, this::showError);
    }

    /**
     * Base onError runs first, then a toast always follows: the server's message when the
     * ApiException carries a result, otherwise C.DEFAULT_ERROR_MSG.
     */
    private void showError(Throwable throwable) {
        onError(throwable);
        if (throwable instanceof ApiException && ((ApiException) throwable).getResult() != null) {
            showToast(((ApiException) throwable).getResult().getMsg());
        } else {
            showToast(C.DEFAULT_ERROR_MSG);
        }
    }
}
