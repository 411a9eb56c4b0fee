/*
 * Declares the paged list flow. Presenter.refresh and loadMore drive Repository.fetchList by page
 * number. The View either replaces its rows with showList or adds to them with appendList, and has
 * showEmpty and showErrorMessage for other outcomes.
 */
package com.sybezo.ljxh.a_new2022.page.mt.contract;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.page.mt.entity.MtListItem;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.CpsMtListBean;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.List;

public class WmListAcContract {


    public interface View extends BaseView {

        void showErrorMessage(String msg);

        
        void showList(List<MtListItem> items);
        
        void showEmpty();
        
        void appendList(List<MtListItem> items);


    }


    public interface Presenter {
        void refresh(Context context);
        
        
        void loadMore(Context context);
    }

    public interface Repository {
        
        /**
         * WmListPresenter passes page numbers counted from 1 and converts the returned raw beans
         * into MtListItem rows.
         */
        Flowable<BaseResult<List<CpsMtListBean>>> fetchList(Context context, int page); 

    }
}
