/*
 * Uses ButterKnife to bind 24 view fields of GoodsDetailActivity to the views with matching ids in
 * its layout, and clears the same 24 fields when unbound. The constructor looks up each view under
 * a root and assigns it straight into the activity's fields. These cover the title bar, the load
 * status view and the bottom bar for collect, share, buy and price. unbind reverses this and may
 * run only once per binding.
 */
package com.sybezo.ljxh.a_new2022.page.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.elrador.ljxh.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings have already been cleared.
     */
    private GoodsDetailActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the whole window is searched. The
     * activity's content must already be set, or the required lookups fail.
     */
    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
        this.target = target;

        // findRequiredView returns a plain View, as used here and for v_detail_bottom_share_intro;
        // findRequiredViewAsType also checks and casts the type. The quoted field name appears in
        // the exception message.
        target.view_title_bar_fix = Utils.findRequiredView(source, R.id.view_title_bar_fix, "field 'view_title_bar_fix'");
        target.relative_goods_detail_top_base = Utils.findRequiredViewAsType(source, R.id.relative_goods_detail_top_base, "field 'relative_goods_detail_top_base'", RelativeLayout.class);
        target.relative_title_back = Utils.findRequiredViewAsType(source, R.id.relative_title_back, "field 'relative_title_back'", RelativeLayout.class);
        target.relative_title_more = Utils.findRequiredViewAsType(source, R.id.relative_title_more, "field 'relative_title_more'", RelativeLayout.class);
        target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
        target.relative_detail_bottom_base = Utils.findRequiredViewAsType(source, R.id.relative_detail_bottom_base, "field 'relative_detail_bottom_base'", RelativeLayout.class);
        target.v_detail_bottom_share_intro = Utils.findRequiredView(source, R.id.v_detail_bottom_share_intro, "field 'v_detail_bottom_share_intro'");
        target.linear_detail_bottom_home = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_home, "field 'linear_detail_bottom_home'", LinearLayout.class);
        target.linear_detail_copy_text = Utils.findRequiredViewAsType(source, R.id.linear_detail_copy_text, "field 'linear_detail_copy_text'", LinearLayout.class);
        target.linear_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect'", LinearLayout.class);
        target.img_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.img_detail_bottom_collect, "field 'img_detail_bottom_collect'", ImageView.class);
        target.tv_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_collect, "field 'tv_detail_bottom_collect'", TextView.class);
        // Bound as a RelativeLayout, so the view under this id must be a RelativeLayout or a
        // subclass of it, or the type check throws.
        target.linear_detail_bottom_not_start = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_not_start, "field 'linear_detail_bottom_not_start'", RelativeLayout.class);
        target.tv_detail_bottom_not_start_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_not_start_remind, "field 'tv_detail_bottom_not_start_remind'", TextView.class);
        target.linear_detail_bottom_ing_base = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_ing_base, "field 'linear_detail_bottom_ing_base'", LinearLayout.class);
        target.linear_detail_bottom_new_share = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_new_share, "field 'linear_detail_bottom_new_share'", LinearLayout.class);
        target.tv_detail_bottom_share_rebate = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_share_rebate, "field 'tv_detail_bottom_share_rebate'", TextView.class);
        target.tv_detail_bottom_new_share_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_share_remind, "field 'tv_detail_bottom_new_share_remind'", TextView.class);
        target.img_detail_bottom_new_share_remind = Utils.findRequiredViewAsType(source, R.id.img_detail_bottom_new_share_remind, "field 'img_detail_bottom_new_share_remind'", ImageView.class);
        target.linear_detail_bottom_new_to_buy = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy'", LinearLayout.class);
        target.linear_detail_bottom_new_price_base = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_new_price_base, "field 'linear_detail_bottom_new_price_base'", LinearLayout.class);
        target.tv_detail_bottom_new_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_goods_price, "field 'tv_detail_bottom_new_goods_price'", TextView.class);
        target.tv_detail_bottom_new_goods_origin_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_goods_origin_price, "field 'tv_detail_bottom_new_goods_origin_price'", TextView.class);
        target.tv_detail_bottom_new_goods_price_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_goods_price_remind, "field 'tv_detail_bottom_new_goods_price_remind'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the guard above fails on any later call
        // even if a field reset below were to throw.
        this.target = null;

        // Resets each field bound above so the activity holds no views after unbinding. Any code
        // that uses these fields afterwards gets null and fails with a NullPointerException.
        target.view_title_bar_fix = null;
        target.relative_goods_detail_top_base = null;
        target.relative_title_back = null;
        target.relative_title_more = null;
        target.loadStatusView = null;
        target.relative_detail_bottom_base = null;
        target.v_detail_bottom_share_intro = null;
        target.linear_detail_bottom_home = null;
        target.linear_detail_copy_text = null;
        target.linear_detail_bottom_collect = null;
        target.img_detail_bottom_collect = null;
        target.tv_detail_bottom_collect = null;
        target.linear_detail_bottom_not_start = null;
        target.tv_detail_bottom_not_start_remind = null;
        target.linear_detail_bottom_ing_base = null;
        target.linear_detail_bottom_new_share = null;
        target.tv_detail_bottom_share_rebate = null;
        target.tv_detail_bottom_new_share_remind = null;
        target.img_detail_bottom_new_share_remind = null;
        target.linear_detail_bottom_new_to_buy = null;
        target.linear_detail_bottom_new_price_base = null;
        target.tv_detail_bottom_new_goods_price = null;
        target.tv_detail_bottom_new_goods_origin_price = null;
        target.tv_detail_bottom_new_goods_price_remind = null;
    }
}
