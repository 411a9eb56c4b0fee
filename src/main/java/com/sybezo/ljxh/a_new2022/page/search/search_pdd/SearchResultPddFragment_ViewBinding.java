/*
 * Wires the load status view, the sort and filter bar, the swipe layout and the result list of a
 * SearchResultPddFragment from its inflated root, and releases them on unbind. These are the
 * fragment's four @BindView fields. unbind nulls them and throws if it is called a second time for
 * the same binding.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_pdd;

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

public class SearchResultPddFragment_ViewBinding implements Unbinder {
	private SearchResultPddFragment target;

	@UiThread
	public SearchResultPddFragment_ViewBinding(SearchResultPddFragment target, View source) {
		this.target = target;

		target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
		target.orderByFilterView = Utils.findRequiredViewAsType(source, R.id.search_order_by, "field 'orderByFilterView'", SearchOrderFilterBarView.class);
		target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
		// The result list is looked up under the swipe_target id, so the layout must give the
		// RecyclerView that id inside the swipe layout.
		target.recyclerViewResult = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerViewResult'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SearchResultPddFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.loadStatusView = null;
		target.orderByFilterView = null;
		target.swipeToLoadLayout = null;
		target.recyclerViewResult = null;
	}
}
