/*
 * Attaches ThingPickSubFragment's list, pull-to-load layout, load-status view and poster-hint
 * frame to the views in its layout, failing at construction if any id is missing or of another
 * type. unbind nulls those four fields so the fragment no longer holds the views, and throws if
 * called a second time.
 */
package com.sybezo.ljxh.a_new2022.page.index.things.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.recycler.BetterRecyclerView;

public class ThingPickSubFragment_ViewBinding implements Unbinder {
	private ThingPickSubFragment target;

	@UiThread
	public ThingPickSubFragment_ViewBinding(ThingPickSubFragment target, View source) {
		this.target = target;

		target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", BetterRecyclerView.class);
		target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
		target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
		target.layout_hint_poster = Utils.findRequiredViewAsType(source, R.id.layout_hint_poster, "field 'layout_hint_poster'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ThingPickSubFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling target before the fields makes any repeat unbind hit the check above.
		this.target = null;

		target.swipeTarget = null;
		target.swipeToLoadLayout = null;
		target.loadStatusView = null;
		target.layout_hint_poster = null;
	}
}
