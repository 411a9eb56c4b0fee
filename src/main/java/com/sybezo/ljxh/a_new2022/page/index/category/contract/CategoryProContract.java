/*
 * Declares view, presenter and repository roles for the category page; only the view role extends
 * IBaseLoadView.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.contract;

import com.sybezo.ljxh.a_new2022.base.IBaseLoadView;

public interface CategoryProContract {
    interface ICategoryPro extends IBaseLoadView {

    }

    interface ICategoryProPresenter {

    }

    interface ICategoryProRepository {

    }

}
