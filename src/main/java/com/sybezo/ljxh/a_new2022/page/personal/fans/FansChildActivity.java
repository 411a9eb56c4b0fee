/*
 * Hosts the list of fans that belong to one fan. createIntent packs the fan's nickname and id, and
 * initView reads them back, titles the top bar and puts an AllFansFragment in CHILD mode with that
 * id into layout_content. The back button finishes the activity and records the click for
 * analytics.
 */
package com.sybezo.ljxh.a_new2022.page.personal.fans;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Description 粉丝的粉丝列表
 */
public class FansChildActivity extends BaseMvpActivity {

    @BindView(R.id.top_bar)
    QMUITopBar topBar;

    private String agentId;
    private String name;

    public static final String NAME_EXTRA = "name";
    public static final String AGENT_ID_EXTRA = "agentId";


    public static Intent createIntent(Context context, String name, String agentId) {
        Intent intent = new Intent(context, FansChildActivity.class);
        intent.putExtra(NAME_EXTRA, name);
        intent.putExtra(AGENT_ID_EXTRA, agentId);
        return intent;
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.activity_fans_child;
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        return new BasePresenter2<>();
    }

    @Override
    protected void initView() {
        // Must run before the fragment is created because it sets agentId. A missing id arrives as
        // null, the fragment's Bundle lookup then yields an empty string, and the presenter sends
        // no request.
        applyIntent(getIntent());
        topBar.addLeftBackImageButton()
                .setOnClickListener(v -> {
                    onBackClick(v);
                });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_content, AllFansFragment.newInstance(AllFansFragment.CHILD, agentId))
                .commit();
    }

    /**
     * Closes this screen and then records the back-button click.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void applyIntent(Intent intent) {
        if (intent != null) {
            agentId = intent.getStringExtra(AGENT_ID_EXTRA);
            name = intent.getStringExtra(NAME_EXTRA);
            // An empty or missing nickname becomes "暂无昵称". A nickname X produces the title "X的粉丝".
            name = TextUtils.isEmpty(name) ? "暂无昵称" : name;
            topBar.setTitle(name + "的粉丝");
        }
    }

}
