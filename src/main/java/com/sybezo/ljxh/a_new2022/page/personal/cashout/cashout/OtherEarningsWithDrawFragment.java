/*
 * Shows the withdrawable balance, the rule texts and the bound Alipay account loaded by
 * WithdrawPresenter, and lets the user enter an amount and submit it behind an SMS code. refresh
 * asks the presenter for withdraw info, and setWithdrawInfo stores the minimum, maximum and bind
 * state that the amount watcher and the commit checks read. Pressing commit requests a code, and
 * onGetVerificationCodeSuccess opens or restarts the code dialog. A completed code calls withdraw,
 * and omWithdrawSuccess or omWithdrawFailed reports the result. Load and error states go to the
 * LoadStatusView, and one reusable CustomDialog serves as the progress dialog.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.dialog.NormDialog;
import com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout_record.EarningsWithdrawListActivity;
import com.sybezo.ljxh.a_new2022.page.personal.cashout.set_alipay_account.SettingAlipayBindActivity;
import com.sybezo.ljxh.a_new2022.util.StringUtils;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.entity.PersonalWithDrawVerificationBean;
import com.lordatix.lib_base.entity.ProxyEarningsWithdrawInfo;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.mvp.BaseMvpLazyFragment;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.autofit.AutofitTextView;
import com.lordatix.lib_view.dialog.CustomDialog;
import com.lordatix.lib_view.dialog.VerificationCodeDialogFragment;
import com.lordatix.lib_view.edittext.CleanableEditText;
import com.lordatix.lib_view.edittext.VerificationCodeView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 其他收益提现页面
 */
public class OtherEarningsWithDrawFragment extends BaseMvpLazyFragment<WithdrawPresenter>
        implements EarningsWithdrawContract.View {
    /**
     * Compared against the input text in the watcher to add a leading zero before a bare point or
     * to collapse leading zeros.
     */
    private static final String Zero = "0";
    private static final String Period = ".";
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R.id.tv_withdraw_total)
    AppCompatTextView tvWithdrawTotal;
    @BindView(R.id.tv_withdraw_rule1)
    AppCompatTextView tvWithdrawRule1;
    @BindView(R.id.tv_withdraw_rule2)
    AutofitTextView tvWithdrawRule2;
    @BindView(R.id.edt_withdraw_for_amount)
    CleanableEditText edtWithdrawForAmount;
    @BindView(R.id.tv_withdraw_for_all)
    AppCompatTextView tvWithdrawForAll;
    @BindView(R.id.tv_withdraw_change_account)
    AppCompatTextView tvWithdrawChangeAccount;
    @BindView(R.id.tv_withdraw_alipay_account)
    AppCompatTextView tvWithdrawAlipayAccount;
    @BindView(R.id.tv_withdraw_alipay_name)
    AppCompatTextView tvWithdrawAlipayName;
    @BindView(R.id.tv_withdraw_commit)
    AppCompatTextView tvWithdrawCommit;
    /**
     * Kept so that a repeated code request restarts the countdown on the dialog already showing
     * instead of opening a second one.
     */
    VerificationCodeDialogFragment verificationCodeDialogFragment;
    /**
     * Withdrawable amount as formatted text. The "all" button and the clamp in the watcher write
     * it into the field, and it is forced to "0" when the balance is below the minimum.
     */
    private String canWithdrawMaxStr = "";
    private double currentWithdraw = 0d;
    private double canWithdrawMax = 0d;
    /**
     * Minimum taken from the server's withdrawable_limit, and the commit button stays disabled
     * below it.
     */
    private double canWithdrawMin = 0d;
    /**
     * Digits allowed after the decimal point, so with 2 the input "12.345" is cut to "12.34".
     */
    private int decimalDigits = 2;
    /**
     * Maximum field length, applied as a LengthFilter each time the text changes.
     */
    private int totalDigits = 8;
    /**
     * Progress dialog created once from builder and reused by dialogShow and dialogDismiss.
     */
    private CustomDialog mCustomDialog;
    private CustomDialog.CommonDialogBuilder builder;
    /**
     * True only when the last loaded info had a non-empty Alipay account. It gates the commit
     * button and the submit path, and it decides whether the bind screen gets extras.
     */
    private boolean haveAlipayBind = false;

    /**
     * 创建实例
     */
    public static OtherEarningsWithDrawFragment newInstance() {
        // The bundle is empty, so the fragment takes no arguments.
        Bundle args = new Bundle();
        OtherEarningsWithDrawFragment fragment = new OtherEarningsWithDrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected WithdrawPresenter buildPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected void lazyLoad() {
        refresh();
    }

    @Override
    protected void initView(View view) {
        // Retry after a load error repeats the same info request as a normal refresh.
        loadStatusView.setRetryClickListener(v -> {
            refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        initListener();
        isPrepared = true;
        lazyLoad();
    }

    private void refresh() {
        // The same "2" is passed to every presenter call in this fragment: the info, code and
        // withdraw requests alike.
        presenter.loadWithdrawInfo(getActivity(), "2");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the page, so a change made on the Alipay bind screen shows up
        // on coming back.
        refresh();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // Normalises the amount as it is typed. Non-empty text is shown larger and bold, decimals
        // are cut to decimalDigits, a bare point gets a leading zero, digits after a leading zero
        // are dropped, and the value is capped at the withdrawable maximum.
        edtWithdrawForAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    String temp = s.toString();
                    if (!TextUtils.isEmpty(temp)) {
                        edtWithdrawForAmount.setTextSize(33);
                        edtWithdrawForAmount.setTypeface(Typeface.DEFAULT_BOLD);
                        // Keeps the cursor at the end after the text is rewritten.
                        edtWithdrawForAmount.setSelection(temp.length());
                    } else {
                        edtWithdrawForAmount.setTextSize(24);
                        edtWithdrawForAmount.setTypeface(Typeface.DEFAULT);
                    }
                    // Runs on the text as it stands before the trims below, so the button state
                    // follows the unedited input.
                    setCommitEnable();
                    //删除“.”后面超过2位后的数据
                    edtWithdrawForAmount.removeTextChangedListener(this);
                    edtWithdrawForAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(totalDigits)});
                    if (temp.contains(Period)) {
                        // Counts the characters after the point. For "12.345" that is 6 - 1 - 2 =
                        // 3, which exceeds 2, so the text becomes substring(0, 5) = "12.34".
                        if (temp.length() - 1 - temp.indexOf(".") > decimalDigits) {
                            temp = temp.substring(0,
                                    temp.indexOf(".") + decimalDigits + 1);
                            s.replace(0, s.length(), temp.trim());
                        }
                    }
                    // A lone "." becomes "0.".
                    if (temp.trim().equals(Period)) {
                        temp = Zero + temp;
                        s.replace(0, s.length(), temp.trim());
                    }
                    // A zero followed by anything but a point, such as "05", is replaced by "0".
                    if (temp.startsWith(Zero)) {
                        if (temp.trim().length() > 1) {
                            if (!temp.substring(1, 2).equals(Period)) {
                                s.replace(0, s.length(), Zero);
                            }
                        }
                    }
                    currentWithdraw = PriceUtil.parseDouble(temp);
                    canWithdrawMax = PriceUtil.parseDouble(canWithdrawMaxStr);
                    // Re-attached before the clamp, so the setText below runs this watcher again
                    // on the maximum.
                    edtWithdrawForAmount.addTextChangedListener(this);
                    // With a maximum of "50.00", typing 60 resets the field to "50.00".
                    if (currentWithdraw > canWithdrawMax) {
                        edtWithdrawForAmount.setText(canWithdrawMaxStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvWithdrawForAll.setOnClickListener(view -> {
            // Fills in the full withdrawable amount, which then passes through the watcher like
            // typed text.
            edtWithdrawForAmount.setText(canWithdrawMaxStr);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tvWithdrawChangeAccount.setOnClickListener(v -> {
            intentAlipayBind();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvWithdrawCommit.setOnClickListener(v -> {
            pointWithdraw();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void intentAlipayBind() {
        Intent intent = new Intent(getActivity(), SettingAlipayBindActivity.class);
        // Only an unbound account sends an IntentDataBean of type 10004 under "intentBean". A
        // bound account opens the screen with no extras.
        if (!haveAlipayBind) {
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setType(10004);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private void setCommitEnable() {
        String temp = edtWithdrawForAmount.getText().toString().trim();
        // The button is enabled only when the field is non-empty, its value is at least
        // canWithdrawMin, and an Alipay account is bound.
        boolean canWithdraw = temp.length() > 0 && PriceUtil.parseDouble(temp) >= canWithdrawMin;
        if (canWithdraw && haveAlipayBind) {
            tvWithdrawCommit.setEnabled(true);
        } else {
            tvWithdrawCommit.setEnabled(false);
        }
    }

    private void pointWithdraw() {
        String temp = edtWithdrawForAmount.getText().toString().trim();
        // An empty or zero field gets a toast and no request. A positive amount still needs a
        // bound account before a code is requested.
        if (PriceUtil.parseDouble(temp) > 0) {
            if (haveAlipayBind) {
                getPresenter().requestVerificationCode(getActivity().getApplicationContext(), temp, "2");
            } else {
                ToastUtil.show("请先绑定支付宝");
            }
        } else {
            ToastUtil.show("提现金额必需大于0");
        }

    }

    /*
     * 获取短信验证码回调
     *
     * @param data
     */
    @Override
    public void onGetVerificationCodeSuccess(PersonalWithDrawVerificationBean data, String withdrawAmount) {
        // A null result leaves the screen as it is.
        if (data != null) {
            // If the code dialog is already showing, only its countdown restarts.
            if (verificationCodeDialogFragment != null && verificationCodeDialogFragment.getDialog() != null && verificationCodeDialogFragment.getDialog().isShowing()) {
                verificationCodeDialogFragment.startCount();
            } else {
                // A fresh dialog is built for the phone number returned with the code. Its
                // listeners capture withdrawAmount for both the resend and the submit.
                verificationCodeDialogFragment = VerificationCodeDialogFragment.newInstance(data.getPhone(), "10");
                verificationCodeDialogFragment.show(getActivity().getSupportFragmentManager(), "verificationCodeDialogFragment");
                verificationCodeDialogFragment.setCloseClickListener(view -> {
                    verificationCodeDialogFragment.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                verificationCodeDialogFragment.setGetCodeClickListener(view -> {
                    getPresenter().requestVerificationCode(getActivity().getApplicationContext(), withdrawAmount, "2");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                verificationCodeDialogFragment.setVerifyCodeListener(new VerificationCodeView.VerifyCodeListener() {
                    @Override
                    public void onInputComplete() {
                        // A full code sends the withdraw request with the amount the code was
                        // requested for, not the current field text.
                        String code = verificationCodeDialogFragment.getVerificationCode();
                        getPresenter().withdraw(getActivity(), withdrawAmount, "2", code);
                    }

                    @Override
                    public void onInputChanged() {
                    }
                });

            }
        }

    }

    @Override
    public void setWithdrawInfo(ProxyEarningsWithdrawInfo bean) {
        // The formatted balance becomes both the total shown and the maximum string used for
        // clamping.
        String amount = PriceUtil.format(bean.getAccount_amount());
        tvWithdrawTotal.setText(PriceUtil.formatPrice(amount));
        tvWithdrawRule1.setText(String.format(getString(R.string.view_str_withdraw_rule1), PriceUtil.format("" + bean.getWithdrawable_day())));
        String limit = bean.getWithdrawable_limit();
        tvWithdrawRule2.setText(String.format(getString(R.string.view_str_withdraw_rule2), PriceUtil.formatPrice(limit)));
        // Parsed minimum that setCommitEnable compares the entered value against.
        canWithdrawMin = PriceUtil.parseDouble(limit);
        canWithdrawMaxStr = amount;
        canWithdrawMax = PriceUtil.parseDouble(canWithdrawMaxStr);
        // A balance below the minimum leaves nothing withdrawable. With a balance of 5.00 and a
        // limit of 10, the maximum becomes "0", so any entry is clamped to "0".
        if (canWithdrawMax < canWithdrawMin) {
            canWithdrawMaxStr = "0";
            canWithdrawMax = 0d;
        }
        // Clears the field on each reload, which runs the watcher on empty text and disables
        // commit.
        edtWithdrawForAmount.setText("");
        edtWithdrawForAmount.setHint("可提现" + canWithdrawMaxStr + "元");
        String alipayAccount = bean.getZfb_account();
        // An account counts as bound only when the account string is non-empty. The account and
        // name are passed through StringUtils before they are shown.
        haveAlipayBind = !TextUtils.isEmpty(alipayAccount);
        if (haveAlipayBind) {
            tvWithdrawChangeAccount.setText("修改");
            tvWithdrawAlipayAccount.setText(StringUtils.maskEmail("" + alipayAccount));
            tvWithdrawAlipayName.setText(StringUtils.maskFirstChar("" + bean.getZfb_name()));
        } else {
            tvWithdrawChangeAccount.setText("添加账户");
        }
    }

    @Override
    public void omWithdrawSuccess(String message) {
        // The code dialog is closed before the result dialog opens.
        if (verificationCodeDialogFragment != null) {
            verificationCodeDialogFragment.dismiss();
        }
        NormDialog.Builder builderNorm = new NormDialog.Builder(getActivity());
        builderNorm.setCanceledOnTouchOutside(true);
        builderNorm.setIconRes(R.drawable.icon_norm_dialog_remind_withdraw);
        builderNorm.setMessage1("提现申请已提交成功！");
        builderNorm.setMessage2("我们会尽快为处理您的提现申请，请耐心等待！");
        builderNorm.setNegativeText("返回首页");
        // The negative button goes to the "main" page, and the positive button opens the withdraw
        // record list on tab 1.
        builderNorm.setNegativeListener((dialog1, which) -> {
            PageNavigator.goHome(getActivity(), new BaseJump("main"));
            dialog1.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        });
        builderNorm.setPositiveText("查看提现记录");
        builderNorm.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                startActivity(EarningsWithdrawListActivity.createIntentForTab(getActivity(), 1));
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builderNorm.setTopCloseListener((dialog1, which) -> {
            dialog1.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        });
        NormDialog normDialog = builderNorm.build();
        // Set after build, so outside touches do not close the built dialog despite the builder's
        // setting above.
        normDialog.setCanceledOnTouchOutside(false);
        normDialog.show();
    }

    @Override
    public void omWithdrawFailed(String message) {
        // A failure only shows the message, and the code dialog stays open.
        showToast(message);
    }


    @Override
    public void showLoading(String msg) {
        loadStatusView.loading();
    }

    @Override
    public void hideLoading() {
        // Also closes the progress dialog opened by dialogShow.
        loadStatusView.loadComplete();
        dialogDismiss();
    }

    @Override
    public void onError(Throwable throwable) {
        // Shows the error state, whose retry calls refresh.
        loadStatusView.error();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void dialogShow(String msg) {
        // Any showing dialog is closed first. The builder and the dialog are created on first use
        // and reused afterwards.
        dialogDismiss();
        if (builder == null) {
            builder = new CustomDialog.CommonDialogBuilder(getActivity());
        }
        builder.setMessage(msg);
        if (mCustomDialog == null) {
            mCustomDialog = builder.create();
        }
        if (mCustomDialog != null) {
            mCustomDialog.show();
        }
    }

    @Override
    public void dialogDismiss() {
        // Does nothing until dialogShow has created the dialog.
        if (mCustomDialog != null) {
            mCustomDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_2022_fragment_other_proxy_withdraw;
    }

}
