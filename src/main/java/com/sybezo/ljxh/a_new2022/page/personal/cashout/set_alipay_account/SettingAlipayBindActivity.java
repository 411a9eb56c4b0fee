/*
 * Hosts the Alipay binding form. It fills its widget fields with ButterKnife, creates the
 * presenter in initData and hands it each widget through the ISettingAlipayBindActivity getters.
 * initViews sets a default title, runs the presenter's init, styles the status bar and adds an
 * input filter that rejects CJK and related characters in the account field. The back button and
 * loadData both finish the activity, and onDestroy stops the presenter's countdown.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.set_alipay_account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.base.BaseActivity;
import com.lordatix.lib_base.statuebar.StatusBarUtil;
import com.lordatix.lib_view.edittext.CleanableEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SettingAlipayBindActivity extends BaseActivity implements ISettingAlipayBindActivity {

    private ISettingAlipayBindAcPresenter presenter;

    @BindView(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.edt_alipay_real_name)
    CleanableEditText edt_alipay_real_name;
    @BindView(R.id.edt_alipay_account)
    CleanableEditText edt_alipay_account;
    @BindView(R.id.edt_alipay_phone)
    CleanableEditText edt_alipay_phone;
    @BindView(R.id.edt_alipay_verification_code)
    CleanableEditText edt_alipay_verification_code;

    @BindView(R.id.linear_alipay_get_code)
    LinearLayout linear_alipay_get_code;
    @BindView(R.id.tv_alipay_get_code)
    TextView tv_alipay_get_code;
    @BindView(R.id.tv_alipay_binding)
    TextView tv_alipay_binding;
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;

    // 是否包含中文
    private static boolean containsChinese(String content) {
        char[] chars = content.toCharArray();
        for (char aChar : chars) {
            if (isChineseChar(aChar)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Besides the ideograph blocks, this also accepts CJK symbols and punctuation, halfwidth and
     * fullwidth forms, and general punctuation. Fullwidth letters and typographic dashes or quotes
     * therefore also count as Chinese.
     */
    private static boolean isChineseChar(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binding class; the widget getters
        // return null until this has run.
        ButterKnife.bind(this);//绑定butterknife
    }

    @Override
    protected void onDestroy() {
        // Called before super so the presenter cancels its timer and pending Handler messages
        // first.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setPageId() {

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
        // This default title is set before presenter.init, which replaces it in add or modify
        // mode; setting it after init would overwrite that text.
        tvTopTitle.setText("绑定支付宝");
        linearLeftBack.setOnClickListener(this);
        // init reads the bound widgets and uses the presenter built in initData, so both must
        // exist by this point.
        presenter.init();
        //状态栏背景修改
        StatusBarUtil.setStatusBar(this, layout_title_setting, false);

        //禁止输入中文
        bindInputFilter(edt_alipay_account);

    }

    @Override
    public int getLayoutId() {
        return R.layout.new_2022_activity_personal_setting_alipay;
    }

    @Override
    public Activity getActivity() {
        return SettingAlipayBindActivity.this;
    }

    @Override
    public void initData() {
        // The presenter's constructor reads the activity and the launch intent at once.
        presenter = new SettingAlipayBindAcPresenter(this);
    }

    @Override
    public void loadData() {
        // Closes the screen; the back button's click leads here.
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back button is handled; clicks from other views fall through to the tracking
        // call alone.
        switch (v.getId()) {
            case R.id.linear_left_back:
                loadData();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposable() {
        // Returns the disposable container inherited from the base activity.
        return disposables;
    }

    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public TextView getTitleView() {
        return tvTopTitle;
    }

    @Override
    public CleanableEditText getRealNameEdit() {
        return edt_alipay_real_name;
    }

    @Override
    public CleanableEditText getAccountEdit() {
        return edt_alipay_account;
    }

    @Override
    public CleanableEditText getPhoneEdit() {
        return edt_alipay_phone;
    }

    @Override
    public CleanableEditText getCodeEdit() {
        return edt_alipay_verification_code;
    }

    @Override
    public LinearLayout getCodeLayout() {
        return linear_alipay_get_code;
    }

    @Override
    public TextView getCodeButton() {
        return tv_alipay_get_code;
    }

    @Override
    public TextView getBindButton() {
        return tv_alipay_binding;
    }

    /*
     * 控制中文汉字输入
     */
    public void bindInputFilter(AppCompatEditText appCompatEditText) {

        // If any char in the inserted text is Chinese, the whole inserted chunk is rejected, so
        // pasting ab中 inserts nothing. Otherwise source is returned and the input is kept as
        // typed. Deletions arrive with an empty source and always pass.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source != null) {
                    if (SettingAlipayBindActivity.containsChinese(source.toString())) {/*检测*/
                        return "";
                    }
                }
                return source;
            }
        };
        // setFilters replaces the field's whole filter array, so any filter set on it earlier is
        // dropped.
        appCompatEditText.setFilters(new InputFilter[]{
                filter
        });
    }

}
