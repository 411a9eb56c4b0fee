/*
 * Connects a GoodsDetailJdDetailTitleHolder to the views of its item layout and later releases
 * them. The constructor looks up four views by id inside the source view and writes each one into
 * the holder field of the same name. Each lookup fails with an exception naming the field if the
 * view is missing or of another type. unbind nulls those fields once.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.jd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class GoodsDetailJdDetailTitleHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; null afterwards marks the bindings as
     * cleared.
     */
    private GoodsDetailJdDetailTitleHolder target;

    @UiThread
    public GoodsDetailJdDetailTitleHolder_ViewBinding(GoodsDetailJdDetailTitleHolder target, View source) {
        this.target = target;

        target.item_graphic_title = Utils.findRequiredViewAsType(source, R.id.item_graphic_title, "field 'item_graphic_title'", RelativeLayout.class);
        target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", AppCompatTextView.class);
        target.layput_arrow = Utils.findRequiredViewAsType(source, R.id.layput_arrow, "field 'layput_arrow'", LinearLayout.class);
        target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailJdDetailTitleHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored target is cleared before the fields, so a repeated unbind fails the check
        // above instead of running twice.
        this.target = null;

        target.item_graphic_title = null;
        target.tv_switch = null;
        target.layput_arrow = null;
        target.img_arrow = null;
    }
}
