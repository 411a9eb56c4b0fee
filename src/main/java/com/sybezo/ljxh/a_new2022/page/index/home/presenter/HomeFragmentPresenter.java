/*
 * Drives the home screen. loadHomeData shows a loading state, asks the repository for home data,
 * and on success hands the data and each ad section to the view. The navigation-ad section feeds
 * updateTopCategories, which builds two parallel lists of tabs and indicators from a fixed first
 * tab, qualifying web-link ads and the locally stored product categories, then fetches a fresh
 * category list and stores it. loadSignInfo fetches sign-in info on its own stream. Each
 * repository stream is bound to the view's auto-dispose lifecycle, and the dialog manager gets
 * code 1 for the home ad dialog style before loading and code 0 once a result or error arrives.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sybezo.ljxh.a_new2022.config.DialogManager;
import com.sybezo.ljxh.a_new2022.page.index.home.contract.IndexHomeFgContract;
import com.sybezo.ljxh.a_new2022.page.index.home.repository.HomeFragmentRepository;
import com.sybezo.ljxh.a_new2022.util.base.MessageFactory;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.goods.ImgLabelBean;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.category.CategoryProBean;
import com.lordatix.lib_base.entity.new_2022.bean.category.OpenApiCategoryData;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeResponseDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.SignInfoBean;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_common.database.table.Today_Classify;
import com.lordatix.lib_view.tablayout.IndicatorBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentPresenter extends BasePresenter2<IndexHomeFgContract.IView> implements IndexHomeFgContract.IPresenter {


    /**
     * Always the concrete repository created in the constructor; the shown code has no way to swap
     * it.
     */
    private final IndexHomeFgContract.IRepository repository;
    /**
     * Stored by loadHomeData and read later by updateTopCategories and saveHomeTabTypes, so
     * loadHomeData has to run before those have a context.
     */
    private Context context;
    private List<Today_Classify> classifyList;
    /**
     * Both lists are replaced with new ones on each non-empty update, so lists already handed to
     * the view are not changed afterwards.
     */
    private List<IndicatorBean> indicatorList = new ArrayList<>();

    public HomeFragmentPresenter() {
        this.repository = new HomeFragmentRepository();
    }

    @Override
    public void loadHomeData(Context context) {
        this.context = context;
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading("");
        // 首页广告弹窗
        DialogManager.getInstance().handler.sendMessage(MessageFactory.createMessage(1, "DIALOG_STYLE_HOME_AD"));
        repository.loadHomeData(this.context).as(getView().bindAutoDispose()).subscribe(this::onHomeDataResult, this::onHomeDataError);
    }

    /**
     * A code other than 0 reaches onError with null, because there is no throwable to pass on.
     */
    private void onHomeDataResult(BaseResult baseResult) throws Exception {
        getView().hideLoading();
        // 首页广告弹窗
        DialogManager.getInstance().handler.sendMessage(MessageFactory.createMessage(0, "DIALOG_STYLE_HOME_AD"));
        // The sections below read from getAds(); they are skipped when the data carries no ads.
        if (baseResult.getCode() == 0) {
            // The view gets the whole data bean first, before any of the single ad sections below.
            getView().onGetHomeData((HomeResponseDataBean) baseResult.getData());
            if (((HomeResponseDataBean) baseResult.getData()).getAds() == null) {
                return;
            }
            //顶部滚动消息
            showTopBulletin(((HomeResponseDataBean) baseResult.getData()).getAds().getTop_ad());
            //弹窗广告
            showAdPop(((HomeResponseDataBean) baseResult.getData()).getAds().getPop_ad());
            //悬浮广告
            showAdFloat(((HomeResponseDataBean) baseResult.getData()).getAds().getFloat_ad());
            //底部滚动消息
            showHomeFloatMsg(((HomeResponseDataBean) baseResult.getData()).getAds().getBottom_ad());
            //顶部金刚位
            updateTopCategories(((HomeResponseDataBean) baseResult.getData()).getAds().getNav_ad(), false);
        } else {
            getView().onError(null);
        }
    }

    private void onHomeDataError(Throwable e) throws Exception {
        e.printStackTrace();
        if (!isViewAttached()) {
            return;
        }
        // 首页广告弹窗
        DialogManager.getInstance().handler.sendMessage(MessageFactory.createMessage(0, "DIALOG_STYLE_HOME_AD"));
        getView().hideLoading();
        getView().onError(e);
    }

    /**
     * 顶部公告
     */
    private void showTopBulletin(List<BasePhpAdBean> topAd) {
        getView().onGetHomeTopBulletin(topAd);
    }

    @Override
    public void loadSignInfo(Context context) {
        if (!isViewAttached()) {
            return;
        }
        // The raw Consumers receive Object, hence the casts. A non-zero code and a failed request
        // both give the view null, so it handles the two cases the same way.
        repository.loadSignInfo(context).as(getView().bindAutoDispose()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onSignInResult((BaseResult<SignInfoBean>) o);
            }

            public void onSignInResult(BaseResult<SignInfoBean> result) throws Exception {
                if (result.getCode() == 0) {
                    getView().onGetHomeTopSign(result.getData());
                } else {
                    getView().onGetHomeTopSign(null);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onSignInError((Throwable) o);
            }

            public void onSignInError(Throwable throwable) throws Exception {
                if (!isViewAttached()) {
                    return;
                }
                getView().onGetHomeTopSign(null);
            }
        });
    }

    @Override
    public void updateTopCategories(List<BasePhpAdBean> topAds, boolean isUpdateCategory) {
        if (!isViewAttached()) {
            return;
        }

        // This list is read before the fetch at the end of the method starts, so that fetch cannot
        // change the tabs built in this call.
        List<CategoryProBean> categoryProBeanList = OpenApiCategoryData.getCategoryProList(context);

        // Tabs are built only when at least one category exists; otherwise the view gets two
        // nulls, even if topAds holds qualifying ads.
        if (categoryProBeanList != null && categoryProBeanList.size() > 0) {
            classifyList = new ArrayList<>();
            indicatorList = new ArrayList<>();

            // 精选顶部导航
            Today_Classify selectedClassify = new Today_Classify();
            IndicatorBean selectedIndicator = new IndicatorBean();

            selectedClassify.setTitle("精选");
            selectedClassify.setCid(-1);
            selectedClassify.setIcon("https://img.alicdn.com/imgextra/i3/2053469401/TB2LX03HKuSBuNjy1XcXXcYjFXa-2053469401.png");
            classifyList.add(selectedClassify);

            selectedIndicator.setTitle("精选");
            indicatorList.add(selectedIndicator);

            // 活动顶部导航
            if (topAds != null && topAds.size() > 0) {
                for (BasePhpAdBean adBean : topAds) {
                    // 只添加 webview 调用和 h5链接传值 的样式
                    if (adBean.getJump() != null
                            && "webview".equals(adBean.getJump().getJump_type())
                            && adBean.getJump().getJump_value() != null
                            && !TextUtils.isEmpty(adBean.getJump().getJump_value().getUrl())
                    ) {
                        Today_Classify topClassify = new Today_Classify();
                        IndicatorBean topIndicator = new IndicatorBean();

                        topClassify.setTitle(adBean.getAd_name());
                        // Ad tabs get page type 1 and the link as page value, and no cid is set
                        // for them here, unlike category tabs.
                        topClassify.setPageType(1);
                        topClassify.setPageValue(adBean.getJump().getJump_value().getUrl());
                        topClassify.setIcon("https://cdn.example/images/tab_icon.png");
                        classifyList.add(topClassify);

                        topIndicator.setTitle(adBean.getAd_name());
                        // The indicator's icon is stored as a JSON string holding the ad image and
                        // its width and height.
                        ImgLabelBean imgLabelBean = new ImgLabelBean();
                        imgLabelBean.setImg(adBean.getImage_url());
                        imgLabelBean.setWidth(adBean.getWidth());
                        imgLabelBean.setHeight(adBean.getHeight());
                        topIndicator.setIconJson(GsonHolder.getGson().toJson(imgLabelBean));
                        indicatorList.add(topIndicator);
                    }
                }
            }

            // 商品分类顶部导航
            for (int i = 0; i < categoryProBeanList.size(); i++) {
                CategoryProBean categoryProBean = categoryProBeanList.get(i);
                Today_Classify todayClassify = new Today_Classify();
                IndicatorBean indicatorBean = new IndicatorBean();

                todayClassify.setCid(categoryProBean.getCid());
                todayClassify.setIcon(categoryProBean.getCpic());
                todayClassify.setTitle(categoryProBean.getCname());
                // Subcategories are kept as a Gson JSON string on the tab, not as objects.
                todayClassify.setSubclass(GsonHolder.getGson().toJson(categoryProBean.getSubcategories()));
                classifyList.add(todayClassify);

                indicatorBean.setTitle(todayClassify.getTitle());
                indicatorList.add(indicatorBean);
            }
            // Both lists have the same length and order, so index i in one matches index i in the
            // other.
            getView().onGetTopCategory(classifyList, indicatorList);
        }
        else {
            getView().onGetTopCategory(null, null);
        }

        // This refresh runs on every call, whether or not categories were found. Errors are
        // dropped, and only a result with code 0 is stored.
        repository.loadCategoryList().as(getView().bindAutoDispose()).subscribe(this::saveHomeTabTypes, HomeFragmentPresenter::ignoreError);
    }

    private static void ignoreError(Throwable throwable) throws Exception {
        // 加载失败时不做处理
    }

    private void saveHomeTabTypes(BaseResult baseResult) throws Exception {
        if (baseResult.getCode() == 0) {
            // The raw List cast trusts the repository's result type for the category list.
            OpenApiCategoryData.saveHomeTabTypeList(context, (List) baseResult.getData());
        }
    }

    /**
     * 弹窗广告
     */
    private void showAdPop(List<BasePhpAdBean> adPop) {
        // Only the first pop ad is used. The view always gets a call, with null when the list is
        // null or empty.
        if (adPop != null && adPop.size() > 0) {
            getView().onGetAdPop(adPop.get(0));
        } else {
            getView().onGetAdPop(null);
        }
    }

    /**
     * 悬浮广告
     */
    private void showAdFloat(List<BasePhpAdBean> adFloat) {
        if (adFloat != null && adFloat.size() > 0) {
            // As with the pop ad, only the first entry counts, and null tells the view there is
            // none.
            getView().onGetAdFloat(adFloat.get(0));
        } else {
            getView().onGetAdFloat(null);
        }
    }

    /**
     * 底部滚动消息
     */
    private void showHomeFloatMsg(List<BasePhpAdBean> bottomScrollMsg) {
        if (bottomScrollMsg != null && bottomScrollMsg.size() > 0) {
            // Same rule for the bottom message: first entry only, and null for a null or empty
            // list.
            getView().onHomeFloatMsg(bottomScrollMsg.get(0));
        } else {
            getView().onHomeFloatMsg(null);
        }
    }

}
