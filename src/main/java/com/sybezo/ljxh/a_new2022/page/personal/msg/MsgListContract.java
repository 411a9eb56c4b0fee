/*
 * Defines the three roles of the message list screen. The repository fetches one page as a
 * Flowable of BaseResult, the view shows a first page or appends later ones, and the presenter
 * starts first-page and next-page loads.
 */
package com.sybezo.ljxh.a_new2022.page.personal.msg;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.MsgListBean;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.List;

public interface MsgListContract {

    interface Repository {
        /**
         * Page numbers start at 1, matching the presenter's counter.
         */
        Flowable<BaseResult<List<MsgListBean>>> fetchMessages(Context context, int page);
    }

    interface View extends BaseView {
        void showMessages(List<MsgListBean> data);

        void appendMessages(List<MsgListBean> data);
    }

    interface Presenter {
        void loadFirstPage(Context context);

        void loadNextPage(Context context);
    }
}
