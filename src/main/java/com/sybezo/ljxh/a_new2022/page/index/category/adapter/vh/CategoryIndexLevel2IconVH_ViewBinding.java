/*
 * Connects CategoryIndexLevel2IconVH's two view fields to views in its inflated layout, and clears
 * them again on unbind. ButterKnife.bind creates this binding for the holder.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class CategoryIndexLevel2IconVH_ViewBinding implements Unbinder {
  private CategoryIndexLevel2IconVH target;

  @UiThread
  public CategoryIndexLevel2IconVH_ViewBinding(CategoryIndexLevel2IconVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mFivCover = Utils.findRequiredViewAsType(source, R.id.fivCover, "field 'mFivCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryIndexLevel2IconVH target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFivCover = null;
    target.mTvName = null;
  }
}
