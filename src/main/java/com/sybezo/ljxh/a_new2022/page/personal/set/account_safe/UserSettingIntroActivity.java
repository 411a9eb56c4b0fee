/*
 * Shows one switch for the personalized-recommendation setting and keeps it in shared preferences:
 * onResume loads the stored flag into the switch, and each toggle writes the new state back at
 * once.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.storage.SharedPrefsUtil;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.suke.widget.SwitchButton;

public class UserSettingIntroActivity extends BaseMvpActivity {

    /**
     * Both keys are public, so any class can read the same stored flag with this pair.
     */
    public static final String PRIVACY_SETTING_KEY="PRIVACY_SETTING";
    public static final String INTRO_SETTING_KEY="INTRO_SETTING";
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @OnClick(R.id.linear_left_back)
    void finishThis() {
        finish();
    }
    @BindView(R.id.switch_btn)
    SwitchButton switch_btn;

    public static Intent createIntent(Context context) {
        return new Intent(context, UserSettingIntroActivity.class);
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.activity_personal_setting_intro;
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        return new BasePresenter2();
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("个性化推荐设置");
        // The value is written on every change, so there is no separate save step.
        switch_btn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                SharedPrefsUtil.put(UserSettingIntroActivity.this,PRIVACY_SETTING_KEY,INTRO_SETTING_KEY,isChecked);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading on every resume picks up a value changed while this page was in the background;
        // with nothing stored, the default true turns the switch on.
        Boolean aBoolean = (Boolean) SharedPrefsUtil.get(UserSettingIntroActivity.this,PRIVACY_SETTING_KEY, INTRO_SETTING_KEY, true);
        switch_btn.setChecked(aBoolean);
    }
}
