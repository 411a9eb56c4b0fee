/*
 * Loads goods details and parses goods links through GoodsDetailPddRepository, checks auth status
 * through AuthUtil, and passes each outcome to the attached View. Every request shows a loading
 * state first, and both the success and failure paths end it: hideLoading for the detail,
 * onAuthCheckDone for auth and link parsing. Repository streams are wrapped with the view's
 * bindAutoDispose before subscribing.
 */
package com.sybezo.ljxh.a_new2022.page.detail.pdd;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.interfaces.OperateCallBack;
import com.sybezo.ljxh.a_new2022.util.AuthUtil;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PddParseBean;
import com.lordatix.lib_base.entity.TbAuthStatusBean;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiPddGoodsDetail;
import com.lordatix.lib_base.mvp.BasePresenter2;

import io.reactivex.functions.Consumer;

public class GoodsDetailPddPresenter extends BasePresenter2<GoodsDetailPddContract.View>
        implements GoodsDetailPddContract.Presenter {

    /**
     * One repository per presenter; it holds no state of its own.
     */
    private GoodsDetailPddRepository repository = new GoodsDetailPddRepository();

    @Override
    public void fetchGoodsDetail(Context context, String goodsId, String searchId) {
        // No request is made without an attached view. Only this method checks attachment;
        // checkTbAuth and parseGoodsLink call getView() directly.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading("");
        repository.getGoodsDetail(
                context,
                goodsId,
                searchId
        ).as(
                getView().bindAutoDispose()
        ).subscribe(
                new Consumer<BaseResult<OpenApiPddGoodsDetail>>() {
                    @Override
                    public void accept(BaseResult<OpenApiPddGoodsDetail> baseResult) throws Exception {
                        getView().hideLoading();
                        // Here success is code 0, while handleParseResult treats code 1 as
                        // success, so the two endpoints must not share a success check.
                        if (baseResult.getCode() == 0) {
                            getView().showGoodsDetail(baseResult.getData());
                        } else {
                            // Any non-zero code is reported as showGoodsDetail(null), so the View
                            // must treat null as the failure case.
                            getView().showGoodsDetail(null);
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Only the error path re-checks attachment before touching the view.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideLoading();
                        // Network errors reach the View the same way as non-zero codes, as a null
                        // detail.
                        getView().showGoodsDetail(null);
                    }
                }
        );

    }

    @Override
    public void checkTbAuth(int mode) {
        getView().showLoadingText("获取中");
        AuthUtil.checkTbAuthStatus(new OperateCallBack<TbAuthStatusBean>() {
            @Override
            public void onSuccess(TbAuthStatusBean data) {
                getView().onAuthCheckDone();
                // The loading state ends before the status is shown. mode is returned unchanged so
                // the View can tell which check this result answers.
                getView().showTbAuthStatus(data, mode);
            }

            @Override
            public void onFailure() {
                // Failure and error only end the loading state; no status reaches the View.
                getView().onAuthCheckDone();
            }

            @Override
            public void onError() {
                getView().onAuthCheckDone();
            }
        });
    }

    @Override
    public void parseGoodsLink(String url, boolean fetchCoupon) {
        getView().showLoadingText("加载中");
        repository.parseGoodsLink(
                url,
                fetchCoupon
        ).as(
                getView().bindAutoDispose()
        ).subscribe(
                (result) -> handleParseResult(result),
                (e) -> handleParseError(e)
        );
    }

    private void handleParseResult(BaseResult result) throws Exception {
        getView().onAuthCheckDone();
        // Success here is code 1, and the raw BaseResult data is cast to PddParseBean for the
        // View.
        if(result.getCode() == 1) {
            getView().showPddParseResult((PddParseBean) result.getData());
        } else {
            ToastUtil.show("转链失败，请重试");
        }
    }

    private void handleParseError(Throwable throwable) throws Exception {
        // A stream error produces the same retry toast as a non-1 code, after ending the loading
        // state.
        getView().onAuthCheckDone();
        ToastUtil.show("转链失败，请重试");
    }

}
