/*
 * The view supplies the goods id, business scene id and share type; the presenter loads share data
 * and saves picture choices, then reports back through showShareInfo, showLoadError or
 * showSavedPicUrl.
 */
package com.sybezo.ljxh.a_new2022.page.share.share_goods;

import android.content.Context;

import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsBean;
import com.lordatix.lib_base.mvp.BaseView;

public interface ShareGoodContract {
    interface IView extends BaseView {
        String getGoodsId();

        String getBizSceneId();

        int getShareType();

        void showLoadError();

        void showShareInfo(ShareGoodsBean shareGoodsBean);

        void showSavedPicUrl(String pic);
    }

    interface IPresenter {
        void loadShareInfo(Context context);

        void saveSharePics(Context context, String id, String goodsId, String imgs, String hasQuan, String type);
    }
}
