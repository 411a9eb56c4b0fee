/*
 * Fills FloatViewBackTop's two view fields by looking up their ids under a source view and clears
 * them again on unbind.
 */
package com.sybezo.ljxh.a_new2022.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class FloatViewBackTop_ViewBinding implements Unbinder {
    private FloatViewBackTop target;

    @UiThread
    public FloatViewBackTop_ViewBinding(FloatViewBackTop target) {
        // Uses the target itself as the root to search for the views.
        this(target, target);
    }

    @UiThread
    public FloatViewBackTop_ViewBinding(FloatViewBackTop target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another type; the quoted text names the
        // field in that error.
        target.relativeFloatBtn = Utils.findRequiredViewAsType(source, R.id.relative_float_btn, "field 'relativeFloatBtn'", RelativeLayout.class);
        target.linearFloatBtnToTop = Utils.findRequiredViewAsType(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FloatViewBackTop target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeFloatBtn = null;
        target.linearFloatBtnToTop = null;
    }
}
