/*
 * Opens the system dialer with a number already filled in.
 */
package com.sybezo.ljxh.a_new2022.util.jump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开拨号盘并填好号码（不直接拨出，无需电话权限）
 */
public class PhoneDialer {

    public static void dial(Activity activity, String phoneNumber) {
        // ACTION_DIAL only fills in the number, and the user still has to place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
    }
}
