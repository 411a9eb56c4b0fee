/*
 * Connects ModuleEmptyPlaceVH's frame field to the view in its item layout, and clears it again.
 * The constructor writes the looked-up view into the target, and unbind nulls it once.
 */
package com.sybezo.ljxh.a_new2022.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class ModuleEmptyPlaceVH_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind so that a repeated unbind is detected.
     */
    private ModuleEmptyPlaceVH target;

    @UiThread
    public ModuleEmptyPlaceVH_ViewBinding(ModuleEmptyPlaceVH target, View source) {
        this.target = target;

        // Throws if frame_empty_base is missing from source or is not a FrameLayout.
        target.frame_empty_base = Utils.findRequiredViewAsType(source, R.id.frame_empty_base, "field 'frame_empty_base'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModuleEmptyPlaceVH target = this.target;
        // Rejects a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame_empty_base = null;
    }
}
