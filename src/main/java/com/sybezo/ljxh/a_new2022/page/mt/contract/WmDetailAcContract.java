/*
 * Groups the MVP roles for the activity detail screen: the Presenter takes an id and a title, the
 * Repository returns a Flowable of the wrapped ConvertTbActivity, and the View receives the data
 * through showActivity.
 */
package com.sybezo.ljxh.a_new2022.page.mt.contract;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

public class WmDetailAcContract {


    public interface View extends BaseView {

        void showActivity(ConvertTbActivity data);
    }


    public interface Presenter {
        void loadActivity(String id,String title);

    }

    public interface Repository {

         Flowable<BaseResult<ConvertTbActivity>> fetchActivity(String id,String title);
    }
}
