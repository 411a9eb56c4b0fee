/*
 * Declares the index home fragment as three roles. The view callbacks cover top categories, pop-up
 * and floating ads, bulletins, sign-in info and the whole home response. The presenter calls load
 * home data, rebuild the top category bar from ad entries and load sign-in info. The repository
 * calls each return an RxJava Flowable of BaseResult. onGetTopCategory takes both the category
 * rows and the IndicatorBean styles for the tab bar.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.category.CategoryProBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeResponseDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.SignInfoBean;
import com.lordatix.lib_base.mvp.BaseView;
import com.lordatix.lib_common.database.table.Today_Classify;
import com.lordatix.lib_view.tablayout.IndicatorBean;

import io.reactivex.Flowable;

import java.util.List;

public interface IndexHomeFgContract {

    interface IView extends BaseView {

        //刷新首页顶部分类数据
        void onGetTopCategory(List<Today_Classify> categoryList, List<IndicatorBean> classifyBeanList);

        //启动弹窗
        void onGetAdPop(BasePhpAdBean adPop);

        //广告浮层
        void onGetAdFloat(BasePhpAdBean float_ad);

        //进客悬浮框
        void onHomeFloatMsg(BasePhpAdBean adBean);

        //获取公告
        void onGetHomeTopBulletin(List<BasePhpAdBean> bulletinAdList);

        //获取签到信息
        void onGetHomeTopSign(SignInfoBean signInfoBean);

        //获取首页模块列表
        void onGetHomeData(HomeResponseDataBean homeResponseDataBean);
    }

    interface IPresenter {

        /**
         * 加载首页数据
         */
        void loadHomeData(Context context);

        //更新顶部分类导航
        void updateTopCategories(List<BasePhpAdBean> topAds, boolean filterValid);

        //获取签到数据
        void loadSignInfo(Context context);

    }


    /**
     * loadCategoryList takes no Context, unlike the other two repository calls.
     */
    interface IRepository {

        //加载顶部分类数据
        Flowable<BaseResult<List<CategoryProBean>>> loadCategoryList();

        //获取首页数据
        Flowable<BaseResult<HomeResponseDataBean>> loadHomeData(Context context);

        //加载顶部签到数据
        Flowable<BaseResult<SignInfoBean>> loadSignInfo(Context context);

    }


}
