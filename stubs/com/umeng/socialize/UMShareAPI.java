// Stand-in for the Umeng share SDK (com.umeng.socialize), a service that cannot be had here: the entry point that receives the platforms' activity results.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * No platform app is ever started by this stand-in, so there is never a result to route back.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
