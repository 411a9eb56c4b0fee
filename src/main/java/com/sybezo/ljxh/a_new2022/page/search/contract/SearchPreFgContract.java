/*
 * Declares the MVP contract for the pre-search page. The repository fetches hot words, banners and
 * ranks as Flowables of BaseResult, and reads or clears local search history directly. The
 * ITbPresenter and ITbView pair carries one load method and one view callback for each section,
 * while IPresenter and IView declare no methods of their own.
 */
package com.sybezo.ljxh.a_new2022.page.search.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchHotBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchRankBean;
import com.lordatix.lib_base.mvp.BaseView;
import com.lordatix.lib_common.database.table.Goods_Search_History;
import com.lordatix.lib_common.database.table.Goods_Search_Hot_New;

import io.reactivex.Flowable;

import java.util.List;

public interface SearchPreFgContract {

    interface IRepository {
        Flowable<BaseResult<SearchHotBean>> fetchHotSearch(Context context);

        Flowable<BaseResult<List<BasePhpAdBean>>> fetchBanners(Context context);

        Flowable<BaseResult<List<SearchRankBean>>> fetchRanks(Context context);

        /**
         * History is cleared (returning the delete result) and read through a limited query
         * synchronously rather than through a Flowable.
         */
        int deleteAllHistory(Context context);

        /**
         * Takes a row limit, so the caller decides how many history entries are read.
         */
        List<Goods_Search_History> queryHistory(Context context, int limit);
    }

    interface IPresenter {
    }

    interface IView extends BaseView {
    }

    interface ITbPresenter {
        void loadHistory(Context context);

        void clearHistory(Context context);

        void loadHotSearch(Context context);

        void loadBanner(Context context);

        void loadRanks(Context context);
    }

    interface ITbView extends BaseView {
        void onHistorySearchList(List<Goods_Search_History> historySearchList);

        void onHotSearchList(List<Goods_Search_Hot_New> hotSearchList);

        void onSearchBannerList(BasePhpAdBean adBeanList);

        void onSearchRankList(List<SearchRankBean> rankList);
    }

}
