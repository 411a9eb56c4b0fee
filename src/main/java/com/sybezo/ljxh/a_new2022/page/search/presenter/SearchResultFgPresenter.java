/*
 * Presenter for the search result fragment that records a finished search in local history. When a
 * view is attached it saves the record through the repository, then posts a history change event
 * so subscribers can refresh their history list.
 */
package com.sybezo.ljxh.a_new2022.page.search.presenter;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.page.search.contract.SearchResultFgContract;
import com.sybezo.ljxh.a_new2022.page.search.repository.SearchResultFgRepository;
import com.lordatix.lib_base.entity.SearchBean;
import com.lordatix.lib_base.entity.SearchPreHistoryChangePoster;
import com.lordatix.lib_base.mvp.BasePresenter2;

import org.greenrobot.eventbus.EventBus;

public class SearchResultFgPresenter extends BasePresenter2<SearchResultFgContract.IView>
        implements SearchResultFgContract.IPresenter {
    private SearchResultFgContract.IRepository repository;

    public SearchResultFgPresenter(){
        repository = new SearchResultFgRepository();
    }

    @Override
    public void recordSearch(Context context, SearchBean bean) {
        if (!isAttach()) {
            return;
        }
        repository.saveSearchRecord(context, bean);
        // The event is posted even when the bean was null and the repository saved nothing.
        EventBus.getDefault().post(new SearchPreHistoryChangePoster(true));
    }
}
