/*
 * Groups the three roles of the earnings sub-detail screen: the presenter loads details by type
 * and date, the repository returns them as a Flowable of BaseResult, and the view receives the
 * bean.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_sub_details;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningSubDetailsBean;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

public class EarningsSubDetailsByTypeContract {

    public interface Presenter {
        /**
         * The date is passed through unchanged as the request's "date" parameter, and it may be
         * null.
         */
        void loadDetails(Context context, String type, String date);
    }

    public interface View extends BaseView {
        void showDetail(ProxyEarningSubDetailsBean proxyEarningSubDetailsBean);
    }

    public interface Repository {
        Flowable<BaseResult<ProxyEarningSubDetailsBean>> fetchDetails(Context context, String type, String date);
    }
}
