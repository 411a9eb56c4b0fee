/*
 * Static helpers for loading web content: a URL scheme fixer, a user-agent builder, and cookie
 * writers for the WebView CookieManager. getUserAgent adds app, platform and device markers to a
 * caller-supplied user-agent string, including a $-delimited JSON block. syncCookies takes the
 * host from an address and writes the app_id, authToken and, when present, neighbourSiteId cookies
 * through setCookie. Every cookie method calls CookieSyncManager.createInstance before using the
 * cookie manager and syncs afterwards. No state is kept between calls.
 */
package com.sybezo.ljxh.a_new2022.util.net;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.lordatix.lib_base.constant.api.ApiConfig;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.log.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils;
import com.sensorsdata.analytics.android.sdk.util.DeviceUtils;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import org.json.JSONObject;

public class InternetUtil {


    public static String ensureHttpScheme(String targetUrl) {
        if (targetUrl != null
                && !"".equals(targetUrl)
                && !targetUrl.startsWith("http://")
                && !targetUrl.startsWith("https://")
        ) {
            //且以"www.","m."和"h5."开头的补全http
            if (targetUrl.startsWith("www.")
                    || targetUrl.startsWith("m.")
                    || targetUrl.startsWith("h5.")
            ) {
                return "http://" + targetUrl;
            }
        }
        return targetUrl;
    }

    /**
     * 生成UA
     */
    public static String getUserAgent(Context context, String userAgentString) {

        // Logs the incoming string here and the finished string at the end, so the two can be
        // compared.
        Logger.logDebug("UserAgentUtil--get--userAgentString-->" + userAgentString);
        //appId
        userAgentString += " appId/1";

        //版本号
        userAgentString += " appVersion/" + AppInfoUtil.getAppVersionName(context);
        //平台
        userAgentString += " platform/android ";

        // The flavor tag is added only when it is non-empty, padded with spaces on both sides.
        if (!TextUtils.isEmpty(ApiConfig.FLAVOR)) {
            userAgentString += " "+ApiConfig.FLAVOR+" ";
        }
        // Any exception while building the JSON is swallowed. The keys go into local objects and
        // are appended only at the end, so a failure adds no partial block and the string ends
        // after the platform or flavor marker.
        try {
            JSONObject jsonObject = new JSONObject();

            // optString gives "" when the super properties have no project entry.
            jsonObject.put("project", SensorsDataAPI.sharedInstance(context).getSuperProperties().optString("project"));

            JSONObject jsonObjectProperties = new JSONObject();

            // A non-empty HarmonyOS version is reported as os "HarmonyOS" with that version;
            // otherwise os is "Android" with DeviceUtils.getOS().
            String hmsVersion = DeviceUtils.getHarmonyOSVersion();
            if (!TextUtils.isEmpty(hmsVersion)) {
                jsonObjectProperties.put("os", "HarmonyOS");
                jsonObjectProperties.put("os_version", hmsVersion);
            } else {
                jsonObjectProperties.put("os", "Android");
                jsonObjectProperties.put("os_version", DeviceUtils.getOS());
            }

            jsonObjectProperties.put("app_identifier", AppInfoUtils.getProcessName(context));
            jsonObjectProperties.put("device_model", DeviceUtils.getModel());
            jsonObjectProperties.put("device_brand", DeviceUtils.getBrand());
            jsonObjectProperties.put("app_version", AppInfoUtils.getAppVersionName(context));
            jsonObjectProperties.put("device_id", SensorsDataUtils.getAndroidID(context));

            jsonObject.put("properties", jsonObjectProperties);

            // The JSON is wrapped in $ signs so it can be found inside the UA, for example "UA
            // appId/1 appVersion/2.0 platform/android ${"project":"p","properties":{...}}$".
            userAgentString += "$" + jsonObject.toString() + "$";

        } catch (Exception e) {

        }


        Logger.logDebug("UserAgentUtil--get--userAgentString-->" + userAgentString);
        return userAgentString;
    }

    /**
     * setCookies
     */
    public static void setCookie(Context context, String url, String value) {
        // Failures are logged, not thrown, so a caller writing several cookies continues after one
        // fails.
        try {
            // CookieSyncManager.getInstance() at the sync step throws unless createInstance has
            // run first, so this call has to come before it.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            cookieManager.setCookie(url, value);
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            Logger.logError("InternetUtil--synCookies-->" + Log.getStackTraceString(e));
        }
    }

    /**
     * 清除cookie
     */
    public static void clearCookies(Context context) {
        // Unlike setCookie, this method has no try block, so any exception reaches the caller.
        // removeAllCookie deletes cookies for every site, not just one host.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 同步cookie
     */
    public static void syncCookies(Context context, String address) {
        // A null or empty address does nothing.
        if (!TextUtils.isEmpty(address)) {
            try {
                Logger.logDebug("syncCookies--address-->" + address);
                Uri uri = Uri.parse(address);

                // Cookies are keyed by host only, not the full URL. Uri.getHost returns null when
                // the address has no authority part.
                String host = uri.getHost();

                //appId
                String appId = AppInfoUtil.getAppId(context);
                // Each cookie is written as "name = value" with spaces around the equals sign, for
                // example "app_id = 42".
                String appIdCookie = "app_id" + " = " + appId;
                Logger.logDebug("syncCookies--appId-->" + appId);
                setCookie(context, host, appIdCookie);
                //authToken
                String authToken = UserInfoManager.getInstance().getInvokeToken();
                // The token cookie is always written: an empty token gives "authToken = ", and a
                // null one gives "authToken = null" through string concatenation.
                String authTokenCookie = "authToken" + " = " + authToken;
                // token不以明文写入日志
                Logger.logDebug("syncCookies--authToken-->" + (TextUtils.isEmpty(authToken) ? "" : "***"));
                setCookie(context, host, authTokenCookie);

                // The site-id cookie is set only when a site id is non-empty.
                if (!TextUtils.isEmpty(UserInfoManager.getInstance().getSiteId())) {
                    String neighbourSiteIdCookie = "neighbourSiteId" + " = " + UserInfoManager.getInstance().getSiteId();
                    Logger.logDebug("syncCookies--neighbourSiteId-->" + neighbourSiteIdCookie);
                    setCookie(context, host, neighbourSiteIdCookie);
                }
            } catch (Exception e) {
                // Exceptions from parsing or cookie writing are printed and not rethrown.
                e.printStackTrace();
            }
        }

    }

}
