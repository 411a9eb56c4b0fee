/*
 * Binds the fragment's four view fields to views found by id in the inflated layout and fails at
 * once if any of them is missing. unbind clears the fields again. The stored target doubles as a
 * guard: unbind sets it to null, so a second call throws IllegalStateException.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_jd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.search.view.SearchOrderFilterBarView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

/**
 * @类 名 : SearchResultJdFragment_ViewBinding
 */

public class SearchResultJdFragment_ViewBinding implements Unbinder {
    private SearchResultJdFragment target;

    @UiThread
    public SearchResultJdFragment_ViewBinding(SearchResultJdFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the error message names the field.
        target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
        target.orderByFilterView = Utils.findRequiredViewAsType(source, R.id.search_order_by, "field 'orderByFilterView'", SearchOrderFilterBarView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.recyclerViewResult = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerViewResult'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultJdFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields means the fragment no longer holds the old view tree after unbind.
        target.loadStatusView = null;
        target.orderByFilterView = null;
        target.swipeToLoadLayout = null;
        target.recyclerViewResult = null;
    }
}
