/*
 * Connects HomeStickyView's six annotated fields to the views with matching ids inside a source
 * view, and clears them again on unbind. The one-argument constructor uses the view itself as the
 * source, which is how ButterKnife.bind(this) in HomeStickyView resolves them. Each lookup is
 * required, so a missing id or a wrong view type fails at bind time, with the quoted field name in
 * the message.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class HomeStickyView_ViewBinding implements Unbinder {
    private HomeStickyView target;

    @UiThread
    public HomeStickyView_ViewBinding(HomeStickyView target) {
        this(target, target);
    }

    @UiThread
    public HomeStickyView_ViewBinding(HomeStickyView target, View source) {
        this.target = target;
        target.relativeHomeTitleFind = Utils.findRequiredViewAsType(source, R.id.relative_home_title_find,
                "field 'relativeHomeTitleFind'", RelativeLayout.class);
        target.tvHomeTitleFind = Utils.findRequiredViewAsType(source, R.id.tv_home_title_find, "field 'tvHomeTitleFind'",
                TextView.class);
        // The underline views are looked up as plain View, so any view class with this id is
        // accepted.
        target.vHomeTitleFind = Utils.findRequiredView(source, R.id.v_home_title_find, "field 'vHomeTitleFind'");
        target.relativeHomeTitlePicked = Utils.findRequiredViewAsType(source, R.id.relative_home_title_picked,
                "field 'relativeHomeTitlePicked'", RelativeLayout.class);
        target.tvHomeTitlePicked = Utils.findRequiredViewAsType(source, R.id.tv_home_title_picked, "field " +
                "'tvHomeTitlePicked'", TextView.class);
        target.vHomeTitlePicked = Utils.findRequiredView(source, R.id.v_home_title_picked, "field " +
                "'vHomeTitlePicked'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeStickyView target = this.target;
        // A second unbind throws because target is nulled on the first call. After unbind the
        // view's fields are null, so updateTab or bindData would no longer reach the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeHomeTitleFind = null;
        target.tvHomeTitleFind = null;
        target.vHomeTitleFind = null;
        target.relativeHomeTitlePicked = null;
        target.tvHomeTitlePicked = null;
        target.vHomeTitlePicked = null;
    }
}
