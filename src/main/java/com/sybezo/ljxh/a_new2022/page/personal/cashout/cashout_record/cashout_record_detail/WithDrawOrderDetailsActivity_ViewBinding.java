/*
 * Connects the detail activity's annotated fields to views found in the layout by id, and clears
 * them again on unbind. The one-argument constructor looks up views under the activity's window
 * decor view, and both constructors fill the same ten fields. unbind may be called only once.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout_record.cashout_record_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;

/**
 * 收益提现订单详情
 */
public class WithDrawOrderDetailsActivity_ViewBinding implements Unbinder {
    private WithDrawOrderDetailsActivity target;

    @UiThread
    public WithDrawOrderDetailsActivity_ViewBinding(WithDrawOrderDetailsActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawOrderDetailsActivity_ViewBinding(WithDrawOrderDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is missing from the
        // layout or the view has another type, so a layout change fails fast here.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", AppCompatTextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
        target.tvOrderSettlementNum = Utils.findRequiredViewAsType(source, R.id.tv_order_settlement_num, "field 'tvOrderSettlementNum'", AppCompatTextView.class);
        target.tvOrderAccountAmmount = Utils.findRequiredViewAsType(source, R.id.tv_order_account_ammount, "field 'tvOrderAccountAmmount'", AppCompatTextView.class);
        target.tvServiceAmmount = Utils.findRequiredViewAsType(source, R.id.tv_service_ammount, "field 'tvServiceAmmount'", AppCompatTextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", AppCompatTextView.class);
        target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawOrderDetailsActivity target = this.target;
        // A second unbind call fails instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first lets later calls detect that the bindings were cleared.
        this.target = null;

        // Clearing the view fields stops the activity from holding views after unbind.
        target.topBar = null;
        target.tvPrice = null;
        target.tvTime = null;
        target.tvOrderNum = null;
        target.tvStatus = null;
        target.tvOrderSettlementNum = null;
        target.tvOrderAccountAmmount = null;
        target.tvServiceAmmount = null;
        target.tvRemark = null;
        target.loadStatusView = null;
    }
}
