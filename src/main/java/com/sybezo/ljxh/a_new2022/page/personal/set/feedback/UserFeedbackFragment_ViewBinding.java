/*
 * Looks up each of the fragment's seven annotated views by ID in the given source view, checks its
 * type and assigns it to the matching field; unbind sets them all back to null.
 * findRequiredViewAsType fails with an exception naming the field when a view is missing or has
 * the wrong type, so every ID here must exist in the fragment's layout with the declared class.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.LoadingView;
import com.lordatix.lib_view.addview.AddPicView;

public class UserFeedbackFragment_ViewBinding implements Unbinder {
    private UserFeedbackFragment target;

    /**
     * The only constructor takes the source view explicitly; the caller passes the fragment's
     * inflated root, because a fragment has no window to search.
     */
    @UiThread
    public UserFeedbackFragment_ViewBinding(UserFeedbackFragment target, View source) {
        this.target = target;
        target.user_feedback_edt_desc = Utils.findRequiredViewAsType(source, R.id.user_feedback_edt_desc, "field 'user_feedback_edt_desc'", AppCompatEditText.class);
        target.userFeedbackAddView = Utils.findRequiredViewAsType(source, R.id.user_feedback_addView, "field 'userFeedbackAddView'", AddPicView.class);
        target.user_feedback_edt_contact = Utils.findRequiredViewAsType(source, R.id.user_feedback_edt_contact, "field 'user_feedback_edt_contact'", AppCompatEditText.class);
        target.user_personal_feedback_btn_commit = Utils.findRequiredViewAsType(source, R.id.user_personal_feedback_btn_commit, "field 'user_personal_feedback_btn_commit'", LinearLayout.class);
        target.user_personal_feedback_commit_loading = Utils.findRequiredViewAsType(source, R.id.user_personal_feedback_commit_loading, "field 'user_personal_feedback_commit_loading'", LoadingView.class);
        target.user_personal_feedback_tv_commit = Utils.findRequiredViewAsType(source, R.id.user_personal_feedback_tv_commit, "field 'user_personal_feedback_tv_commit'", AppCompatTextView.class);
        target.user_personal_feedback_tv_desc_length = Utils.findRequiredViewAsType(source, R.id.user_personal_feedback_tv_desc_length, "field 'user_personal_feedback_tv_desc_length'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFeedbackFragment target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After unbinding every view field is null, so no callback may touch the views after this
        // point, including a late presenter call to hideLoading or onCommitSuccess.
        target.user_feedback_edt_desc = null;
        target.userFeedbackAddView = null;
        target.user_feedback_edt_contact = null;
        target.user_personal_feedback_btn_commit = null;
        target.user_personal_feedback_commit_loading = null;
        target.user_personal_feedback_tv_commit = null;
        target.user_personal_feedback_tv_desc_length = null;
    }
}
