/*
 * Declares the MVP contract for the mine page as three nested interfaces. View receives the
 * results: mine info, an available update, sign-in info, WeChat reminder info and a successful
 * WeChat binding. Presenter triggers the loads and actions. Repository returns each request as an
 * RxJava Flowable wrapping a BaseResult.
 */
package com.sybezo.ljxh.a_new2022.page.index.mine;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PersonalToolsBean;
import com.lordatix.lib_base.entity.PersonalWeChatRemindBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.MineInfoBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.SignInfoBean;
import com.lordatix.lib_base.mvp.BaseView;
import com.lordatix.lib_common.database.table.Update_Info;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;

import java.util.ArrayList;

public interface IndexMineContract {
    /**
     * Callbacks the presenter invokes with loaded data; onSetWeChatSuccess carries no payload.
     */
    interface View extends BaseView {
        void getMineInfoSuccess(MineInfoBean mineInfoBean);

        void onHaveNewUpdate(Update_Info updateInfo);

        void onGetSignInfo(SignInfoBean signInfoBean);

        void onGetWeChatRemindInfo(PersonalWeChatRemindBean personalWeChatRemindBean);

        void onSetWeChatSuccess();
    }

    interface Presenter {
        void loadMineInfo();

        /**
         * copied is 1 after the WeChat id was copied and 0 after cancel or close; the same value
         * is passed to setWeChatCopyFlag.
         */
        void reportWeChatCopied(Context context, int copied);

        /**
         * Runs the update check for the current version code and version name.
         */
        void checkAppUpdate(Activity activity, Fragment fragment, int versionCode, String versionName);

        void loadSignInfo(Context context);

        /**
         * The only Presenter method that returns a value directly; it converts the service section
         * of MineInfoBean into tool entries.
         */
        ArrayList<PersonalToolsBean> buildToolList(MineInfoBean.MyService myService);

        void loadWeChatRemind(Context context);

        void bindWeChat(Context context, String inputWeChat);
    }

    interface Repository {
        Flowable<BaseResult<MineInfoBean>> getMineInfo();

        /**
         * Returns a raw JsonElement payload, so callers read the result fields themselves.
         */
        Flowable<BaseResult<JsonElement>> setWeChatCopyFlag(Context context, int copied);

        Flowable<BaseResult<SignInfoBean>> getSignInfo(Context context);

        Flowable<BaseResult<PersonalWeChatRemindBean>> getWeChatRemindInfo(Context context);

        Flowable<BaseResult<JsonElement>> bindWeChat(Context context, String freeId);
    }
}
