/*
 * Requests one page of messages from ExPhpApiHelper's getMsgList with the page number and a page
 * size of 20. The work runs on the IO scheduler and results arrive on the Android main thread, so
 * the presenter's callbacks can update views directly.
 */
package com.sybezo.ljxh.a_new2022.page.personal.msg;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.MsgListBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgListRepositoryImpl implements MsgListContract.Repository {
    @Override
    public Flowable<BaseResult<List<MsgListBean>>> fetchMessages(Context context, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        // A short page still counts as success, and paging stops only when an empty page or a
        // failure comes back.
        params.put("page_size", "20");

        return ExPhpApiHelper.INSTANCE.getMsgList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
