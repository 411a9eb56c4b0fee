/*
 * Connects a GoodsDetailJdGoodsInfo to the views of its item layout and later releases them. The
 * constructor looks up eighteen views by id inside the source view and writes each one into the
 * holder field of the same name, after checking it against the declared type. unbind sets every
 * one of those fields back to null exactly once.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.jd;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsDetailJdGoodsInfo_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; null afterwards marks the bindings as
     * cleared.
     */
    private GoodsDetailJdGoodsInfo target;

    /**
     * Must run on the UI thread, as the annotation declares. The source is the item's root view,
     * so each id has to exist inside that layout. Otherwise the lookup throws an exception that
     * names the field, and none of the later fields are filled.
     */
    @UiThread
    public GoodsDetailJdGoodsInfo_ViewBinding(GoodsDetailJdGoodsInfo target, View source) {
        this.target = target;

        // Each lookup stands alone, and the description string is used only in the error message
        // when the id is missing or the view has another type.
        target.tv_top_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_top_goods_price, "field 'tv_top_goods_price'", TextView.class);
        target.tv_top_goods_original_price = Utils.findRequiredViewAsType(source, R.id.tv_top_goods_original_price, "field 'tv_top_goods_original_price'", TextView.class);
        target.tv_top_sold_remind = Utils.findRequiredViewAsType(source, R.id.tv_top_sold_remind, "field 'tv_top_sold_remind'", TextView.class);
        target.tv_top_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_top_sales_volume, "field 'tv_top_sales_volume'", TextView.class);
        target.linear_goods_detail_proxy_rebate_base = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_proxy_rebate_base, "field 'linear_goods_detail_proxy_rebate_base'", LinearLayout.class);
        target.tv_goods_detail_proxy_rebate_now = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_proxy_rebate_now, "field 'tv_goods_detail_proxy_rebate_now'", TextView.class);
        target.linear_goods_detail_proxy_rebate_high_base = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_proxy_rebate_high_base, "field 'linear_goods_detail_proxy_rebate_high_base'", LinearLayout.class);
        target.tv_goods_detail_proxy_rebate_high = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_proxy_rebate_high, "field 'tv_goods_detail_proxy_rebate_high'", TextView.class);
        target.linear_goods_detail_proxy_rebate_go_high = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_proxy_rebate_go_high, "field 'linear_goods_detail_proxy_rebate_go_high'", LinearLayout.class);
        target.img_tmall_tag = Utils.findRequiredViewAsType(source, R.id.img_tmall_tag, "field 'img_tmall_tag'", ImageView.class);
        target.img_tmall_tag_ziying = Utils.findRequiredViewAsType(source, R.id.img_tmall_tag_ziying, "field 'img_tmall_tag_ziying'", ImageView.class);
        target.tv_top_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_top_goods_name, "field 'tv_top_goods_name'", TextView.class);
        target.relative_goods_detail_special_text_base = Utils.findRequiredViewAsType(source, R.id.relative_goods_detail_special_text_base, "field 'relative_goods_detail_special_text_base'", RelativeLayout.class);
        // The flow layout comes from a third-party tag library, so its view is checked against
        // TagFlowLayout rather than a platform class.
        target.flow_layout_goods_detail_special_text = Utils.findRequiredViewAsType(source, R.id.flow_layout_goods_detail_special_text, "field 'flow_layout_goods_detail_special_text'", TagFlowLayout.class);
        target.relative_top_goods_coupon_base = Utils.findRequiredViewAsType(source, R.id.relative_top_goods_coupon_base, "field 'relative_top_goods_coupon_base'", RelativeLayout.class);
        target.tv_top_goods_coupon = Utils.findRequiredViewAsType(source, R.id.tv_top_goods_coupon, "field 'tv_top_goods_coupon'", TextView.class);
        target.tv_top_goods_coupon_deadline = Utils.findRequiredViewAsType(source, R.id.tv_top_goods_coupon_deadline, "field 'tv_top_goods_coupon_deadline'", TextView.class);
        target.tv_top_get_coupon = Utils.findRequiredViewAsType(source, R.id.tv_top_get_coupon, "field 'tv_top_get_coupon'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after the stored
        // reference is dropped.
        GoodsDetailJdGoodsInfo target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored target before the fields makes any repeated unbind fail the check
        // above instead of nulling the fields twice.
        this.target = null;

        // After this, the holder's view fields are all null, so a later bindItem on this holder
        // would meet null views.
        target.tv_top_goods_price = null;
        target.tv_top_goods_original_price = null;
        target.tv_top_sold_remind = null;
        target.tv_top_sales_volume = null;
        target.linear_goods_detail_proxy_rebate_base = null;
        target.tv_goods_detail_proxy_rebate_now = null;
        target.linear_goods_detail_proxy_rebate_high_base = null;
        target.tv_goods_detail_proxy_rebate_high = null;
        target.linear_goods_detail_proxy_rebate_go_high = null;
        target.img_tmall_tag = null;
        target.img_tmall_tag_ziying = null;
        target.tv_top_goods_name = null;
        target.relative_goods_detail_special_text_base = null;
        target.flow_layout_goods_detail_special_text = null;
        target.relative_top_goods_coupon_base = null;
        target.tv_top_goods_coupon = null;
        target.tv_top_goods_coupon_deadline = null;
        target.tv_top_get_coupon = null;
    }
}
