/*
 * Connects InputInviteCodeActivity's bound fields and click methods to views found under a root
 * view, and undoes this in unbind. The single-argument constructor uses the activity window's
 * decor view as the root. Each required lookup fails if its view is missing, naming the field or
 * method in the message. Clicks reach the activity through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.sybezo.ljxh.a_new2022.page.user.invite_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.edittext.VerificationCodeView;
import com.lordatix.lib_view.topbar.QMUITopBar;

public class InputInviteCodeActivity_ViewBinding implements Unbinder {
  private InputInviteCodeActivity target;

  /**
   * Keeps the submit button so unbind can remove its listener.
   */
  private View view2131296383;

  /**
   * Keeps the help-tip view, which has no field in the activity, so unbind can remove its
   * listener.
   */
  private View view2131297829;

  @UiThread
  public InputInviteCodeActivity_ViewBinding(InputInviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputInviteCodeActivity_ViewBinding(final InputInviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    target.ed_verify_code = Utils.findRequiredViewAsType(source, R.id.ed_verify_code, "field 'ed_verify_code'", VerificationCodeView.class);
    target.tv_pass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tv_pass'", AppCompatTextView.class);
    // One lookup serves as both the button field and the click source for submit.
    view = Utils.findRequiredView(source, R.id.btn_verify_invite_code, "field 'btn_verify_invite_code' and method 'submit'");
    target.btn_verify_invite_code = Utils.castView(view, R.id.btn_verify_invite_code, "field 'btn_verify_invite_code'", AppCompatTextView.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_tip, "method 'showTipDialog'");
    view2131297829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTipDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputInviteCodeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ed_verify_code = null;
    target.tv_pass = null;
    target.btn_verify_invite_code = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131297829.setOnClickListener(null);
    view2131297829 = null;
  }
}
