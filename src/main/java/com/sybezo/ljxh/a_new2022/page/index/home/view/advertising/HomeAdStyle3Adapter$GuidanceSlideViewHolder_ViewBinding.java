/*
 * Looks up the holder's single ImageView by the id img in the item view, and nulls it on unbind.
 * The lookup is required and typed, so an item layout without an ImageView under that id fails
 * when GuidanceSlideViewHolder's constructor calls ButterKnife.bind.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.advertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class HomeAdStyle3Adapter$GuidanceSlideViewHolder_ViewBinding implements Unbinder {
    private HomeAdStyle3Adapter.GuidanceSlideViewHolder holder;

    @UiThread
    public HomeAdStyle3Adapter$GuidanceSlideViewHolder_ViewBinding(HomeAdStyle3Adapter.GuidanceSlideViewHolder holder, View source) {
        this.holder = holder;
        holder.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdStyle3Adapter.GuidanceSlideViewHolder target = this.holder;
        // Unbinding twice throws because the holder reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        target.img = null;
    }
}
