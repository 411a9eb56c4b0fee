/*
 * Links each view field of the about activity to its layout view by id, and clears the fields
 * again later. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any given root. Each lookup casts to the field's type and fails at once if the id
 * is missing, naming the quoted field in the message. unbind drops the target and nulls all
 * fifteen fields, so a second call throws.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class PersonalAboutUsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which also marks the binding as already cleared.
     */
    private PersonalAboutUsActivity target;

    @UiThread
    public PersonalAboutUsActivity_ViewBinding(PersonalAboutUsActivity target) {
        // Searching the decor view covers the whole window, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalAboutUsActivity_ViewBinding(PersonalAboutUsActivity target, View source) {
        this.target = target;

        // Assigns the fields directly, which works because they are package-private in this
        // package. A view of the wrong class fails the cast here rather than at first use.
        target.imgAboutUsAppIcon = Utils.findRequiredViewAsType(source, R.id.img_about_us_app_icon, "field 'imgAboutUsAppIcon'", ImageView.class);
        target.tvAboutUsAppName = Utils.findRequiredViewAsType(source, R.id.tv_about_us_app_name, "field 'tvAboutUsAppName'", TextView.class);
        target.tvAboutUsAppVersionName = Utils.findRequiredViewAsType(source, R.id.tv_about_us_app_version_name, "field 'tvAboutUsAppVersionName'", TextView.class);
        target.linearToHelp = Utils.findRequiredViewAsType(source, R.id.linear_about_us_help, "field 'linearToHelp'", LinearLayout.class);
        target.linearToAgreement = Utils.findRequiredViewAsType(source, R.id.linear_about_us_agreement, "field 'linearToAgreement'", LinearLayout.class);
        target.linearToStatement = Utils.findRequiredViewAsType(source, R.id.linear_about_us_statement, "field 'linearToStatement'", LinearLayout.class);
        target.linearToLauncherGuide = Utils.findRequiredViewAsType(source, R.id.linear_about_us_guide, "field 'linearToLauncherGuide'", LinearLayout.class);
        target.linearDeviceInfoBase = Utils.findRequiredViewAsType(source, R.id.linear_device_info_base, "field 'linearDeviceInfoBase'", LinearLayout.class);
        target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
        target.linearHideDeviceId = Utils.findRequiredViewAsType(source, R.id.linear_hide_device_id, "field 'linearHideDeviceId'", LinearLayout.class);
        target.linearDevelopModel = Utils.findRequiredViewAsType(source, R.id.linear_develop_model, "field 'linearDevelopModel'", LinearLayout.class);
        target.tvAboutUsCopyrightAppName = Utils.findRequiredViewAsType(source, R.id.tv_about_us_copyright_app_name, "field 'tvAboutUsCopyrightAppName'", TextView.class);
        target.linearPersonalAboutUsLeftBack = Utils.findRequiredViewAsType(source, R.id.linear_left_back, "field 'linearPersonalAboutUsLeftBack'", LinearLayout.class);
        target.linearPersonalAboutUsShare = Utils.findRequiredViewAsType(source, R.id.linear_personal_about_us_share, "field 'linearPersonalAboutUsShare'", LinearLayout.class);
        // A new @BindView field needs a line here and a matching null in unbind.
        target.layout_personal_about_title = Utils.findRequiredViewAsType(source, R.id.layout_personal_about_title, "field 'layout_personal_about_title'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalAboutUsActivity target = this.target;
        // Clearing target before the fields are nulled makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These lines mirror the constructor one for one, so after unbind the activity no longer
        // holds its views.
        target.imgAboutUsAppIcon = null;
        target.tvAboutUsAppName = null;
        target.tvAboutUsAppVersionName = null;
        target.linearToHelp = null;
        target.linearToAgreement = null;
        target.linearToStatement = null;
        target.linearToLauncherGuide = null;
        target.linearDeviceInfoBase = null;
        target.tvDeviceId = null;
        target.linearHideDeviceId = null;
        target.linearDevelopModel = null;
        target.tvAboutUsCopyrightAppName = null;
        target.linearPersonalAboutUsLeftBack = null;
        target.linearPersonalAboutUsShare = null;
        target.layout_personal_about_title=null;
    }
}
