/*
 * Wires the earnings-detail activity's views and clicks. The constructor looks up each required
 * view under the given root and assigns it to the activity's fields. It also sets debounced click
 * listeners on the tab-remind icon and the sum block, which forward to the activity's handlers.
 * The two clicked views are kept so unbind can later null the activity's view fields and detach
 * those listeners. Unbind may run only once; after it the binding holds no target.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.HackyViewPager;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.tablayout.CustomTabLayout;
import com.lordatix.lib_view.topbar.QMUITopBar;

/**
 * 功能描述：代理收益明细页面控件绑定
 */

public class EarningsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value here is what marks the binding as
     * already cleared.
     */
    private EarningsDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener from the tab-remind icon, since that view
     * has no field on the activity.
     */
    private View viewTabRemind;
    /**
     * Kept for the same reason, for the sum block that opens the settle list.
     */
    private View viewSettleList;

    @UiThread
    public EarningsDetailActivity_ViewBinding(EarningsDetailActivity target) {
        // Uses the window's decor view as the search root, so the whole window hierarchy is
        // searched; the activity's content must already be set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EarningsDetailActivity_ViewBinding(final EarningsDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException when the id is absent or the view is
        // not of the given class, and the quoted description names the field in that message.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
        target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
        target.tvProxyDetailsSum = Utils.findRequiredViewAsType(source, R.id.tv_proxy_details_sum, "field 'tvProxyDetailsSum'", AppCompatTextView.class);
        target.tvProxyDetailsThisMonth = Utils.findRequiredViewAsType(source, R.id.tv_proxy_details_this_month, "field 'tvProxyDetailsThisMonth'", AppCompatTextView.class);
        target.tvProxyDetailsLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_proxy_details_last_month, "field 'tvProxyDetailsLastMonth'", AppCompatTextView.class);
        target.tvNoConfirmIncome = Utils.findRequiredViewAsType(source, R.id.tv_proxy_details_noConfirmIncome, "field 'tvNoConfirmIncome'", AppCompatTextView.class);
        target.tabEarningsDetails = Utils.findRequiredViewAsType(source, R.id.tab_earnings_details, "field 'tabEarningsDetails'", CustomTabLayout.class);
        target.vpEarningsType = Utils.findRequiredViewAsType(source, R.id.vp_earnings_type, "field 'vpEarningsType'", HackyViewPager.class);
        // Found without a cast because only a click handler, not a field, is bound to this view.
        view = Utils.findRequiredView(source, R.id.img_tab_remind, "method 'onTabRemindClick'");
        viewTabRemind = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabRemindClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_earnings_details_sum_base, "method 'onGoSettleList'");
        viewSettleList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoSettleList();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EarningsDetailActivity target = this.target;
        // A second unbind finds target null and throws, rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so a later unbind hits the check above.
        this.target = null;

        target.topBar = null;
        target.loadStatusView = null;
        target.tvProxyDetailsSum = null;
        target.tvProxyDetailsThisMonth = null;
        target.tvProxyDetailsLastMonth = null;
        target.tvNoConfirmIncome = null;
        target.tabEarningsDetails = null;
        target.vpEarningsType = null;

        // Each anonymous listener captures the activity, so detaching the listeners stops the
        // views from keeping it reachable.
        viewTabRemind.setOnClickListener(null);
        viewTabRemind = null;
        viewSettleList.setOnClickListener(null);
        viewSettleList = null;
    }
}
