/*
 * Caches the category list as one JSON string in private SharedPreferences; saveHomeTabTypeList
 * overwrites the stored value and getCategoryProList parses it back.
 */
package com.lordatix.lib_base.entity.new_2022.bean.category;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lordatix.lib_base.json.GsonHolder;

import java.util.List;

/**
 * 开放平台商品分类的本地缓存: 首页顶部导航和分类页都从这里读取上次保存的分类列表.
 */
public class OpenApiCategoryData {

    private static final String PREFS_NAME = "open_api_category";
    private static final String KEY_HOME_TAB_TYPES = "home_tab_types";

    /**
     * 保存接口返回的分类列表 (JSON), 下次打开时使用.
     */
    public static void saveHomeTabTypeList(Context context, List<CategoryProBean> list) {
        // A null list is ignored, so the earlier cached value stays; an empty list is stored as
        // "[]" and is later read back as an empty list, not null.
        if (context == null || list == null) {
            return;
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call already sees the new list.
        prefs(context).edit().putString(KEY_HOME_TAB_TYPES, GsonHolder.getGson().toJson(list)).apply();
    }

    /**
     * 读取保存的分类列表; 还没有保存过或内容无法解析时返回 null.
     */
    public static List<CategoryProBean> getCategoryProList(Context context) {
        if (context == null) {
            return null;
        }
        String json = prefs(context).getString(KEY_HOME_TAB_TYPES, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonHolder.getGson().fromJson(json, new TypeToken<List<CategoryProBean>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
