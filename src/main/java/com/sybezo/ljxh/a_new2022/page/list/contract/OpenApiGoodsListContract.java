/*
 * Declares the MVP contract for a paged goods list: the view receives either a first page with a
 * total count or a further page, the presenter starts a first load or a next-page load, and the
 * repository returns each page as a Flowable of BaseResult.
 */
package com.sybezo.ljxh.a_new2022.page.list.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoodsListDataBean;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class OpenApiGoodsListContract {

    public interface IView extends BaseView {
        void showGoodsList(List<BaseOpenApiGoods> baseGoodsList);

        void showGoodsListWithTotal(List<BaseOpenApiGoods> baseGoodsList, int totalNum);

        void showLoadError();
    }

    public interface IPresenter {
        void loadMoreGoodsList(Context context, Map<String, String> params, String sort);

        /**
         * A loadType of 70001 makes the shown presenter skip its loading indicator.
         */
        void loadGoodsList(Context context, Map<String, String> params, String sort, int loadType);
    }

    public interface IRepository {
        Flowable<BaseResult<BaseOpenApiGoodsListDataBean>> loadGoodsList(Context context, Map<String, String> params);
    }
}
