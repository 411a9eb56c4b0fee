/*
 * Starts the app's screens from any Context by building an Intent. When the context is not an
 * Activity, it adds FLAG_ACTIVITY_NEW_TASK, which Android requires for starting an activity from
 * outside one. goSearch and goGoodsDetail first pass through isFastClick, whose static timestamp
 * is shared by every caller. goGoodsDetail sends logged-in users to a per-platform detail screen
 * and everyone else to login with a "details" BaseJump. goHome finishes every activity tracked by
 * ActivityCollector before opening the index screen. openWebForResult is the one entry that needs
 * an Activity context.
 */
package com.sybezo.ljxh.a_new2022.util.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sybezo.ljxh.a_new2022.base.ActivityCollector;
import com.sybezo.ljxh.a_new2022.config.InitDataManager;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.constants.WebUrls;
import com.sybezo.ljxh.a_new2022.page.detail.jd.GoodsDetailJdActivity;
import com.sybezo.ljxh.a_new2022.page.detail.pdd.GoodsDetailPddActivity;
import com.sybezo.ljxh.a_new2022.page.detail.tb.GoodsDetailTbActivity;
import com.sybezo.ljxh.a_new2022.page.index.IndexActivity;
import com.sybezo.ljxh.a_new2022.page.list.StoreGoodsListActivity;
import com.sybezo.ljxh.a_new2022.page.mt.WmListActivity;
import com.sybezo.ljxh.a_new2022.page.personal.browse_goods.BrowseGoodsActivity;
import com.sybezo.ljxh.a_new2022.page.personal.custom_service.CustomServiceActivity;
import com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.EarningsDetailActivity;
import com.sybezo.ljxh.a_new2022.page.search.SearchActivity;
import com.sybezo.ljxh.a_new2022.page.share.share_goods.ShareGoodActivity;
import com.sybezo.ljxh.a_new2022.page.tools.cover_link.ConvertLinkActivity;
import com.sybezo.ljxh.a_new2022.page.user.LoginActivity;
import com.sybezo.ljxh.a_new2022.page.video.VideoPlayFullActivity;
import com.sybezo.ljxh.a_new2022.page.web.EasyWebActivity;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsIntentData;
import com.lordatix.lib_base.log.LogHelper;
import com.lordatix.lib_common.database.table.Goods_Search_Hot_New;

/**
 * 页面跳转
 */
public class PageNavigator {
    /**
     * One timestamp serves the whole process, so a search tap and a detail tap within 500 ms block
     * each other. It starts at 0, so the first call is never fast.
     */
    private static long lastClickTime;
    /**
     * 快速点击间隔时间
     */
    private static int clickIntervalMs = 500;

    /**
     * 判断是否为快速点击
     */
    public static Boolean isFastClick() {
        // The timestamp is updated even when a click is rejected, so steady taps stay blocked.
        // Example with taps at 0, 400, 800 and 1400 ms: 400 and 800 are fast (gaps of 400), and
        // 1400 passes with a gap of 600.
        long timeStamp = System.currentTimeMillis();
        Boolean flag = (timeStamp - lastClickTime) <= clickIntervalMs;
        lastClickTime = timeStamp;
        return flag;
    }

    /**
     * 跳转到app首页
     */
    public static void goHome(Context context, BaseJump data) {
        LogHelper.logDebug("GT_PUSH", "goHome");
        // Tracked activities are finished before the index screen is started.
        ActivityCollector.getInstance().finishAll();
        Intent intent = new Intent(context, IndexActivity.class);
        intent.putExtra("intent_data", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Home, then the web page of a configured jump (the config's jumps are web pages).
     */
    public static void goHome(Context context, BaseJump.JumpValue data) {
        // A null value yields a null BaseJump, so intent_data carries null.
        goHome(context, data == null ? null : new BaseJump("webview", data));
    }

    /**
     * 跳转到搜索
     */
    public static void goSearch(Context context, Goods_Search_Hot_New bean, String type) {
        // Taps inside the window are dropped silently, with no screen started.
        if (isFastClick()) {
            return;
        }
        Intent intent = new Intent(context, SearchActivity.class);
        Bundle bundle = new Bundle();
        // The bean goes in a Bundle while the type is a direct extra; putExtras merges both into
        // the same extras.
        bundle.putSerializable("intent_search_data_from", bean);
        intent.putExtra("INTENT_FROM_TYPE", type);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到商品详情
     */
    public static void goGoodsDetail(Context context, IntentGoodsDetailBean bean) {
        if (isFastClick()) {
            return;
        }

        // The fast-click check runs before the login check, so a tap that leads to login still
        // stamps the shared timestamp.
        if (UserInfoManager.getInstance().isLoggedIn(context)) {//已经登录
            Intent intent;
            // bean and its plat type must be non-null, because a switch on a null String throws
            // NullPointerException. Any value other than "jd" or "pdd" opens the Taobao detail
            // screen.
            switch (bean.getPlatType()) {
                case "taobao":
                    intent = new Intent(context, GoodsDetailTbActivity.class);
                    break;
                case "jd":
                    intent = new Intent(context, GoodsDetailJdActivity.class);
                    break;
                case "pdd":
                    intent = new Intent(context, GoodsDetailPddActivity.class);
                    break;
                default:
                    intent = new Intent(context, GoodsDetailTbActivity.class);
                    break;
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", bean);
            intent.putExtras(bundle);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {//先登录再详情
            // The goods id, dtk goods id and platform travel to the login screen as a "details"
            // jump.
            goLoginWithJump(context, new BaseJump("details",
                    new BaseJump.JumpValue(bean.getGoodsId(), bean.getDtkGoodsId(), bean.getPlatType())));
        }
    }


    /**
     * 跳转到分享详情
     */
    public static void goShare(Context context, ShareGoodsIntentData bean) {

        // Unlike search and detail, sharing is not debounced, so repeated taps can open several
        // share screens.
        Intent intent = new Intent(context, ShareGoodActivity.class);
        intent.putExtra("intent_title", "商品分享");
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentGoodsShareBean", bean);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goLogin(Context context) {
        if (context instanceof Activity) {
            context.startActivity(LoginActivity.createIntent(context));
        } else {
            context.startActivity(LoginActivity.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * goGoodsDetail uses this to hand a pending detail jump to the login screen.
     */
    public static void goLoginWithJump(Context context, BaseJump value) {
        if (context instanceof Activity) {
            context.startActivity(LoginActivity.createIntentWithJump(context, value));
        } else {
            context.startActivity(LoginActivity.createIntentWithJump(context, value).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Wraps url and title in a JumpValue, the same input type EasyWebActivity takes for a
     * configured jump.
     */
    public static void openWeb(Context context, String title, String url) {
        BaseJump.JumpValue jumpValue = new BaseJump.JumpValue();
        jumpValue.setUrl(url);
        jumpValue.setTitle(title);
        Intent intent = EasyWebActivity.newIntent(context, jumpValue);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as openWeb, except that hiddennavigator is set to 1.
     */
    public static void openWebHideNav(Context context, String title, String url) {
        BaseJump.JumpValue jumpValue = new BaseJump.JumpValue();
        jumpValue.setUrl(url);
        jumpValue.setTitle(title);
        jumpValue.setHiddennavigator(1);
        Intent intent = EasyWebActivity.newIntent(context, jumpValue);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openWeb(Context context, BaseJump.JumpValue data) {
        Intent intent = EasyWebActivity.newIntent(context, data);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. The result returns to
     * that activity's onActivityResult with request code 10000.
     */
    public static void openWebForResult(Context context) {
        BaseJump.JumpValue jumpValue = new BaseJump.JumpValue();
        jumpValue.setUrl(WebUrls.checkUrl);
        jumpValue.setHiddennavigator(1);
        Intent intent = EasyWebActivity.newIntent(context, jumpValue);
        ((Activity) context).startActivityForResult(intent, 10000);
    }

    public static void goCustomService(Context context) {
        // The intent is built from the application context but started with the caller's context,
        // so the flag check still depends on the caller.
        Intent intent = new Intent(context.getApplicationContext(), CustomServiceActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goBrowseHistory(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), BrowseGoodsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goEarningsDetail(Context context) {
        Intent intent = EarningsDetailActivity.createIntent(context);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goVideoFull(Context context, String key) {
        Intent intent = VideoPlayFullActivity.createIntent(context, key);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goConvertLink(Context context, String key) {
        Intent intent = ConvertLinkActivity.newIntent(context, key);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goWmList(Context context) {
        Intent intent = WmListActivity.newIntent(context);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goStoreList(Context context,String storeId,String storeName) {
        Intent intent = StoreGoodsListActivity.createIntent(context,storeId,storeName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    
    public static void goDefaultHome(Context context) {
        // Uses the sign-in jump held by InitDataManager, so this also finishes all tracked
        // activities before the index screen opens.
        goHome(context, InitDataManager.getInstance().getSignInJump());
    }
}
