/*
 * Fetches a goods list from the open API with the given query parameters. The request runs on
 * RxJava's io scheduler and the result is delivered on the Android main thread, so subscribers can
 * update views directly.
 */
package com.sybezo.ljxh.a_new2022.page.list.model;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.page.list.contract.OpenApiGoodsListContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoodsListDataBean;

import io.reactivex.Flowable;

import java.util.Map;

public class GoodsListModel implements OpenApiGoodsListContract.IRepository {
   @Override
   public Flowable<BaseResult<BaseOpenApiGoodsListDataBean>> loadGoodsList(Context context, Map<String, String> params) {
      return ExOpenApiHelper.INSTANCE.getOpenApiList(params)
         .subscribeOn(io.reactivex.schedulers.Schedulers.io())
         .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
   }
}
