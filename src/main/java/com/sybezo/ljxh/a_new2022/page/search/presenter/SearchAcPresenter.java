/*
 * Presenter for the search screen that fetches suggested words for a typed keyword and hands the
 * fixed category tabs to the attached view. Each call does nothing when no view is attached, and
 * the remote request is bound to the view's auto-dispose scope so it is dropped when that scope
 * ends.
 */
package com.sybezo.ljxh.a_new2022.page.search.presenter;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.page.search.contract.SearchAcContract;
import com.sybezo.ljxh.a_new2022.page.search.repository.SearchAcRepository;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchWordRelativeBean;
import com.lordatix.lib_base.mvp.BasePresenter2;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchAcPresenter extends BasePresenter2<SearchAcContract.IView>
        implements SearchAcContract.IPresenter {
    private SearchAcContract.IRepository repository;

    public SearchAcPresenter() {
        repository = new SearchAcRepository();
    }

    @Override
    public void loadRelativeWords(Context context, String keyword) {
        // Returning early means no request is made and the view hears nothing for this keyword.
        if (!isAttach()) {
            return;
        }
        // The keyword is passed back with the results so the view can tell which query they
        // answer, and any non-zero code sends null instead of data.
        repository.loadRelativeWords(context, keyword).as(getIView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<List<SearchWordRelativeBean>>>() {
                    @Override
                    public void accept(BaseResult<List<SearchWordRelativeBean>> result) throws Exception {
                        if (result.getCode() == 0) {
                            getIView().showRelativeWords(keyword, result.getData());
                        } else {
                            getIView().showRelativeWords(keyword, null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error is reported to the view as a null result, the same as a
                        // non-zero code.
                        if (!isAttach()) {
                            return;
                        }
                        getIView().showRelativeWords(keyword, null);
                    }
                });
    }

    @Override
    public void loadInitialData(Context context) {
        if (!isAttach()) {
            return;
        }
        // The tabs are built locally, so they are shown at once, without a subscription.
        getIView().showCategories(repository.loadCategories(context));
    }
}
