/*
 * Builds query parameters for the fan-list endpoint and returns the request as a Flowable. Both
 * fetch methods send a page and a fixed page_size of 20; one filters by type and the other by
 * agentId. Both share request() for the call and its threading, and neither uses its context
 * argument.
 */
package com.sybezo.ljxh.a_new2022.page.personal.fans;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.UserFansResponse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class FansRepository implements FansContract.Repository {

    @Override
    public Flowable<BaseResult<UserFansResponse>> fetchFans(Context context, String type, int pageIndex) {
        Map<String, String> params = new HashMap<>();
        // type: 1 全部、2 直接、3 间接
        params.put("type", type);
        params.put("page", "" + pageIndex);
        // The page size 20 is repeated in fetchChildFans; the two must change together to keep
        // paging the same for both lists.
        params.put("page_size", "20");
        return request(params);
    }

    @Override
    public Flowable<BaseResult<UserFansResponse>> fetchChildFans(Context context, int pageIndex, String agentId) {
        Map<String, String> params = new HashMap<>();
        // 粉丝的粉丝：按粉丝的用户 id 查
        params.put("agentId", agentId);
        params.put("page", "" + pageIndex);
        params.put("page_size", "20");
        return request(params);
    }

    /**
     * Both fetch methods go through here, so the threading rules apply to both of them.
     */
    private Flowable<BaseResult<UserFansResponse>> request(Map<String, String> params) {
        // Requests on an I/O thread and delivers on the main thread, where the view callbacks
        // update the list.
        return ExPhpApiHelper.INSTANCE.getFans(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
