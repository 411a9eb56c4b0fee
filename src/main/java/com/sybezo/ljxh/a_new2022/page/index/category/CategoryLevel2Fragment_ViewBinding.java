/*
 * Butter Knife binding for CategoryLevel2Fragment. It looks up the swipe layout and the grid in
 * the inflated root and assigns them to the fragment. unbind nulls both fields again, and calling
 * it a second time throws.
 */
package com.sybezo.ljxh.a_new2022.page.index.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.lordatix.lib_view.recycler.BetterRecyclerView;

public class CategoryLevel2Fragment_ViewBinding implements Unbinder {
    private CategoryLevel2Fragment fragment;

    @UiThread
    public CategoryLevel2Fragment_ViewBinding(CategoryLevel2Fragment fragment, View source) {
        this.fragment = fragment;

        // Butter Knife's required lookup throws if the id is missing or the view has another type,
        // so the layout must contain both views.
        fragment.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        fragment.recyclerCategoryLevel2 = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerCategoryLevel2'", BetterRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryLevel2Fragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the fragment reference first is what makes a second unbind hit the "already
            // cleared" exception.
            this.fragment = null;

            fragment.mSwipeToLoadLayout = null;
            fragment.recyclerCategoryLevel2 = null;
        }
    }
}
