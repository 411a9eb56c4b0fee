/*
 * View contract that gives the presenter the host activity, its launch intent, its disposable
 * container and each widget of the Alipay binding form. The presenter reads and changes the form
 * only through these getters.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.set_alipay_account;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordatix.lib_view.edittext.CleanableEditText;

public interface ISettingAlipayBindActivity {
    Activity getActivity();

    Intent getLaunchIntent();

    io.reactivex.disposables.CompositeDisposable getDisposable();

    TextView getTitleView();

    CleanableEditText getRealNameEdit();

    CleanableEditText getAccountEdit();

    CleanableEditText getPhoneEdit();

    CleanableEditText getCodeEdit();

    LinearLayout getCodeLayout();

    TextView getCodeButton();

    TextView getBindButton();
}
