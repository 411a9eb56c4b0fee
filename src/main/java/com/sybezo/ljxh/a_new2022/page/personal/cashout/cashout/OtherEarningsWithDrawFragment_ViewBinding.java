/*
 * Binds the fragment's ten view fields to views found by id in the inflated layout and clears them
 * again on unbind. The constructor looks up each id in source with findRequiredViewAsType, which
 * throws an exception naming the field when a view is missing or of the wrong type. unbind nulls
 * the same fields and the target, so it can succeed only once, and a second call throws
 * IllegalStateException.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.autofit.AutofitTextView;
import com.lordatix.lib_view.edittext.CleanableEditText;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

public class OtherEarningsWithDrawFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, and null afterwards marks the bindings as cleared.
   */
  private OtherEarningsWithDrawFragment target;

  @UiThread
  public OtherEarningsWithDrawFragment_ViewBinding(OtherEarningsWithDrawFragment target,
      View source) {
    this.target = target;

    // Each lookup must match the class declared for its field, for example tv_withdraw_rule2 must
    // be an AutofitTextView.
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    target.tvWithdrawTotal = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_total, "field 'tvWithdrawTotal'", AppCompatTextView.class);
    target.tvWithdrawRule1 = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_rule1, "field 'tvWithdrawRule1'", AppCompatTextView.class);
    target.tvWithdrawRule2 = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_rule2, "field 'tvWithdrawRule2'", AutofitTextView.class);
    target.edtWithdrawForAmount = Utils.findRequiredViewAsType(source, R.id.edt_withdraw_for_amount, "field 'edtWithdrawForAmount'", CleanableEditText.class);
    target.tvWithdrawForAll = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_for_all, "field 'tvWithdrawForAll'", AppCompatTextView.class);
    target.tvWithdrawChangeAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_change_account, "field 'tvWithdrawChangeAccount'", AppCompatTextView.class);
    target.tvWithdrawAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_alipay_account, "field 'tvWithdrawAlipayAccount'", AppCompatTextView.class);
    target.tvWithdrawAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_alipay_name, "field 'tvWithdrawAlipayName'", AppCompatTextView.class);
    target.tvWithdrawCommit = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_commit, "field 'tvWithdrawCommit'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherEarningsWithDrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails the check above.
    this.target = null;

    // Dropping these references lets the views be released while the fragment object itself lives
    // on.
    target.loadStatusView = null;
    target.tvWithdrawTotal = null;
    target.tvWithdrawRule1 = null;
    target.tvWithdrawRule2 = null;
    target.edtWithdrawForAmount = null;
    target.tvWithdrawForAll = null;
    target.tvWithdrawChangeAccount = null;
    target.tvWithdrawAlipayAccount = null;
    target.tvWithdrawAlipayName = null;
    target.tvWithdrawCommit = null;
  }
}
