/*
 * Binds the search-history, hot-search and banner views of a SearchPrePddFragment from its
 * inflated root onto the fragment's fields, and clears them again. The constructor looks up each
 * of the eight views by id with a required, type-checked lookup. unbind nulls the same eight
 * fields and may run only once per binding, since a second call finds target already cleared and
 * throws.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_pdd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.flowview.TagFlowLayout;
import com.lordatix.lib_view.imageview.SuperDraweeView;

public class SearchPrePddFragment_ViewBinding implements Unbinder {
	private SearchPrePddFragment target;

	@UiThread
	public SearchPrePddFragment_ViewBinding(SearchPrePddFragment target, View source) {
		this.target = target;

		// Each lookup passes its field name for the failure message, so a layout without one of
		// these ids, or with a view of another type there, fails during binding instead of later
		// when the fragment uses the field.
		target.linear_search_history_base = Utils.findRequiredViewAsType(source, R.id.linear_search_history_base, "field 'linear_search_history_base'", LinearLayout.class);
		target.linear_search_clear_history = Utils.findRequiredViewAsType(source, R.id.linear_search_clear_history, "field 'linear_search_clear_history'", LinearLayout.class);
		target.flowlayout_search_history = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_history, "field 'flowlayout_search_history'", TagFlowLayout.class);
		target.btn_search_history_expand = Utils.findRequiredViewAsType(source, R.id.btn_search_history_expand, "field 'btn_search_history_expand'", AppCompatImageButton.class);
		target.linear_search_new_hot_base = Utils.findRequiredViewAsType(source, R.id.linear_search_new_hot_base, "field 'linear_search_new_hot_base'", LinearLayout.class);
		target.flowlayout_search_hot = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_hot, "field 'flowlayout_search_hot'", TagFlowLayout.class);
		target.linear_search_banner_base = Utils.findRequiredViewAsType(source, R.id.linear_search_banner_base, "field 'linear_search_banner_base'", LinearLayout.class);
		target.img_search_banner = Utils.findRequiredViewAsType(source, R.id.img_search_banner, "field 'img_search_banner'", SuperDraweeView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SearchPrePddFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing this.target before the fields is what lets the null check above reject a
		// repeated unbind.
		this.target = null;

		target.linear_search_history_base = null;
		target.linear_search_clear_history = null;
		target.flowlayout_search_history = null;
		target.btn_search_history_expand = null;
		target.linear_search_new_hot_base = null;
		target.flowlayout_search_hot = null;
		target.linear_search_banner_base = null;
		target.img_search_banner = null;
	}
}
