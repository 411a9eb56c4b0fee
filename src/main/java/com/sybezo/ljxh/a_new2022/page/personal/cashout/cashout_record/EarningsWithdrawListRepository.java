/*
 * Builds the form parameters for the withdrawal total and for one page of withdrawal records, and
 * passes them to ExPhpApiHelper. Each call runs its network work on the RxJava io scheduler and
 * delivers results on the Android main thread, where the presenter updates views.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout_record;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.mine.ProxyEarningsWithdrawListEntity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收益提现记录
 */
public class EarningsWithdrawListRepository implements EarningsWithdrawListContract.Repository {
    @Override
    public Flowable<BaseResult<String>> getWithdrawTotal(Context context, String withdrawal_type) {
        Map<String, String> params = new HashMap<>();
        params.put("withdrawal_type", withdrawal_type);

        return ExPhpApiHelper.INSTANCE.getCashOutRecordTotal(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<List<ProxyEarningsWithdrawListEntity>>> getWithdrawList(Context context, int page, String type) {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as a decimal string because the parameter map holds only
        // strings; e.g. page 2 becomes "2".
        params.put("page", "" + page);
        params.put("withdrawal_type", type);
        return ExPhpApiHelper.INSTANCE.getCashOutRecordList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
