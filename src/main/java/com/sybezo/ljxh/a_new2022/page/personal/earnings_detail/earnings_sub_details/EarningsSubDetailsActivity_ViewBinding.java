/*
 * Butter Knife view binding for EarningsSubDetailsActivity. The constructor looks up each bound
 * view by its id under a root view and assigns it to the matching activity field. unbind clears
 * those fields again. The one-argument constructor uses the window's decor view as the root, so
 * the activity's content must already be set when it runs.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_sub_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;

public class EarningsSubDetailsActivity_ViewBinding implements Unbinder {
    private EarningsSubDetailsActivity target;


    @UiThread
    public EarningsSubDetailsActivity_ViewBinding(EarningsSubDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EarningsSubDetailsActivity_ViewBinding(EarningsSubDetailsActivity target, View view) {
        // The target is kept so that unbind can null the same fields later; a null target marks
        // bindings that are already cleared.
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from the root or the view has
        // another type; the quoted field name goes into that error message.
        target.topBar = Utils.findRequiredViewAsType(view, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
        target.linearTitleBase = Utils.findRequiredViewAsType(view, R.id.linear_title_base, "field 'linearTitleBase'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
        target.tvOwnOrderNumRemind = Utils.findRequiredViewAsType(view, R.id.tv_own_order_num_remind, "field 'tvOwnOrderNumRemind'", AppCompatTextView.class);
        target.tvOwnOrderNum = Utils.findRequiredViewAsType(view, R.id.tv_own_order_num, "field 'tvOwnOrderNum'", AppCompatTextView.class);
        target.tvOwnPreEarningRemind = Utils.findRequiredViewAsType(view, R.id.tv_own_pre_earning_remind, "field 'tvOwnPreEarningRemind'", AppCompatTextView.class);
        target.tvOwnPreEarningTag = Utils.findRequiredViewAsType(view, R.id.tv_own_pre_earning_tag, "field 'tvOwnPreEarningTag'", AppCompatTextView.class);
        target.tvOwnPreEarning = Utils.findRequiredViewAsType(view, R.id.tv_own_pre_earning, "field 'tvOwnPreEarning'", AppCompatTextView.class);
        target.tvTabRemind = Utils.findRequiredViewAsType(view, R.id.tv_tab_remind, "field 'tvTabRemind'", AppCompatTextView.class);
        target.imgTabRemind = Utils.findRequiredViewAsType(view, R.id.img_tab_remind, "field 'imgTabRemind'", AppCompatImageView.class);
        target.recycerview = Utils.findRequiredViewAsType(view, R.id.recycerview, "field 'recycerview'", RecyclerView.class);
        target.loadStatusView = Utils.findRequiredViewAsType(view, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EarningsSubDetailsActivity target = this.target;
        // unbind works only once per binding, and a second call throws instead of clearing the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each view field drops the activity's references to the view tree after unbind.
        target.topBar = null;
        target.linearTitleBase = null;
        target.tvTime = null;
        target.tvOwnOrderNumRemind = null;
        target.tvOwnOrderNum = null;
        target.tvOwnPreEarningRemind = null;
        target.tvOwnPreEarningTag = null;
        target.tvOwnPreEarning = null;
        target.tvTabRemind = null;
        target.imgTabRemind = null;
        target.recycerview = null;
        target.loadStatusView = null;
    }
}
