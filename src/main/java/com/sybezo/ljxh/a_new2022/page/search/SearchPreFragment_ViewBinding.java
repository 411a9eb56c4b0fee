/*
 * Connects SearchPreFragment's indicator and pager fields to the views with the matching ids in
 * the inflated layout, and clears both fields again on unbind.
 */
package com.sybezo.ljxh.a_new2022.page.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.HackyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchPreFragment_ViewBinding implements Unbinder {
    private SearchPreFragment target;

    @UiThread
    public SearchPreFragment_ViewBinding(SearchPreFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout mismatch fails at bind time.
        target.search_pre_indicator = Utils.findRequiredViewAsType(source, R.id.search_pre_indicator, "field 'search_pre_indicator'", MagicIndicator.class);
        target.search_pre_view_pager = Utils.findRequiredViewAsType(source, R.id.search_pre_view_pager, "field 'search_pre_view_pager'", HackyViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPreFragment target = this.target;
        // A second unbind throws, because the first one already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_pre_indicator = null;
        target.search_pre_view_pager = null;
    }
}
