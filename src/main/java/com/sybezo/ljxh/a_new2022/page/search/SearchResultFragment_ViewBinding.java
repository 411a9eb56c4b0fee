/*
 * Connects SearchResultFragment's indicator, pager and back-to-top fields to the views with the
 * matching ids in the inflated layout, and clears all three fields on unbind.
 */
package com.sybezo.ljxh.a_new2022.page.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.view.FloatViewBackTop;
import com.lordatix.lib_view.HackyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchResultFragment_ViewBinding implements Unbinder {
    private SearchResultFragment target;

    @UiThread
    public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
        this.target = target;

        target.search_result_indicator = Utils.findRequiredViewAsType(source, R.id.search_result_indicator, "field 'search_result_indicator'", MagicIndicator.class);
        target.search_result_view_pager = Utils.findRequiredViewAsType(source, R.id.search_result_view_pager, "field 'search_result_view_pager'", HackyViewPager.class);
        // Each lookup throws if the id is missing or the view has another type, so the result
        // layout must contain the back-to-top view as well as the indicator and pager.
        target.floatViewBackTop = Utils.findRequiredViewAsType(source, R.id.float_view_back_top, "field 'floatViewBackTop'", FloatViewBackTop.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragment target = this.target;
        // Unbinding twice throws. The target reference is dropped before the fields are nulled, so
        // any later unbind call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_result_indicator = null;
        target.search_result_view_pager = null;
        target.floatViewBackTop = null;
    }
}
