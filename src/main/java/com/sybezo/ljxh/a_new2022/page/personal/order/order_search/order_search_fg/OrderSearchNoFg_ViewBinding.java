/*
 * Binds the top bar and the re-search text view of OrderSearchNoFg from a given root view, and
 * clears both fields again on unbind.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.order_search.order_search_fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.topbar.QMUITopBar;

public class OrderSearchNoFg_ViewBinding implements Unbinder {
    private OrderSearchNoFg target;

    @UiThread
    public OrderSearchNoFg_ViewBinding(OrderSearchNoFg target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view is not of the requested type.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
        target.tvOrderReSearch = Utils.findRequiredViewAsType(source, R.id.tv_order_re_search, "field 'tvOrderReSearch'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSearchNoFg target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.tvOrderReSearch = null;
    }
}
