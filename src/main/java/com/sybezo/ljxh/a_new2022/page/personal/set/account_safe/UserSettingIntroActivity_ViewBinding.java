/*
 * Connects UserSettingIntroActivity's title and switch fields to views found by id and routes
 * back-row clicks to finishThis; unbind reverses all of it. Lookups are required, so a layout
 * without one of these ids fails while binding, with an exception naming the field.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.suke.widget.SwitchButton;

public class UserSettingIntroActivity_ViewBinding implements Unbinder {
    private UserSettingIntroActivity target;

    private View backView;

    @UiThread
    public UserSettingIntroActivity_ViewBinding(UserSettingIntroActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserSettingIntroActivity_ViewBinding(final UserSettingIntroActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.switch_btn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switch_btn'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'finishThis'");
        backView = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still pending,
        // so a double tap cannot call finishThis twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishThis();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSettingIntroActivity target = this.target;
        // A null target means unbind already ran, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.switch_btn = null;

        // Clearing the listener releases the captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
