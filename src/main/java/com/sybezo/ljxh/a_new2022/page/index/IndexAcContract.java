/*
 * Declares the home page contract: the presenter initializes the index, optionally with a source,
 * and binds an activity, and the view receives loaded user info. IRepository has no methods.
 */
package com.sybezo.ljxh.a_new2022.page.index;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;

/**
 * 首页契约类
 */
public interface IndexAcContract {
    interface IIndexActivity {
        void onUserInfoLoaded(UserInfoBean userInfoBean);
    }

    interface IIndexAcPresenter {
        void initIndex(Context context);

        void initIndexWithSource(Context context, String source);

        void bindActivity(AppCompatActivity activity);
    }

    interface IRepository {

    }


}
