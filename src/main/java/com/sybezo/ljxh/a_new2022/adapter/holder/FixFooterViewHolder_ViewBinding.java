/*
 * Connects FixFooterViewHolder's two view fields to views in its item layout, and clears them
 * again. The constructor looks up each id in source and writes the result into the target. unbind
 * nulls both fields and may be called only once.
 */
package com.sybezo.ljxh.a_new2022.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.circularprogress.CircularProgressView;

public class FixFooterViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private FixFooterViewHolder target;

    @UiThread
    public FixFooterViewHolder_ViewBinding(FixFooterViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view is not of the given type.
        target.tv_load_prompt = Utils.findRequiredViewAsType(source, R.id.tv_load_prompt, "field 'tv_load_prompt'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircularProgressView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FixFooterViewHolder target = this.target;
        // Prevents clearing the same holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_load_prompt = null;
        target.progress = null;
    }
}
