/*
 * Binds the views of the JD goods detail screen into the activity's fields, and clears them again
 * later. The one-argument constructor uses the window's decor view as the search root and hands
 * off to the two-argument one. That constructor looks up each id under the root and assigns the
 * view to the matching field. unbind may run only once after binding: it drops the reference to
 * the activity and nulls every field the constructor set, so the activity no longer holds these
 * views.
 */
package com.sybezo.ljxh.a_new2022.page.detail.jd;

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
import com.sybezo.ljxh.a_new2022.view.DetailTopView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.recycler.BetterRecyclerView;

public class GoodsDetailJdActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private GoodsDetailJdActivity target;

    @UiThread
    public GoodsDetailJdActivity_ViewBinding(GoodsDetailJdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailJdActivity_ViewBinding(GoodsDetailJdActivity target, View source) {
        this.target = target;

        target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
        target.relative_detail_bottom_base = Utils.findRequiredViewAsType(source, R.id.relative_detail_bottom_base, "field 'relative_detail_bottom_base'", RelativeLayout.class);
        target.linear_detail_bottom_home = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_home, "field 'linear_detail_bottom_home'", LinearLayout.class);
        target.linear_detail_copy_text = Utils.findRequiredViewAsType(source, R.id.linear_detail_copy_text, "field 'linear_detail_copy_text'", LinearLayout.class);
        target.linear_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect'", LinearLayout.class);
        target.img_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.img_detail_bottom_collect, "field 'img_detail_bottom_collect'", ImageView.class);
        target.tv_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_collect, "field 'tv_detail_bottom_collect'", TextView.class);
        // Bound as a RelativeLayout despite the field's prefix, so the layout's view for this id
        // must be of that type.
        target.linear_detail_bottom_not_start = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_not_start, "field 'linear_detail_bottom_not_start'", RelativeLayout.class);
        target.tv_detail_bottom_not_start_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_not_start_remind, "field 'tv_detail_bottom_not_start_remind'", TextView.class);
        target.linear_detail_bottom_ing_base = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_ing_base, "field 'linear_detail_bottom_ing_base'", LinearLayout.class);
        target.linear_detail_bottom_new_share = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_new_share, "field 'linear_detail_bottom_new_share'", LinearLayout.class);
        target.tv_detail_bottom_share_rebate = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_share_rebate, "field 'tv_detail_bottom_share_rebate'", TextView.class);
        target.tv_detail_bottom_new_share_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_share_remind, "field 'tv_detail_bottom_new_share_remind'", TextView.class);
        target.img_detail_bottom_new_share_remind = Utils.findRequiredViewAsType(source, R.id.img_detail_bottom_new_share_remind, "field 'img_detail_bottom_new_share_remind'", ImageView.class);
        target.linear_detail_bottom_new_to_buy = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy'", LinearLayout.class);
        target.tv_detail_bottom_new_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_goods_price, "field 'tv_detail_bottom_new_goods_price'", TextView.class);
        target.tv_detail_bottom_new_goods_origin_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_goods_origin_price, "field 'tv_detail_bottom_new_goods_origin_price'", TextView.class);
        target.tv_detail_bottom_new_goods_price_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_goods_price_remind, "field 'tv_detail_bottom_new_goods_price_remind'", TextView.class);
        target.recycler_goods_detail = Utils.findRequiredViewAsType(source, R.id.recycler_goods_detail, "field 'recycler_goods_detail'", BetterRecyclerView.class);
        // The field name differs from the id here: linearFloatBtnToTop is filled from
        // linear_float_to_top.
        target.linearFloatBtnToTop = Utils.findRequiredViewAsType(source, R.id.linear_float_to_top, "field 'linearFloatBtnToTop'", LinearLayout.class);
        // Cast to the app's own DetailTopView, so the layout must use that custom view for
        // top_view.
        target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", DetailTopView.class);
        target.title_back_layout = Utils.findRequiredViewAsType(source, R.id.title_back_layout, "field 'title_back_layout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailJdActivity target = this.target;
        // A second call finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first; the local copy is still used to null the
        // activity's fields below.
        this.target = null;

        // Nulls the same fields the constructor set; any field added to the constructor needs a
        // matching line here.
        target.loadStatusView = null;
        target.relative_detail_bottom_base = null;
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
        target.tv_detail_bottom_new_goods_price = null;
        target.tv_detail_bottom_new_goods_origin_price = null;
        target.tv_detail_bottom_new_goods_price_remind = null;
        target.recycler_goods_detail = null;
        target.linearFloatBtnToTop = null;
        target.top_view = null;
        target.title_back_layout = null;
    }
}
