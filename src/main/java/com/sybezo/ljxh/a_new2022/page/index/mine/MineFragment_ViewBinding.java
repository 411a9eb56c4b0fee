/*
 * Connects a fragment's view fields to the views of an inflated layout, hooks click handlers up to
 * fragment methods, and undoes all of this on request. The constructor looks up each view by
 * resource id inside `source` and stores it on the target fragment. For clickable views it also
 * keeps a private reference and installs a debouncing listener that calls a method on the
 * fragment. `unbind` clears the fragment reference and every field it set, removes each listener
 * and drops the private references. The constructor runs once, and `unbind` may then run only
 * once, because a second call throws.
 */
package com.sybezo.ljxh.a_new2022.page.index.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.view.PersonalProxyLevelRemindView;
import com.sybezo.ljxh.a_new2022.widget.CircleImageView;
import com.lordatix.lib_view.MyGridView;
import com.lordatix.lib_view.autofit.AutofitTextView;
import com.lordatix.lib_view.imageview.SuperDraweeView;

/**
 * Owns the link between one `MineFragment` and its views from construction until `unbind`. The
 * fragment calls this object only through the `Unbinder` interface.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. `unbind` sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private MineFragment target;

  /**
   * This and the fields below hold only the views that got a click listener. `unbind` needs them
   * to detach each listener, including the views that have no matching fragment field.
   */
  private View personalToSettingView1;

  private View goAuthView;

  private View loginRegisterView;

  private View inviteCopyView;

  private View inviteInputView;

  private View mineEarningView;

  private View signInClickView;

  private View withDrawView;

  /**
   * Both this view and `mineEarningView` call `toEarningsDetail`, so two different views open the
   * same screen.
   */
  private View settleDateView;

  /**
   * Paired with `personalToSettingView1`: two separate ids, `linear_personal_to_setting` and
   * `linear_personal_to_setting1`, both call `intentSetting`.
   */
  private View personalToSettingClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message and names the field that failed. It
    // has no other role at runtime.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.mine_topbar = Utils.findRequiredViewAsType(source, R.id.mine_topbar, "field 'mine_topbar'", RelativeLayout.class);
    target.tv_mine_title = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tv_mine_title'", AppCompatTextView.class);
    // One local is reused for each view that needs both a field and a listener. It carries the
    // found view through the cast, into the private field and onto the listener.
    View view;
    // The description names both the field and the method because the same view serves as both. It
    // is found once, then `castView` checks the class of that same instance without a second
    // lookup.
    view = Utils.findRequiredView(source, R.id.linear_personal_to_setting1, "field 'linear_personal_to_setting1' and method 'intentSetting'");
    target.linear_personal_to_setting1 = Utils.castView(view, R.id.linear_personal_to_setting1, "field 'linear_personal_to_setting1'", LinearLayout.class);
    // Kept apart from the fragment field because `unbind` nulls the fragment field first. After
    // that, this private reference is the only way back to the view so its listener can be
    // removed.
    personalToSettingView1 = view;
    // `DebouncingOnClickListener` suppresses a click that arrives while an earlier click is still
    // being handled on the main thread. A fast double tap therefore calls the fragment method once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final `target` parameter, not the field. It keeps pointing at
        // the fragment until `unbind` removes the listener.
        target.intentSetting();
      }
    });
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.layout_proxy_control = Utils.findRequiredViewAsType(source, R.id.layout_proxy_control, "field 'layout_proxy_control'", FrameLayout.class);
    target.layout_proxy_control1 = Utils.findRequiredViewAsType(source, R.id.layout_proxy_control1, "field 'layout_proxy_control1'", FrameLayout.class);
    target.layout_proxy_control2 = Utils.findRequiredViewAsType(source, R.id.layout_proxy_control2, "field 'layout_proxy_control2'", FrameLayout.class);
    target.layout_proxy_control3 = Utils.findRequiredViewAsType(source, R.id.layout_proxy_control3, "field 'layout_proxy_control3'", FrameLayout.class);
    target.layout_personal_module_user = Utils.findRequiredViewAsType(source, R.id.layout_personal_module_user, "field 'layout_personal_module_user'", RelativeLayout.class);
    target.layoutAuthTip = Utils.findRequiredViewAsType(source, R.id.layout_auth_tip, "field 'layoutAuthTip'", RelativeLayout.class);
    // Same find, cast, store and listen sequence as above, here routing taps to `toTbAuth`.
    view = Utils.findRequiredView(source, R.id.tv_go_auth, "field 'tvGoAuth' and method 'toTbAuth'");
    target.tvGoAuth = Utils.castView(view, R.id.tv_go_auth, "field 'tvGoAuth'", AppCompatTextView.class);
    goAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTbAuth();
      }
    });
    target.layout_user_info = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'layout_user_info'", RelativeLayout.class);
    target.img_personal_user_logo = Utils.findRequiredViewAsType(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'", CircleImageView.class);
    target.tv_user_alias = Utils.findRequiredViewAsType(source, R.id.tv_user_alias, "field 'tv_user_alias'", AppCompatTextView.class);
    target.tv_user_level = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tv_user_level'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register' and method 'toLogin'");
    target.tv_personal_login_register = Utils.castView(view, R.id.tv_personal_login_register, "field 'tv_personal_login_register'", TextView.class);
    loginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLogin();
      }
    });
    target.tv_tip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tv_tip2'", AppCompatTextView.class);
    // Tapping `layout_invite_copy` calls `copyCode`. The `tv_invite_code` view found just after it
    // is a separate field, bound without a listener.
    view = Utils.findRequiredView(source, R.id.layout_invite_copy, "field 'layout_invite_copy' and method 'copyCode'");
    target.layout_invite_copy = Utils.castView(view, R.id.layout_invite_copy, "field 'layout_invite_copy'", LinearLayout.class);
    inviteCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyCode();
      }
    });
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", AppCompatTextView.class);
    // Bound as a plain `View` with no type check, so any view class under this id is accepted.
    target.smart_divider = Utils.findRequiredView(source, R.id.smart_divider, "field 'smart_divider'");
    // `layout_invite_input` routes to `toInvite`. It sits beside `layout_invite_copy` and uses its
    // own listener.
    view = Utils.findRequiredView(source, R.id.layout_invite_input, "field 'layout_invite_input' and method 'toInvite'");
    target.layout_invite_input = Utils.castView(view, R.id.layout_invite_input, "field 'layout_invite_input'", LinearLayout.class);
    inviteInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toInvite();
      }
    });
    target.tv_invite_code_copy = Utils.findRequiredViewAsType(source, R.id.tv_invite_code_copy, "field 'tv_invite_code_copy'", AppCompatTextView.class);
    target.tv_invite_code_input = Utils.findRequiredViewAsType(source, R.id.tv_invite_code_input, "field 'tv_invite_code_input'", AppCompatTextView.class);
    target.relativeSignBase = Utils.findRequiredViewAsType(source, R.id.relative_sign_base, "field 'relativeSignBase'", RelativeLayout.class);
    target.linearPersonalSignIn = Utils.findRequiredViewAsType(source, R.id.linear_personal_sign_in, "field 'linearPersonalSignIn'", LinearLayout.class);
    target.tvSignRemind = Utils.findRequiredViewAsType(source, R.id.tv_sign_remind, "field 'tvSignRemind'", TextView.class);
    target.linearNotSignRemind = Utils.findRequiredViewAsType(source, R.id.linear_not_sign_remind, "field 'linearNotSignRemind'", LinearLayout.class);
    target.tvNotSignRemind = Utils.findRequiredViewAsType(source, R.id.tv_not_sign_remind, "field 'tvNotSignRemind'", TextView.class);
    target.icon_setting = Utils.findRequiredViewAsType(source, R.id.icon_setting, "field 'icon_setting'", ImageView.class);
    // A custom `PersonalProxyLevelRemindView` is required here. A layout that uses a different
    // class under `proxy_level_remind` fails the cast and aborts binding.
    target.proxyLevelRemindView = Utils.findRequiredViewAsType(source, R.id.proxy_level_remind, "field 'proxyLevelRemindView'", PersonalProxyLevelRemindView.class);
    target.relative_card = Utils.findRequiredViewAsType(source, R.id.relative_card, "field 'relative_card'", RelativeLayout.class);
    target.tv_money_can_get = Utils.findRequiredViewAsType(source, R.id.tv_money_can_get, "field 'tv_money_can_get'", AppCompatTextView.class);
    target.linear_personal_withdraw_fail = Utils.findRequiredViewAsType(source, R.id.linear_personal_withdraw_fail, "field 'linear_personal_withdraw_fail'", LinearLayout.class);
    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    target.skeleton_root = Utils.findRequiredViewAsType(source, R.id.skeleton_root, "field 'skeleton_root'", LinearLayout.class);
    target.rv_mine_hot_proxy_area = Utils.findRequiredViewAsType(source, R.id.rv_mine_hot_proxy_area, "field 'rv_mine_hot_proxy_area'", RecyclerView.class);
    // One of two routes to `toEarningsDetail`. The other is `tv_check_settle_date` further down.
    view = Utils.findRequiredView(source, R.id.ll_mine_earning, "field 'll_mine_earning' and method 'toEarningsDetail'");
    target.ll_mine_earning = Utils.castView(view, R.id.ll_mine_earning, "field 'll_mine_earning'", LinearLayout.class);
    mineEarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toEarningsDetail();
      }
    });
    target.tv_today_predict = Utils.findRequiredViewAsType(source, R.id.tv_today_predict, "field 'tv_today_predict'", AutofitTextView.class);
    target.tv_last_day_predict = Utils.findRequiredViewAsType(source, R.id.tv_last_day_predict, "field 'tv_last_day_predict'", AutofitTextView.class);
    target.tv_month_predict = Utils.findRequiredViewAsType(source, R.id.tv_month_predict, "field 'tv_month_predict'", AutofitTextView.class);
    target.tv_last_month_predict = Utils.findRequiredViewAsType(source, R.id.tv_last_month_predict, "field 'tv_last_month_predict'", AutofitTextView.class);
    target.tv_last_month_predict1 = Utils.findRequiredViewAsType(source, R.id.tv_last_month_predict1, "field 'tv_last_month_predict1'", AppCompatTextView.class);
    target.tv_mine_settle_date = Utils.findRequiredViewAsType(source, R.id.tv_mine_settle_date, "field 'tv_mine_settle_date'", AppCompatTextView.class);
    // The field name says "service" but the id says "tools". The id,
    // `grid_personal_center_tk_tools`, is what is looked up.
    target.gridPersonalCenterTkService = Utils.findRequiredViewAsType(source, R.id.grid_personal_center_tk_tools, "field 'gridPersonalCenterTkService'", MyGridView.class);
    target.gridPersonalCenterTools = Utils.findRequiredViewAsType(source, R.id.grid_personal_center_tools, "field 'gridPersonalCenterTools'", MyGridView.class);
    target.linearPersonalCenterTkServiceBase = Utils.findRequiredViewAsType(source, R.id.linear_personal_center_tk_tools_base, "field 'linearPersonalCenterTkServiceBase'", LinearLayout.class);
    target.linearPersonalCenterToolsBase = Utils.findRequiredViewAsType(source, R.id.linear_personal_center_tools_base, "field 'linearPersonalCenterToolsBase'", LinearLayout.class);
    target.linear_personal_center_config_act_base = Utils.findRequiredViewAsType(source, R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'", LinearLayout.class);
    target.linear_personal_center_proxy_config = Utils.findRequiredViewAsType(source, R.id.linear_personal_center_proxy_config, "field 'linear_personal_center_proxy_config'", LinearLayout.class);
    target.img_personal_center_config_act = Utils.findRequiredViewAsType(source, R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'", SuperDraweeView.class);
    target.img_personal_center_proxy_config = Utils.findRequiredViewAsType(source, R.id.img_personal_center_proxy_config, "field 'img_personal_center_proxy_config'", SuperDraweeView.class);
    // From here on, the views have no fragment field, only a listener. The description names just
    // the method. The private field assigned next is the only reference `unbind` can use to detach
    // the handler.
    view = Utils.findRequiredView(source, R.id.v_personal_sign_in_click, "method 'toSign'");
    signInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSign();
      }
    });
    // Taps on `layout_with_draw_now` call `toWithDraw`. No fragment field is assigned for this
    // view.
    view = Utils.findRequiredView(source, R.id.layout_with_draw_now, "method 'toWithDraw'");
    withDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toWithDraw();
      }
    });
    // A second entry point to `toEarningsDetail`. Changing that method's behaviour affects both
    // this view and `ll_mine_earning`.
    view = Utils.findRequiredView(source, R.id.tv_check_settle_date, "method 'toEarningsDetail'");
    settleDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toEarningsDetail();
      }
    });
    // A second id that also opens settings. Removing either view from the layout makes the
    // constructor throw, since both are required.
    view = Utils.findRequiredView(source, R.id.linear_personal_to_setting, "method 'intentSetting'");
    personalToSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared before the fragment fields are nulled, and
    // the local is still needed for that.
    MineFragment target = this.target;
    // A second call finds the null written below and throws. `unbind` is therefore not idempotent,
    // and callers must ensure they call it only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so even if a later step failed, the object would already report itself as
    // unbound.
    this.target = null;

    // After this block the fragment's view fields are all null. Any fragment code that runs after
    // `unbind`, such as a late callback, must null-check them or it will throw
    // `NullPointerException`.
    target.appBarLayout = null;
    target.mine_topbar = null;
    target.tv_mine_title = null;
    target.linear_personal_to_setting1 = null;
    target.layout_content = null;
    target.layout_proxy_control = null;
    target.layout_proxy_control1 = null;
    target.layout_proxy_control2 = null;
    target.layout_proxy_control3 = null;
    target.layout_personal_module_user = null;
    target.layoutAuthTip = null;
    target.tvGoAuth = null;
    target.layout_user_info = null;
    target.img_personal_user_logo = null;
    target.tv_user_alias = null;
    target.tv_user_level = null;
    target.tv_personal_login_register = null;
    target.tv_tip2 = null;
    target.layout_invite_copy = null;
    target.tv_invite_code = null;
    target.smart_divider = null;
    target.layout_invite_input = null;
    target.tv_invite_code_copy = null;
    target.tv_invite_code_input = null;
    target.relativeSignBase = null;
    target.linearPersonalSignIn = null;
    target.tvSignRemind = null;
    target.linearNotSignRemind = null;
    target.tvNotSignRemind = null;
    target.icon_setting = null;
    target.proxyLevelRemindView = null;
    target.relative_card = null;
    target.tv_money_can_get = null;
    target.linear_personal_withdraw_fail = null;
    target.nested_scroll_view = null;
    target.skeleton_root = null;
    target.rv_mine_hot_proxy_area = null;
    target.ll_mine_earning = null;
    target.tv_today_predict = null;
    target.tv_last_day_predict = null;
    target.tv_month_predict = null;
    target.tv_last_month_predict = null;
    target.tv_last_month_predict1 = null;
    target.tv_mine_settle_date = null;
    target.gridPersonalCenterTkService = null;
    target.gridPersonalCenterTools = null;
    target.linearPersonalCenterTkServiceBase = null;
    target.linearPersonalCenterToolsBase = null;
    target.linear_personal_center_config_act_base = null;
    target.linear_personal_center_proxy_config = null;
    target.img_personal_center_config_act = null;
    target.img_personal_center_proxy_config = null;

    // Removing each listener breaks the chain from a view to the anonymous listener to the
    // fragment. A view that outlives this binding then no longer holds the fragment. These calls
    // assume the constructor completed, which is the only way this object can exist.
    personalToSettingView1.setOnClickListener(null);
    personalToSettingView1 = null;
    goAuthView.setOnClickListener(null);
    goAuthView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
    inviteCopyView.setOnClickListener(null);
    inviteCopyView = null;
    inviteInputView.setOnClickListener(null);
    inviteInputView = null;
    mineEarningView.setOnClickListener(null);
    mineEarningView = null;
    // The last three views have no fragment field, so this is the only place their listeners are
    // released.
    signInClickView.setOnClickListener(null);
    signInClickView = null;
    withDrawView.setOnClickListener(null);
    withDrawView = null;
    settleDateView.setOnClickListener(null);
    settleDateView = null;
    // `personalToSettingClickView` is released after the other nine listener views, which leaves
    // no view references held by this object.
    personalToSettingClickView.setOnClickListener(null);
    personalToSettingClickView = null;
  }
}
