/*
 * Gives the presenter the hosting activity plus the share, help, agreement and statement rows it
 * wires.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.about;

import android.app.Activity;
import android.widget.LinearLayout;

public interface IPersonalAboutUsActivity {

    Activity getActivity();

    LinearLayout getShareLayout();

    LinearLayout getHelpLayout();

    LinearLayout getAgreementLayout();

    LinearLayout getStatementLayout();
}
