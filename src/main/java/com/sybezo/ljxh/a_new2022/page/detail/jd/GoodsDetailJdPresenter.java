/*
 * Drives the JD goods detail screen by subscribing to the repository's streams and pushing results
 * to the attached view. Loading a detail shows a loading indicator, then hides it and gives the
 * view the first returned item. The view gets null instead when the list is empty or the request
 * fails. A conversion delivers its data only on response code 1; on failure it passes null and
 * shows the error message as a toast. Both calls return at once when no view is attached.
 */
package com.sybezo.ljxh.a_new2022.page.detail.jd;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiJdGoodsDetail;
import com.lordatix.lib_base.mvp.BasePresenter2;

import io.reactivex.functions.Consumer;

import java.util.List;

public class GoodsDetailJdPresenter extends BasePresenter2<GoodsDetailJdContract.View> implements GoodsDetailJdContract.Presenter {
    private GoodsDetailJdRepository repository;

    public GoodsDetailJdPresenter() {
        // Each presenter creates and keeps its own repository instance.
        repository = new GoodsDetailJdRepository();
    }

    /**
     * 加载获取京东商品详情
     */
    @Override
    public void loadGoodsDetail(Context context, String skuIds) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading("");
        // The stream goes through the view's bindAutoDispose converter. The repository already
        // delivers on the main thread, so the callbacks below can update the view directly.
        repository.fetchGoodsDetail(context, skuIds).as(getView().bindAutoDispose()).subscribe(new Consumer() {


            @Override
            public void accept(Object o) throws Exception {
                // The raw Consumer receives an Object, so the item is cast to the type the
                // repository declares.
                handleDetailResult((BaseResult<List<OpenApiJdGoodsDetail>>) o);
            }

            public void handleDetailResult(BaseResult<List<OpenApiJdGoodsDetail>> detailResult) throws Exception {
                getView().hideLoading();
                // Only code 0 counts as success here; any other code hides the indicator and shows
                // nothing more. Example: code 0 with data [a, b] shows a, and code 0 with a null
                // or empty list shows null.
                if (detailResult.getCode() == 0) {
                    if (detailResult.getData() != null && detailResult.getData().size() > 0) {
                        getView().showGoodsDetail(detailResult.getData().get(0));
                    } else {
                        getView().showGoodsDetail(null);
                    }
                }
            }
        }, new Consumer<Throwable>() {


            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // The error may arrive after the view has detached; the stack trace is printed
                // before this check either way.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showGoodsDetail(null);
            }
        });
    }

    /**
     * 将商品转链接获取推广链接
     */
    @Override
    public void convertGoods(Context context, OpenApiJdGoodsDetail entity) {
        if (!isViewAttached()) {
            return;
        }
        repository.convertGoods(context, entity).as(getView().bindAutoDispose()).subscribe(new Consumer() {


            @Override
            public void accept(Object o) throws Exception {
                handleConvertResult((BaseResult<ConvertTbActivity>) o);
            }

            public void handleConvertResult(BaseResult<ConvertTbActivity> convertResult) throws Exception {
                // Unlike the detail request, success here is code 1; any other code leaves the
                // view without a callback.
                if (convertResult.getCode() == 1) {
                    getView().showConvertResult(convertResult.getData());
                }
            }
        }, new Consumer<Throwable>() {


            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                if (!isViewAttached()) {
                    return;
                }
                // null tells the view the conversion failed, and the toast shows the throwable's
                // message.
                getView().showConvertResult(null);
                ToastUtil.show(throwable.getMessage());
            }
        });
    }
}
