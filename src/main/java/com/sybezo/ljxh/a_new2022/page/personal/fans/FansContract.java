/*
 * Declares the three roles of the fans feature: a Presenter the screen calls to start loads, a
 * Repository that returns RxJava Flowable streams of wrapped responses, and a View that receives
 * the results. Own-fans requests are filtered by a type string, and child requests by agentId.
 */
package com.sybezo.ljxh.a_new2022.page.personal.fans;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.UserFansEntity;
import com.lordatix.lib_base.entity.UserFansResponse;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.ArrayList;

public interface FansContract {

    interface Presenter {

        //我的（直接、间接、全部）粉丝列表
        void loadFans(Context context, String type, int pageIndex);

        //粉丝的粉丝列表
        void loadChildFans(Context context, int pageIndex, String agentId);
    }

    interface Repository {

        //我的（直接、间接、全部）粉丝列表
        Flowable<BaseResult<UserFansResponse>> fetchFans(Context context, String type, int pageIndex);

        //粉丝的粉丝列表
        Flowable<BaseResult<UserFansResponse>> fetchChildFans(Context context, int pageIndex, String agentId);

    }

    interface View extends BaseView {

        void onGetFansResult(UserFansResponse fansResponse);

        /**
         * Receives a bare list, unlike onGetFansResult, so no totals reach the view for child
         * lists.
         */
        void onGetChildFansResult(ArrayList<UserFansEntity> fansList);

    }

}
