/*
 * Butter Knife binding for IndexCategoryPro2Fg. It assigns the search bar, search text, load
 * status view and content area from the inflated root, and unbind sets all four to null. The tab
 * column, pager and top bar are not bound here, because initRootView finds them itself.
 */
package com.sybezo.ljxh.a_new2022.page.index.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

/**
 * Describe: 分类页
 */
public class IndexCategoryPro2Fg_ViewBinding implements Unbinder {
    private IndexCategoryPro2Fg fragment;


    @UiThread
    public IndexCategoryPro2Fg_ViewBinding(IndexCategoryPro2Fg fragment, View source) {
        // The stored reference marks the binding as live; unbind clears it and a second call
        // throws.
        this.fragment = fragment;

        //搜索栏
        fragment.linearSearchKeywordBac = Utils.findRequiredViewAsType(source, R.id.linear_title_search_bac, "field 'linearSearchKeywordBac'", LinearLayout.class);
        // Required lookups throw if an id is missing or the view type differs, so the layout must
        // contain all four views.
        fragment.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_keyword, "field 'tvSearch'", TextView.class);


        //Loading加载框
        fragment.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);

        // The content area that setContentDate hides and shows and that the skeleton is drawn
        // over.
        fragment.linearCategoryBase = Utils.findRequiredViewAsType(source, R.id.linear_category_base, "field 'linearCategoryBase'", LinearLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        IndexCategoryPro2Fg fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared before the fields, so a repeated unbind fails at the null
            // check.
            this.fragment = null;

            fragment.linearSearchKeywordBac = null;
            fragment.tvSearch = null;

            fragment.loadStatusView = null;
            // After this, setTopSearchData, hideLoading and the other status methods rely on their
            // null checks.
            fragment.linearCategoryBase = null;
        }

    }
}
