/*
 * Sets and clears the eleven view fields of GoodsDetailPddGoodsStore for ButterKnife. The
 * constructor finds each id under the root view and stores it with the declared type. unbind sets
 * the fields back to null and forgets the holder, so it must follow construction and may run only
 * once.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.pdd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.widget.pic.UImageView;

public class GoodsDetailPddGoodsStore_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null.
     */
    private GoodsDetailPddGoodsStore target;

    /**
     * Runs on the UI thread. A missing id, or a view of another class, makes the lookup throw with
     * the quoted field text, so the layout must contain all eleven ids.
     */
    @UiThread
    public GoodsDetailPddGoodsStore_ViewBinding(GoodsDetailPddGoodsStore target, View source) {
        this.target = target;

        target.linear_goods_detail_store_root = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_store_root, "field 'linear_goods_detail_store_root'", LinearLayout.class);
        target.linear_goods_detail_store_base = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_store_base, "field 'linear_goods_detail_store_base'", LinearLayout.class);
        // The store icon must be a UImageView in the layout, since the lookup checks that class.
        target.iv_goods_detail_store_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_store_icon, "field 'iv_goods_detail_store_icon'", UImageView.class);
        target.tv_goods_detail_store_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_store_name, "field 'tv_goods_detail_store_name'", TextView.class);
        target.linear_goods_detail_store_kps_base = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_store_kps_base, "field 'linear_goods_detail_store_kps_base'", LinearLayout.class);
        target.tv_goods_detail_store_kps_describe = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_store_kps_describe, "field 'tv_goods_detail_store_kps_describe'", TextView.class);
        target.iv_goods_detail_store_kps_describe_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_store_kps_describe_icon, "field 'iv_goods_detail_store_kps_describe_icon'", ImageView.class);
        target.tv_goods_detail_store_kps_service = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_store_kps_service, "field 'tv_goods_detail_store_kps_service'", TextView.class);
        target.iv_goods_detail_store_kps_service_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_store_kps_service_icon, "field 'iv_goods_detail_store_kps_service_icon'", ImageView.class);
        target.tv_goods_detail_store_kps_logistics = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_store_kps_logistics, "field 'tv_goods_detail_store_kps_logistics'", TextView.class);
        target.iv_goods_detail_store_kps_logistics_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_store_kps_logistics_icon, "field 'iv_goods_detail_store_kps_logistics_icon'", ImageView.class);
    }

    /**
     * Subclasses that override unbind must call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailPddGoodsStore target = this.target;
        // A repeated call throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared; the holder's activity and context references remain.
        target.linear_goods_detail_store_root = null;
        target.linear_goods_detail_store_base = null;
        target.iv_goods_detail_store_icon = null;
        target.tv_goods_detail_store_name = null;
        target.linear_goods_detail_store_kps_base = null;
        target.tv_goods_detail_store_kps_describe = null;
        target.iv_goods_detail_store_kps_describe_icon = null;
        target.tv_goods_detail_store_kps_service = null;
        target.iv_goods_detail_store_kps_service_icon = null;
        target.tv_goods_detail_store_kps_logistics = null;
        target.iv_goods_detail_store_kps_logistics_icon = null;
    }
}
