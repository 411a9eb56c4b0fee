/*
 * Builds the request parameters for converting an activity and returns the API call as a Flowable
 * that runs on the io scheduler and delivers on the Android main thread. The auth id and pid are
 * read from the current user's stored auth info, so that info must be present before fetchActivity
 * is called.
 */
package com.sybezo.ljxh.a_new2022.page.mt.repository;

import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.net.api.GoTbApiHelper;
import com.sybezo.ljxh.a_new2022.page.mt.contract.WmDetailAcContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.utinity.TimeUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class WmDetailRepositoryImpl implements WmDetailAcContract.Repository {

    
    @Override
    public Flowable<BaseResult<ConvertTbActivity>> fetchActivity(String id, String title) {
        
            // Raw map; every value put into it below is a String or is taken from a getter.
            Map params = new HashMap<>();
        
            params.put("activityId", id);
            params.put("need_short_link", "0");
            params.put("need_item_link", "0");
            params.put("tkl_tpl_app", "1");
            params.put("need_tpwd", "1");
            params.put("auth_id", UserInfoManager.getInstance().getAuthInfo().getTb_auth_id());
            params.put("pid", UserInfoManager.getInstance().getAuthInfo().getTb_pid());
        
            // The title is sent as given, for example "abc" stays "abc".
            params.put("d_title", title);
            // Current time in whole seconds by integer division; for example, 5,999 ms gives "5".
            params.put("time", "" + TimeUtil.getCurrentDate().getTime() / 1000);

        // subscribeOn moves the call onto the io pool, and observeOn delivers results on the main
        // thread, so presenters can update views directly.
        return GoTbApiHelper.INSTANCE.getTbActivityConvert(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
