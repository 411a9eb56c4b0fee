/*
 * Wires the fragment's annotated view fields to views in the inflated layout and releases them
 * later. The constructor looks up each required id in source and casts it to the field's type.
 * Butter Knife's findRequiredViewAsType fails with an exception that names the field when a view
 * is missing. unbind clears the stored target and every view field, so it may run only once.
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

public class TaoEarningsWithDrawFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value means the bindings were already cleared.
   */
  private TaoEarningsWithDrawFragment target;

  @UiThread
  public TaoEarningsWithDrawFragment_ViewBinding(TaoEarningsWithDrawFragment target, View source) {
    this.target = target;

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
    TaoEarningsWithDrawFragment target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the view hierarchy after it is
    // destroyed.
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
