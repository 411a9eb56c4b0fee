/*
 * Holds the app's remote configuration and hands out the jump targets it contains. init first
 * restores the last config saved in shared preferences, then requests a fresh one on an IO thread
 * and handles the reply on the main thread. A successful reply replaces the in-memory config and
 * overwrites the saved copy. Getters read through getLocalUrl, which falls back to a built-in JSON
 * set of web-page jumps only while no config has been set, and each jump getter returns null
 * instead of throwing when a link in its chain is missing.
 */
package com.sybezo.ljxh.a_new2022.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sybezo.ljxh.GuideApplication;
import com.sybezo.ljxh.a_new2022.interfaces.FetchListener;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.config.AppConfig;
import com.lordatix.lib_base.entity.new_2022.bean.config.LocalUrlBean;
import com.lordatix.lib_base.storage.SharedPrefsUtil;
import com.lordatix.lib_base.log.LogHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InitDataManager {

    /**
     * Lazily created shared instance; all callers read and write the same config through it.
     */
    private static InitDataManager instance;


    /**
     * The method is synchronized, so the inner check also runs under the class lock and at most
     * one instance is ever built.
     */
    public static synchronized InitDataManager getInstance() {
        if (instance == null) {
            synchronized (InitDataManager.class) {
                if (instance == null) {
                    instance = new InitDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Used by both setAppConfig and loadCachedConfig, so the saved copy and the restored copy
     * always refer to the same stored entry.
     */
    private static final String INIT_DATA_KEY = "INIT_DATA";

    /**
     * Latest config from cache or network; while it is null, getLocalUrl serves the built-in
     * defaults instead.
     */
    private AppConfig appConfig;

    private LocalUrlBean localUrlBean;

    /**
     * 未获取到配置时使用的内置跳转地址
     */
    private LocalUrlBean defaultLocalUrl() {
        // Stays null if Gson throws, so getLocalUrl can return null before any config exists.
        LocalUrlBean defaultUrls = null;
        try {
            // The string is parsed again on every call, so each getLocalUrl call made without a
            // config builds a fresh object.
            defaultUrls =
                GsonHolder.getGson().fromJson("{\n" +
                    "    \"flashsale\":{\n" +
                    "        \"jump_type\":\"webview\",\n" +
                    "        \"jump_value\":{\n" +
                    "            \"title\":\"咚咚抢-限时购\",\n" +
                    "            \"url\":\"http://web.shop.example/?r=/flashsale\",\n" +
                    "            \"hiddennavigator\":\"1\"\n" +
                    "        }\n" +
                    "    },\n" +
                    "    \"brandsales\":{\n" +
                    "        \"jump_type\":\"webview\",\n" +
                    "        \"jump_value\":{\n" +
                    "            \"title\":\"品牌特卖\",\n" +
                    "            \"url\":\"http://web.shop.example/?r=/brandsales\",\n" +
                    "            \"hiddennavigator\":\"1\"\n" +
                    "        }\n" +
                    "    },\n" +
                    "    \"sxy\":{\n" +
                    "        \"jump_type\":\"webview\",\n" +
                    "        \"jump_value\":{\n" +
                    "            \"title\":\"商学院\",\n" +
                    "            \"url\":\"http://web.shop.example/?r=/sxy\",\n" +
                    "            \"hiddennavigator\":\"1\"\n" +
                    "        }\n" +
                    "    },\n" +
                    "    \"newHelpCenter\":{\n" +
                    "        \"jump_type\":\"webview\",\n" +
                    "        \"jump_value\":{\n" +
                    "            \"title\":\"帮助中心\",\n" +
                    "            \"url\":\"http://web.shop.example/?r=/newHelpCenter\",\n" +
                    "            \"hiddennavigator\":\"1\"\n" +
                    "        }\n" +
                    "    },\n" +
                    "    \"familiarAsk\":{\n" +
                    "        \"jump_type\":\"webview\",\n" +
                    "        \"jump_value\":{\n" +
                    "            \"title\":\"订单常见问题\",\n" +
                    "            \"url\":\"http://web.shop.example/?r=/familiarAsk\",\n" +
                    "            \"hiddennavigator\":\"1\"\n" +
                    "        }\n" +
                    "    },\n" +
                    "    \"privacyAgreement\":{\n" +
                    "        \"jump_type\":\"webview\",\n" +
                    "        \"jump_value\":{\n" +
                    "            \"title\":\"隐私政策\",\n" +
                    "            \"url\":\"http://web.shop.example/?r=/privacyAgreement\"\n" +
                    "        }\n" +
                    "    },\n" +
                    "    \"userAgreement\":{\n" +
                    "        \"jump_type\":\"webview\",\n" +
                    "        \"jump_value\":{\n" +
                    "            \"title\":\"用户协议\",\n" +
                    "            \"url\":\"http://web.shop.example/?r=/userAgreement\"\n" +
                    "        }\n" +
                    "    },\n" +
                    "    \"rightsAndPrivileges\":{\n" +
                    "        \"jump_type\":\"webview\",\n" +
                    "        \"jump_value\":{\n" +
                    "            \"title\":\"权益特权\",\n" +
                    "            \"url\":\"http://web.shop.example/?r=/rightsAndPrivileges\",\n" +
                    "            \"hiddennavigator\":\"1\"\n" +
                    "        }\n" +
                    "    },\n" +
                    "    \"sxyDetail_205\":{\n" +
                    "        \"jump_type\":\"webview\",\n" +
                    "        \"jump_value\":{\n" +
                    "            \"title\":\"素材圈教程\",\n" +
                    "            \"url\":\"http://web.shop.example/?r=/sxyDetail&id=205\",\n" +
                    "            \"hiddennavigator\":\"1\"\n" +
                    "        }\n" +
                    "    },\n" +
                    "    \"sxyDetail_246\":{\n" +
                    "        \"jump_type\":\"webview\",\n" +
                    "        \"jump_value\":{\n" +
                    "            \"title\":\"提现说明\",\n" +
                    "            \"url\":\"http://web.shop.example/?r=/sxyDetail&id=246\",\n" +
                    "            \"hiddennavigator\":\"1\"\n" +
                    "        }\n" +
                    "    },\n" +
                    "    \"helpBuy\":{\n" +
                    "        \"jump_type\":\"webview\",\n" +
                    "        \"jump_value\":{\n" +
                    "            \"title\":\"帮你淘\",\n" +
                    "            \"url\":\"http://promo.shop.example/index.php?r=activity/sc#/helpBuy\",\n" +
                    "            \"hiddennavigator\":\"1\"\n" +
                    "        }\n" +
                    "    },\n" +
                    "    \"helpIdentify\":{\n" +
                    "        \"jump_type\":\"webview\",\n" +
                    "        \"jump_value\":{\n" +
                    "            \"title\":\"商品鉴定\",\n" +
                    "            \"url\":\"http://promo.shop.example/index.php?r=activity/sc#/helpIdentify\",\n" +
                    "            \"hiddennavigator\":\"1\"\n" +
                    "        }\n" +
                    "    }\n" +
                    "}", LocalUrlBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultUrls;
    }

    /**
     * The cache is loaded first so getters have values before the network reply, which later
     * overwrites them; the null listener means the fetch only updates state.
     */
    public void init(Context context) {
        loadCachedConfig(context);
        fetchAppConfig(context, null);
    }

    public void fetchAppConfig(Context context, FetchListener listener){
        // The request runs on an IO thread and the result is observed on the main thread, so
        // onConfigResult and any listener callbacks run there.
        ExPhpApiHelper.INSTANCE.getAppConfig()
                               .subscribeOn(Schedulers.io())
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(result -> onConfigResult(listener, result), new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                       handleError(throwable);

                                   }

                                   // Prints the failure and forwards it if a listener was given;
                                   // the current config is left unchanged either way.
                                   public void handleError(Throwable throwable) throws Exception {
                                       throwable.printStackTrace();
                                       if (listener != null) {
                                           listener.onError(throwable);
                                       }
                                   }
                               });
    }

    private void onConfigResult(FetchListener listener, BaseResult<AppConfig> result) throws Exception {
        // Only code 0 counts as success; any other code is turned into an error, and data is
        // ignored even if the reply carries some.
        if(result.getCode() == 0){
            // If the data is null, setAppConfig ignores it, yet onSuccess below still receives
            // that null.
            setAppConfig(result.getData());
            if (listener != null) {
                listener.onSuccess(result.getData());
            }
        }else{
            if (listener != null) {
                // The code becomes the error message, e.g. a reply with code 500 yields a
                // Throwable whose message is "500".
                listener.onError(new Throwable(result.getCode() + ""));
            }
        }
    }


    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        // A null config is ignored so it cannot wipe a config that is already loaded or cached.
        if (appConfig == null) {
            return;
        }
        this.appConfig = appConfig;
        LogHelper.logInfo("InitDataManager---->", JSON.toJSONString(appConfig));
        // Saved with fastjson, the same library loadCachedConfig uses to read it back on the next
        // start.
        SharedPrefsUtil.put(GuideApplication.getAppContext(), INIT_DATA_KEY, INIT_DATA_KEY, JSON.toJSONString(appConfig));
    }

    public LocalUrlBean getLocalUrl() {
        // A set config wins even when its local_url is null; the built-in defaults are used only
        // when no config exists at all.
        if (appConfig != null) {
            return appConfig.getLocal_url();
        } else {
            return defaultLocalUrl();
        }
    }

    /**
     * 商学院地址
     */
    public String getSxyUrl() {
        // Each link is checked before use, so a missing entry or an empty url yields "" rather
        // than an exception.
        if (getLocalUrl() != null && getLocalUrl().getSxy() != null && getLocalUrl().getSxy().getJump_value() != null &&
                !TextUtils.isEmpty(getLocalUrl().getSxy().getJump_value().getUrl())) {
            return getLocalUrl().getSxy().getJump_value().getUrl();
        } else {
            return "";
        }
    }

    /**
     * 品牌特卖
     */
    public BaseJump.JumpValue getBrandsalesJump() {
        BaseJump.JumpValue jumpValue = null;
        try {
            // Any null link in this chain raises a NullPointerException that is caught here, so
            // the method returns null instead; the other jump getters below follow the same
            // pattern.
            jumpValue = getLocalUrl().getBrandsales().getJump_value();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jumpValue;
    }

    /**
     * 提现说明
     */
    public BaseJump.JumpValue getSxyDetail246Jump() {
        BaseJump.JumpValue jumpValue = null;
        try {
            jumpValue = getLocalUrl().getSxyDetail_246().getJump_value();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jumpValue;
    }

    /**
     * 限时购地址
     */
    public BaseJump.JumpValue getFlashsaleJump() {
        BaseJump.JumpValue jumpValue = null;
        try {
            jumpValue = getLocalUrl().getFlashsale().getJump_value();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jumpValue;
    }

    /**
     * 素材圈教程地址
     */
    public BaseJump.JumpValue getSxyDetail205Jump() {
        BaseJump.JumpValue jumpValue = null;
        try {
            jumpValue = getLocalUrl().getSxyDetail_205().getJump_value();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jumpValue;
    }

    /**
     * 权益特权地址
     */
    public BaseJump.JumpValue getRightsAndPrivilegesJump() {
        BaseJump.JumpValue jumpValue = null;
        try {
            jumpValue = getLocalUrl().getRightsAndPrivileges().getJump_value();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jumpValue;
    }

    /**
     * 订单常见问题
     */
    public BaseJump.JumpValue getFamiliarAskJump() {
        BaseJump.JumpValue jumpValue = null;
        try {
            jumpValue = getLocalUrl().getFamiliarAsk().getJump_value();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jumpValue;
    }

    /**
     * 签到页
     */
    public BaseJump getSignInJump() {
        BaseJump signInJump = null;
        try {
            // The built-in defaults have no sign-in entry, so a non-null result depends on a
            // fetched or cached config.
            signInJump = getLocalUrl().getSignIn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signInJump;
    }

    private void loadCachedConfig(Context context) {
        // An empty string is the default, meaning nothing has been saved yet, so there is nothing
        // to restore.
        String cachedJson = (String) SharedPrefsUtil.get(GuideApplication.getAppContext(), INIT_DATA_KEY, INIT_DATA_KEY, "");
        if (TextUtils.isEmpty(cachedJson)) {
            return;
        }
        try {
            AppConfig config = JSON.parseObject(cachedJson, AppConfig.class);
            if (config != null) {
                // Routed through setAppConfig, which also writes the same JSON back to
                // preferences.
                setAppConfig(config);
            }
        } catch (Exception e) {
            // Unreadable cached JSON is only printed; appConfig stays null and the built-in
            // defaults remain in effect.
            e.printStackTrace();
        }
    }
}
