/*
 * Wires the item views of one goods row into the fields of an OpenApiGoodsListLinearVH and later
 * clears them. The constructor looks up each of 22 views by resource id inside the given source
 * view, checks its type and stores it directly on the holder, so those holder fields cannot be
 * private. unbind drops the holder reference first and then nulls every field it set, and a second
 * unbind call throws instead of running twice. Together the two methods form ButterKnife's
 * Unbinder pair: construct once per inflated item, unbind at most once.
 */
package com.sybezo.ljxh.a_new2022.page.search.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.widget.pic.UImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements Unbinder so whoever created the binding can release all the looked-up views through
 * one unbind call.
 */
public class OpenApiGoodsListLinearVH_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; it is non-null from construction until unbind, and its null
     * value is what marks the bindings as cleared.
     */
    private OpenApiGoodsListLinearVH target;

    /**
     * Touches views, so it belongs on the main thread; source is the view searched for every id
     * below, and each of those ids must exist inside it.
     */
    @UiThread
    public OpenApiGoodsListLinearVH_ViewBinding(OpenApiGoodsListLinearVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when an id
        // is missing or the found view is not of the given class, so a layout change that removes
        // or retypes any of these views fails here, at bind time, rather than later in the holder.
        target.relative_item_norm_goods_base = Utils.findRequiredViewAsType(source, R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'", RelativeLayout.class);
        target.relative_item_norm_goods_pic_base = Utils.findRequiredViewAsType(source, R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'", RelativeLayout.class);
        target.img_item_norm_goods_pic = Utils.findRequiredViewAsType(source, R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'", UImageView.class);
        target.linear_item_norm_goods_video_tag = Utils.findRequiredViewAsType(source, R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'", LinearLayout.class);
        target.linear_item_norm_goods_info_base = Utils.findRequiredViewAsType(source, R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'", LinearLayout.class);
        target.relative_item_norm_goods_name_base = Utils.findRequiredViewAsType(source, R.id.relative_item_norm_goods_name_base, "field 'relative_item_norm_goods_name_base'", RelativeLayout.class);
        target.linear_item_norm_goods_title_tag = Utils.findRequiredViewAsType(source, R.id.linear_item_norm_goods_title_tag, "field 'linear_item_norm_goods_title_tag'", LinearLayout.class);
        target.flow_item_norm_goods_title_tag = Utils.findRequiredViewAsType(source, R.id.flow_item_norm_goods_title_tag, "field 'flow_item_norm_goods_title_tag'", TagFlowLayout.class);
        target.tv_item_norm_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'", TextView.class);
        target.tv_item_norm_goods_name1 = Utils.findRequiredViewAsType(source, R.id.tv_item_norm_goods_name1, "field 'tv_item_norm_goods_name1'", TextView.class);
        target.tv_item_norm_goods_price_remind = Utils.findRequiredViewAsType(source, R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'", TextView.class);
        target.tv_item_norm_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'", TextView.class);
        target.linear_item_norm_goods_tag_base = Utils.findRequiredViewAsType(source, R.id.linear_item_norm_goods_tag_base, "field 'linear_item_norm_goods_tag_base'", LinearLayout.class);
        target.flowlayout_item_norm_goods_tag = Utils.findRequiredViewAsType(source, R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'", TagFlowLayout.class);
        target.tv_item_norm_goods_sale_num_remind = Utils.findRequiredViewAsType(source, R.id.tv_item_norm_goods_sale_num_remind, "field 'tv_item_norm_goods_sale_num_remind'", TextView.class);
        target.tv_item_norm_goods_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'", TextView.class);
        target.layout_shop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layout_shop'", LinearLayout.class);
        // The shop and rebate text views are bound as AppCompatTextView, so the layout must
        // declare them with that class or a subclass of it.
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", AppCompatTextView.class);
        target.tv_go_shop = Utils.findRequiredViewAsType(source, R.id.tv_go_shop, "field 'tv_go_shop'", AppCompatTextView.class);
        target.linear_proxy_rebate_base = Utils.findRequiredViewAsType(source, R.id.linear_proxy_rebate_base, "field 'linear_proxy_rebate_base'", LinearLayout.class);
        target.tv_proxy_rebate_sum = Utils.findRequiredViewAsType(source, R.id.tv_proxy_rebate_sum, "field 'tv_proxy_rebate_sum'", AppCompatTextView.class);
        target.activity_tag_img = Utils.findRequiredViewAsType(source, R.id.activity_tag_img, "field 'activity_tag_img'", ImageView.class);
    }

    /**
     * CallSuper obliges any subclass that overrides this method to call it, so the fields below
     * still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        OpenApiGoodsListLinearVH target = this.target;
        // Fails fast on a second call, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips for any later call.
        this.target = null;

        // Nulling each field lets the views be collected even while the holder object itself stays
        // reachable; a field added to the constructor needs a matching line here.
        target.relative_item_norm_goods_base = null;
        target.relative_item_norm_goods_pic_base = null;
        target.img_item_norm_goods_pic = null;
        target.linear_item_norm_goods_video_tag = null;
        target.linear_item_norm_goods_info_base = null;
        target.relative_item_norm_goods_name_base = null;
        target.linear_item_norm_goods_title_tag = null;
        target.flow_item_norm_goods_title_tag = null;
        target.tv_item_norm_goods_name = null;
        target.tv_item_norm_goods_name1 = null;
        target.tv_item_norm_goods_price_remind = null;
        target.tv_item_norm_goods_price = null;
        target.linear_item_norm_goods_tag_base = null;
        target.flowlayout_item_norm_goods_tag = null;
        target.tv_item_norm_goods_sale_num_remind = null;
        target.tv_item_norm_goods_sale_num = null;
        target.layout_shop = null;
        target.tv_shop_name = null;
        target.tv_go_shop = null;
        target.linear_proxy_rebate_base = null;
        target.tv_proxy_rebate_sum = null;
        target.activity_tag_img = null;
    }
}
