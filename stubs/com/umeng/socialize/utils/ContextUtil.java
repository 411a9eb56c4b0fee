// Stand-in for the Umeng share SDK (com.umeng.socialize), a service that cannot be had here: the package of the running app.
package com.umeng.socialize.utils;

import android.app.Application;

public class ContextUtil {

    /** Package name of the running application, or null before it exists. */
    public static String getPackageName() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getPackageName();
        } catch (Exception e) {
            return null;
        }
    }
}
