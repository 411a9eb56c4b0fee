/*
 * Application that keeps itself in a static field and, at start, sets up the local database, image
 * loading, user state and upload client.
 */
package com.sybezo.ljxh;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lordatix.lib_qiniu.QiNiuUploader;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;

import org.litepal.LitePal;

/**
 * 应用入口：保存全局实例，启动时初始化本地数据库和用户状态。
 */
public class GuideApplication extends Application {

    private static GuideApplication instance;

    public static GuideApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // Throws NullPointerException if called before onCreate has stored the instance.
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the initializers so that any of them can reach getAppContext.
        instance = this;
        LitePal.initialize(this);
        Fresco.initialize(this);
        UserInfoManager.getInstance().init(this);
        QiNiuUploader.getInstance().init(this);
    }
}
