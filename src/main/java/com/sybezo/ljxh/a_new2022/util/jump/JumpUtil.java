/*
 * Opens a configured jump target as a web page, checking login first when the target requires it.
 */
package com.sybezo.ljxh.a_new2022.util.jump;

import android.app.Activity;

import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.log.Logger;

/**
 * 按后台配置的跳转数据打开网页；需要登录而未登录时先去登录
 */
public class JumpUtil {

    public static void jump(Activity activity, BaseJump.JumpValue jumpValue) {
        if (activity == null || jumpValue == null) {
            Logger.logDebug("JumpUtil_jump--->no jump value");
            return;
        }
        // Only a mustlogin value of exactly 1 requires login, and any other value opens directly.
        // When login is needed, the method returns after starting login and does not open the
        // page.
        if (jumpValue.getMustlogin() == 1 && !UserInfoManager.getInstance().isLoggedIn(activity)) {
            PageNavigator.goLogin(activity);
            return;
        }
        PageNavigator.openWeb(activity, jumpValue);
    }
}
