/*
 * Declares the home pick page as three roles: view callbacks that receive the module list, a top
 * theme colour, category ads and goods pages; presenter entry points that each take a Context; and
 * repository calls that each return an RxJava Flowable of BaseResult. Goods reach the view through
 * two separate callbacks, one for the first page and one for appended pages, and each carries a
 * total count.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.contract;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeModuleItem;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoodsListDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.ActivityGoodsBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeResponseDataBean;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface HomePickContract2 {

    interface IView extends BaseView {

        //获取首页模块信息列表
        void onHomeModuleListResult(List<HomeModuleItem> moduleList);

        //获取资讯公告顶部背景
        void onHomeIndexTopTheme(String topColor);

        void updateHomeCategoryAd(List<BasePhpAdBean> categoryAdList);

        //获取第一次商品列表
        void onGetGoodsList(int total, List<BaseOpenApiGoods> goodsList);

        //加载更多商品列表
        void onLoadMoreGoodsList(int total, List<BaseOpenApiGoods> goodsList);
    }

    interface IPresenter {

        //获取首页数据包含顶部模块，
        void loadHomeData(Context context);

        /**
         * Takes an already loaded HomeResponseDataBean, the same type that
         * IRepository.loadHomeData wraps in its BaseResult.
         */
        void handleHomeData(Context context, HomeResponseDataBean homeResponseData);

        //获取第一次拼单列表
        void loadGoodsList(Context context, int sortType);

        //加载更多
        void loadMoreGoods(Context context, int type);


    }


    /**
     * The goods call here is keyed by a String pageId, unlike the int sortType that the
     * presenter's loadGoodsList receives.
     */
    interface IRepository {

        Flowable<BaseResult<HomeResponseDataBean>> loadHomeData(Context context);

        //加载指定排序类型的商品
        Flowable<BaseResult<BaseOpenApiGoodsListDataBean>> loadGoodsList(Context context, String pageId);

        //加载推荐活动的商品
        Flowable<BaseResult<Map<String, ActivityGoodsBean>>> loadActivityGoods(Context context);

        //加载分类商品列表
        Flowable<BaseResult<List<BaseOpenApiGoods>>> loadCategoryGoods(Context context, String defaultGoodsId);

    }
}
