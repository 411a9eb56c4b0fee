/*
 * Builds the home "pick" page. loadHomeData fetches the layout, and on code 0 handleHomeData turns
 * ads, brand and ddq data into HomeModuleItem entries, each with its data serialized as JSON in
 * the title. It then loads activity goods into ActivityGoodsManager and, whether that succeeds or
 * fails, requests the first goods page. Further pages come through loadMoreGoods with
 * TYPE_REFRESH, which uses the page counter. loadGoodsList with TYPE_LOAD_MORE instead fetches
 * category goods keyed by lastGoodsId. The fields page, totalCount, lastGoodsId and context are
 * shared across these callbacks, and subscriptions are bound to the view through bindAutoDispose.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sybezo.ljxh.a_new2022.config.ActivityGoodsManager;
import com.sybezo.ljxh.a_new2022.page.index.home.repository.HomePickRepositoryImpl;
import com.sybezo.ljxh.a_new2022.page.index.home.contract.HomePickContract2;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeAdGroup;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeAdPair;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeModuleItem;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.MTopBannerData;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoodsListDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.ActivityGoodsBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeModuleBrand;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeModuleDdq;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeResponseDataBean;
import com.lordatix.lib_base.mvp.BasePresenter2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选品-Presenter
 */
public class HomePickPresenter extends BasePresenter2<HomePickContract2.IView> implements HomePickContract2.IPresenter {

    // 列表加载类型
    public final int TYPE_REFRESH   = 0;
    /**
     * With TYPE_REFRESH, the values passed to loadGoodsList, loadMoreGoods and dispatchGoodsList.
     */
    public final int TYPE_LOAD_MORE = 1;

    // 首页Repository
    private final HomePickContract2.IRepository repository = new HomePickRepositoryImpl();

    // 加载分类商品使用的商品id，刷新列表后取第一个商品的id
    String   lastGoodsId = "556601220607";
    /**
     * Next page for loadMoreGoods. A refresh resets it to 1, a successful refresh sets it to 2,
     * and each successful extra page increments it.
     */
    private int page        = 1;
    /**
     * Sent with every goods callback. handleHomeData resets it to 0, and it is then filled from
     * getTotalNum or, for category goods, from the list size.
     */
    private int totalCount  = 0;
    /**
     * Set in handleHomeData and read by buildModuleList when loading activity goods. A direct
     * buildModuleList call before any handleHomeData passes a null context.
     */
    private Context context;
    private String themeColor;

    //初始化首页布局
    @Override
    public void loadHomeData(Context context) {
        if (!isViewAttached()) {
            return;
        }
        // 首页布局数据源初始化：轮播图+首页入口(小广告)+活动入口(大广告)+品牌团
        repository.loadHomeData(context)
                .as(getView().bindAutoDispose())
                .subscribe(result -> onHomeDataResult(context, result),
                        e -> onHomeDataError(e));

    }

    private void onHomeDataResult(Context context, BaseResult result) throws Exception {
        // On code 0 the modules are built even when the data is null, because buildModuleList
        // accepts null. Nav ads go to the view only when ads exist.
        if (result.getCode() == 0) {
            handleHomeData(context, (HomeResponseDataBean) result.getData());
            if (result.getData() != null && ((HomeResponseDataBean) result.getData()).getAds() != null) {
                getView().updateHomeCategoryAd(((HomeResponseDataBean) result.getData()).getAds().getNav_ad());
            }
        } else {
            // 异常
            getView().onError(null);
        }
    }

    private void onHomeDataError(Throwable e) throws Exception {
        e.printStackTrace();
        // The stack trace is printed before the attach check, so it is logged even when no view is
        // attached.
        if (!isViewAttached()) {
            return;
        }
        getView().onError(e);
    }

    @Override
    public void handleHomeData(Context context, HomeResponseDataBean responseData) {
        if (!isViewAttached()) {
            return;
        }
        this.context = context;
        // The previous total is cleared so that callbacks during the rebuild report 0 until goods
        // arrive.
        totalCount = 0;
        getView().showLoading("");
        applyTheme();
        buildModuleList(responseData); // 构建首页布局
    }

    private void applyTheme() {
        // The check is on a fixed non-empty literal, so every call sets themeColor to that colour
        // and passes the same value to the view.
        if (!TextUtils.isEmpty("#FE3A33")) {
            this.themeColor = "#FE3A33";
        }
        getView().onHomeIndexTopTheme("#FE3A33");
    }

    /**
     * 构建首页布局数据源
     */
    public void buildModuleList(HomeResponseDataBean responseData) {
        // Modules are added in a fixed order: banner, icons, activity, brand, then ddq. A null
        // responseData yields an empty list, but the view and the activity-goods chain still run.
        ArrayList<HomeModuleItem> moduleItemList = new ArrayList<>();
        if (responseData != null) {
            // The ad modules are added only when responseData carries ads.
            if (responseData.getAds() != null) {
                addBannerModule(moduleItemList, responseData.getAds().getBanner_ad());// 轮播图
                addIconModule(moduleItemList, responseData.getAds().getBig_icon_ad(), responseData.getAds().getSmall_icon_ad());// 首页入口(小广告)
                addActivityModule(moduleItemList, responseData.getAds().getActivity_top_ad(), responseData.getAds().getActivity_ad());// 活动入口(大广告)
            }
            addBrandModule(moduleItemList, responseData.getBrand());// 品牌团
            addDdqModule(moduleItemList, responseData.getDdq());
        }
        // Loading is hidden and the modules handed over before goods loading starts, so the layout
        // shows without waiting for the goods.
        getView().hideLoading();
        getView().onHomeModuleListResult(moduleItemList);// 首页布局数据加载完成后,首页moduleItemList列表View-ready-完成
        loadActivityGoods(context); // 加载「推广活动」商品
    }

    /**
     * 获取「推广活动」商品数据
     */
    private void loadActivityGoods(Context context) {
        // 加载「推广活动」商品数据，完成后再加载商品列表数据
        repository.loadActivityGoods(context)
                .as(getView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<Map<String, ActivityGoodsBean>>>() {
                    @Override
                    public void accept(BaseResult<Map<String, ActivityGoodsBean>> result) throws Exception {
                        onActivityGoodsResult(result);
                    }

                    public void onActivityGoodsResult(BaseResult<Map<String, ActivityGoodsBean>> result) throws Exception {
                        // The map is stored only on code 0 with data. The goods list loads in
                        // every case, so failed activity goods never block it.
                        if (result.getCode() == 0 && result.getData() != null) {
                            ActivityGoodsManager.getInstance().setActivityGoodsMap(result.getData());
                        }
                        // 加载菜单下方商品列表
                        loadGoodsList(context, TYPE_REFRESH);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        onActivityGoodsError(e);
                    }

                    // A failed request takes the same path as success, minus storing the map.
                    public void onActivityGoodsError(Throwable e) throws Exception {
                        // 加载菜单下方商品列表
                        loadGoodsList(context, TYPE_REFRESH);
                    }
                });

    }

    /**
     * 添加轮播图
     *
     * @param modules 模块存放list
     * @param list    数据源
     */
    private void addBannerModule(List<HomeModuleItem> modules, List<BasePhpAdBean> list) {
        // A null list adds no banner, while an empty list still adds a type-1 module.
        if (list != null) {
            MTopBannerData topBannerData = new MTopBannerData();
            topBannerData.setBannerItemList(list);
            HomeModuleItem bannerModule = new HomeModuleItem();
            bannerModule.setModuleType(1);
            // The module's data travels as JSON in the title field, to be read back from there.
            bannerModule.setModuleTitle(GsonHolder.getGson().toJson(topBannerData));
            modules.add(bannerModule);
        }
    }

    /**
     * 首页入口(小广告)
     *
     * @param modules    模块存放list
     * @param topIconAd  大图广告
     * @param smallIconAd 小图广告
     */
    private void addIconModule(List<HomeModuleItem> modules, List<BasePhpAdBean> topIconAd,
                               List<BasePhpAdBean> smallIconAd) {
        // Unlike the banner, this module is added even when both ad lists are null.
        HomeAdGroup iconAd = new HomeAdGroup();
        iconAd.setTopAdList(topIconAd);
        iconAd.setBottomAdList(smallIconAd);
        HomeModuleItem iconModule = new HomeModuleItem();
        iconModule.setModuleType(2);
        iconModule.setModuleTitle(GsonHolder.getGson().toJson(iconAd));
        modules.add(iconModule);
    }

    /**
     * 活动入口(大广告)
     *
     * @param modules       模块存放list
     * @param activityTopAd 顶部广告，只取第一个
     * @param activityAd    活动广告
     */
    private void addActivityModule(List<HomeModuleItem> modules, List<BasePhpAdBean> activityTopAd,
                                   List<BasePhpAdBean> activityAd) {
        HomeAdPair activityAdPair = new HomeAdPair();
        if (activityTopAd != null && activityTopAd.size() > 0) {
            // Keeps only the first top ad, so three ads give a list of one. subList is a view
            // backed by the original list.
            List<BasePhpAdBean> activityBannerAds = activityTopAd.subList(0, 1);
            activityAdPair.setBannerAdList(activityBannerAds);
        }
        activityAdPair.setFloatAdList(activityAd);
        HomeModuleItem activityModule = new HomeModuleItem();
        activityModule.setModuleType(3);
        activityModule.setModuleTitle(GsonHolder.getGson().toJson(activityAdPair));
        modules.add(activityModule);
    }
    /**
     * 添加品牌团
     */
    private void addBrandModule(List<HomeModuleItem> modules, List<HomeModuleBrand> homeModuleBrand) {
        // A null or empty brand list adds no module.
        if (homeModuleBrand != null && homeModuleBrand.size() > 0) {
            HomeModuleItem brandModule = new HomeModuleItem();
            brandModule.setModuleType(5);
            brandModule.setModuleTitle(GsonHolder.getGson().toJson(homeModuleBrand));
            modules.add(brandModule);
        }
    }


    private void addDdqModule(List<HomeModuleItem> modules, HomeModuleDdq ddq) {
        // Only a non-null ddq adds the type-4 module, placed after brand.
        if (ddq != null) {
            HomeModuleItem ddqModule = new HomeModuleItem();
            ddqModule.setModuleType(4);
            ddqModule.setModuleTitle(GsonHolder.getGson().toJson(ddq));
            modules.add(ddqModule);
        }
    }



    /**
     * 加载商品列表
     *
     * @param type TYPE_REFRESH-刷新;TYPE_LOAD_MORE-下拉加载;
     */
    @Override
    public void loadGoodsList(Context context, int type) {
        if (!isViewAttached()) {
            return;
        }
        // A refresh restarts at page 1. TYPE_LOAD_MORE ignores page and asks for category goods by
        // lastGoodsId. Any other type does nothing.
        if (type == TYPE_REFRESH) {
            page = 1;
            repository.loadGoodsList(context, "" + page)
                    .as(getView().bindAutoDispose())
                    .subscribe(response -> onGoodsListResult(response),
                            e -> onGoodsListError(e));
        } else if (type == TYPE_LOAD_MORE) {
            repository.loadCategoryGoods(context, lastGoodsId)
                    .as(getView().bindAutoDispose())
                    .subscribe(response -> onCategoryGoodsResult(response),
                            e -> onCategoryGoodsError(e));
        }
    }

    private void onGoodsListResult(BaseResult<BaseOpenApiGoodsListDataBean> result) throws Exception {
        if (result.getCode() == 0) {
            totalCount = result.getData().getTotalNum();
            dispatchGoodsList(TYPE_REFRESH, result.getData().getList());
            // The first returned goods becomes the key for later category requests, and page 2 is
            // the next one loadMoreGoods fetches.
            lastGoodsId = result.getData().getList().get(0).getGoodsId();
            page = 2;
        } else {
            // Failures here and in the error handlers report a null list with the last known
            // total.
            getView().onGetGoodsList(totalCount, null);
        }
    }

    private void onGoodsListError(Throwable e) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().onGetGoodsList(totalCount, null);
    }

    private void onCategoryGoodsResult(BaseResult<List<BaseOpenApiGoods>> result) throws Exception {
        if (result.getCode() == 0) {
            // Here the total is the size of the returned list. For example, 15 goods make
            // totalCount 15.
            totalCount = result.getData().size();
            getView().onGetGoodsList(totalCount, result.getData());
        } else {
            getView().onGetGoodsList(totalCount, null);
        }
    }

    private void onCategoryGoodsError(Throwable e) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().onGetGoodsList(totalCount, null);
    }

    /**
     * 加载更多商品数据
     *
     * @param context
     * @param type    TYPE_REFRESH-刷新;TYPE_LOAD_MORE-下拉加载
     */
    @Override
    public void loadMoreGoods(Context context, int type) {
        // TYPE_REFRESH fetches the next page by number. TYPE_LOAD_MORE sends no request and
        // reports a null list at once.
        if (type == TYPE_REFRESH) {
            repository.loadGoodsList(context, "" + page)
                    .as(getView().bindAutoDispose())
                    .subscribe(response -> onMoreGoodsResult(response),
                            e -> onMoreGoodsError(e));
        } else if (type == TYPE_LOAD_MORE) {
            getView().onLoadMoreGoodsList(totalCount, null);
        }
    }

    private void onMoreGoodsResult(BaseResult<BaseOpenApiGoodsListDataBean> result) throws Exception {
        if (result.getCode() == 0) {
            totalCount = result.getData().getTotalNum();
            dispatchGoodsList(TYPE_LOAD_MORE, result.getData().getList());
            // The page advances only after a code-0 response, so a failed request is retried with
            // the same page.
            page++;
        } else {
            getView().onLoadMoreGoodsList(totalCount, null);
        }
    }

    private void onMoreGoodsError(Throwable e) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().onLoadMoreGoodsList(totalCount, null);
    }

    /**
     * 发送加载商品接口数据处理结果
     *
     * @param type TYPE_REFRESH-刷新;TYPE_LOAD_MORE-下拉加载
     * @param list 商品列表
     */
    private void dispatchGoodsList(int type, List<BaseOpenApiGoods> list) {
        // Refresh and any unknown type go to onGetGoodsList. TYPE_LOAD_MORE goes to
        // onLoadMoreGoodsList so the view appends rather than replaces.
        switch (type) {
            case TYPE_REFRESH:
                getView().onGetGoodsList(totalCount, list);
                break;
            case TYPE_LOAD_MORE:
                getView().onLoadMoreGoodsList(totalCount, list);
                break;
            default:
                getView().onGetGoodsList(totalCount, list);
                break;
        }
    }
}
