/*
 * Drives Taobao login and authorization through the Alibaba Baichuan SDK and the app's server.
 * initAlibcSdk has to succeed first, because checkAlibcLogin proceeds only when UserInfoManager
 * reports the SDK as loaded. The login step logs out any existing Baichuan session, opens the
 * login page, and on success opens the second authorization dialog, whose access token is signed
 * and uploaded. A successful upload marks the user authorized and posts event 10005 on EventBus.
 * The cancel and status-check calls run their requests on an IO thread and report to an
 * OperateCallBack on the main thread.
 */
package com.sybezo.ljxh.a_new2022.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;
import com.baichuan.nb_trade.core.AlibcTradeSDK;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.interfaces.OperateCallBack;
import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.web.TbWebAuthActivity;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.EventBusBean;
import com.lordatix.lib_base.entity.TbAuthStatusBean;
import com.lordatix.lib_base.log.LogHelper;
import com.lordatix.lib_base.log.Logger;
import com.randy.alibcextend.auth.AuthCallback;
import com.randy.alibcextend.auth.TopAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 授权工具类
 */
public class AuthUtil {
    /**
     * 初始化阿里百川SDK
     */
    public static void initAlibcSdk(Application application){
        // Initialization is asynchronous, so the loaded flag is set only when a callback fires,
        // and isLoaded can still be false right after this method returns.
        try {
            AlibcTradeSDK.asyncInit(application, null, new AlibcTradeInitCallback() {
                @Override
                public void onSuccess() {
                    UserInfoManager.getInstance().setLoaded(true);
                }

                @Override
                public void onFailure(int code, String msg) {
                    Logger.logError("AuthUtil---Alibc--onFailure---->code："+code+"  msg："+msg);
                    UserInfoManager.getInstance().setLoaded(false);
                }
            });

        } catch (Exception e) {
            // A synchronous exception also records the SDK as not loaded, so checkAlibcLogin will
            // refuse to proceed.
            UserInfoManager.getInstance().setLoaded(false);
            Logger.logError("AuthUtil---Alibc--onFailure---->"+e.getMessage());
        }
    }

    /**
     * 阿里百川登录
     */
    public static void checkAlibcLogin(Context context){
        try {
            // If the SDK has not finished initializing successfully, only a toast is shown and no
            // login starts.
            if (UserInfoManager.getInstance().isLoaded(context)){
                // An existing session is logged out first, and the login page opens only after
                // that logout succeeds. A failed logout ends the flow with a toast.
                if (AlibcLogin.getInstance().isLogin()){
                    AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                        @Override
                        public void onSuccess(String userId, String userNick) {
                            LogHelper.logError("AuthUtil","alibcLogin--logout-onSuccess---成功-userId-"+userId+"-userNick-"+userNick);
                            showTaobaoLogin(context);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            ToastUtil.show("淘宝登录失败，原因："+msg);
                        }
                    });
                } else {
                    showTaobaoLogin(context);
                }
            } else {
                ToastUtil.show("阿里百川未初始化");
            }

        } catch (Exception e) {
            // Exceptions from the synchronous SDK calls are shown as an error toast and logged
            // with their stack trace instead of propagating.
            ToastUtil.showError(e.getMessage());
            LogHelper.logError("AuthUtil","alibcLogin---Exception"+Log.getStackTraceString(e));
        }
    }

    /**
     * 打开阿里百川登录页面
     */
    private static void showTaobaoLogin(Context context) {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String userId, String userNick) {
                LogHelper.logError("AuthUtil","alibcLogin--showLogin-onSuccess---成功-userId-"+userId+"-userNick-"+userNick);
                // The nick from a successful login is carried into the authorization dialog and
                // later uploaded with the token.
                showSecondAuthDialog(context, userNick);
            }

            @Override
            public void onFailure(int code, String msg) {
                LogHelper.logError("AuthUtil","alibcLogin--showLogin-onFailure---失败-code-"+code+"-msg-"+msg);
                ToastUtil.show("淘宝登录失败，原因："+msg);
            }
        });
    }

    /**
     * 弹出百川二次授权弹窗
     * @param context 上下文
     * @param nick 用户昵称
     */
    private static void showSecondAuthDialog(Context context, String nick) {
        // Casts context to Activity, so callers of checkAlibcLogin must pass an Activity context
        // or this throws ClassCastException inside the login callback.
        TopAuth.showAuthDialog((Activity) context, R.mipmap.ic_launcher2022, "示例商城",
                "YOUR_APP_KEY", new AuthCallback() {
                    @Override
                    public void onSuccess(String accessToken, String expireTime) {
                        LogHelper.logError("AuthUtil","二次授权成功=====expireTime:"+expireTime);
                        // The upload map holds the nick, the access token and the auth id, and
                        // ParamSigner signs it before the request is sent.
                        Map<String, String> params = new HashMap<>();
                        params.put("nick", nick);
                        params.put("topAccessToken", accessToken);
                        // Cached user info and its auth_info are dereferenced directly, so both
                        // must already be loaded.
                        params.put("authId", UserInfoManager.getInstance().getUserInfo().getAuth_info().getTb_auth_id());
                        // The request runs on the IO scheduler, and its result is handled on the
                        // main thread, where the toasts and EventBus posts happen.
                        ExPhpApiHelper.INSTANCE.uploadTbAuthInfo(ParamSigner.sign(params)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResult -> handleTbAuthResult(baseResult),
                                        throwable -> handleTbAuthError(throwable));
                    }

                    @Override
                    public void onError(String code, String msg) {
                        LogHelper.logError("AuthUtil", "二次授权失败===" + code + "===" + msg);
                        ToastUtil.show("淘宝登录失败，原因："+msg);
                    }

                    private void handleTbAuthResult(BaseResult baseResult) throws Exception {
                        // Only code 0 counts as success; any other code produces no toast and no
                        // state change.
                        if (baseResult.getCode()== 0) {
                            ToastUtil.show("淘宝授权成功");
                            UserInfoManager.getInstance().setAuthorized(1);
                            // Subscribers receive event code 10005 right after the authorized flag
                            // is set to 1.
                            EventBus.getDefault().post(new EventBusBean(10005));
                        }
                    }

                    private void handleTbAuthError(Throwable throwable) throws Exception {
                        // Any upload error shows a generic failure toast, and the throwable is not
                        // logged.
                        ToastUtil.show("淘宝授权失败");
                    }
                });
    }

    /**
     * 启动web授权
     */
    private static void startTbWebAuth(Context context){
        try {
            // Reads the authorization URL from cached user info. Any exception, such as missing
            // user info, shows an error toast instead of opening the page.
            String url = UserInfoManager.getInstance().getUserInfo().getTb_authorize_url();
            context.startActivity(TbWebAuthActivity.createIntent(context,url));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showError("拉取授权信息失败");
        }
    }

    /**
     * Asks the server to revoke Taobao authorization. A non-zero code or a request error reports
     * onFailure.
     */
    public static void cancelTbAuth(Context context, OperateCallBack callBack){
        ExPhpApiHelper.INSTANCE.cancelTbAuth().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    if (baseResult.getCode() == 0) {
                        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                            @Override
                            public void onSuccess(String userId, String userNick) {
                                LogHelper.logError("AuthUtil","登出成功==="+userId+"===="+userNick);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                LogHelper.logError("AuthUtil","登出失败==="+code+"===="+msg);
                            }
                        });
                        // Success is reported right after the logout starts, without waiting for
                        // its result, which is only logged.
                        callBack.onSuccess(baseResult.getData());
                    } else {
                        callBack.onFailure();
                    }
                }, throwable -> {
                    callBack.onFailure();
                });
    }

    /**
     * Fetches the Taobao authorization status, delivering data only for code 0. Other codes and
     * request errors both go to onFailure, so callers cannot tell them apart.
     */
    public static void checkTbAuthStatus(OperateCallBack<TbAuthStatusBean> callBack){
        ExPhpApiHelper.INSTANCE.checkTbAuthStatus().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    if (baseResult.getCode() == 0) {
                        callBack.onSuccess(baseResult.getData());
                    } else {
                        callBack.onFailure();
                    }
                }, throwable -> {
                    callBack.onFailure();
                });
    }

}
