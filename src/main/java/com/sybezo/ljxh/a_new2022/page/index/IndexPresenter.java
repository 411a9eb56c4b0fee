/*
 * Presenter for the index screen, with three jobs. It fetches user info and hands it to the view.
 * It runs an app update check that caches the server's version record and may add an update
 * dialog. It registers a push client id together with the cached user's details and tokens. Each
 * network call subscribes on the io scheduler and delivers on the main thread. appVersion is
 * filled by bindActivity, and the update callback created there is the only caller of
 * showUpdateIfNeeded. initIndexWithSource depends on UserInfoManager already holding a user and
 * returns quietly if it does not.
 */
package com.sybezo.ljxh.a_new2022.page.index;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.sybezo.ljxh.a_new2022.config.DialogManager;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.net.push.ExPushApiHelper;
import com.sybezo.ljxh.a_new2022.update.AppUpdateNewUtil;
import com.sybezo.ljxh.a_new2022.util.prefs.AppConfigPrefs;
import com.sybezo.ljxh.a_new2022.util.base.MessageFactory;
import com.lordatix.lib_base.C;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.GetuiMetaData;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_base.storage.SharedPrefsUtil;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.utinity.FrequencyUtil;
import com.lordatix.lib_base.utinity.ServerTimeUtil;
import com.lordatix.lib_common.database.biz.UpdateInfoBiz;
import com.lordatix.lib_common.database.biz.ibiz.IUpdateInfoBiz;
import com.lordatix.lib_common.database.table.Update_Info;
import com.lordatix.lib_push.getui.PushIdStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class IndexPresenter implements IndexAcContract.IIndexAcPresenter {
    private final IndexAcContract.IRepository repository;
    private final IndexAcContract.IIndexActivity view;
    private final IUpdateInfoBiz updateInfoBiz;
    /**
     * These fields are set by bindActivity; showUpdateIfNeeded compares appVersion against the
     * server version.
     */
    private int versionCode;
    private String appVersion;
    private AppUpdateNewUtil.UpdateCallback updateCallback;

    public IndexPresenter(IndexAcContract.IIndexActivity view) {
        this.view = view;
        updateInfoBiz = new UpdateInfoBiz();
        repository = new IndexRepositoryImpl();
        // Clears the displaying flag on the shared DialogManager each time a presenter is built.
        DialogManager.getInstance().setDisplaying(false);
    }

    @Override
    public void initIndex(Context context) {
        // A failed request is only printed, so the view gets no callback on error.
        ExPhpApiHelper.INSTANCE.getUserInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    handleUserInfo(result);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Any code other than 0 is ignored. An exception thrown here, such as from the cast, is passed
     * by RxJava to the error consumer in initIndex.
     */
    private void handleUserInfo(BaseResult result) throws Exception {
        if (result.getCode() == 0) {
            UserInfoBean userInfoBean = (UserInfoBean) result.getData();
            view.onUserInfoLoaded(userInfoBean);
        }
    }

    @Override
    public void bindActivity(final AppCompatActivity activity) {
        // Both values come from the application context, so they describe the installed package
        // and not the activity.
        versionCode = AppInfoUtil.getVersionCode(activity.getApplicationContext());
        appVersion = AppInfoUtil.getVersionName(activity.getApplicationContext());
        // Both branches post the same message (what 0, "DIALOG_STYLE_UPDATE") to the DialogManager
        // handler; only the update branch also stores the record and the server version.
        updateCallback = new AppUpdateNewUtil.UpdateCallback() {
            @Override
            public void onUpdateAvailable(Update_Info update_info) {
                IndexPresenter.this.showUpdateIfNeeded(activity, update_info);
                SharedPrefsUtil.put(activity,
                        "ljxh_shared_file_name",
                        "server_version_check",
                        update_info.getVersion());
                // Posted after showUpdateIfNeeded, so any update dialog it adds is registered
                // before this message is sent.
                DialogManager.getInstance().handler.sendMessage(MessageFactory.obtain(0, "DIALOG_STYLE_UPDATE"));
            }

            @Override
            public void onNoUpdate() {
                DialogManager.getInstance().handler.sendMessage(MessageFactory.obtain(0, "DIALOG_STYLE_UPDATE"));
            }
        };
        AppUpdateNewUtil.checkAppUpdate(activity, versionCode, appVersion, updateCallback, 60002);
    }

    /**
     * 更新弹窗
     *
     * @param activity        Activity容器
     * @param update_infoBean 服务器返回的版本信息
     */
    private void showUpdateIfNeeded(AppCompatActivity activity, Update_Info update_infoBean) {
        // 本地存库
        updateInfoBiz.deleteAllUpdateInfo();
        // Deleting before saving keeps the local table at exactly one record, the latest one
        // returned by the server.
        updateInfoBiz.saveUpdateInfo(update_infoBean);
        // 版本判断
        if (AppUpdateNewUtil.isVersionOlder(appVersion, update_infoBean.getVersion())) {
            // 检测到更新
            if (update_infoBean.getMust_upgrade() == 1) { // 强制升级
                // With must_upgrade == 1 the dialog is added on every check, with no frequency
                // limit.
                DialogManager.getInstance().addUpdateDialog(activity, update_infoBean);
            } else if (update_infoBean.getPopup() == 1) {
                // popup == 1 adds the dialog only when FrequencyUtil reports that the interval,
                // passed as 1, has elapsed since the stored dialog time; any other must_upgrade or
                // popup value adds nothing.
                if (FrequencyUtil.isIntervalPassed(AppConfigPrefs.getCheckUpdateDialogTime(),
                        ServerTimeUtil.getCurrentTime(),
                        1)) { // 有更新升级
                    DialogManager.getInstance().addUpdateDialog(activity, update_infoBean);
                }
            }
        }
    }

    @Override
    public void initIndexWithSource(Context context, String cid) {
        // An empty cid or a missing view ends the call before any request is made.
        if (TextUtils.isEmpty(cid) || view == null) {
            return;
        }
        UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfo();
        if (userInfoBean == null) {
            // With no cached user nothing is sent and nothing is saved, and this method does not
            // retry.
            return;
        }
        // The body map is passed through ParamSigner.sign before it is sent, so every key added
        // below is part of the signed request.
        Map<String, String> pushMap = new HashMap<>();
        GetuiMetaData getuiMetaData = AppInfoUtil.getGetuiMetaData(context.getApplicationContext());
        pushMap.put("appId", getuiMetaData.getId());
        pushMap.put("appKey", getuiMetaData.getKey());
        pushMap.put("appVersion", AppInfoUtil.getVersionName(context.getApplicationContext()));
        pushMap.put("cid", cid);
        pushMap.put("masterSecret", getuiMetaData.getSecurity());
        pushMap.put("osType", C.PLATFORM);
        pushMap.put("tuserId", AppInfoUtil.getTuserId(context.getApplicationContext()));
        pushMap.put("userId", userInfoBean.getUser_id());
        // The int product type is turned into a string by concatenating it with "".
        pushMap.put("productType", AppInfoUtil.getProductType(context.getApplicationContext()) + "");
        pushMap.put("entityId", "1");

        String authToken = "";
        // A non-empty pending token takes priority over the invoke token; if both are empty, "" is
        // sent.
        if (TextUtils.isEmpty(UserInfoManager.getInstance().getPendingInvokeToken())) {
            authToken = UserInfoManager.getInstance().getInvokeToken();
        } else {
            authToken = UserInfoManager.getInstance().getPendingInvokeToken();
        }
        pushMap.put("authToken", TextUtils.isEmpty(authToken) ? "" : authToken);
        ExPushApiHelper.INSTANCE.requestPushPostWithBody(ParamSigner.sign(pushMap))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> stringBaseResult) throws Exception {
                        // The cid is saved on any emitted result, whatever its code, but only
                        // after the request has completed.
                        PushIdStore.getInstance().saveCid(context.getApplicationContext(), cid);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are dropped, so the cid is not saved when the request fails.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
