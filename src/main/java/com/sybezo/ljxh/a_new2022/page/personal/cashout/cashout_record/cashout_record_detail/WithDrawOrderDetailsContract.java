/*
 * Declares the view, presenter and repository roles of the withdrawal order detail screen.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout_record.cashout_record_detail;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.WithDrawOrderDetailsBean;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

/**
 * 收益提现订单详情
 */
public class WithDrawOrderDetailsContract {
    public interface View extends BaseView {

        /**
         * Called on the main thread with a non-null bean once the server returns code 0.
         */
        void showDetail(WithDrawOrderDetailsBean detailsBean);
    }

    public interface Presenter {
        void loadDetail(Context context, String orderId);
    }

    public interface Repository {
        /**
         * Emits a single wrapped result; its code and data are checked by the presenter.
         */
        Flowable<BaseResult<WithDrawOrderDetailsBean>> fetchDetail(Context context, String orderId);
    }
}
