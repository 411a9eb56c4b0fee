/*
 * Declares the MVP contract for search results from three parallel sources, Tb, Jd and Pdd, each
 * with its own repository, presenter and view, plus a separate trio that records a search. Each
 * repository request takes the query SearchBean, a header map, a list id and a page number, and
 * returns a Flowable of BaseResult wrapping that source's result data. Presenters start a search
 * with a tab position, then ask for more with only a Context.
 */
package com.sybezo.ljxh.a_new2022.page.search.contract;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.page.search.bean.SearchGoodsItem;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.SearchBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchJdResultData;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchPddResultData;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchSuperResultData;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface SearchResultFgContract {

    interface ITbRepository {
        Flowable<BaseResult<SearchSuperResultData>> requestTbSearch(Context context, SearchBean sb, Map<String, String> headerMap, String listId, int page);
    }

    interface IJdRepository {
        Flowable<BaseResult<SearchJdResultData>> requestJdSearch(Context context, SearchBean sb, Map<String, String> headerMap, String listId, int page);
    }

    interface IPddRepository {
        /**
         * Of the three source repositories, only this one also fetches user info.
         */
        Flowable<BaseResult<UserInfoBean>> fetchUserInfo(Context context);
        Flowable<BaseResult<SearchPddResultData>> requestPddSearch(Context context, SearchBean sb, Map<String, String> headerMap, String listId, int page);
    }

    interface ITbPresenter {
        void doTbSearch(Context context,int tabPosition, SearchBean sb,Map<String,String> headerMap,String listId);
        /**
         * Takes no query, page or list id, so it relies on state kept from the preceding
         * doTbSearch call.
         */
        void loadTbMore(Context context);
    }

    interface IJdPresenter {
        void doJdSearch(Context context,int tabPosition, SearchBean sb,Map<String,String> headerMap,String listId);
        void loadJdMore(Context context);
    }

    interface IPddPresenter {
        void doPddSearch(Context context,int tabPosition, SearchBean sb,Map<String,String> headerMap,String listId);
        void loadPddMore(Context context);
    }

    interface ITbView extends BaseView {
        /**
         * onDoSearch delivers the first page with a total count and onSearchLoadMore carries later
         * pages; of the three views, only ITbView also has loadMoreComplete and loadMoreEnd.
         */
        void onDoSearch(List<SearchGoodsItem> list,int total);
        void onSearchLoadMore(List<SearchGoodsItem> list);
        void onLoadMoreError();
        void loadMoreComplete();
        void loadMoreEnd();
    }

    interface IJdView extends BaseView {
        void onDoSearch(List<SearchGoodsItem> list,int total);
        void onSearchLoadMore(List<SearchGoodsItem> list);
        void onLoadMoreError();
    }

    interface IPddView extends BaseView {
        void onDoSearch(List<SearchGoodsItem> list,int total);
        void onSearchLoadMore(List<SearchGoodsItem> list);
        void onLoadMoreError();
    }

    interface IView extends BaseView {
    }

    interface IRepository {
        /**
         * Stores a SearchBean as a search record; unlike the source repositories, it returns
         * nothing.
         */
        void saveSearchRecord(Context context, SearchBean sb);
    }

    interface IPresenter {
        void recordSearch(Context context, SearchBean sb);
    }

}
