/*
 * Wires the four layout views into IndexActivity fields, in the ButterKnife binding pattern.
 * unbind sets the fields back to null and can run only once.
 */
package com.sybezo.ljxh.a_new2022.page.index;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.NoScrollViewPager;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.recycler.RecyclerIndicatorView;

public final class IndexActivity_ViewBinding implements Unbinder {
    private IndexActivity target;

    @UiThread
    public IndexActivity_ViewBinding(IndexActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndexActivity_ViewBinding(IndexActivity target, View source) {
        this.target = target;

        // The required lookups throw when a view is missing or has the wrong type, so the error
        // shows at bind time rather than as a later NullPointerException.
        target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
        target.indexViewPager = Utils.findRequiredViewAsType(source, R.id.index_view_pager, "field 'indexViewPager'", NoScrollViewPager.class);
        target.linearIndexIndicatorBase = Utils.findRequiredViewAsType(source, R.id.linear_index_indicator_base, "field 'linearIndexIndicatorBase'", LinearLayout.class);
        target.recIndicator = Utils.findRequiredViewAsType(source, R.id.recycler_indicator, "field 'recIndicator'", RecyclerIndicatorView.class);
    }

    @Override
    public void unbind() {
        IndexActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadStatusView = null;
        target.indexViewPager = null;
        target.linearIndexIndicatorBase = null;
        target.recIndicator = null;
    }
}
