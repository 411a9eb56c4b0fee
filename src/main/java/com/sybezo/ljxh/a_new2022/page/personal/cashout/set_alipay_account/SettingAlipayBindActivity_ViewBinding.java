/*
 * Binds each @BindView field of SettingAlipayBindActivity to its view and clears the fields again.
 * The one-argument constructor searches the activity window's decor view; the two-argument
 * constructor does the work for any root view. Each lookup finds a view by id and casts it to the
 * field's type, and the quoted field text names the field in the error raised when the view is
 * missing. unbind may run only once: it drops the target first, then nulls each field, and a
 * second call throws.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.set_alipay_account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.edittext.CleanableEditText;

public class SettingAlipayBindActivity_ViewBinding implements Unbinder {
    private SettingAlipayBindActivity target;

    @UiThread
    public SettingAlipayBindActivity_ViewBinding(SettingAlipayBindActivity target) {
        // Searching from the decor view covers the whole window, so the content layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingAlipayBindActivity_ViewBinding(SettingAlipayBindActivity target, View source) {
        this.target = target;

        // Every field is required, so a layout lacking one of these ids fails at binding time
        // rather than later with a null view.
        target.linearLeftBack = Utils.findRequiredViewAsType(source, R.id.linear_left_back, "field 'linearLeftBack'", LinearLayout.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.edt_alipay_real_name = Utils.findRequiredViewAsType(source, R.id.edt_alipay_real_name, "field 'edt_alipay_real_name'", CleanableEditText.class);
        target.edt_alipay_account = Utils.findRequiredViewAsType(source, R.id.edt_alipay_account, "field 'edt_alipay_account'", CleanableEditText.class);
        target.edt_alipay_phone = Utils.findRequiredViewAsType(source, R.id.edt_alipay_phone, "field 'edt_alipay_phone'", CleanableEditText.class);
        target.edt_alipay_verification_code = Utils.findRequiredViewAsType(source, R.id.edt_alipay_verification_code, "field 'edt_alipay_verification_code'", CleanableEditText.class);

        target.linear_alipay_get_code = Utils.findRequiredViewAsType(source, R.id.linear_alipay_get_code, "field 'linear_alipay_get_code'", LinearLayout.class);
        target.tv_alipay_get_code = Utils.findRequiredViewAsType(source, R.id.tv_alipay_get_code, "field 'tv_alipay_get_code'", TextView.class);
        target.tv_alipay_binding = Utils.findRequiredViewAsType(source, R.id.tv_alipay_binding, "field 'tv_alipay_binding'", TextView.class);
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingAlipayBindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a repeated call fail the check above.
        this.target = null;

        target.linearLeftBack = null;
        target.tvTopTitle = null;
        target.edt_alipay_real_name = null;
        target.edt_alipay_account = null;
        target.edt_alipay_phone = null;
        target.edt_alipay_verification_code = null;

        target.linear_alipay_get_code = null;
        target.tv_alipay_get_code = null;
        target.tv_alipay_binding = null;
        target.layout_title_setting = null;
    }
}
