/*
 * Declares the three roles behind the sub page's goods list. A View receives list results and
 * poster outcomes, and a Presenter loads pages, requests share posters and renders views to
 * bitmaps. A Repository returns those requests as Flowables of BaseResult.
 */
package com.sybezo.ljxh.a_new2022.page.index.things.sub;

import android.content.Context;
import android.graphics.Bitmap;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.things.GoodsThingsBean;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.ArrayList;

public class ThingsSubPageContract {
    public interface View extends BaseView {
        /**
         * results may be null when the request succeeded but carried no body.
         */
        void onListResults(ArrayList<GoodsThingsBean.Data> results);

        void onSavePicsResult(String picUrl, GoodsThingsBean.Data data);

        /**
         * Called when no poster can be requested or the request fails.
         */
        void onSavaPicsError();
    }

    public interface Presenter {
        void loadList(Context context, int page, String oneCategoryId, String twoCategoryId);

        void savePic(Context context, GoodsThingsBean.Data data);

        /**
         * Returns null for a null view; otherwise a bitmap of the view's current drawing.
         */
        Bitmap captureView(android.view.View view);
    }

    public interface Repository {
        Flowable<BaseResult<GoodsThingsBean>> fetchThingList(Context context, int page, String oneCategoryId, String twoCategoryId);

        /**
         * picUrl carries the goods picture URL and is sent as "imgs"; hasQuan and type are
         * "0"/"1" strings.
         */
        Flowable<BaseResult<String>> saveSharePic(Context context,
                                                  String id,
                                                  String goodsId,
                                                  String picUrl,
                                                  String hasQuan,
                                                  String type);
    }
}
