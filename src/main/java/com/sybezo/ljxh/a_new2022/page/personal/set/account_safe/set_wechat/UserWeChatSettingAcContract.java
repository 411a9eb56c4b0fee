/*
 * Declares the three roles of the WeChat-ID settings screen. The view shows the fetched ID and
 * reacts to a successful save, the presenter loads and saves, and the repository returns the
 * matching Flowables.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.set_wechat;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PersonalWeChatRemindBean;
import com.lordatix.lib_base.mvp.BaseView;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;

public class UserWeChatSettingAcContract {

  public interface Presenter {

    void loadWeChatInfo(Context context);

    void saveWeChatInfo(Context context, String wechat);
  }

  public interface View extends BaseView {

    void showWeChatInfo(PersonalWeChatRemindBean bean);

    void onSaveSuccess();
  }

  public interface Repository {

    Flowable<BaseResult<PersonalWeChatRemindBean>> getSelfWeChatInfo(Context context);

    Flowable<BaseResult<JsonElement>> setSelfWeChatInfo(Context context, String wechat);
  }
}
