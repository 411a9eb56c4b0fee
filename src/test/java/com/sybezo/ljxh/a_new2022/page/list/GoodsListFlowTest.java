package com.sybezo.ljxh.a_new2022.page.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.mvp.BaseView;
import com.sybezo.ljxh.GuideApplication;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.page.list.contract.OpenApiGoodsListContract;
import com.sybezo.ljxh.a_new2022.page.list.presenter.OpenApiGoodsListPresenter;

import io.reactivex.Flowable;
import io.reactivex.FlowableConverter;

import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The open-API goods list (a sub-category opened from the category page) through its presenter and
 * repository against the stand-in server: the category's goods, the sort, the next page, an empty
 * list.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListFlowTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    static class Recorder implements OpenApiGoodsListContract.IView {
        List<BaseOpenApiGoods> first;
        int total = -1;
        boolean nextDone;
        List<BaseOpenApiGoods> next;
        boolean error;

        @Override public void showLoading(String msg) { }
        @Override public void hideLoading() { }
        @Override public void showToast(String msg) { }
        @Override public void onError(Throwable throwable) { error = true; }
        @Override public <T> FlowableConverter<T, Flowable<T>> bindAutoDispose() { return upstream -> upstream; }
        @Override public void showGoodsList(List<BaseOpenApiGoods> list) { next = list; nextDone = true; }
        @Override public void showGoodsListWithTotal(List<BaseOpenApiGoods> list, int totalNum) { first = list; total = totalNum; }
        @Override public void showLoadError() { error = true; }
    }

    @Test
    public void aSubCategoryListsItsGoodsSortedAndPaged() {
        Recorder view = new Recorder();
        OpenApiGoodsListPresenter presenter = new OpenApiGoodsListPresenter();
        presenter.attachView(view);
        // as CategoryLevel2Fragment opens the list: the sub-category id in the param map
        HashMap<String, String> params = new HashMap<>();
        params.put("subcid", "102");

        presenter.loadGoodsList(GuideApplication.getAppContext(), params, "sell", 70002);
        TestServer.await(() -> view.total >= 0);
        assertFalse(view.first.isEmpty());
        // sub-category 102 lies in category 1 (服饰): its clothes, not the snacks of category 2
        StringBuilder titles = new StringBuilder();
        for (BaseOpenApiGoods goods : view.first) {
            titles.append(goods.getTitle()).append('|');
        }
        assertTrue(titles.toString(), titles.indexOf("纯棉短袖T恤男宽松圆领") >= 0);
        assertTrue(titles.toString(), titles.indexOf("坚果") < 0);
        for (int i = 1; i < view.first.size(); i++) {
            assertTrue(view.first.get(i - 1).getMonthSales() >= view.first.get(i).getMonthSales());
        }

        // everything fitted on page 1: the next page is empty
        presenter.refreshGoodsList(GuideApplication.getAppContext(), params, "sell");
        TestServer.await(() -> view.nextDone || view.error);
        assertNull(view.next);

        // nothing matches: an empty list with a total of 0, which the screen shows as its empty view
        HashMap<String, String> none = new HashMap<>(params);
        none.put("keyWords", "没有这种商品");
        view.total = -1;
        presenter.loadGoodsList(GuideApplication.getAppContext(), none, "0", 70002);
        TestServer.await(() -> view.total >= 0);
        assertEquals(0, view.total);
        assertTrue(view.first == null || view.first.isEmpty());
    }
}
