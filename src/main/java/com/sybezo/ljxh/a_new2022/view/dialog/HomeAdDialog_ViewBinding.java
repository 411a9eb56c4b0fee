/*
 * Binds the dialog's two view fields to their views by id and sets them back to null on unbind.
 */
package com.sybezo.ljxh.a_new2022.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class HomeAdDialog_ViewBinding implements Unbinder {
    private HomeAdDialog target;

    @UiThread
    public HomeAdDialog_ViewBinding(HomeAdDialog target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so a layout
        // change fails here at bind time.
        target.linear_index_ad_close = Utils.findRequiredViewAsType(source, R.id.linear_index_ad_close, "field 'linear_index_ad_close'", LinearLayout.class);
        target.image_index_ad_reminder = Utils.findRequiredViewAsType(source, R.id.image_index_ad_reminder, "field 'image_index_ad_reminder'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdDialog target = this.target;
        // A second unbind fails fast instead of nulling the fields again without notice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.linear_index_ad_close = null;
        target.image_index_ad_reminder = null;
    }
}
