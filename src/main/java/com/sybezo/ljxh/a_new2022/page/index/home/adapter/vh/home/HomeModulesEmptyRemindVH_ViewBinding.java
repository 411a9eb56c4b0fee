/*
 * ButterKnife binding for HomeModulesEmptyRemindVH: the constructor fills frame_empty_base from
 * the item view, and unbind clears it.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class HomeModulesEmptyRemindVH_ViewBinding implements Unbinder {
    private HomeModulesEmptyRemindVH target;

    @UiThread
    public HomeModulesEmptyRemindVH_ViewBinding(HomeModulesEmptyRemindVH target, View source) {
        this.target = target;

        // Fails at once if the layout lacks frame_empty_base or that view is not a FrameLayout.
        target.frame_empty_base = Utils.findRequiredViewAsType(source, R.id.frame_empty_base, "field 'frame_empty_base'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeModulesEmptyRemindVH target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame_empty_base = null;
    }
}
