/*
 * Keeps the signed-in user's profile in memory and mirrors it as JSON in shared preferences under
 * the user_info key. init first restores the cached copy and then requests a fresh one. The
 * network call runs on the io scheduler and delivers its result on the Android main thread, where
 * updateUserInfo merges it. Getters read the in-memory object and fall back to empty text, 0,
 * false or site "1" when no profile is held. A pending profile, the proxy id and the loaded flag
 * live in memory only.
 */
package com.sybezo.ljxh.a_new2022.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sybezo.ljxh.GuideApplication;
import com.sybezo.ljxh.a_new2022.interfaces.FetchListener;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_base.storage.SharedPrefsUtil;
import com.lordatix.lib_stat.db.helper.StatDataConstructBI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UserInfoManager {

  private static final String KEY_USER_INFO = "user_info";

  private static class UserInfoManagerHolder {

    private static final UserInfoManager instance = new UserInfoManager();
  }

  public static UserInfoManager getInstance() {
    return UserInfoManagerHolder.instance;
  }

  private UserInfoBean userInfo;

  private boolean loaded;

  private String proxyId = "";

  private UserInfoBean pendingUserInfo;

  public UserInfoManager() {
  }

  public void init(Context context) {
    // Cached data is loaded first, so getters have values before the network reply arrives; the
    // fetch passes no listener.
    loadFromCache(context);
    fetchUserInfo(null);
  }

  /**
   * 获取用户信息
   *
   * @param listener 回调
   */
  public void fetchUserInfo(FetchListener listener) {
    // Errors are printed and passed to the listener when one is given; the held profile is left as
    // it was.
    ExPhpApiHelper.INSTANCE.getUserInfo()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> handleUserInfoResult(listener, result), new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            onError(throwable);
          }

          public void onError(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            if (listener != null) {
              listener.onError(throwable);
            }
          }
        });
  }

  /**
   * Code 0 counts as success: the data is cast to UserInfoBean and merged. The listener gets the
   * raw data even when it is null, which updateUserInfo ignores. Any other code reaches the
   * listener as a Throwable whose message is that code, so code 5 gives "5".
   */
  private void handleUserInfoResult(FetchListener listener, BaseResult result) throws Exception {
    if (result.getCode() == 0) {
      UserInfoBean data = (UserInfoBean) result.getData();
      updateUserInfo(data);

      if (listener != null) {
        listener.onSuccess(result.getData());
      }
    } else {
      if (listener != null) {
        listener.onError(new Throwable("" + result.getCode()));
      }
    }
  }

  public UserInfoBean getUserInfo() {
    return userInfo;
  }

  /**
   * Null is ignored. A non-empty site id is copied into the static stat id, the pending profile is
   * cleared, and the whole object is written to prefs as JSON.
   */
  public void setUserInfo(UserInfoBean userInfo) {
    if (userInfo != null) {
      this.userInfo = userInfo;
      if (!TextUtils.isEmpty(userInfo.getNeighbour_site_id())) {
        StatDataConstructBI.LJXH_APP_ID = userInfo.getNeighbour_site_id();
      }
      setPendingUserInfo(null);
      SharedPrefsUtil.put(GuideApplication.getAppContext(), KEY_USER_INFO,
          KEY_USER_INFO, JSON.toJSONString(userInfo));
    }
  }

  /**
   * Once a profile is held, the incoming object's token is always overwritten with the held one,
   * so a server profile keeps the current login token. With no profile yet, the incoming object is
   * stored as it is.
   */
  public void updateUserInfo(UserInfoBean userInfoBean) {
    if (userInfoBean != null) {
      if (getUserInfo() == null) {
        setUserInfo(userInfoBean);
      } else {
        userInfoBean.setInvoke_token(getUserInfo().getInvoke_token());
        setUserInfo(userInfoBean);
      }
    }
  }

  /**
   * A missing or empty cache returns at once. A parse failure is printed and leaves userInfo as it
   * was.
   */
  private void loadFromCache(Context context) {
    String json = (String) SharedPrefsUtil.get(GuideApplication.getAppContext(), KEY_USER_INFO,
        KEY_USER_INFO, "");
    if (TextUtils.isEmpty(json)) {
      return;
    }
    try {
      UserInfoBean cached = JSON.parseObject(json, UserInfoBean.class);
      if (cached != null) {
        setUserInfo(cached);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public UserInfoBean getPendingUserInfo() {
    return pendingUserInfo;
  }

  public void setPendingUserInfo(UserInfoBean pendingUserInfo) {
    this.pendingUserInfo = pendingUserInfo;
  }

  public String getPendingInvokeToken() {
    // Returns empty text when no pending profile is held.
    return pendingUserInfo != null ? pendingUserInfo.getInvoke_token() : "";
  }

  public boolean isLoggedIn(Context context) {
    return !TextUtils.isEmpty(getInvokeToken());
  }

  public String getInvokeToken() {
    return userInfo != null && !TextUtils.isEmpty(userInfo.getInvoke_token())
        ? userInfo.getInvoke_token()
        : "";
  }

  public String getPhone() {
    return userInfo != null && !TextUtils.isEmpty(userInfo.getPhone()) ? userInfo.getPhone() : "";
  }

  public boolean hasInviteCode() {
    return userInfo != null && !TextUtils.isEmpty(userInfo.getInvite_code());
  }

  public int getLevel(Context context) {
    return userInfo != null ? userInfo.getLevel() : 0;
  }

  public double getCommissionRate() {
    return userInfo != null ? userInfo.getCommission_rate() : 0.0;
  }

  public boolean isLoaded(Context context) {
    return loaded;
  }

  public void setLoaded(boolean loaded) {
    this.loaded = loaded;
  }

  public boolean isAuthorized() {
    return userInfo != null && userInfo.getIs_authorized() == 1;
  }

  public int getAuthorizedState() {
    return userInfo != null ? userInfo.getIs_authorized() : 0;
  }

  /**
   * Changes the held object in place, then runs it through updateUserInfo, which saves it to prefs
   * again. Nothing happens before a profile exists; setPddBound works the same way.
   */
  public void setAuthorized(int authorized) {
    if (userInfo != null) {
      userInfo.setIs_authorized(authorized);
      updateUserInfo(userInfo);
    }
  }

  public boolean isPddBound() {
    return userInfo != null && userInfo.getPdd_bind() == 1;
  }

  public void setPddBound(int pddBind) {
    if (userInfo != null) {
      userInfo.setPdd_bind(pddBind);
      updateUserInfo(userInfo);
    }
  }

  public UserInfoBean.AuthInfo getAuthInfo() {
    return userInfo != null ? userInfo.getAuth_info() : null;
  }

  public boolean isAlipayBound() {
    return userInfo != null && userInfo.getIs_bind_alipay() == 1;
  }

  /**
   * Held in memory only, starting as empty text; the context argument is not read.
   */
  public String getProxyId(Context context) {
    return proxyId;
  }

  public void setProxyId(Context context, String proxyId) {
    this.proxyId = proxyId;
  }

  public String getSiteId() {
    // Falls back to "1" when there is no profile or its site id is empty.
    return userInfo != null && !TextUtils.isEmpty(userInfo.getNeighbour_site_id())
        ? userInfo.getNeighbour_site_id()
        : "1";
  }

  public String getUserId() {
    return userInfo != null && !TextUtils.isEmpty(userInfo.getUser_id())
        ? userInfo.getUser_id()
        : "";
  }

  public void clearUserInfo() {
    // Removes the profile from memory and prefs. The pending profile, proxy id, loaded flag and
    // static stat id are left unchanged.
    userInfo = null;
    SharedPrefsUtil.clear(GuideApplication.getAppContext(), KEY_USER_INFO);
  }
}
