/*
 * Intro screen with a single button that finishes it. finish is overridden to store 1 through
 * AppConfigPrefs.setIntroShogakuin before closing, so the flag is written on every path that calls
 * finish, the button included.
 */
package com.sybezo.ljxh.a_new2022.page.index.shogakuin;

import android.content.Context;
import android.content.Intent;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.prefs.AppConfigPrefs;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;

/**
 * 商学院新手引导：首次打开商学院网页时盖在上面，点"我知道了"后记下已看过，不再出现。
 */
public class ShogakuinIntroActivity extends BaseMvpActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ShogakuinIntroActivity.class);
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.new_2022_activity_shogakuin_intro;
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        return new BasePresenter2();
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_know).setOnClickListener(v -> finish());
    }

    @Override
    public void finish() {
        AppConfigPrefs.setIntroShogakuin(1);
        super.finish();
    }
}
