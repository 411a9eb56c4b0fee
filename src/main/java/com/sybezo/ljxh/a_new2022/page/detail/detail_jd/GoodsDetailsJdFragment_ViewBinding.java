/*
 * Binds each annotated view field of GoodsDetailsJdFragment to its view in the inflated layout,
 * and clears the fields again on unbind. The constructor looks up every id in source. With
 * ButterKnife's findRequired helpers, a missing id throws instead of leaving a null field, and the
 * AsType variants also cast to the field's type. unbind nulls the stored target and every field;
 * after that, the fragment's null check on linearTitleBac sees the cleared state, and a second
 * unbind throws.
 */
package com.sybezo.ljxh.a_new2022.page.detail.detail_jd;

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

public class GoodsDetailsJdFragment_ViewBinding implements Unbinder {

    /**
     * The target is held only between construction and unbind; null means the bindings are
     * cleared.
     */
    private GoodsDetailsJdFragment target;

    @UiThread
    public GoodsDetailsJdFragment_ViewBinding(GoodsDetailsJdFragment target, View source) {
        this.target = target;

        // Plain View fields use findRequiredView, which does no cast; typed fields use
        // findRequiredViewAsType with the field's class.
        target.view_title_bar_fix = Utils.findRequiredView(source, R.id.view_title_bar_fix, "field 'view_title_bar_fix'");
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
        target.recycler_goods_detail = Utils.findRequiredViewAsType(source, R.id.recycler_goods_detail, "field 'recycler_goods_detail'", BetterRecyclerView.class);
        target.linearFloatBtnToTop = Utils.findRequiredViewAsType(source, R.id.linear_float_to_top, "field 'linearFloatBtnToTop'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailsJdFragment target = this.target;
        // This stops a second unbind from running against fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so the binding keeps no reference
        // to the fragment.
        this.target = null;

        // Every field assigned in the constructor is cleared here, so adding a bound view needs a
        // line in both places.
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
