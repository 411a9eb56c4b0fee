/*
 * Connects the holder's annotated fields to views in the row layout. The constructor looks up each
 * id in the given source view, casts it to the field's type and assigns it straight to the target
 * holder. unbind clears the target reference and then sets every one of those fields to null.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class GoodsDetailModule1GoodsLab_ViewBinding implements Unbinder {
    /**
     * The holder being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private GoodsDetailModule1GoodsLab target;

    @UiThread
    public GoodsDetailModule1GoodsLab_ViewBinding(GoodsDetailModule1GoodsLab target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing from the layout or has the wrong view
        // type, with the quoted field name in the error, so every field is guaranteed to be
        // non-null after construction.
        target.relative_goods_detail_lab = Utils.findRequiredViewAsType(source, R.id.relative_goods_detail_lab, "field 'relative_goods_detail_lab'", RelativeLayout.class);
        target.linear_goods_detail_lab_normal = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_lab_normal, "field 'linear_goods_detail_lab_normal'", LinearLayout.class);
        target.linear_goods_detail_lab_rank = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_lab_rank, "field 'linear_goods_detail_lab_rank'", LinearLayout.class);
        target.iv_goods_detail_lab_bac = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_lab_bac, "field 'iv_goods_detail_lab_bac'", ImageView.class);
        target.iv_goods_detail_lab_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_lab_icon, "field 'iv_goods_detail_lab_icon'", ImageView.class);
        target.tv_goods_detail_lab_remind = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_lab_remind, "field 'tv_goods_detail_lab_remind'", TextView.class);
        target.linear_goods_detail_lab_right_base = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_lab_right_base, "field 'linear_goods_detail_lab_right_base'", LinearLayout.class);

        target.linear_goods_detail_lab_rank_click = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_lab_rank_click, "field 'linear_goods_detail_lab_rank_click'", LinearLayout.class);
        target.tv_goods_detail_lab_rank_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_lab_rank_num, "field 'tv_goods_detail_lab_rank_num'", TextView.class);
        target.tv_goods_detail_lab_rank_sale = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_lab_rank_sale, "field 'tv_goods_detail_lab_rank_sale'", TextView.class);
        target.activity_goods_layout = Utils.findRequiredViewAsType(source, R.id.activity_goods_layout, "field 'activity_goods_layout'", RelativeLayout.class);
        target.deposit_text = Utils.findRequiredViewAsType(source, R.id.deposit_text, "field 'deposit_text'", TextView.class);
        target.not_deposit_layout = Utils.findRequiredViewAsType(source, R.id.not_deposit_layout, "field 'not_deposit_layout'", LinearLayout.class);
        target.buy_time_text = Utils.findRequiredViewAsType(source, R.id.buy_time_text, "field 'buy_time_text'", TextView.class);
        target.buy_count_time_text = Utils.findRequiredViewAsType(source, R.id.buy_count_time_text, "field 'buy_count_time_text'", TextView.class);
        target.deposit_img = Utils.findRequiredViewAsType(source, R.id.deposit_img, "field 'deposit_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailModule1GoodsLab target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before its fields are nulled, so the binder no longer
        // holds the holder once unbind returns.
        this.target = null;

        // Every field assigned in the constructor is set back to null, so the holder keeps no
        // references to views after unbinding.
        target.relative_goods_detail_lab = null;
        target.linear_goods_detail_lab_normal = null;
        target.linear_goods_detail_lab_rank = null;
        target.iv_goods_detail_lab_bac = null;
        target.iv_goods_detail_lab_icon = null;
        target.tv_goods_detail_lab_remind = null;
        target.linear_goods_detail_lab_right_base = null;

        target.linear_goods_detail_lab_rank_click = null;
        target.tv_goods_detail_lab_rank_num = null;
        target.tv_goods_detail_lab_rank_sale = null;

        target.activity_goods_layout = null;
        target.deposit_text = null;
        target.not_deposit_layout = null;
        target.buy_time_text = null;
        target.buy_count_time_text = null;
        target.deposit_img = null;
    }
}
