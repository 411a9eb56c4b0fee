/*
 * Supplies the home fragment's remote data as Flowables: home modules, sign-in info and the
 * category list. Each request is set to run on the io scheduler and deliver on the Android main
 * thread, so subscribers can update views without switching threads. The thread switch takes
 * effect only once a caller subscribes.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.repository;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.index.home.contract.IndexHomeFgContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.category.CategoryProBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeResponseDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.SignInfoBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragmentRepository implements IndexHomeFgContract.IRepository {

    @Override
    public Flowable<BaseResult<HomeResponseDataBean>> loadHomeData(Context appContext) {
        Map<String, String> params = new HashMap<>();
        // The home request always sends app_id as the fixed string 1, whatever context is passed.
        params.put("app_id", "1");
        return ExPhpApiHelper.INSTANCE.getHomeData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<SignInfoBean>> loadSignInfo(Context appContext) {
        return ExPhpApiHelper.INSTANCE.getSignInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取首页分类
     */
    @Override
    public Flowable<BaseResult<List<CategoryProBean>>> loadCategoryList() {
        // Unlike the other two calls, this one goes through the open-API helper rather than the
        // PHP one.
        return ExOpenApiHelper.INSTANCE.getHomeTabTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
