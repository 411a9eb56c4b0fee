package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.account_safe;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View contract the presenter uses to reach the host activity and the account rows it updates.
 */
public interface ISettingAccountSafeActivity {
    io.reactivex.disposables.CompositeDisposable getDisposables();

    Activity getActivity();

    /**
     * Returns the activity's stored intent. The presenter reads its "intentBean" extra.
     */
    Intent getLaunchIntent();
    LinearLayout getTbAuthLayout();
    TextView getTbAuthRemindView();
    LinearLayout getAlipayLayout();
    TextView getAlipayRemindView();
    /**
     * Password row. The presenter shows it and sets its click only for a logged-in user.
     */
    LinearLayout getEditPassLayout();
}
