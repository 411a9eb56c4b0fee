/*
 * Presenter for the pre-search fragment view that only creates its repository in the constructor
 * and declares no methods using it.
 */
package com.sybezo.ljxh.a_new2022.page.search.presenter;

import com.sybezo.ljxh.a_new2022.page.search.contract.SearchPreFgContract;
import com.sybezo.ljxh.a_new2022.page.search.repository.SearchPreFgRepository;
import com.lordatix.lib_base.mvp.BasePresenter2;

public class SearchPreFgPresenter extends BasePresenter2<SearchPreFgContract.IView>
        implements SearchPreFgContract.IPresenter {
    private final SearchPreFgContract.IRepository repository;

    public SearchPreFgPresenter(){
        repository = new SearchPreFgRepository();
    }


}
