/*
 * ButterKnife binding for HomeModulesEmptyVH, which sets frame_empty_base on construction and
 * clears it on unbind.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class HomeModulesEmptyVH_ViewBinding implements Unbinder {
    private HomeModulesEmptyVH target;

    @UiThread
    public HomeModulesEmptyVH_ViewBinding(HomeModulesEmptyVH target, View source) {
        this.target = target;

        // Throws if the view with that id is missing or is not a FrameLayout, naming the field in
        // the message.
        target.frame_empty_base = Utils.findRequiredViewAsType(source, R.id.frame_empty_base, "field 'frame_empty_base'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeModulesEmptyVH target = this.target;
        // Guards against a repeated unbind, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame_empty_base = null;
    }
}
