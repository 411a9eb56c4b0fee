/*
 * Links a GoodsDetailsTbFragment's view fields to views found by id under a root view, and later
 * clears those links. The constructor stores the fragment and fills every field in one pass.
 * unbind nulls the stored fragment and then each field. Construction must come first and unbind
 * may succeed only once, because the stored reference acts as the marker of whether the bindings
 * are still live.
 */
package com.sybezo.ljxh.a_new2022.page.detail.detail_tb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordatix.lib_view.recycler.BetterRecyclerView;
import com.elrador.ljxh.R;

/**
 * GoodsDetailsTbFragment-View绑定初始化类
 *
 */
public class GoodsDetailsTbFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment while bindings are live. It is set to null on unbind, and a null value
     * means the bindings were already cleared.
     */
    private GoodsDetailsTbFragment target;

    /**
     * Must run on the UI thread. It expects source to be the root that contains every listed id. A
     * failing lookup throws partway through, leaving earlier fields assigned and later ones
     * untouched.
     */
    @UiThread
    public GoodsDetailsTbFragment_ViewBinding(GoodsDetailsTbFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredView throws IllegalStateException if no view has this id. The
        // description string names the field in that error.
        target.view_title_bar_fix = Utils.findRequiredView(source, R.id.view_title_bar_fix, "field 'view_title_bar_fix'");
        // The typed variant also casts the view and throws IllegalStateException if it is not a
        // RelativeLayout. Changing a field's type needs the class argument changed to match.
        target.relative_goods_detail_top_base = Utils.findRequiredViewAsType(source, R.id.relative_goods_detail_top_base, "field 'relative_goods_detail_top_base'", RelativeLayout.class);
        target.linearTitleBac = Utils.findRequiredViewAsType(source, R.id.linear_title_bac, "field 'linearTitleBac'", LinearLayout.class);
        target.viewTitleCutLine = Utils.findRequiredView(source, R.id.view_title_cut_line, "field 'viewTitleCutLine'");
        target.linear_detail_indicator1 = Utils.findRequiredViewAsType(source, R.id.linear_detail_indicator1, "field 'linear_detail_indicator1'", LinearLayout.class);
        target.tv_detail_indicator1 = Utils.findRequiredViewAsType(source, R.id.tv_detail_indicator1, "field 'tv_detail_indicator1'", TextView.class);
        target.view_detail_indicator1 = Utils.findRequiredView(source, R.id.view_detail_indicator1, "field 'view_detail_indicator1'");
        target.linear_detail_indicator3 = Utils.findRequiredViewAsType(source, R.id.linear_detail_indicator3, "field 'linear_detail_indicator3'", LinearLayout.class);
        target.tv_detail_indicator3 = Utils.findRequiredViewAsType(source, R.id.tv_detail_indicator3, "field 'tv_detail_indicator3'", TextView.class);
        target.view_detail_indicator3 = Utils.findRequiredView(source, R.id.view_detail_indicator3, "field 'view_detail_indicator3'");
        target.v_detail_indicator3_cut = Utils.findRequiredView(source, R.id.v_detail_indicator3_cut, "field 'v_detail_indicator3_cut'");
        target.linear_detail_indicator4 = Utils.findRequiredViewAsType(source, R.id.linear_detail_indicator4, "field 'linear_detail_indicator4'", LinearLayout.class);
        target.tv_detail_indicator4 = Utils.findRequiredViewAsType(source, R.id.tv_detail_indicator4, "field 'tv_detail_indicator4'", TextView.class);
        target.view_detail_indicator4 = Utils.findRequiredView(source, R.id.view_detail_indicator4, "field 'view_detail_indicator4'");
        target.relative_title_back = Utils.findRequiredViewAsType(source, R.id.relative_title_back, "field 'relative_title_back'", RelativeLayout.class);
        target.viewTitleLeftBac = Utils.findRequiredView(source, R.id.view_title_left_bac, "field 'viewTitleLeftBac'");
        target.imageTitleLeft = Utils.findRequiredViewAsType(source, R.id.image_title_left, "field 'imageTitleLeft'", ImageView.class);
        target.relative_title_more = Utils.findRequiredViewAsType(source, R.id.relative_title_more, "field 'relative_title_more'", RelativeLayout.class);
        target.viewTitleRightBac = Utils.findRequiredView(source, R.id.view_title_right_bac, "field 'viewTitleRightBac'");
        target.imageTitleRight = Utils.findRequiredViewAsType(source, R.id.image_title_right, "field 'imageTitleRight'", ImageView.class);
        // The recycler is requested as BetterRecyclerView, so the layout must declare that class
        // for this id or the cast fails.
        target.recycler_goods_detail = Utils.findRequiredViewAsType(source, R.id.recycler_goods_detail, "field 'recycler_goods_detail'", BetterRecyclerView.class);
        target.linearFloatBtnToTop = Utils.findRequiredViewAsType(source, R.id.linear_float_to_top, "field 'linearFloatBtnToTop'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodsDetailsTbFragment target = this.target;
        // A second call finds target null and throws, so unbinding twice is reported instead of
        // passing silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the instance counts as unbound even while the nulling below
        // is still running.
        this.target = null;

        // Each field assigned in the constructor is nulled here, so the fragment keeps no view
        // references after unbinding. A field added to the constructor needs a matching line here.
        target.view_title_bar_fix = null;
        target.relative_goods_detail_top_base = null;
        target.linearTitleBac = null;
        target.viewTitleCutLine = null;
        target.linear_detail_indicator1 = null;
        target.tv_detail_indicator1 = null;
        target.view_detail_indicator1 = null;
        target.linear_detail_indicator3 = null;
        target.tv_detail_indicator3 = null;
        target.view_detail_indicator3 = null;
        target.v_detail_indicator3_cut = null;
        target.linear_detail_indicator4 = null;
        target.tv_detail_indicator4 = null;
        target.view_detail_indicator4 = null;
        target.relative_title_back = null;
        target.viewTitleLeftBac = null;
        target.imageTitleLeft = null;
        target.relative_title_more = null;
        target.viewTitleRightBac = null;
        target.imageTitleRight = null;
        target.recycler_goods_detail = null;
        target.linearFloatBtnToTop = null;
    }
}
