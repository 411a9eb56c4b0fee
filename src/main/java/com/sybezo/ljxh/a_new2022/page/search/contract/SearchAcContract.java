/*
 * Declares the search screen's MVP contract. The repository returns search categories as a plain
 * list and keyword suggestions as a Flowable of BaseResult, and the view receives the categories
 * and, through showRelativeWords, the suggestion list together with a keyword.
 */
package com.sybezo.ljxh.a_new2022.page.search.contract;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.page.search.bean.SearchTab;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchWordRelativeBean;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.List;

public interface SearchAcContract {
    interface IRepository {
        List<SearchTab> loadCategories(Context context);

        Flowable<BaseResult<List<SearchWordRelativeBean>>> loadRelativeWords(Context context,String keyword);
    }

    interface IView extends BaseView{
        void showCategories(List<SearchTab> list);

        void showRelativeWords(String keyword, List<SearchWordRelativeBean> list);
    }

    interface IPresenter{
        void loadInitialData(Context context);

        void loadRelativeWords(Context context,String keyword);
    }
}
