/*
 * Sets MarqueeRemindView's three view fields by looking each one up in a source view by id, and
 * sets them back to null on unbind. The one-argument constructor uses the view itself as the
 * source.
 */
package com.sybezo.ljxh.a_new2022.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.MarqueeTextView;

public class MarqueeRemindView_ViewBinding implements Unbinder {
  private MarqueeRemindView target;

  @UiThread
  public MarqueeRemindView_ViewBinding(MarqueeRemindView target) {
    this(target, target);
  }

  @UiThread
  public MarqueeRemindView_ViewBinding(MarqueeRemindView target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and have the given type, and the field name is passed
    // for the error message.
    target.linear_remind_base = Utils.findRequiredViewAsType(source, R.id.linear_remind_base, "field 'linear_remind_base'", LinearLayout.class);
    target.mtv_remind_content = Utils.findRequiredViewAsType(source, R.id.mtv_remind_content, "field 'mtv_remind_content'", MarqueeTextView.class);
    target.linear_remind_close = Utils.findRequiredViewAsType(source, R.id.linear_remind_close, "field 'linear_remind_close'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarqueeRemindView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field so the reminder view no longer points at its child views.
    target.linear_remind_base = null;
    target.mtv_remind_content = null;
    target.linear_remind_close = null;
  }
}
