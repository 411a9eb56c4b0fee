/*
 * Binds the launcher activity's views by resource id into its fields, and clears those fields
 * again when unbinding. There are three groups of views: the user-agreement dialog and its
 * confirm-again step, the ad splash with its skip control and app info bar, and the first-run
 * guide pager with its indicator. The binding must be created after the activity's content view is
 * set, or the lookups fail. unbind must be called at most once.
 */
package com.sybezo.ljxh.a_new2022.page.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.HackyViewPager;

/**
 * Description : 启动页 LauncherAdActivity_ViewBinding
 */
public class LauncherAdActivity_ViewBinding implements Unbinder {

    /**
     * Held only until unbind, which nulls it first so that a second unbind call is rejected.
     */
    private LauncherAdActivity target;

    @UiThread
    public LauncherAdActivity_ViewBinding(LauncherAdActivity target) {
        // Uses the window's decor view as the root for every lookup, so each bound view must be
        // somewhere in the activity's current layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LauncherAdActivity_ViewBinding(LauncherAdActivity target, View source) {
        // Each lookup below throws if the id is missing from the source hierarchy or the view is
        // not of the stated class. The quoted field name is used only in that error message.
        this.target = target;

        // User-agreement views: the dialog base, its text and click areas, the positive and
        // negative buttons, and a second "agree again" dialog with its own yes and no buttons.
        target.relative_launcher_user_agree_base = Utils
                .findRequiredViewAsType(source, R.id.relative_launcher_user_agree_base, "field 'relative_launcher_user_agree_base'", RelativeLayout.class);
        target.linear_user_agree_dialog_base = Utils
                .findRequiredViewAsType(source, R.id.linear_user_agree_dialog_base, "field 'linear_user_agree_dialog_base'", LinearLayout.class);
        target.tv_user_agree_site = Utils
                .findRequiredViewAsType(source, R.id.tv_user_agree_site, "field 'tv_user_agree_site'", TextView.class);
        target.tv_user_agree_click = Utils
                .findRequiredViewAsType(source, R.id.tv_user_agree_click, "field 'tv_user_agree_click'", TextView.class);
        target.linear_dialog_norm_pos_btn = Utils
                .findRequiredViewAsType(source, R.id.linear_dialog_norm_pos_btn, "field 'linear_dialog_norm_pos_btn'", LinearLayout.class);
        target.linear_dialog_norm_neg_btn = Utils
                .findRequiredViewAsType(source, R.id.linear_dialog_norm_neg_btn, "field 'linear_dialog_norm_neg_btn'", LinearLayout.class);
        target.linear_user_agree_again_dialog_base = Utils
                .findRequiredViewAsType(source, R.id.linear_user_agree_again_dialog_base, "field 'linear_user_agree_again_dialog_base'", LinearLayout.class);
        target.btn_agree_again_not = Utils
                .findRequiredViewAsType(source, R.id.btn_agree_again_not, "field 'btn_agree_again_not'", Button.class);
        target.btn_agree_again_yes = Utils
                .findRequiredViewAsType(source, R.id.btn_agree_again_yes, "field 'btn_agree_again_yes'", Button.class);

        // Ad splash views that the presenter shows, fills with the ad image and countdown text,
        // and wires for clicks.
        target.relativeLauncherAdBase = Utils
                .findRequiredViewAsType(source, R.id.relative_launcher_ad_base, "field 'relativeLauncherAdBase'", RelativeLayout.class);
        target.linearAppInfoBase = Utils
                .findRequiredViewAsType(source, R.id.linear_app_info_base, "field 'linearAppInfoBase'", LinearLayout.class);
        target.linear_launcher_ad = Utils
                .findRequiredViewAsType(source, R.id.linear_launcher_ad, "field 'linear_launcher_ad'", LinearLayout.class);
        target.imageLauncherGoods = Utils
                .findRequiredViewAsType(source, R.id.image_launcher_goods, "field 'imageLauncherGoods'", ImageView.class);
        target.linearLauncherSkip = Utils
                .findRequiredViewAsType(source, R.id.linear_launcher_skip, "field 'linearLauncherSkip'", LinearLayout.class);
        target.tvLauncherDisplaySecond = Utils
                .findRequiredViewAsType(source, R.id.tv_launcher_display_second, "field 'tvLauncherDisplaySecond'", TextView.class);
        target.imageLauncherAppIcon = Utils
                .findRequiredViewAsType(source, R.id.image_launcher_app_icon, "field 'imageLauncherAppIcon'", ImageView.class);
        target.tvLauncherAppName = Utils
                .findRequiredViewAsType(source, R.id.tv_launcher_app_name, "field 'tvLauncherAppName'", TextView.class);

        // Guide views, shown only when the app's version name differs from the stored one.
        target.relativeLauncherGuideBase = Utils
                .findRequiredViewAsType(source, R.id.relative_launcher_guide_base, "field 'relativeLauncherGuideBase'", RelativeLayout.class);
        target.linear_launcher_guide_skip_base = Utils
                .findRequiredViewAsType(source, R.id.linear_launcher_guide_skip_base, "field 'linear_launcher_guide_skip_base'", LinearLayout.class);
        target.linearLauncherGuideSkip = Utils
                .findRequiredViewAsType(source, R.id.linear_launcher_guide_skip, "field 'linearLauncherGuideSkip'", LinearLayout.class);
        target.viewpagerLauncherGuide = Utils
                .findRequiredViewAsType(source, R.id.viewpager_launcher_guide, "field 'viewpagerLauncherGuide'", HackyViewPager.class);

        // Bound as a FrameLayout here, although the presenter reaches it through its own getter.
        target.tabLauncherGuide = Utils
                .findRequiredViewAsType(source, R.id.tab_launcher_guide, "field 'tabLauncherGuide'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LauncherAdActivity target = this.target;
        // A second call finds the target already null and fails, instead of silently clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views, so a leftover reference
        // can no longer touch a detached view.
        target.relative_launcher_user_agree_base = null;
        target.linear_user_agree_dialog_base = null;
        target.tv_user_agree_site = null;
        target.tv_user_agree_click = null;
        target.linear_dialog_norm_pos_btn = null;
        target.linear_dialog_norm_neg_btn = null;
        target.linear_user_agree_again_dialog_base = null;
        target.btn_agree_again_not = null;
        target.btn_agree_again_yes = null;

        target.relativeLauncherAdBase = null;
        target.linearAppInfoBase = null;
        target.linear_launcher_ad = null;
        target.imageLauncherGoods = null;
        target.linearLauncherSkip = null;
        target.tvLauncherDisplaySecond = null;
        target.imageLauncherAppIcon = null;
        target.tvLauncherAppName = null;

        target.relativeLauncherGuideBase = null;
        target.linear_launcher_guide_skip_base = null;
        target.linearLauncherGuideSkip = null;
        target.viewpagerLauncherGuide = null;

        target.tabLauncherGuide = null;
    }
}
