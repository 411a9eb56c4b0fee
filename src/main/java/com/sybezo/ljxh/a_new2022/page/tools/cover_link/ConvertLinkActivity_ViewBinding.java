/*
 * ButterKnife binding that looks up each annotated view of ConvertLinkActivity by id, assigns it
 * to the matching field, and clears those fields again on unbind. The one-argument constructor
 * searches the activity's decor view, so it must run after the layout has been set. unbind may be
 * called only once.
 */
package com.sybezo.ljxh.a_new2022.page.tools.cover_link;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.MarqueeTextView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;

/**
 * 页面-转链 视图绑定
 */
public class ConvertLinkActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private ConvertLinkActivity target;

    @UiThread
    public ConvertLinkActivity_ViewBinding(ConvertLinkActivity target) {
        // Delegates with the window's decor view as the root for every id lookup.
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public ConvertLinkActivity_ViewBinding(ConvertLinkActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted field name appears in that error. Renaming a field or id
        // therefore means updating the annotation and this class together.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);

        target.loadStatusView = Utils.findRequiredViewAsType(source,
                R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);

        target.linear_convert_link_remind = Utils.findRequiredViewAsType(source,
                R.id.linear_convert_link_remind, "field 'linear_convert_link_remind'", LinearLayout.class);

        target.mtv_convert_link_remind = Utils.findRequiredViewAsType(source,
                R.id.mtv_convert_link_remind, "field 'mtv_convert_link_remind'", MarqueeTextView.class);

        target.linear_clean_content = Utils.findRequiredViewAsType(source,
                R.id.linear_clean_content, "field 'linear_clean_content'", LinearLayout.class);

        target.edt_content = Utils.findRequiredViewAsType(source,
                R.id.edt_content, "field 'edt_content'", EditText.class);

        target.tv_convert_link = Utils.findRequiredViewAsType(source,
                R.id.tv_convert_link, "field 'tv_convert_link'", TextView.class);

        target.linear_converted_base = Utils.findRequiredViewAsType(source,
                R.id.linear_converted_base, "field 'linear_converted_base'", LinearLayout.class);

        target.edt_content_converted = Utils.findRequiredViewAsType(source,
                R.id.edt_content_converted, "field 'edt_content_converted'", EditText.class);

        target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);

        target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads the target into a local so the field can be nulled first. A second call finds null
        // and throws.
        ConvertLinkActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity from referencing its views after unbinding.
        target.topBar = null;

        target.loadStatusView = null;
        target.linear_convert_link_remind = null;
        target.mtv_convert_link_remind = null;

        target.linear_clean_content = null;
        target.edt_content = null;

        target.tv_convert_link = null;
        target.linear_converted_base = null;
        target.edt_content_converted = null;
        target.tv_copy = null;
        target.tv_share = null;
    }
}
