/*
 * Connects IndexCollectFragment's annotated view fields to views in an inflated layout and later
 * releases them. The constructor fills 24 fields by resource id from the given root view, and
 * unbind nulls the same 24 fields. After unbind, the fragment's getters return null and its
 * null-checked status methods do nothing. The binding holds its target only from construction
 * until the first unbind.
 */
package com.sybezo.ljxh.a_new2022.page.index.favorite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

public class IndexCollectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; afterwards null, which serves as the marker that
   * bindings were already cleared.
   */
  private IndexCollectFragment target;

  /**
   * Must be built on the main thread. Each lookup finds the id inside source and checks that the
   * view has the given class; a missing or mismatched view throws an IllegalStateException quoting
   * the field description, so a layout that lacks any one of these ids makes the whole bind fail.
   */
  @UiThread
  public IndexCollectFragment_ViewBinding(IndexCollectFragment target, View source) {
    this.target = target;

    target.tvGoodsListTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'", TextView.class);
    target.linearLeftBack = Utils.findRequiredViewAsType(source, R.id.linear_left_back, "field 'linearLeftBack'", LinearLayout.class);
    target.linear_collect_manage = Utils.findRequiredViewAsType(source, R.id.linear_collect_manage, "field 'linear_collect_manage'", LinearLayout.class);
    target.tv_collect_manage = Utils.findRequiredViewAsType(source, R.id.tv_collect_manage, "field 'tv_collect_manage'", TextView.class);
    target.linear_invalid_base = Utils.findRequiredViewAsType(source, R.id.linear_invalid_base, "field 'linear_invalid_base'", LinearLayout.class);
    target.linear_invalid_cbx = Utils.findRequiredViewAsType(source, R.id.linear_invalid_cbx, "field 'linear_invalid_cbx'", LinearLayout.class);
    target.checkbox_collect_invalid = Utils.findRequiredViewAsType(source, R.id.checkbox_collect_invalid, "field 'checkbox_collect_invalid'", CheckBox.class);
    target.tv_collect_invalid_remind = Utils.findRequiredViewAsType(source, R.id.tv_collect_invalid_remind, "field 'tv_collect_invalid_remind'", TextView.class);
    target.tv_collect_invalid_bracket1 = Utils.findRequiredViewAsType(source, R.id.tv_collect_invalid_bracket1, "field 'tv_collect_invalid_bracket1'", TextView.class);
    target.tv_collect_invalid_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_invalid_num, "field 'tv_collect_invalid_num'", TextView.class);
    target.tv_collect_invalid_bracket2 = Utils.findRequiredViewAsType(source, R.id.tv_collect_invalid_bracket2, "field 'tv_collect_invalid_bracket2'", TextView.class);
    target.linear_all_base = Utils.findRequiredViewAsType(source, R.id.linear_all_base, "field 'linear_all_base'", LinearLayout.class);
    target.linear_all_cbx = Utils.findRequiredViewAsType(source, R.id.linear_all_cbx, "field 'linear_all_cbx'", LinearLayout.class);
    target.checkbox_collect_all = Utils.findRequiredViewAsType(source, R.id.checkbox_collect_all, "field 'checkbox_collect_all'", CheckBox.class);
    target.tv_collect_all_remind = Utils.findRequiredViewAsType(source, R.id.tv_collect_all_remind, "field 'tv_collect_all_remind'", TextView.class);
    target.tv_collect_all_bracket1 = Utils.findRequiredViewAsType(source, R.id.tv_collect_all_bracket1, "field 'tv_collect_all_bracket1'", TextView.class);
    target.tv_collect_all_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_all_num, "field 'tv_collect_all_num'", TextView.class);
    target.tv_collect_all_bracket2 = Utils.findRequiredViewAsType(source, R.id.tv_collect_all_bracket2, "field 'tv_collect_all_bracket2'", TextView.class);
    target.linear_collect_delete = Utils.findRequiredViewAsType(source, R.id.linear_collect_delete, "field 'linear_collect_delete'", LinearLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    // The list is bound from the id swipe_target, so this is the one place where the field name
    // and the id differ.
    target.recyclerGoodsList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerGoodsList'", RecyclerView.class);
    target.linear_not_login = Utils.findRequiredViewAsType(source, R.id.linear_not_login, "field 'linear_not_login'", LinearLayout.class);
    target.btn_to_login = Utils.findRequiredViewAsType(source, R.id.btn_to_login, "field 'btn_to_login'", TextView.class);
  }

  /**
   * Subclasses that override this must call it. The target is read into a local and the field is
   * cleared first, so a second call fails at the check with a clear message instead of on a null
   * dereference.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is set to null so the fragment keeps no reference to the released view
    // hierarchy; index_collect_top_base is not bound here and so is not cleared.
    target.tvGoodsListTitle = null;
    target.linearLeftBack = null;
    target.linear_collect_manage = null;
    target.tv_collect_manage = null;
    target.linear_invalid_base = null;
    target.linear_invalid_cbx = null;
    target.checkbox_collect_invalid = null;
    target.tv_collect_invalid_remind = null;
    target.tv_collect_invalid_bracket1 = null;
    target.tv_collect_invalid_num = null;
    target.tv_collect_invalid_bracket2 = null;
    target.linear_all_base = null;
    target.linear_all_cbx = null;
    target.checkbox_collect_all = null;
    target.tv_collect_all_remind = null;
    target.tv_collect_all_bracket1 = null;
    target.tv_collect_all_num = null;
    target.tv_collect_all_bracket2 = null;
    target.linear_collect_delete = null;
    target.mSwipeToLoadLayout = null;
    target.loadStatusView = null;
    target.recyclerGoodsList = null;
    target.linear_not_login = null;
    target.btn_to_login = null;
  }
}
