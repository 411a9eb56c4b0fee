/*
 * Wires HomeModuleAdWindowsView's five annotated fields to the views with matching ids under a
 * source view, and nulls them on unbind. Each lookup is required and checks the type. A layout
 * missing one of these ids, or holding a different view class there, fails as soon as the view
 * binds itself in initView. The one-argument form uses the view itself as the source.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.advertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.youth.banner.Banner;

public class HomeModuleAdWindowsView_ViewBinding implements Unbinder {
    private HomeModuleAdWindowsView target;

    @UiThread
    public HomeModuleAdWindowsView_ViewBinding(HomeModuleAdWindowsView target) {
        this(target, target);
    }

    @UiThread
    public HomeModuleAdWindowsView_ViewBinding(HomeModuleAdWindowsView target, View source) {
        this.target = target;
        target.linear_ad_window_base = Utils.findRequiredViewAsType(source, R.id.linear_ad_window_base,
                "field 'linear_ad_window_base'", LinearLayout.class);
        target.rv_layout = Utils.findRequiredViewAsType(source, R.id.rv_layout,
                "field 'rv_layout'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner,
                "field 'banner'", Banner.class);
        // The grid RecyclerView must be present, since showGrid sets its layout manager and
        // adapter.
        target.grid_column31 = Utils.findRequiredViewAsType(source, R.id.grid_column31,
                "field 'grid_column31'", RecyclerView.class);
        target.banner_layout = Utils.findRequiredViewAsType(source, R.id.banner_layout,
                "field 'banner_layout'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeModuleAdWindowsView target = this.target;
        // A second unbind throws. After the first, banner and the other fields are null, so later
        // bindData calls on the view cannot reach them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linear_ad_window_base = null;
        target.rv_layout = null;
        target.banner = null;
        target.grid_column31 = null;
        target.banner_layout = null;
    }
}
