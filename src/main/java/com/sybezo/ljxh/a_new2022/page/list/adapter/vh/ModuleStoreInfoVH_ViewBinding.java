/*
 * Connects the eleven view fields of ModuleStoreInfoVH to views inside an item view, and later
 * clears them. The constructor looks up each view in source by its id and casts it to the field's
 * type. It fails with an error naming the field if a view is absent or of another type. unbind
 * nulls the same fields.
 */
package com.sybezo.ljxh.a_new2022.page.list.adapter.vh;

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

public class ModuleStoreInfoVH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value marks the bindings as cleared.
   */
  private ModuleStoreInfoVH target;

  /**
   * Annotated for the UI thread; it reads views from source and writes them into the target's
   * fields.
   */
  @UiThread
  public ModuleStoreInfoVH_ViewBinding(ModuleStoreInfoVH target, View source) {
    this.target = target;

    // The string argument is the field description used in the failure message, and the class
    // argument is the type the found view is checked against and cast to.
    target.iv_goods_detail_store_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_store_icon, "field 'iv_goods_detail_store_icon'", UImageView.class);
    target.tv_goods_detail_store_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_store_name, "field 'tv_goods_detail_store_name'", TextView.class);
    target.iv_goods_detail_store_type_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_store_type_icon, "field 'iv_goods_detail_store_type_icon'", ImageView.class);
    target.linear_goods_detail_to_store_goods_list = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_to_store_goods_list, "field 'linear_goods_detail_to_store_goods_list'", LinearLayout.class);
    target.linear_goods_detail_store_kps_base = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_store_kps_base, "field 'linear_goods_detail_store_kps_base'", LinearLayout.class);
    target.tv_goods_detail_store_kps_describe = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_store_kps_describe, "field 'tv_goods_detail_store_kps_describe'", TextView.class);
    target.iv_goods_detail_store_kps_describe_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_store_kps_describe_icon, "field 'iv_goods_detail_store_kps_describe_icon'", ImageView.class);
    target.tv_goods_detail_store_kps_service = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_store_kps_service, "field 'tv_goods_detail_store_kps_service'", TextView.class);
    target.iv_goods_detail_store_kps_service_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_store_kps_service_icon, "field 'iv_goods_detail_store_kps_service_icon'", ImageView.class);
    target.tv_goods_detail_store_kps_logistics = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_store_kps_logistics, "field 'tv_goods_detail_store_kps_logistics'", TextView.class);
    target.iv_goods_detail_store_kps_logistics_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_store_kps_logistics_icon, "field 'iv_goods_detail_store_kps_logistics_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleStoreInfoVH target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on every later call.
    this.target = null;

    // After these assignments every view field of the holder is null, so a bind on the same holder
    // would meet null views.
    target.iv_goods_detail_store_icon = null;
    target.tv_goods_detail_store_name = null;
    target.iv_goods_detail_store_type_icon = null;
    target.linear_goods_detail_to_store_goods_list = null;
    target.linear_goods_detail_store_kps_base = null;
    target.tv_goods_detail_store_kps_describe = null;
    target.iv_goods_detail_store_kps_describe_icon = null;
    target.tv_goods_detail_store_kps_service = null;
    target.iv_goods_detail_store_kps_service_icon = null;
    target.tv_goods_detail_store_kps_logistics = null;
    target.iv_goods_detail_store_kps_logistics_icon = null;
  }
}
