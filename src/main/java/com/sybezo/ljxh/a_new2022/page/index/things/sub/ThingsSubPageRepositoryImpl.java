/*
 * Turns the presenter's requests into string parameter maps for ExPhpApiHelper. Each call runs on
 * the IO scheduler and delivers its result on the Android main thread, so the presenter can update
 * views directly.
 */
package com.sybezo.ljxh.a_new2022.page.index.things.sub;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.things.GoodsThingsBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ThingsSubPageRepositoryImpl implements ThingsSubPageContract.Repository {
    @Override
    public Flowable<BaseResult<GoodsThingsBean>> fetchThingList(Context context, int page, String oneCategoryId, String twoCategoryId) {
        Map<String, String> params = new HashMap<>();
        // E.g. page 3 is sent as the string "3"; the page size is fixed at 10 for every request.
        params.put("page", page + "");
        params.put("page_size", "10");
        params.put("one_category_id", oneCategoryId);
        params.put("two_category_id", twoCategoryId);
        return ExPhpApiHelper.INSTANCE
                .getThingListByID(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<String>> saveSharePic(Context context,
                                                     String id,
                                                     String goodsId,
                                                     String picUrl,
                                                     String hasQuan,
                                                     String type) {
        Map<String, String> params = new HashMap<>();
        // Keys differ from the parameter names: goodsId is sent as "goodsid" and hasQuan as
        // "has_quan".
        params.put("goodsid", goodsId);
        params.put("id", id);
        params.put("imgs", picUrl);
        params.put("type", type);
        params.put("has_quan", hasQuan);
        return ExPhpApiHelper.INSTANCE
                .getSaveSharePicUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
