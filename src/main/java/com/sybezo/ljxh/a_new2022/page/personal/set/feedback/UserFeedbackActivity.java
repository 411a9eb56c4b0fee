/*
 * Hosts the feedback screen. It sets the top bar title and a back button, then places one
 * UserFeedbackFragment into R.id.activity_content, and that fragment holds the form and its own
 * presenter. The activity's presenter is a plain BasePresenter2, its loading hooks are empty, and
 * errors only call hideLoading. showFragment looks for an existing fragment by tag before creating
 * one, so a fragment the FragmentManager already holds is reused rather than added a second time.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UserFeedbackActivity extends BaseMvpActivity<BasePresenter2> {
    @BindView(R.id.top_bar)
    QMUITopBar topBar;
    /**
     * Tag under which the feedback fragment is added and later looked up; it is also the only case
     * showFragment acts on.
     */
    private final String fragmentTag = "fg_tag_feedback";
    /**
     * Cached reference to the hosted fragment; null until showFragment finds it in the
     * FragmentManager or creates it.
     */
    private UserFeedbackFragment feedbackFragment;
    /**
     * Tag of the fragment currently shown; hideFragment resets it to empty and showFragment sets
     * it again in the same transaction.
     */
    private String currentTag = "";

    /**
     * Returns an explicit intent for this activity with no extras; callers start it themselves.
     */
    public static Intent createIntent(Context context, int requestCode, Bundle requestBundle) {
        return new Intent(context, UserFeedbackActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        handleIntent(getIntent());
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        return new BasePresenter2();
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.user_activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("意见反馈");
        // The back button finishes the activity first, then the analytics helper records the
        // click.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Shows the feedback fragment as soon as the view is set up.
        showFragment(fragmentTag);
    }

    @Override
    public void showLoading(String loadingText) {}

    @Override
    public void hideLoading() {}

    @Override
    public void onError(Throwable throwable) {
        hideLoading();
    }

    @Override
    public void showToast(String content) {
        ToastUtil.show(content);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void handleIntent(Intent intent) {

    }

    /**
     * A null or empty tag returns before any transaction starts; an unknown tag still commits an
     * empty transaction.
     */
    private void showFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        switch (tag) {
            case fragmentTag:
                // Hides whatever is visible first so only the target ends up shown; with a single
                // fragment this hides and re-shows the same one within one transaction.
                hideFragment(ft);
                // Falls back to a lookup by tag when the field is null, for example after the
                // activity is recreated with its fragments kept.
                if (feedbackFragment == null) {
                    feedbackFragment = (UserFeedbackFragment) fm.findFragmentByTag(fragmentTag);
                }
                if (feedbackFragment == null) {
                    feedbackFragment = UserFeedbackFragment.newInstance();
                    // Adding with the tag lets the lookup above find this fragment later.
                    ft.add(R.id.activity_content, feedbackFragment, fragmentTag);
                } else {
                    feedbackFragment.setUserVisibleHint(true);
                    ft.show(feedbackFragment);
                }
                currentTag = fragmentTag;
                break;
            default:
                break;
        }
        // commit() schedules the transaction to run later on the main thread rather than applying
        // it immediately.
        ft.commit();
    }

    /**
     * Hides the fragment only when it is visible, and always clears currentTag.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (feedbackFragment != null && feedbackFragment.isVisible()) {
            ft.hide(feedbackFragment);
        }
        currentTag = "";
    }
}
