/*
 * Binds the activity's top bar by ID. The one-argument constructor searches the window's decor
 * view, and unbind clears the field so the activity no longer holds the view.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.topbar.QMUITopBar;

public class UserFeedbackActivity_ViewBinding implements Unbinder {
    private UserFeedbackActivity target;

    @UiThread
    public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFeedbackActivity target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topBar = null;
    }
}
