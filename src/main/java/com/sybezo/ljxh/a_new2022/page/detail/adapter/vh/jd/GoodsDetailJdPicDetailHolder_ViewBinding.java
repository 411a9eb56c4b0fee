/*
 * Connects a GoodsDetailJdPicDetailHolder to its one container view and later releases it. The
 * constructor looks up container_layout by id and fails if it is missing or not a LinearLayout;
 * unbind nulls it once.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.jd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class GoodsDetailJdPicDetailHolder_ViewBinding implements Unbinder {
    private GoodsDetailJdPicDetailHolder target;

    @UiThread
    public GoodsDetailJdPicDetailHolder_ViewBinding(GoodsDetailJdPicDetailHolder target, View source) {
        this.target = target;

        target.container_layout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'container_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailJdPicDetailHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind throws above instead of running twice.
        this.target = null;

        target.container_layout = null;
    }
}
