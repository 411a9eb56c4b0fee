/*
 * Deletes the logged-in account by SMS code. The screen shows the stored phone number masked, asks
 * the presenter to send a code to that number, and then submits the code the user types in.
 * Results come back through the contract's View callbacks. onCodeSent only shows a toast.
 * showVerifyResult, on success, clears user info, goes home and closes the page. onError adds the
 * server message when the error is an API error. The phone is read once in initView, and every
 * later request uses that value.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.cancel_account.cancel_account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.cancel_account.cancel_account_verify.CancelAccountVerifyPresenter;
import com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.cancel_account.cancel_account_verify.CancleAccountVerifyContract;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.topbar.QMUITopBar;

/**
 * 注销账号：说明注销后果，给当前手机号发送验证码，输入验证码后提交注销；注销成功即退出登录回到首页。
 */
public class CanCelAccountActivity extends BaseMvpActivity<CancelAccountVerifyPresenter> implements CancleAccountVerifyContract.View {

    private TextView tv_phone;
    private EditText ed_verify_code;
    private TextView tv_get_verify_code;
    private TextView btn_cancel_account;

    /**
     * Read from UserInfoManager once in initView. It is null or empty when no phone is stored, and
     * getVerifyCode turns that case away with a toast.
     */
    private String phone;

    public static Intent createIntent(Context context) {
        return new Intent(context, CanCelAccountActivity.class);
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.activity_personal_cancel_account;
    }

    @Override
    protected CancelAccountVerifyPresenter buildPresenter() {
        return new CancelAccountVerifyPresenter();
    }

    @Override
    protected void initView() {
        QMUITopBar topBar = findViewById(R.id.top_bar);
        tv_phone = findViewById(R.id.tv_phone);
        ed_verify_code = findViewById(R.id.ed_verify_code);
        tv_get_verify_code = findViewById(R.id.tv_get_verify_code);
        btn_cancel_account = findViewById(R.id.btn_cancel_account);

        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle("注销账号");
        phone = UserInfoManager.getInstance().getPhone();
        // An empty phone shows blank text instead of being passed to formatPhone.
        tv_phone.setText(TextUtils.isEmpty(phone) ? "" : PriceUtil.formatPhone(phone));
        tv_get_verify_code.setOnClickListener(this::getVerifyCode);
        btn_cancel_account.setOnClickListener(this::cancelAccount);
    }

    void getVerifyCode(View view) {
        if (TextUtils.isEmpty(phone)) {
            showToast("请先登录");
            return;
        }
        // The jump value is null. The code goes to the stored phone, not to anything the user
        // types.
        getPresenter().requestVerifyCode(phone, this, null);
    }

    void cancelAccount(View view) {
        String code = ed_verify_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // The outcome arrives later in showVerifyResult or onError.
        getPresenter().checkVerifyCode(this, phone, code);
    }

    @Override
    public void onCodeSent(boolean success, String msg) {
        // Closes any loading indicator before reporting. msg is shown only when sending failed.
        hideLoading();
        showToast(success ? "验证码已发送" : msg);
    }

    @Override
    public void showVerifyResult(boolean success, String msg) {
        hideLoading();
        if (success) {
            showToast("账号已注销");
            // User info is cleared before the home page opens and this page finishes.
            UserInfoManager.getInstance().clearUserInfo();
            PageNavigator.goHome(this, new BaseJump("main"));
            finish();
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Base error handling runs first. Only an ApiException that carries a result body adds the
        // server's message as a toast.
        super.onError(throwable);
        if (throwable instanceof com.lordatix.lib_net.exception.ApiException
                && ((com.lordatix.lib_net.exception.ApiException) throwable).getResult() != null) {
            showToast(((com.lordatix.lib_net.exception.ApiException) throwable).getResult().getMsg());
        }
    }
}
