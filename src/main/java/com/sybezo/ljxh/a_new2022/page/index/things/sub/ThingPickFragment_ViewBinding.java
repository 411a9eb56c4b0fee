/*
 * Connects ThingPickFragment's annotated fields to views in its inflated layout and routes clicks
 * on the two arrows to showPopw and dissmissChoise. The constructor resolves each id from the
 * source view and fails if a required id is missing or has another type. unbind reverses this,
 * nulling every field and detaching both click listeners, and may be called only once.
 */
package com.sybezo.ljxh.a_new2022.page.index.things.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.view.FloatViewBackTop;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ThingPickFragment_ViewBinding implements Unbinder {
	private ThingPickFragment target;

	/**
	 * The arrow views are kept so unbind can remove their listeners after the target's fields are
	 * cleared.
	 */
	private View viewImgArrow;
	private View viewImgPopArrow;

	@UiThread
	public ThingPickFragment_ViewBinding(final ThingPickFragment target, View source) {
		this.target = target;

		View view;
		// The quoted text only names the field in the error raised when the view is missing or of
		// another type.
		target.viewpager = Utils.findRequiredViewAsType(source, R.id.sub_viewpager, "field 'viewpager'", ViewPager.class);
		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.sub_indicator, "field 'magicIndicator'", MagicIndicator.class);
		target.pop_line = Utils.findRequiredView(source, R.id.pop_line, "field 'pop_line'");
		view = Utils.findRequiredView(source, R.id.img_arrrow_choise, "field 'img_arrow' and method 'showPopw'");
		target.img_arrow = Utils.castView(view, R.id.img_arrrow_choise, "field 'img_arrow'", AppCompatImageView.class);
		viewImgArrow = view;
		// Butterknife's debouncing listener drops a click that arrives right after the previous
		// one, so a double tap calls showPopw once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.showPopw();
			}
		});
		target.backTopNumFloatView = Utils.findRequiredViewAsType(source, R.id.back_top_num_float_view, "field 'backTopNumFloatView'", FloatViewBackTop.class);
		view = Utils.findRequiredView(source, R.id.img_pop_arrrow_choise, "field 'imgPopArrrowChoise' and method 'dissmissChoise'");
		target.imgPopArrrowChoise = Utils.castView(view, R.id.img_pop_arrrow_choise, "field 'imgPopArrrowChoise'", AppCompatImageView.class);
		viewImgPopArrow = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.dissmissChoise();
			}
		});
		target.user_pop_choice_things_category = Utils.findRequiredViewAsType(source, R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'", LinearLayout.class);
		target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ThingPickFragment target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing target first makes any further unbind call fail at the check above.
		this.target = null;

		target.viewpager = null;
		target.magicIndicator = null;
		target.pop_line = null;
		target.img_arrow = null;
		target.backTopNumFloatView = null;
		target.imgPopArrrowChoise = null;
		target.user_pop_choice_things_category = null;
		target.recycleView = null;

		viewImgArrow.setOnClickListener(null);
		viewImgArrow = null;
		viewImgPopArrow.setOnClickListener(null);
		viewImgPopArrow = null;
	}
}
