/*
 * Connects a grid list item's inflated layout to its view holder by looking up 24 child views by
 * id and storing each in the matching holder field, then clears them all again on unbind. The
 * constructor does all the lookups in one pass, and the holder may only use these fields between
 * construction and unbind. The stored holder reference is the only state: it is non-null while
 * bound and null once unbound.
 */
package com.sybezo.ljxh.a_new2022.page.search.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OpenApiGoodsListGridVH_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; unbind treats null as "already unbound".
     */
    private OpenApiGoodsListGridVH viewHolder;

    /**
     * Must run on the main thread. Each lookup searches the view tree of source for the id and
     * casts the result. If an id is missing, or its view is not the requested class or a subclass,
     * ButterKnife throws IllegalStateException using the quoted field description. So the layout
     * must contain all 24 ids, and a failure part way through leaves the earlier fields already
     * assigned.
     */
    @UiThread
    public OpenApiGoodsListGridVH_ViewBinding(OpenApiGoodsListGridVH holder, View source) {
        this.viewHolder = holder;
        holder.relative_item_norm_goods_base = Utils.findRequiredViewAsType(source, R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'", RelativeLayout.class);
        holder.relative_item_norm_goods_pic_base = Utils.findRequiredViewAsType(source, R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'", RelativeLayout.class);
        // Must inflate as this library image view type, so an XML change to a plain ImageView
        // would make binding throw.
        holder.img_item_norm_goods_pic = Utils.findRequiredViewAsType(source, R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'", SuperDraweeView.class);
        holder.linear_item_norm_goods_video_tag = Utils.findRequiredViewAsType(source, R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'", LinearLayout.class);
        holder.linear_item_norm_goods_info_base = Utils.findRequiredViewAsType(source, R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'", LinearLayout.class);
        holder.relative_item_norm_goods_name_base = Utils.findRequiredViewAsType(source, R.id.relative_item_norm_goods_name_base, "field 'relative_item_norm_goods_name_base'", RelativeLayout.class);
        holder.linear_item_norm_goods_title_tag = Utils.findRequiredViewAsType(source, R.id.linear_item_norm_goods_title_tag, "field 'linear_item_norm_goods_title_tag'", LinearLayout.class);
        // The title tags and the later goods tags both use TagFlowLayout, each under its own
        // distinct id.
        holder.flow_item_norm_goods_title_tag = Utils.findRequiredViewAsType(source, R.id.flow_item_norm_goods_title_tag, "field 'flow_item_norm_goods_title_tag'", TagFlowLayout.class);
        holder.tv_item_norm_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'", TextView.class);
        holder.tv_item_norm_goods_name1 = Utils.findRequiredViewAsType(source, R.id.tv_item_norm_goods_name1, "field 'tv_item_norm_goods_name1'", TextView.class);
        holder.tv_item_norm_goods_price_remind = Utils.findRequiredViewAsType(source, R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'", TextView.class);
        holder.tv_item_norm_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'", TextView.class);
        holder.cts_item_norm_goods_tag_base = Utils.findRequiredViewAsType(source, R.id.cts_item_norm_goods_tag_base, "field 'cts_item_norm_goods_tag_base'", ConstraintLayout.class);
        holder.flowlayout_item_norm_goods_tag = Utils.findRequiredViewAsType(source, R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'", TagFlowLayout.class);
        holder.tv_item_norm_goods_sale_num_remind = Utils.findRequiredViewAsType(source, R.id.tv_item_norm_goods_sale_num_remind, "field 'tv_item_norm_goods_sale_num_remind'", TextView.class);
        holder.tv_item_norm_goods_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'", TextView.class);
        holder.layout_shop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layout_shop'", LinearLayout.class);
        // Requires the runtime class to be AppCompatTextView. A plain TextView in the layout only
        // passes if the inflater substitutes the AppCompat version.
        holder.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", AppCompatTextView.class);
        holder.tv_go_shop = Utils.findRequiredViewAsType(source, R.id.tv_go_shop, "field 'tv_go_shop'", AppCompatTextView.class);
        holder.linear_proxy_rebate_base = Utils.findRequiredViewAsType(source, R.id.linear_proxy_rebate_base, "field 'linear_proxy_rebate_base'", LinearLayout.class);
        holder.tv_proxy_rebate_sum = Utils.findRequiredViewAsType(source, R.id.tv_proxy_rebate_sum, "field 'tv_proxy_rebate_sum'", AppCompatTextView.class);
        holder.deposit_text = Utils.findRequiredViewAsType(source, R.id.deposit_text, "field 'deposit_text'", TextView.class);
        holder.wap_main_big_img = Utils.findRequiredViewAsType(source, R.id.wap_main_big_img, "field 'wap_main_big_img'", ImageView.class);
        holder.deposit_layout = Utils.findRequiredViewAsType(source, R.id.deposit_layout, "field 'deposit_layout'", ConstraintLayout.class);
    }

    /**
     * Subclasses that override this must call super so the holder's fields are still cleared. A
     * binding can be unbound once; a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is nulled before the holder's view fields are
        // cleared.
        OpenApiGoodsListGridVH holder = this.viewHolder;
        if (holder == null) {
            // Reached on a repeated unbind, or after an earlier unbind cleared the reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Resetting here first means any later call fails fast at the null check above.
        this.viewHolder = null;
        // Nulling every field drops the holder's references to the views, so the old item views
        // can be garbage collected even if the holder lives on. Any code that touches these fields
        // after unbind gets a NullPointerException. A field added to the constructor also needs a
        // matching line here, or its view stays referenced.
        holder.relative_item_norm_goods_base = null;
        holder.relative_item_norm_goods_pic_base = null;
        holder.img_item_norm_goods_pic = null;
        holder.linear_item_norm_goods_video_tag = null;
        holder.linear_item_norm_goods_info_base = null;
        holder.relative_item_norm_goods_name_base = null;
        holder.linear_item_norm_goods_title_tag = null;
        holder.flow_item_norm_goods_title_tag = null;
        holder.tv_item_norm_goods_name = null;
        holder.tv_item_norm_goods_name1 = null;
        holder.tv_item_norm_goods_price_remind = null;
        holder.tv_item_norm_goods_price = null;
        holder.cts_item_norm_goods_tag_base = null;
        holder.flowlayout_item_norm_goods_tag = null;
        holder.tv_item_norm_goods_sale_num_remind = null;
        holder.tv_item_norm_goods_sale_num = null;
        holder.layout_shop = null;
        holder.tv_shop_name = null;
        holder.tv_go_shop = null;
        holder.linear_proxy_rebate_base = null;
        holder.tv_proxy_rebate_sum = null;
        holder.deposit_text = null;
        holder.wap_main_big_img = null;
        holder.deposit_layout = null;
    }
}
