/*
 * Groups the three roles of the marketing-material page: the repository returns a stream of
 * wrapped results, the presenter starts loading, and the view receives the unwrapped entity.
 */
package com.sybezo.ljxh.a_new2022.page.personal.market_material;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.UserMarketingMatEntity;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

public interface UserMarketingMatContract {

    interface IRepository {
        Flowable<BaseResult<UserMarketingMatEntity>> fetchMarketingMat(Context context);
    }

    interface IPresenter {
        void loadMarketingMat(Context context);
    }

    interface IView extends BaseView {
        void showMarketingMat(UserMarketingMatEntity userMarketingMatEntity);
    }
}
