/*
 * Presenter behind the pre-search page that loads hot words, a banner, ranking lists and local
 * search history for its view. Hot words, banner and ranks come from the repository as Flowables
 * that emit on the main thread and are bound to the view's auto-dispose scope. Reading and
 * clearing history go to the local store synchronously. Each entry point returns without effect
 * when no view is attached, and the error paths hand the view null. Clearing history also posts a
 * change event on the default EventBus so subscribers can refresh.
 */
package com.sybezo.ljxh.a_new2022.page.search.presenter;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.page.search.contract.SearchPreFgContract;
import com.sybezo.ljxh.a_new2022.page.search.repository.SearchPreFgRepository;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.SearchPreHistoryChangePoster;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchHotBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchRankBean;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_common.database.table.Goods_Search_Hot_New;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchPreFgTbPresenter extends BasePresenter2<SearchPreFgContract.ITbView>
        implements SearchPreFgContract.ITbPresenter {
    private final SearchPreFgContract.IRepository repository;

    public SearchPreFgTbPresenter(){
        repository = new SearchPreFgRepository();
    }

    @Override
    public void loadHotSearch(Context context) {
        if (!isAttach()) {
            return;
        }
        repository.fetchHotSearch(context).as(getIView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<SearchHotBean>>() {
                    @Override
                    public void accept(BaseResult<SearchHotBean> data) throws Exception {
                        //热门搜索
                        if (data.getCode() == 0 && data.getData() != null
                                && data.getData().getHotWords() != null && data.getData().getHotWords().size() > 0) {
                            List<Goods_Search_Hot_New> hotList = new ArrayList<>();
                            // At most the first ten hot words are kept: with 25 words the loop
                            // stops at i = 10, with 4 words it stops at 4.
                            for (int i = 0; i < 10 && i < data.getData().getHotWords().size(); i++) {
                                // Each word is passed as both constructor arguments of the table
                                // row.
                                hotList.add(new Goods_Search_Hot_New(data.getData().getHotWords().get(i), data.getData().getHotWords().get(i)));
                            }
                            getIView().onHotSearchList(hotList);
                        } else {
                            // A non-zero code, a null body, a null word list or an empty word list
                            // all end here with null.
                            getIView().onHotSearchList(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isAttach()) {
                            return;
                        }
                        getIView().onHotSearchList(null);
                    }
                });
    }

    @Override
    public void loadBanner(Context context) {
        if (!isAttach()) {
            return;
        }
        repository.fetchBanners(context).as(getIView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<List<BasePhpAdBean>>>() {
                    @Override
                    public void accept(BaseResult<List<BasePhpAdBean>> ad) throws Exception {
                        if (ad.getCode() == 0) {
                            // Only the first ad in the returned list is handed to the view.
                            getIView().onSearchBannerList(ad.getData().get(0));
                        } else {
                            getIView().onSearchBannerList(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isAttach()) {
                            return;
                        }
                        getIView().onSearchBannerList(null);
                    }
                });
    }

    @Override
    public void loadRanks(Context context) {
        if (!isAttach()) {
            return;
        }
        repository.fetchRanks(context).as(getIView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<List<SearchRankBean>>>() {
                    @Override
                    public void accept(BaseResult<List<SearchRankBean>> data) throws Exception {
                        if (data.getCode() == 0) {
                            // The ranking list goes to the view as received, so the view must cope
                            // with a null or empty list even on success.
                            getIView().onSearchRankList(data.getData());
                        } else {
                            getIView().onSearchRankList(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isAttach()) {
                            return;
                        }
                        getIView().onSearchRankList(null);
                    }
                });
    }

    @Override
    public void clearHistory(Context context) {
        if (!isAttach()) {
            return;
        }
        // The delete's return code is the only result signal; any value other than 101, zero
        // included, is treated as success.
        int deleteResult = repository.deleteAllHistory(context);
        // 101 means the delete failed
        if (deleteResult != 101) {
            getIView().showToast("删除成功");
            // The toast is shown first, then the event carrying true tells history subscribers to
            // reload.
            EventBus.getDefault().post(new SearchPreHistoryChangePoster(true));
        } else {
            getIView().showToast("删除失败");
        }
    }

    @Override
    public void loadHistory(Context context) {
        if (!isAttach()) {
            return;
        }
        // History is read synchronously and capped at 20 rows, newest first because of the
        // repository's sort order.
        getIView().onHistorySearchList(repository.queryHistory(context, 20));
    }
}
