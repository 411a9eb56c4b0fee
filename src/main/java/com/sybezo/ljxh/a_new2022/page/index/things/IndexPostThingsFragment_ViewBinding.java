/*
 * Butter Knife binding for IndexPostThingsFragment. The constructor must run before the fragment
 * touches these views, and unbind must run exactly once afterwards; the stored target is the state
 * the two share.
 */
package com.sybezo.ljxh.a_new2022.page.index.things;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the four views of IndexPostThingsFragment; every one is required.
 */
public class IndexPostThingsFragment_ViewBinding implements Unbinder {
	private IndexPostThingsFragment target;

	@UiThread
	public IndexPostThingsFragment_ViewBinding(IndexPostThingsFragment target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has another type, and the message
		// names the field.
		target.linearLeftBack = Utils.findRequiredViewAsType(source, R.id.linear_left_back, "field 'linearLeftBack'", LinearLayout.class);
		target.thingsIndicator = Utils.findRequiredViewAsType(source, R.id.things_indicator, "field 'thingsIndicator'", MagicIndicator.class);
		target.thingsViewPager = Utils.findRequiredViewAsType(source, R.id.things_view_pager, "field 'thingsViewPager'", ViewPager.class);
		target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IndexPostThingsFragment target = this.target;
		// A second unbind throws, because the first one already cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		// Nulling the fields keeps the fragment from holding views after its view hierarchy is
		// gone.
		target.linearLeftBack = null;
		target.thingsIndicator = null;
		target.thingsViewPager = null;
		target.loadStatusView = null;
	}
}
