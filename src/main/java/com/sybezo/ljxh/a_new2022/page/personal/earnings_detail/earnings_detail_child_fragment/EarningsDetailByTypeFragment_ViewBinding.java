/*
 * Wires the by-type fragment's views and clicks under a given root. Seven display views are looked
 * up and assigned to the fragment. Three detail links are both assigned to fields and given
 * debounced click listeners, while the more-data link gets only a listener. The four clicked views
 * are kept so unbind can detach their listeners and null the fragment's view fields, and unbind
 * may run at most once.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_detail_child_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

/**
 * 功能描述：代理收益明细页面-按分类查询
 */

public class EarningsDetailByTypeFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; it is null after unbind, which is how a repeated unbind is detected.
     */
    private EarningsDetailByTypeFragment target;

    /**
     * These clicked views are kept solely for unbind, because their listeners hold the fragment.
     */
    private View viewDetailsPre;
    private View viewDetailsOwnPre;
    private View viewDetailsFansPre;
    private View viewMoreData;

    @UiThread
    public EarningsDetailByTypeFragment_ViewBinding(EarningsDetailByTypeFragment target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another class, throws IllegalStateException, and the quoted
        // description names the field in the message.
        target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", AppCompatTextView.class);
        target.tvPreEarning = Utils.findRequiredViewAsType(source, R.id.tv_pre_earning, "field 'tvPreEarning'", AppCompatTextView.class);
        target.tvOwnOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_own_order_num, "field 'tvOwnOrderNum'", AppCompatTextView.class);
        target.tvOwnPreEarning = Utils.findRequiredViewAsType(source, R.id.tv_own_pre_earning, "field 'tvOwnPreEarning'", AppCompatTextView.class);
        target.tvFansOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_order_num, "field 'tvFansOrderNum'", AppCompatTextView.class);
        target.tvFansPreEarning = Utils.findRequiredViewAsType(source, R.id.tv_fans_pre_earning, "field 'tvFansPreEarning'", AppCompatTextView.class);
        // Looked up untyped first so the same view serves both the listener and, after the checked
        // cast below, the field; the description mentions both for the failure message.
        view = Utils.findRequiredView(source, R.id.tv_details_pre, "field 'tvDetailsPre' and method 'toMoreDetailsPre'");
        target.tvDetailsPre = Utils.castView(view, R.id.tv_details_pre, "field 'tvDetailsPre'", AppCompatTextView.class);
        viewDetailsPre = view;
        // Debounced, so a quick double tap on a link opens its detail screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMoreDetailsPre();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_details_own_pre, "field 'tvDetailsOwnPre' and method 'toMoreDetailsOwnPre'");
        target.tvDetailsOwnPre = Utils.castView(view, R.id.tv_details_own_pre, "field 'tvDetailsOwnPre'", AppCompatTextView.class);
        viewDetailsOwnPre = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMoreDetailsOwnPre();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_details_fans_pre, "field 'tvDetailsFansPre' and method 'toMoreDetailsFansPre'");
        target.tvDetailsFansPre = Utils.castView(view, R.id.tv_details_fans_pre, "field 'tvDetailsFansPre'", AppCompatTextView.class);
        viewDetailsFansPre = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMoreDetailsFansPre();
            }
        });
        // Only a click method is bound here, so no cast and no fragment field are involved.
        view = Utils.findRequiredView(source, R.id.tv_more_data, "method 'getMoreData'");
        viewMoreData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getMoreData();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EarningsDetailByTypeFragment target = this.target;
        // Throws on a second call instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadStatusView = null;
        target.tvOrderNum = null;
        target.tvPreEarning = null;
        target.tvOwnOrderNum = null;
        target.tvOwnPreEarning = null;
        target.tvFansOrderNum = null;
        target.tvFansPreEarning = null;
        target.tvDetailsPre = null;
        target.tvDetailsOwnPre = null;
        target.tvDetailsFansPre = null;

        // Removing each listener drops the reference to the fragment that the anonymous listener
        // holds.
        viewDetailsPre.setOnClickListener(null);
        viewDetailsPre = null;
        viewDetailsOwnPre.setOnClickListener(null);
        viewDetailsOwnPre = null;
        viewDetailsFansPre.setOnClickListener(null);
        viewDetailsFansPre = null;
        viewMoreData.setOnClickListener(null);
        viewMoreData = null;
    }
}
