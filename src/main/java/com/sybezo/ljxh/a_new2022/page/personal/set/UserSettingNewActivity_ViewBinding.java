/*
 * Binds UserSettingNewActivity's view fields and its linear_setting_in click handler from a root
 * view, and undoes both in unbind. Each lookup requires the id to be present with the declared
 * type. The one clickable view is kept in linearSettingInView so its listener can be removed
 * later. unbind may be called once; a second call throws.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class UserSettingNewActivity_ViewBinding implements Unbinder {
    private UserSettingNewActivity target;

    /**
     * Holds the clickable view apart from target's field, because unbind nulls target's fields
     * before it clears the listener.
     */
    private View linearSettingInView;

    @UiThread
    public UserSettingNewActivity_ViewBinding(UserSettingNewActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserSettingNewActivity_ViewBinding(UserSettingNewActivity target, View source) {
        this.target = target;

        target.linearLeftBack = Utils.findRequiredViewAsType(source, R.id.linear_left_back, "field 'linearLeftBack'", LinearLayout.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.linear_setting_user_info = Utils.findRequiredViewAsType(source, R.id.linear_setting_user_info, "field 'linear_setting_user_info'", LinearLayout.class);
        target.tv_setting_user_info_remind = Utils.findRequiredViewAsType(source, R.id.tv_setting_user_info_remind, "field 'tv_setting_user_info_remind'", TextView.class);
        target.linear_setting_account_safe = Utils.findRequiredViewAsType(source, R.id.linear_setting_account_safe, "field 'linear_setting_account_safe'", LinearLayout.class);
        target.tv_setting_account_safe_remind = Utils.findRequiredViewAsType(source, R.id.tv_setting_account_safe_remind, "field 'tv_setting_account_safe_remind'", TextView.class);
        target.linear_setting_notification = Utils.findRequiredViewAsType(source, R.id.linear_setting_notification, "field 'linear_setting_notification'", LinearLayout.class);
        target.tv_setting_notification_remind = Utils.findRequiredViewAsType(source, R.id.tv_setting_notification_remind, "field 'tv_setting_notification_remind'", TextView.class);
        // findRequiredView followed by castView is used instead of findRequiredViewAsType because
        // the raw view is also needed for the listener. The description names both the field and
        // the method, so a missing id reports both.
        View view = Utils.findRequiredView(source, R.id.linear_setting_in, "field 'linear_setting_in' and method 'intentSettingIn'");
        target.linear_setting_in = Utils.castView(view, R.id.linear_setting_in, "field 'linear_setting_in'", LinearLayout.class);
        linearSettingInView = view;
        // The debouncing listener ignores a click that follows another too quickly, so repeated
        // taps do not open UserSettingIntroActivity several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentSettingIn();
            }
        });
        target.linear_setting_clear_cache = Utils.findRequiredViewAsType(source, R.id.linear_setting_clear_cache, "field 'linear_setting_clear_cache'", LinearLayout.class);
        target.tv_setting_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache_size, "field 'tv_setting_cache_size'", TextView.class);
        target.linear_personal_suggestion = Utils.findRequiredViewAsType(source, R.id.linear_personal_suggestion, "field 'linear_personal_suggestion'", LinearLayout.class);
        target.linear_personal_about_us = Utils.findRequiredViewAsType(source, R.id.linear_personal_about_us, "field 'linear_personal_about_us'", LinearLayout.class);
        target.tv_personal_about_us_version_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_about_us_version_name, "field 'tv_personal_about_us_version_name'", TextView.class);
        target.tv_setting_logout = Utils.findRequiredViewAsType(source, R.id.tv_setting_logout, "field 'tv_setting_logout'", TextView.class);
        // The title layout field is bound from R.id.layout_title_setting, the id given in its
        // @BindView, even though the field name differs.
        target.layout_title_norm = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_norm'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSettingNewActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to the views, so the layout can be
        // released after unbind.
        target.linearLeftBack = null;
        target.tvTopTitle = null;
        target.linear_setting_user_info = null;
        target.tv_setting_user_info_remind = null;
        target.linear_setting_account_safe = null;
        target.tv_setting_account_safe_remind = null;
        target.linear_setting_notification = null;
        target.tv_setting_notification_remind = null;
        target.linear_setting_in = null;
        target.linear_setting_clear_cache = null;
        target.tv_setting_cache_size = null;
        target.linear_personal_suggestion = null;
        target.linear_personal_about_us = null;
        target.tv_personal_about_us_version_name = null;
        target.tv_setting_logout = null;
        target.layout_title_norm = null;

        // Removing the listener breaks the view's reference to the anonymous listener, which
        // captures target.
        linearSettingInView.setOnClickListener(null);
        linearSettingInView = null;
    }
}
