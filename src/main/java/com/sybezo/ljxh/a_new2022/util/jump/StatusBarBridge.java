/*
 * Handles a web-bridge jump message: the JSON payload is parsed into a BaseJump with Gson, a
 * "statusbar" jump that carries a value first recolors the hosting EasyWebActivity's bar
 * background, and then every payload, status-bar ones included, is passed on to
 * JumpHelper.openJump.
 */
package com.sybezo.ljxh.a_new2022.util.jump;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.sybezo.ljxh.a_new2022.page.web.EasyWebActivity;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_view.web.jsbridge.Callback;

import org.json.JSONObject;

public class StatusBarBridge {
    public static void handleJump(Activity activity, WebView webView, JSONObject jsonObject, Callback callback) {
        // The JSONObject is turned back into its JSON text so Gson can map it onto BaseJump.
        BaseJump baseJump = GsonHolder.getGson().fromJson(String.valueOf(jsonObject), BaseJump.class);
        if ("statusbar".equals(baseJump.getJump_type()) && baseJump.getJump_value() != null)
            applyStatusColor(activity, webView, baseJump.getJump_value());
        JumpHelper.openJump(activity, baseJump);
    }

    /**
     * Does nothing unless the activity is an EasyWebActivity. A color such as "ff0000" becomes
     * "#ff0000", and both gradient stops use it, so the fill is solid. Any textiswhite value other
     * than 1 passes false.
     */
    public static void applyStatusColor(Activity activity, WebView webView, BaseJump.JumpValue jumpValue) {
        String statusColor = jumpValue.getBgcolor();
        boolean easyWeb = activity instanceof EasyWebActivity;

        if (easyWeb) {
            try {
                if (!TextUtils.isEmpty(statusColor) && !statusColor.startsWith("#"))
                    statusColor = "#" + statusColor;
                if (!TextUtils.isEmpty(statusColor)) {
                    GradientDrawable gradientDrawable = new GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(statusColor), Color.parseColor(statusColor)});
                    if (activity instanceof EasyWebActivity) {
                        ((EasyWebActivity) activity).applyBackground(gradientDrawable, jumpValue.getTextiswhite() == 1);
                    }
                }
            } catch (Exception e) {
                // Color.parseColor throws on an unparseable color; it is logged here and the
                // background stays unchanged.
                Logger.logError("BridgeImpl---statusColor-->" + Log.getStackTraceString(e));
            }
        }
    }
}
