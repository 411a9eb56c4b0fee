/*
 * Screen where the user types a six-character invite code. initView reads an optional BaseJump
 * from the intent, keeps submit disabled until the content length is exactly 6, and fills in a
 * code saved in shared preferences. Submitting disables the button and hands the content to
 * InputInviteCodePresenter, which calls back onInviteCodeBound, enableSubmit or onError; each of
 * these turns the button on again. A successful bind stores the user info, posts a LoginPoster
 * event, opens the jump if there is one, and finishes. The back key is ignored.
 */
package com.sybezo.ljxh.a_new2022.page.user.invite_code;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sybezo.ljxh.GuideApplication;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.constants.TipTexts;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.dialog.TextRemindDialog;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_base.storage.SharedPrefsUtil;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_stat.util.StatUtil;
import com.lordatix.lib_view.edittext.VerificationCodeView;
import com.lordatix.lib_view.topbar.QMUITopBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入邀请码页面
 */
public class InputInviteCodeActivity extends BaseMvpActivity implements InputInviteCodeContract.View {

    @BindView(R.id.top_bar)
    QMUITopBar topBar;
    @BindView(R.id.ed_verify_code)
    VerificationCodeView ed_verify_code;
    @BindView(R.id.btn_verify_invite_code)
    AppCompatTextView btn_verify_invite_code;
    @BindView(R.id.tv_pass)
    AppCompatTextView tv_pass;

    /**
     * Null when the activity was started through the createIntent overload without a jump, or when
     * the extra is absent.
     */
    private BaseJump jump;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, InputInviteCodeActivity.class);
        return intent;
    }

    /**
     * The key must match the one in readJumpFromIntent; the BaseJump goes in as a Serializable
     * extra and comes back through getSerializableExtra.
     */
    public static Intent createIntent(Context context, BaseJump jump){
        Intent intent = new Intent(context, InputInviteCodeActivity.class);
        intent.putExtra("intent_data_bean", jump);
        return intent;
    }

    /**
     * 显示引导弹窗
     */
    @OnClick(R.id.tv_help_tip)
    void showTipDialog() {
        showInviteTipDialog();
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.new_2022_activity_user_input_invite_code;
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        // Delegates to createPresenter so a subclass can supply its own; submit casts
        // getPresenter() to InputInviteCodePresenter, so any override must return that type.
        return createPresenter();
    }

    /**
     * 提交
     */
    @OnClick(R.id.btn_verify_invite_code)
    void submit() {
        // Disabled before the request so that repeated taps cannot send a second one;
        // onInviteCodeBound, enableSubmit and onError turn it back on.
        setSubmitEnabled(false);
        ((InputInviteCodePresenter) getPresenter()).submitInviteCode(this, ed_verify_code.getContent());
    }

    @Override
    protected boolean initKeyboard() {
        return true;
    }

    protected InputInviteCodePresenter createPresenter() {
        return new InputInviteCodePresenter();
    }

    @Override
    protected void initView() {
        tv_pass.setVisibility(View.GONE);
        topBar.setTitle("");
        readJumpFromIntent(getIntent());
        // Starts disabled; only the content listener below or a presenter callback turns it on.
        setSubmitEnabled(false);
        ed_verify_code.setVerifyCodeListener(new VerificationCodeView.VerifyCodeListener() {
            @Override
            public void onInputComplete() {

            }

            @Override
            public void onContentChanged() {
                // 输入满6位才可提交
                String content = ed_verify_code.getContent();
                // Example: "AB12C" has length 5, so submit stays off; "AB12CD" has length 6, so it
                // turns on. Empty content also keeps it off.
                setSubmitEnabled(!TextUtils.isEmpty(content) && content.length() == 6);
            }
        });
        ed_verify_code.setInputType(16);
        // The default "" means nothing is filled in when no code is saved under this file and key.
        String inviteCode = (String) SharedPrefsUtil.get(getApplicationContext(), "ljxh_shared_file_name", "app_invite_code", "");
        if (!TextUtils.isEmpty(inviteCode)){
            ed_verify_code.setContent(inviteCode);
        }
    }

    private void readJumpFromIntent(Intent intent){
        if (intent != null){
            if (intent.hasExtra("intent_data_bean")){
                this.jump = (BaseJump)intent.getSerializableExtra("intent_data_bean");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed. Within this class, finish() is reached only after a bind
        // whose response has an invite code.
        return;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != ed_verify_code) {
            // The keyboard is requested on every resume and hidden again in onDestroy.
            ed_verify_code.showKeyBord();
        }
    }

    @Override
    public void onInviteCodeBound(UserInfoBean userInfoBean) {
        // Re-enabled first, so the user can retry when the response has an empty invite code.
        setSubmitEnabled(true);
        // A non-empty invite_code in the response is the success test; an empty one shows a
        // failure toast and the screen stays open.
        if (!TextUtils.isEmpty(userInfoBean.getInvite_code())) {
            // Four fields are copied into the pending user info before the whole bean is stored
            // through setUserInfo, and the LoginPoster event is posted after both.
            UserInfoManager.getInstance().getPendingUserInfo().setInvite_code(userInfoBean.getInvite_code());
            UserInfoManager.getInstance().getPendingUserInfo().setInvoke_token(userInfoBean.getInvoke_token());
            UserInfoManager.getInstance().getPendingUserInfo().setUser_id(userInfoBean.getUser_id());
            UserInfoManager.getInstance().getPendingUserInfo().setNeighbour_site_id(userInfoBean.getNeighbour_site_id());
            StatUtil.trackEvent(GuideApplication.getAppContext(), "Login_success", "登录成功", null);
            UserInfoManager.getInstance().setUserInfo(userInfoBean);
            EventBus.getDefault().post(new LoginPoster());
            showToast("邀请码绑定成功");
            // The jump is opened before finish(), so the next page is started from this activity.
            if (null != jump) {
                JumpHelper.openJump(this, jump);
            }
            finish();
        } else {
            showToast("邀请码绑定失败");
        }
    }

    @Override
    public void enableSubmit() {
        setSubmitEnabled(true);
    }

    /**
     * 显示邀请码获取弹窗
     */
    private void showInviteTipDialog() {
        TextRemindDialog.Builder builder = new TextRemindDialog.Builder(this);
        builder.setCanceledOnTouchOutside(true);
        builder.setTitle("获取邀请码的方法：");
        builder.setContent(TipTexts.inviteDescription);
        builder.setCloseListener((dialog, which) -> {
            dialog.dismiss();
        });
        TextRemindDialog dialog = builder.build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Enabled and clickable are always set together, so a disabled button also ignores clicks.
     */
    private void setSubmitEnabled(boolean isEnabled) {
        btn_verify_invite_code.setEnabled(isEnabled);
        btn_verify_invite_code.setClickable(isEnabled);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // After a failure the button is enabled again so the user can resubmit.
        setSubmitEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != ed_verify_code) {
            ed_verify_code.hidenKeyBord();
        }
    }
}
