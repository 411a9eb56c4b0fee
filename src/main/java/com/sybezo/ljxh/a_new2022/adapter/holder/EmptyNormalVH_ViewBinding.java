/*
 * Connects the view fields of EmptyNormalVH to views in its item layout, and clears them again.
 * The constructor looks up each id in the source view and writes the typed result into the target
 * holder's fields. unbind nulls those fields and can run only once per binding.
 */
package com.sybezo.ljxh.a_new2022.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class EmptyNormalVH_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding writes; set to null by unbind to mark the binding as
     * cleared.
     */
    private EmptyNormalVH target;

    @UiThread
    public EmptyNormalVH_ViewBinding(EmptyNormalVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different type;
        // the quoted field name is used in that error.
        target.relative_empty_base = Utils.findRequiredViewAsType(source, R.id.relative_empty_base, "field 'relative_empty_base'", RelativeLayout.class);
        target.tv_empty_reminder = Utils.findRequiredViewAsType(source, R.id.tv_empty_reminder, "field 'tv_empty_reminder'", TextView.class);
        target.tv_empty_reminder_sub = Utils.findRequiredViewAsType(source, R.id.tv_empty_reminder_sub, "field 'tv_empty_reminder_sub'", TextView.class);
        target.btn_empty_to_shopping = Utils.findRequiredViewAsType(source, R.id.btn_empty_to_shopping, "field 'btn_empty_to_shopping'", TextView.class);
        target.linear_empty_recommend_top = Utils.findRequiredViewAsType(source, R.id.linear_empty_recommend_top, "field 'linear_empty_recommend_top'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmptyNormalVH target = this.target;
        // A second unbind call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding counts as cleared even while
        // the fields are still being nulled.
        this.target = null;

        // Nulling the fields drops the holder's references to the item views.
        target.relative_empty_base = null;
        target.tv_empty_reminder = null;
        target.tv_empty_reminder_sub = null;
        target.btn_empty_to_shopping = null;
        target.linear_empty_recommend_top = null;
    }
}
