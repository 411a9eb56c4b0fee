/*
 * Mediates between the sub-page view and ThingsSubPageRepositoryImpl for two requests: a page of
 * goods by category ids, and a share-poster URL for one goods item. Each request checks that the
 * view is attached, shows loading, and ties its subscription to the view's lifecycle through
 * bindAutoDispose. Results split on code 0 versus any other code. captureView is independent of
 * both and renders a laid-out view into a bitmap.
 */
package com.sybezo.ljxh.a_new2022.page.index.things.sub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.things.GoodsThingsBean;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.StringUtil;

public class ThingsSubPagePresenter extends BasePresenter<ThingsSubPageContract.View>
        implements ThingsSubPageContract.Presenter {

    /**
     * Created in the constructor, so each presenter has its own repository.
     */
    private ThingsSubPageContract.Repository repository;

    public ThingsSubPagePresenter() {
        repository = new ThingsSubPageRepositoryImpl();
    }

    @Override
    public void loadList(Context context, int page, String oneCategoryId, String twoCategoryId) {
        if (!isViewAttached()) {
            return;
        }
        // Loading is hidden again in handleListResult.
        getView().showLoading("");
        repository.fetchThingList(context, page, oneCategoryId, twoCategoryId)
                .as(getView().bindAutoDispose())
                .subscribe(this::handleListResult, this::handleListError);
    }

    /**
     * Code 0 delivers the list; any other code is reported to the view as an error.
     */
    private void handleListResult(BaseResult<GoodsThingsBean> result) throws Exception {
        getView().hideLoading();
        if (result.getCode() == 0) { // 接口请求成功
            if (result.getData() != null) {
                // 返回数据请求成功且数据体不为空
                getView().onListResults(result.getData().getData());
            } else {
                // 返回数据请求成功但返回数据体为空
                getView().onListResults(null);
            }
        } else {
            getView().onError(new Exception(result.getMsg()));
        }
    }

    private void handleListError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (!isViewAttached()) {
            return;
        }
        getView().onError(throwable);
    }

    @Override
    public void savePic(Context context, GoodsThingsBean.Data mDataBean) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading("");
        GoodsThingsBean.Data.GoodsBean goodsBean = mDataBean.getGoods();
        if (goodsBean != null && StringUtil.isNotEmpty(goodsBean.getPic())) {
            // E.g. a coupon amount of "5" sends has_quan "1" and "0" sends "0"; type is always
            // sent as "0".
            boolean hasQuan = PriceUtil.toDouble(goodsBean.getQuan_jine()) > 0;
            // With no goods or an empty picture nothing is requested; the loading shown above is
            // hidden and the view is told that the poster failed.
            repository.saveSharePic(
                    context,
                    goodsBean.getId(),
                    goodsBean.getGoodsid(),
                    mDataBean.getGoods().getPic(),
                    hasQuan ? "1" : "0",
                    "0"
            ).as(getView().bindAutoDispose())
                    .subscribe(result -> handleSavePicResult(mDataBean, result), this::handleSavePicError);
        } else {
            getView().hideLoading();
            getView().onSavaPicsError();
        }
    }

    /**
     * Code 0 passes the returned URL together with the original item, so the view knows which
     * goods the poster belongs to; other codes show the server message as a toast.
     */
    private void handleSavePicResult(GoodsThingsBean.Data data, BaseResult<String> result) throws Exception {
        if (result.getCode() == 0) { // 接口请求成功
            getView().onSavePicsResult(result.getData(), data);
        } else {
            getView().showToast(result.getMsg());
        }
    }

    /**
     * The error is printed even after the view is gone but reported only while it is attached.
     */
    private void handleSavePicError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (!isViewAttached()) {
            return;
        }
        getView().onSavaPicsError();
    }


    @Override
    public Bitmap captureView(View view) {
        if (null == view) {
            return null;
        }
        int height = view.getHeight();
        Bitmap bitmap;
        try {
            // RGB_565 uses 2 bytes per pixel and no alpha, so a 1080×1920 view needs about 4.1 MB;
            // the view must be laid out, since zero width or height makes createBitmap throw.
            bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            // 内存不足时先回收再重试一次
            System.gc();
            // A second OutOfMemoryError is not caught and reaches the caller.
            bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        // Draws the view's current state onto the bitmap; the caller owns the returned bitmap.
        view.draw(canvas);
        return bitmap;
    }
}
