/*
 * Builds the parameter maps for the share-info and save-picture requests and returns their
 * Flowables from ExPhpApiHelper. Each stream subscribes on the io scheduler and observes on the
 * Android main thread, so consumers can touch views directly.
 */
package com.sybezo.ljxh.a_new2022.page.share.share_goods;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ShareGoodRepository {
    public Flowable<BaseResult<ShareGoodsBean>> fetchShareInfo(Context context, String goodsId, int type, String bizSceneId) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        map.put("id", goodsId);
        // The type is sent as its decimal string, for example 0 becomes "0".
        map.put("type", "" + type);
        map.put("search_id", "1");
        // Only type 0 adds biz_scene_id and promotion_type "2"; any other type sends just the four
        // base keys, and bizSceneId is ignored.
        if (type == 0) {
            map.put("biz_scene_id", bizSceneId);
            map.put("promotion_type", "2");
        }
        return ExPhpApiHelper.INSTANCE.getShareInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResult<String>> savePicUrl(Context context, String id, String goodsId, String imgs, String hasQuan, String type) {
        // All five arguments are put into the map exactly as given, so a null argument becomes a
        // null value in the map.
        Map<String, String> map = new HashMap<>();
        map.put("goodsid", goodsId);
        map.put("id", id);
        map.put("imgs", imgs);
        map.put("type", type);
        map.put("has_quan", hasQuan);
        return ExPhpApiHelper.INSTANCE.getSaveSharePicUrl(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
