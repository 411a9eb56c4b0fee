/*
 * Connects all eight view fields of FooterViewHolder to views in its item layout, and clears them
 * again. The constructor looks up each id in source and assigns the typed view to the matching
 * field on the target. The three section containers and their inner views bound here are the ones
 * showState toggles. unbind nulls every field and may run only once per binding.
 */
package com.sybezo.ljxh.a_new2022.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.circularprogress.CircularProgressView;

public class FooterViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private FooterViewHolder target;

    @UiThread
    public FooterViewHolder_ViewBinding(FooterViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or has a different view type, so the
        // layout must define all eight ids.
        target.linear_foot_view_loading = Utils.findRequiredViewAsType(source, R.id.linear_foot_view_loading, "field 'linear_foot_view_loading'", LinearLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircularProgressView.class);
        target.tv_load_prompt = Utils.findRequiredViewAsType(source, R.id.tv_load_prompt, "field 'tv_load_prompt'", TextView.class);
        target.linear_foot_view_error = Utils.findRequiredViewAsType(source, R.id.linear_foot_view_error, "field 'linear_foot_view_error'", LinearLayout.class);
        target.iv_load_error = Utils.findRequiredViewAsType(source, R.id.iv_load_error, "field 'iv_load_error'", ImageView.class);
        target.tv_load_error = Utils.findRequiredViewAsType(source, R.id.tv_load_error, "field 'tv_load_error'", TextView.class);
        target.linear_foot_view_end_normal = Utils.findRequiredViewAsType(source, R.id.linear_foot_view_end_normal, "field 'linear_foot_view_end_normal'", LinearLayout.class);
        target.tv_load_end_normal = Utils.findRequiredViewAsType(source, R.id.tv_load_end_normal, "field 'tv_load_end_normal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FooterViewHolder target = this.target;
        // A second unbind call throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set back to null, so the holder keeps no references to the item
        // views.
        target.linear_foot_view_loading = null;
        target.progress = null;
        target.tv_load_prompt = null;
        target.linear_foot_view_error = null;
        target.iv_load_error = null;
        target.tv_load_error = null;
        target.linear_foot_view_end_normal = null;
        target.tv_load_end_normal = null;
    }
}
