/*
 * Intro screen whose only action is the know button. A click stores the first-intro flag through
 * AppConfigPrefs, closes the screen and reports the click to the analytics helper. Leaving any
 * other way, such as with back, does not store the flag.
 */
package com.sybezo.ljxh.a_new2022.page.index.things;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.prefs.AppConfigPrefs;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 素材圈介绍：第一次打开素材圈tab时显示，点"我知道了"后不再显示
 */
public class PostThingsIntroActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, PostThingsIntroActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_2022_activity_post_things_intro);
        findViewById(R.id.tv_things_intro_know).setOnClickListener(v -> {
            AppConfigPrefs.setFirstThingsIntro(true);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
