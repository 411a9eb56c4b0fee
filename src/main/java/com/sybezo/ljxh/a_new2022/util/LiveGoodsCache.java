/*
 * Lazily parses the live goods list from the live.json asset with Gson and keeps it in a static
 * field for later calls.
 */
package com.sybezo.ljxh.a_new2022.util;

import com.sybezo.ljxh.GuideApplication;
import com.lordatix.lib_base.entity.DetailOthersBuyBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 直播商品信息缓存
 */
public class LiveGoodsCache {
    private static List<DetailOthersBuyBean> liveGoodsCache;

    public static List<DetailOthersBuyBean> getLiveBuyGoods() {
        // A null or empty cache triggers a reload, so an empty parse result is read again from the
        // asset on every call.
        if (liveGoodsCache == null || liveGoodsCache.size() <= 0) {
            String json = AssetReader.readAsset(GuideApplication.getAppContext(), "live.json");
            liveGoodsCache = new Gson().fromJson(json, new TypeToken<List<DetailOthersBuyBean>>() {

            }.getType());
        }
        return liveGoodsCache;
    }
}
