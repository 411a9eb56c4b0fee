/*
 * Persists a push client id in a named SharedPreferences file through SharedPrefsUtil and reads it
 * back through a lazily created shared instance. Each call takes a Context, and the store caches
 * no id itself, so every read goes to preferences.
 */
package com.lordatix.lib_push.getui;

import android.content.Context;
import android.text.TextUtils;

import com.lordatix.lib_base.storage.SharedPrefsUtil;

/**
 * @description :存储和获取推送通道标识:
 */

public class PushIdStore {

    private static final String SP_NAME = "GeTui_Push";
    private static final String CID_KEY = "GeTui_Cid";

    private static PushIdStore instance=null;

    public static PushIdStore getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (PushIdStore.class) {
                if (instance == null) {
                    instance = new PushIdStore();
                }
            }
        }
        return instance;
    }

    /*
    * 保存个推CID
    * */
    public void saveCid(Context context, String cid) {
        SharedPrefsUtil.put(context,SP_NAME,CID_KEY,cid);
    }

    /*
    * 获取个推CID
    * */
    public String getCid(Context context) {
        // Falls back to an empty string when nothing is stored, so hasCid reports false for both a
        // missing id and a saved empty id.
        return (String) SharedPrefsUtil.get(context,SP_NAME,CID_KEY,"");
    }

    /*
    * 判断是否存储了个推CID
    * */
    public boolean hasCid(Context context){
        return !TextUtils.isEmpty(getCid(context));
    }
}
