/*
 * Runs the withdrawal screen for one earnings account: it loads the balance, rules and bound
 * Alipay account, keeps the typed amount within those limits, and submits a withdrawal after an
 * SMS code check. Each onResume calls the presenter's loadWithdrawInfo, whose reply reaches
 * setWithdrawInfo. That method fills the limit fields canWithdrawMaxStr, canWithdrawMax,
 * canWithdrawMin and the haveAlipayBind flag, which the text watcher and the submit checks read
 * afterwards. Submitting asks the presenter for a code first. Its success callback opens the code
 * dialog, and a completed code triggers the actual withdraw call. The presenter reports progress
 * through showLoading or dialogShow and clears both through hideLoading.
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
 * 淘宝推客收益提现
 */
public class TaoEarningsWithDrawFragment extends BaseMvpLazyFragment<WithdrawPresenter> implements EarningsWithdrawContract.View {

    /**
     * Decimal separator that the text watcher searches for when it trims extra decimals and when
     * it turns a bare "." into "0.".
     */
    private static final String Period = ".";
    private static final String Zero = "0";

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

    // 验证码弹窗
    VerificationCodeDialogFragment verificationCodeDialogFragment;
    /**
     * Raw maximum amount as a string. It is written back into the input when the user asks for the
     * full amount or types too much, and it is forced to "0" when the balance is under the
     * minimum.
     */
    private String canWithdrawMaxStr = "";
    private double currentWithdraw = 0;
    private double canWithdrawMax = 0;
    private double canWithdrawMin = 0;
    // 输入框相关的
    private int decimalDigits = 2;
    /**
     * Total character limit for the amount field, applied as a LengthFilter on every text change.
     */
    private int totalDigits = 8;

    /**
     * True only when the loaded info has a non-empty Alipay account. Both the submit button state
     * and pointWithdraw require it.
     */
    private boolean haveAlipayBind = false;

    /**
     * Progress dialog used by dialogShow. It is built once from the lazily created builder and
     * then reused.
     */
    private CustomDialog mCustomDialog;
    private CustomDialog.CommonDialogBuilder builder;

    public static TaoEarningsWithDrawFragment newInstance() {
        Bundle args = new Bundle();
        TaoEarningsWithDrawFragment fragment = new TaoEarningsWithDrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_2022_fragment_tao_proxy_withdraw;
    }

    @Override
    protected WithdrawPresenter buildPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected void initView(View contentView) {

        // 初始化其他的
        initListener();

        // After a load error, the status view's retry button repeats the same request as onResume.
        loadStatusView.setRetryClickListener(view -> {
            refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
    }

    private void refresh() {
        // The "1" argument is passed the same way to every presenter call on this screen.
        presenter.loadWithdrawInfo(getActivity(), "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void omWithdrawFailed(String message) {
        showToast(message);
    }

    private void initListener() {

        //输入框输入变化
        edtWithdrawForAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Adjusts the font first, then updates the button state from the raw text, then
                // normalizes the text, and finally clamps it to the maximum. Any exception is only
                // printed.
                try {
                    String temp = s.toString();

                    if (!TextUtils.isEmpty(temp)) {
                        edtWithdrawForAmount.setTextSize(33.0F);
                        edtWithdrawForAmount.setTypeface(Typeface.DEFAULT_BOLD);
                        // Keeps the cursor at the end after the style change.
                        edtWithdrawForAmount.setSelection(temp.length());
                    } else {
                        edtWithdrawForAmount.setTextSize(24.0F);
                        edtWithdrawForAmount.setTypeface(Typeface.DEFAULT);
                    }

                    // 设置是否可提交
                    setCommitEnable();

                    // 设置小数格式
                    edtWithdrawForAmount.removeTextChangedListener(this);

                    // 删除多余输入的字（不会显示出来）
                    edtWithdrawForAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(totalDigits)});

                    if (temp.contains(Period)) {
                        // Counts the characters after the dot. For "12.345", 6 - 1 - 2 = 3 > 2, so
                        // the text is cut to substring(0, 5) = "12.34".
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

                    // 如果第一个输入的是0，后面又输入不是.那么就替换掉
                    if (temp.startsWith("0") &&
                            temp.trim().length() > 1 &&
                            !temp.substring(1, 2).equals(".")) {
                        s.replace(0, s.length(), "0");
                    }

                    // Parses temp as it stood after the decimal and dot fixes. The leading-zero
                    // replacement above changes only the Editable.
                    currentWithdraw = PriceUtil.parseDouble(temp);
                    canWithdrawMax = PriceUtil.parseDouble(canWithdrawMaxStr);

                    // Reattached before the clamping, so the setText below runs this watcher once
                    // more with the maximum value. That value is not above the maximum, so the
                    // watcher stops after that pass.
                    edtWithdrawForAmount.addTextChangedListener(this);

                    // 大于可提现金额则填回最大金额
                    if (currentWithdraw > canWithdrawMax) {
                        edtWithdrawForAmount.setText(canWithdrawMaxStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The full-amount button copies the maximum string into the field. This passes through the
        // watcher and updates the button state.
        tvWithdrawForAll.setOnClickListener(view -> {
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

    /**
     * An unbound user opens the binding page with an IntentDataBean of type 10004 under
     * "intentBean". A bound user opens it with no extras, to change the account.
     */
    private void intentAlipayBind() {
        Intent intent = new Intent(getActivity(), SettingAlipayBindActivity.class);
        if (!haveAlipayBind) {
            //没有绑定支付宝
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setType(10004);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private void setCommitEnable() {
        String withdraw = edtWithdrawForAmount.getText().toString().trim();
        // Enabled only for a non-empty amount at or above the minimum, and only when an Alipay
        // account is bound. For example, with a minimum of 10, "9.99" disables the button.
        boolean enable = withdraw.length() > 0 && PriceUtil.parseDouble(withdraw) >= canWithdrawMin;
        if (enable && haveAlipayBind) {
            tvWithdrawCommit.setEnabled(true);
        } else {
            tvWithdrawCommit.setEnabled(false);
        }
    }

    private void pointWithdraw() {
        String withdrawAmount = edtWithdrawForAmount.getText().toString().trim();
        // Rejects zero, empty or unparsable amounts before asking for a code. The negated
        // comparison catches every value that is not above zero.
        if (!(PriceUtil.parseDouble(withdrawAmount) > 0)) {
            ToastUtil.show("提现金额必需大于0");
            return;
        }
        if (!haveAlipayBind) {
            ToastUtil.show("请先绑定支付宝");
            return;
        }

        // 获取验证码
        getPresenter().requestVerificationCode(getActivity().getApplicationContext(), withdrawAmount, "1");
    }

    @Override
    public void onGetVerificationCodeSuccess(PersonalWithDrawVerificationBean data, String withdrawAmount) {
        // Null data from the presenter leaves the screen unchanged. A dialog that is already
        // showing means this was a resend, so only its countdown restarts.
        if (data != null) {
            //如果弹窗已经展示则不展示
            if (verificationCodeDialogFragment != null && verificationCodeDialogFragment.getDialog() != null && verificationCodeDialogFragment.getDialog().isShowing()) {
                verificationCodeDialogFragment.startCount();
            } else {
                verificationCodeDialogFragment = VerificationCodeDialogFragment.newInstance(data.getPhone(), "10");
                verificationCodeDialogFragment.show(getActivity().getSupportFragmentManager(), "verificationCodeDialogFragment");
                verificationCodeDialogFragment.setCloseClickListener((view1) -> {
                    verificationCodeDialogFragment.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });
                verificationCodeDialogFragment.setGetCodeClickListener((view2) -> {
                    // Asking for another code inside the dialog repeats the same request. Its
                    // success comes back here and takes the startCount branch.
                    getPresenter().requestVerificationCode(getActivity().getApplicationContext(), withdrawAmount, "1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                });
                verificationCodeDialogFragment.setVerifyCodeListener(new VerificationCodeView.VerifyCodeListener() {
                    @Override
                    public void onInputComplete() {
                        // A complete code submits the withdrawal with the amount captured when the
                        // code was first requested, not the current field text.
                        getPresenter().withdraw(getActivity(), withdrawAmount, "1", verificationCodeDialogFragment.getVerificationCode());
                    }

                    @Override
                    public void onInputIncomplete() {

                    }
                });
            }
        }
    }

    @Override
    public void setWithdrawInfo(ProxyEarningsWithdrawInfo info) {

        // The formatted balance is both displayed and used as the maximum withdrawable string.
        String total = PriceUtil.formatNumber(info.getAccount_amount());

        tvWithdrawTotal.setText(PriceUtil.formatPrice(total));

        tvWithdrawRule1.setText(String.format(getString(R.string.view_str_withdraw_rule1), PriceUtil.formatNumber(info.getWithdrawable_day() + "")));

        String withdrawableLimit = info.getWithdrawable_limit();

        tvWithdrawRule2.setText(String.format(getString(R.string.view_str_withdraw_rule2), PriceUtil.formatPrice(withdrawableLimit)));

        canWithdrawMin = PriceUtil.parseDouble(withdrawableLimit);

        canWithdrawMaxStr = total;

        canWithdrawMax = PriceUtil.parseDouble(canWithdrawMaxStr);

        // A balance below the minimum makes the maximum 0. For example, with a balance of 5 and a
        // limit of 10, any typed amount above 0 is reset to "0".
        if (canWithdrawMax < canWithdrawMin) {
            canWithdrawMaxStr = "0";
            canWithdrawMax = 0;
        }

        // Clearing the field runs the watcher, which resets the font and the button state for the
        // new limits.
        edtWithdrawForAmount.setText("");
        edtWithdrawForAmount.setHint("可提现" + canWithdrawMaxStr + "元");

        String zfbAccount = info.getZfb_account();

        // Sets the bind flag before the labels. A later refresh after binding enables submitting
        // once an amount is typed.
        haveAlipayBind = !TextUtils.isEmpty(zfbAccount);

        if (haveAlipayBind) {
            tvWithdrawChangeAccount.setText("修改");
            tvWithdrawAlipayAccount.setText(StringUtils.maskEmail("" + zfbAccount));
            tvWithdrawAlipayName.setText(StringUtils.maskFirstChar("" + info.getZfb_name()));
        } else {
            tvWithdrawChangeAccount.setText("添加账户");
        }
    }

    @Override
    public void omWithdrawSuccess(String message) {
        // 销毁验证码弹窗
        if (verificationCodeDialogFragment != null) {
            verificationCodeDialogFragment.dismiss();
        }

        NormDialog.Builder builder = new NormDialog.Builder(getActivity());
        builder.setCanceledOnTouchOutside(true);
        builder.setIconRes(R.drawable.icon_norm_dialog_remind_withdraw);
        builder.setMessage1("提现申请已提交成功！");
        builder.setMessage2("我们会尽快为处理您的提现申请，请耐心等待！");
        builder.setNegativeText("返回首页");
        builder.setNegativeListener((dialog, which) -> {
            PageNavigator.goHome(getActivity(), new BaseJump("main"));
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        builder.setPositiveText("查看提现记录");
        builder.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                startActivity(EarningsWithdrawListActivity.createIntentForTab(getActivity(), 0));
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setTopCloseListener((dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        NormDialog normDialog = builder.build();
        // Set on the built dialog after the builder's own setting, so a touch outside does not
        // close it.
        normDialog.setCanceledOnTouchOutside(false);
        normDialog.show();
    }

    @Override
    public void showLoading(String message) {
        loadStatusView.loading();
    }

    @Override
    public void hideLoading() {
        // Also closes the dialogShow progress dialog, so a single hideLoading ends both the page
        // load and the code or withdraw progress.
        dialogDismiss();
        loadStatusView.loadComplete();
    }

    @Override
    public void onError(Throwable e) {
        // Shows the error state, whose retry button calls refresh.
        loadStatusView.error();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void dialogShow(String message) {
        // Closes any dialog already open before showing it again with the new message.
        dialogDismiss();
        if (builder == null) {
            builder = new CustomDialog.CommonDialogBuilder(getActivity());
        }
        builder.setPositiveText(message);
        if (mCustomDialog == null) {
            mCustomDialog = builder.build();
        }
        if (mCustomDialog != null) {
            mCustomDialog.show();
        }
    }

    @Override
    public void dialogDismiss() {
        if (mCustomDialog != null) {
            mCustomDialog.dismiss();
        }
    }
}
