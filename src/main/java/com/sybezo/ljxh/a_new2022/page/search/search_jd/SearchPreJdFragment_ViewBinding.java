/*
 * Connects SearchPreJdFragment's eight annotated view fields to views in an inflated layout, and
 * later clears them. The constructor looks up each view by id in source with Butter Knife's
 * Utils.findRequiredViewAsType, which throws an exception naming the field if the view is absent
 * or of another type. unbind sets every field back to null and drops its own reference to the
 * fragment.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_jd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.flowview.TagFlowLayout;
import com.lordatix.lib_view.imageview.SuperDraweeView;

public class SearchPreJdFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private SearchPreJdFragment target;

  @UiThread
  public SearchPreJdFragment_ViewBinding(SearchPreJdFragment target, View source) {
    this.target = target;

    // Field order follows the fragment's declarations; the description string only feeds the error
    // message.
    target.linear_search_history_base = Utils.findRequiredViewAsType(source, R.id.linear_search_history_base, "field 'linear_search_history_base'", LinearLayout.class);
    target.linear_search_clear_history = Utils.findRequiredViewAsType(source, R.id.linear_search_clear_history, "field 'linear_search_clear_history'", LinearLayout.class);
    target.flowlayout_search_history = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_history, "field 'flowlayout_search_history'", TagFlowLayout.class);
    target.btn_search_history_expand = Utils.findRequiredViewAsType(source, R.id.btn_search_history_expand, "field 'btn_search_history_expand'", AppCompatImageButton.class);
    target.linear_search_new_hot_base = Utils.findRequiredViewAsType(source, R.id.linear_search_new_hot_base, "field 'linear_search_new_hot_base'", LinearLayout.class);
    target.flowlayout_search_hot = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_hot, "field 'flowlayout_search_hot'", TagFlowLayout.class);
    target.linear_search_banner_base = Utils.findRequiredViewAsType(source, R.id.linear_search_banner_base, "field 'linear_search_banner_base'", LinearLayout.class);
    target.img_search_banner = Utils.findRequiredViewAsType(source, R.id.img_search_banner, "field 'img_search_banner'", SuperDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPreJdFragment target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer holds the fragment.
    this.target = null;

    target.linear_search_history_base = null;
    target.linear_search_clear_history = null;
    target.flowlayout_search_history = null;
    target.btn_search_history_expand = null;
    target.linear_search_new_hot_base = null;
    target.flowlayout_search_hot = null;
    target.linear_search_banner_base = null;
    target.img_search_banner = null;
  }
}
