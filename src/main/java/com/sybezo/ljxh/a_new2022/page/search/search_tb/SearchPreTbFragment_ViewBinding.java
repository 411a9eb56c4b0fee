/*
 * Connects the fragment's view fields to the views in its inflated layout, and disconnects them
 * again. The constructor finds each id under the source view, checks its type and stores it in the
 * matching field. unbind clears the same twelve fields, so the fragment no longer holds the views.
 * Each binding can be unbound only once.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_tb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.search.view.NoAutoSlideScrollView;
import com.lordatix.lib_view.flowview.TagFlowLayout;
import com.lordatix.lib_view.imageview.SuperDraweeView;

public class SearchPreTbFragment_ViewBinding implements Unbinder {
  private SearchPreTbFragment target;

  @UiThread
  public SearchPreTbFragment_ViewBinding(SearchPreTbFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, throws with the field
    // named in the message. The layout must therefore contain all twelve views.
    target.scroll_search_hot_history_rank = Utils.findRequiredViewAsType(source, R.id.scroll_search_hot_history_rank, "field 'scroll_search_hot_history_rank'", NoAutoSlideScrollView.class);
    target.linear_search_pre_tb_example = Utils.findRequiredViewAsType(source, R.id.linear_search_pre_tb_example, "field 'linear_search_pre_tb_example'", LinearLayout.class);
    target.linear_search_history_base = Utils.findRequiredViewAsType(source, R.id.linear_search_history_base, "field 'linear_search_history_base'", LinearLayout.class);
    target.linear_search_clear_history = Utils.findRequiredViewAsType(source, R.id.linear_search_clear_history, "field 'linear_search_clear_history'", LinearLayout.class);
    target.flowlayout_search_history = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_history, "field 'flowlayout_search_history'", TagFlowLayout.class);
    target.btn_search_history_expand = Utils.findRequiredViewAsType(source, R.id.btn_search_history_expand, "field 'btn_search_history_expand'", AppCompatImageButton.class);
    target.linear_search_new_hot_base = Utils.findRequiredViewAsType(source, R.id.linear_search_new_hot_base, "field 'linear_search_new_hot_base'", LinearLayout.class);
    target.flowlayout_search_hot = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_hot, "field 'flowlayout_search_hot'", TagFlowLayout.class);
    target.linear_search_banner_base = Utils.findRequiredViewAsType(source, R.id.linear_search_banner_base, "field 'linear_search_banner_base'", LinearLayout.class);
    target.img_search_banner = Utils.findRequiredViewAsType(source, R.id.img_search_banner, "field 'img_search_banner'", SuperDraweeView.class);
    target.linear_search_rank_base = Utils.findRequiredViewAsType(source, R.id.linear_search_rank_base, "field 'linear_search_rank_base'", LinearLayout.class);
    target.list_search_rank = Utils.findRequiredViewAsType(source, R.id.list_search_rank, "field 'list_search_rank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPreTbFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_search_hot_history_rank = null;
    target.linear_search_pre_tb_example = null;
    target.linear_search_history_base = null;
    target.linear_search_clear_history = null;
    target.flowlayout_search_history = null;
    target.btn_search_history_expand = null;
    target.linear_search_new_hot_base = null;
    target.flowlayout_search_hot = null;
    target.linear_search_banner_base = null;
    target.img_search_banner = null;
    target.linear_search_rank_base = null;
    target.list_search_rank = null;
  }
}
