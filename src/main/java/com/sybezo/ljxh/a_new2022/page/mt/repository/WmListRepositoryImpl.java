/*
 * Fetches one page of the list from ExPhpApiHelper. The request runs on the io scheduler and
 * delivers on the Android main thread, which is where WmListPresenter updates its view and page
 * counter.
 */
package com.sybezo.ljxh.a_new2022.page.mt.repository;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.mt.contract.WmListAcContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.CpsMtListBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WmListRepositoryImpl implements WmListAcContract.Repository {

    @Override
    public Flowable<BaseResult<List<CpsMtListBean>>> fetchList(Context context, int page) {

        // The context is not passed on; the page is, so each request gets its own page.
        return ExPhpApiHelper.INSTANCE.getWmList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


    }
}
