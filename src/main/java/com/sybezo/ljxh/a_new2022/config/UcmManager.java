/*
 * Keeps a hierarchy number and a string-to-string user level map for lookup. init first restores
 * the values saved in shared preferences, then parses a built-in JSON default and applies it,
 * replacing both values and overwriting the saved copy. The cached state is left in place only
 * when that parse throws. Lookups return null or 0 when the map is absent or a key is missing.
 */
package com.sybezo.ljxh.a_new2022.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sybezo.ljxh.GuideApplication;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.entity.UcmBean;
import com.lordatix.lib_base.storage.SharedPrefsUtil;
import com.lordatix.lib_base.log.LogHelper;

import java.util.Map;

public class UcmManager {
    private static UcmManager instance;

    public static synchronized UcmManager getInstance() {
        if (instance == null) {
            synchronized (UcmManager.class) {
                if (instance == null) {
                    instance = new UcmManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps 0 until a cached or built-in bean sets it.
     */
    private int hierarchy;

    private static final String UCM_KEY = "UCM";

    public static final int DEFAULT_HIERARCHY = 0;


    /**
     * The built-in default is applied after the cache, so when it parses, it replaces whatever the
     * cache restored.
     */
    public void init(Context context) {
        loadCached(context);
        loadDefault(context);
    }

    // 使用内置的默认配置，解析失败时回退到缓存
    private void loadDefault(Context context) {
        try {
            UcmBean ucmBean = GsonHolder.getGson().fromJson("{\n" +
                    "\"id\": 1,\n" +
                    "\"hierarchy\": 0,\n" +
                    "\"userLevel\": {\n" +
                    "\"1\": \"\",\n" +
                    "\"2\": \"合伙人\",\n" +
                    "\"3\": \"团长\",\n" +
                    "\"4\": \"高级团长\"\n" +
                    "},\n" +
                    "\"updateTime\": \"2020-07-12 18:01:16\"\n" +
                    "}", UcmBean.class);
            applyUcmBean(ucmBean);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed default parse reloads the saved copy so the cached values stay in effect.
            loadCached(context.getApplicationContext());
        }
    }

    private void applyUcmBean(UcmBean ucmBean) {
        if (ucmBean == null) return;
        LogHelper.logInfo("UcmManager---->", JSON.toJSONString(ucmBean));
        this.hierarchy = ucmBean.getHierarchy();
        // The current map is emptied first; if the new bean carries no map, the old reference
        // stays in place but is now empty.
        if (userLevels != null) {
            userLevels.clear();
        }
        if(ucmBean.getUserLevel() != null) {
            userLevels = ucmBean.getUserLevel();
        }
        SharedPrefsUtil.put(GuideApplication.getAppContext(), UCM_KEY, UCM_KEY, JSON.toJSONString(ucmBean));
    }

    private Map<String, String> userLevels;

    private void loadCached(Context context) {
        String cachedJson = (String) SharedPrefsUtil.get(GuideApplication.getAppContext(), UCM_KEY, UCM_KEY, "");
        if (TextUtils.isEmpty(cachedJson)) {
            return;
        }
        try {
            UcmBean ucmBean = JSON.parseObject(cachedJson, UcmBean.class);
            if (ucmBean != null) {
                if(ucmBean.getUserLevel() != null) {
                    userLevels = ucmBean.getUserLevel();
                }
                this.hierarchy = ucmBean.getHierarchy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public int getHierarchy() {
        return hierarchy;
    }

    public boolean isLevelOne(String tag) {
        // True only when the stored value is exactly "1"; a missing key gives null and therefore
        // false.
        return "1".equals(getUserLevel(tag));
    }

    public String getUserLevel(String key) {
        if(userLevels != null) {
            return userLevels.get(key);
        }
        return null;
    }

    public int getUserLevelValue(String key) {
        String level = null;
        if(userLevels != null) {
            level = userLevels.get(key);
        }
        int levelValue = 0;
        try {
            // A stored "3" gives 3, while a missing key (null) or a non-numeric value throws and
            // is caught, leaving 0.
            levelValue = Integer.valueOf(level);
        } catch (Exception ignore) {
        }
        return levelValue;
    }
}
