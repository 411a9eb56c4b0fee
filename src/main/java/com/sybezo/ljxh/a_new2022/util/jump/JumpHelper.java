/*
 * Routes server-sent jump records and shopping links to in-app pages, external shopping apps or
 * web pages. openJump turns the jump_type string into an index and dispatches on it, in some cases
 * into the conversion methods. Those methods check login and authorization, build a parameter map,
 * call GoTbApiHelper on the RxJava io scheduler and handle the BaseResult on the main thread. They
 * end in openTaobao, openJdApp or openPddPromotion, each of which opens the native app when its
 * package is installed and otherwise opens PageNavigator.openWeb. The static loadingDialog is the
 * only shared state: showLoadingDialog replaces it and the PDD auth callbacks dismiss it.
 */
package com.sybezo.ljxh.a_new2022.util.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.baichuan.nb_trade.AlibcTrade;
import com.sybezo.ljxh.GuideApplication;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.dialog.CommonShareDialogFragment;
import com.sybezo.ljxh.a_new2022.interfaces.FetchListener;
import com.sybezo.ljxh.a_new2022.interfaces.OperateCallBack;
import com.sybezo.ljxh.a_new2022.net.api.GoTbApiHelper;
import com.sybezo.ljxh.a_new2022.page.personal.invite.InviteActivity;
import com.sybezo.ljxh.a_new2022.util.AuthUtil;
import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.app.AppUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PddParseBean;
import com.lordatix.lib_base.entity.TbAuthStatusBean;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.util.SceneIdUtil;
import com.lordatix.lib_base.utinity.TimeUtil;
import com.lordatix.lib_common.database.table.Goods_Search_Hot_New;
import com.lordatix.lib_share.ShareManager;
import com.lordatix.lib_view.dialog.CustomDialog;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面跳转辅助类
 *
 */
public class JumpHelper {

    /**
     * Holds the dialog most recently built by showLoadingDialog and is shared by every static
     * call. dismissLoadingDialog does not clear the reference, so it can dismiss a dialog that is
     * already closed.
     */
    private static CustomDialog loadingDialog;

    /**
     * 跳转工具函数
     *
     * @param context  上下文
     * @param baseJump 跳转数据
     */
    public static void openJump(Context context, BaseJump baseJump) {
        // jump_type must be non-null, because a Java string switch throws NullPointerException on
        // a null value.
        String jumpType = baseJump.getJump_type();
        BaseJump.JumpValue jumpValue = baseJump.getJump_value();
        // Login gate: only a non-null jump value with mustlogin equal to 1 requires login. A
        // logged-out user is sent to the login page and no other branch runs.
        if (jumpValue != null && jumpValue.getMustlogin() == 1) {
            if (!UserInfoManager.getInstance().isLoggedIn(context)) {
                PageNavigator.goLogin(context);
                return;
            }
        }
        // Dispatch has two stages. The first switch maps the type string to an index, and the
        // second switch acts on that index. An unknown string leaves -1, which matches no case, so
        // the call does nothing. Example: "jd" gives 6, which sends activity_link to
        // convertJdGoods.
        int type = -1;
        switch (jumpType) {
            case "details":
                type = 0;
                break;
            case "search_list":
                type = 1;
                break;
            case "webview":
                type = 2;
                break;
            case "main":
                type = 3;
                break;
            case "income":
                type = 4;
                break;
            case "taobao":
                type = 5;
                break;
            case "jd":
                type = 6;
                break;
            case "pdd":
                type = 7;
                break;
            case "pop":
                type = 8;
                break;
            case "share":
                type = 9;
                break;
            case "video":
                type = 10;
                break;
            case "takeoutfood":
                type = 11;
                break;
            case "invitationposter":
                type = 12;
                break;
            case "slider_verify":
                type = 13;
                break;
        }
        switch (type) {
            case 0:
                // The detail page receives the goods id, the dtk goods id and the platform from
                // the jump value.
                PageNavigator.goGoodsDetail(context, new IntentGoodsDetailBean(jumpValue.getGoodsid(), jumpValue.getDtkgoodsid(), jumpValue.getPlatform()));
                break;
            case 1:
                // An empty keyword passes null, so the search page opens without a preset query. A
                // keyword such as "shoes" fills both fields of Goods_Search_Hot_New with the same
                // text.
                PageNavigator.goSearch(context, !TextUtils.isEmpty(jumpValue.getKeyword()) ? new Goods_Search_Hot_New(jumpValue.getKeyword(), jumpValue.getKeyword()) : null, jumpValue.getPlatform());
                break;
            case 2:
                PageNavigator.openWeb(context, jumpValue);
                break;
            case 3:
                // The cast to BaseJump selects the goHome overload that takes the null argument.
                PageNavigator.goHome(context, (BaseJump) null);
                break;
            case 4:
                PageNavigator.goEarningsDetail(context);
                break;
            case 5:
                // convertTbActivity runs its own login and authorization checks, separate from the
                // mustlogin gate above, so this path can still reach the login page.
                convertTbActivity(context, jumpValue.getActivity_id(), jumpValue.getActivity_link());
                break;
            case 6:
                convertJdGoods(context, jumpValue.getActivity_link());
                break;
            case 7:
                convertPddActivity(context, jumpValue.getActivity_link());
                break;
            case 8:
                // pop only closes the current screen when the context is an Activity; for any
                // other context nothing happens.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
            case 9:
                // The share dialog needs a support FragmentManager, so a context that is not an
                // AppCompatActivity skips sharing without any message.
                if (context instanceof AppCompatActivity) {
                    showShareDialog((AppCompatActivity) context, jumpValue);
                }
                break;
            case 10:
                PageNavigator.goVideoFull(context, jumpValue.getUrl());
                break;
            case 11:
                PageNavigator.goWmList(context);
                break;
            case 12:
                context.startActivity(InviteActivity.newIntent(context));
                break;
            case 13:
                // slider_verify hands the whole jump value back to the calling screen under the
                // extra key "json" with RESULT_OK, then closes the screen. The context must be an
                // Activity, or the cast throws ClassCastException.
                Intent intent = new Intent();
                intent.putExtra("json", jumpValue);
                Activity activity = (Activity) context;
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
        }
    }

    /**
     * 打开淘宝app
     */
    public static void openTaobao(Context mContext, String url) {
        // The Alibc SDK is used only when com.taobao.taobao is installed and url is non-empty.
        // Otherwise the url opens in the in-app web page with an empty title, even when the url
        // itself is empty.
        if (AppUtil.isAppInstalled(mContext.getApplicationContext(), "com.taobao.taobao") && !TextUtils.isEmpty(url)) {
            openTaobaoByAlibc(mContext, url);
        } else {//未安装淘宝
            PageNavigator.openWeb(mContext, "", url);
        }
    }

    private static void openTaobaoByAlibc(Context mContext, String uri) {
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setBackUrl("alisdk://");


        // An empty taoke param and an empty track map are passed. The capacity of 16 only presizes
        // the HashMap.
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("");

        //自定义参数
        Map<String, String> trackParams = new HashMap<>(16);
        //打开页面
        AlibcTrade.openByUrl(GuideApplication.getInstance(), uri, showParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
            @Override
            public void onFailure(int code, String msg) {
                // A failure is only logged with its code and message. No web page is opened and
                // the user sees nothing.
                Log.e("qwer", "======" + code + "====" + msg);
            }

            @Override
            public void onSuccess(int tradeResult, Object trade) {

            }
        });
    }

    /**
     * 通过Intent打开淘宝，失败时打开网页
     *
     * @param mContext
     * @param title
     * @param url
     */
    private static void openTaobaoIntent(Context mContext, String title, String url) {
        // Any Throwable from startActivity, such as no activity in that package handling the VIEW
        // intent, leads to the web page with the given title.
        try {
            // url is used both as the Taobao deep link and as the page for the web fallback.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.setPackage("com.taobao.taobao");
            mContext.startActivity(intent);
        } catch (Throwable throwable) {
            PageNavigator.openWeb(mContext, title, url);
        }
    }

    /**
     * 打开京东app
     */
    public static void openJdApp(Context mContext, String mPage) {
        // When com.jingdong.app.mall is installed, the Kepler web view service opens mPage through
        // the application context. The status callback ignores every status; without the app,
        // mPage opens as an in-app web page.
        if (AppUtil.isAppInstalled(mContext.getApplicationContext(), "com.jingdong.app.mall")) {
            KeplerApiManager
                    .getWebViewService()
                    .openAppWebViewPage(mContext.getApplicationContext(),
                            mPage,
                            new KeplerAttachParameter(),
                            new OpenAppAction() {
                                @Override
                                public void onStatus(int status, String url) {

                                }
                            });
        } else {//未安装京东app
            PageNavigator.openWeb(mContext, "", mPage);
        }
    }

    public static void openPddPromotion(Context mContext, PddParseBean bean) {
        if (bean != null) {
            // The page entry comes from two possible response shapes. The first entry of
            // goods_promotion_url_list is taken first. resource_url_response's single_url_list
            // then overrides it when present, so when both shapes exist the resource response
            // wins. When neither yields an entry, the failure toast is shown.
            PddParseBean.PromotionUrlListBean pageEntity = null;
            if (bean.getGoods_promotion_url_generate_response() != null) {
                List<PddParseBean.PromotionUrlListBean> list = bean.getGoods_promotion_url_generate_response().getGoods_promotion_url_list();
                if (list != null && list.size() > 0) {
                    pageEntity = list.get(0);
                }
            }
            if (bean.getResource_url_response() != null) {
                pageEntity = bean.getResource_url_response().getSingle_url_list();
            }
            if (pageEntity != null) {
                // The schema URL is meant for the app and the mobile URL for the web page;
                // openPddApp chooses between them.
                openPddApp(mContext, pageEntity.getSchema_url(), pageEntity.getMobile_url());
            } else {
                ToastUtil.showToast("转链失败");
            }
        } else {
            ToastUtil.showToast("转链失败");
        }
    }

    public static void openPddApp(Context mContext, String schemaUrl, String mPage) {
        // The fallback order is: the app through the schema URL when com.xunmeng.pinduoduo is
        // installed and the schema is non-empty, else the web page when mPage is non-empty, else
        // the failure toast. The intent carries only the URI as data, so the system decides which
        // handler opens it.
        if (AppUtil.isAppInstalled(mContext.getApplicationContext(), "com.xunmeng.pinduoduo") && !TextUtils.isEmpty(schemaUrl)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(schemaUrl));
            mContext.getApplicationContext().startActivity(intent);
        } else if (!TextUtils.isEmpty(mPage)) {//未安装拼多多app
            PageNavigator.openWeb(mContext, "", mPage);
        } else {
            ToastUtil.showToast("转链失败");
        }
    }

    private static void showShareDialog(AppCompatActivity mContext, BaseJump.JumpValue jumpValue) {
        // A null activity or a null jump value shows no dialog.
        if (mContext == null || jumpValue == null) {
            return;
        }
        // url, title and desc are read once here and captured by the click lambda. Every item
        // click therefore shares the same values.
        String url = jumpValue.getUrl();
        String title = jumpValue.getTitle();
        String mContent = jumpValue.getDesc();
        CommonShareDialogFragment shareDialog = CommonShareDialogFragment.newInstance();
        // show() is called before the listener is attached. Item clicks reach shareToPlatform with
        // the dialog's type code.
        shareDialog.show(mContext.getSupportFragmentManager(), "CommonShareDialogFragment");
        shareDialog.setOnItemClickListener(type -> {
            shareToPlatform(mContext, url, title, mContent, type);
        });
    }

    private static void shareToPlatform(AppCompatActivity mContext, String url, String title, String mContent, int type) {
        // The launcher icon is decoded on every call and passed along as the share thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getApplicationContext().getResources(), R.mipmap.ic_launcher2022);
        // Type codes are: 1 SHARE_MEDIA.QQ, 2 WEIXIN, 3 the Sina text-and-image share, 4 copy to
        // clipboard, 7 WEIXIN_CIRCLE. Any other code, including 5 and 6, reaches default and does
        // nothing.
        switch (type) {
            case 1:
                //qq
                ShareManager.getInstance().shareWebPage(mContext, SHARE_MEDIA.QQ, url, title, mContent, bitmap, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                break;
            case 2:
                //微信
                ShareManager.getInstance().shareWebPage(mContext, SHARE_MEDIA.WEIXIN, url, title, mContent, bitmap, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                break;
            case 3:
                //微博title内容链接:
                ShareManager.getInstance().shareTextAndImageToSina(mContext, title, url, bitmap);
                break;
            case 4:
                //复制链接
                ClipboardUtil.copyText(title + "\n" + mContent + "\n" + url);
                ToastUtil.showSuccess("复制成功");
                break;
            case 7:
                //朋友圈
                ShareManager.getInstance().shareWebPage(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, url, title, mContent, bitmap, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                break;
            default:
                break;
        }
    }

    //==============================================================================================
    //云转链
    //==============================================================================================

    /**
     * 淘宝活动云转
     *
     * @param context      上下文
     * @param activityId   活动id
     * @param activityLink 活动链接
     */
    public static void convertTbActivity(Context context, String activityId, String activityLink) {
        // The checks run in order. A logged-out user goes to login. A logged-in user who is not
        // authorized goes to AuthUtil.checkAlibcLogin. Only then are the inputs checked, and at
        // least one of activityId or activityLink must be non-empty.
        if (UserInfoManager.getInstance().isLoggedIn(context)) {
            if (UserInfoManager.getInstance().isAuthorized()) {
                if (TextUtils.isEmpty(activityId) && TextUtils.isEmpty(activityLink)) {
                    ToastUtil.showToast("转链失败");
                    return;
                }
                // Only non-empty id and link values are sent. The other keys are fixed strings,
                // except auth_id and pid, which come from UserInfoManager's stored auth info, and
                // the time stamp.
                Map<String, String> map = new HashMap<>();//活动参数
                if (!TextUtils.isEmpty(activityId)) {
                    map.put("activityId", activityId);
                }
                if (!TextUtils.isEmpty(activityLink)) {
                    map.put("activityLink", activityLink);
                }
                map.put("need_short_link", "0");
                map.put("need_item_link", "0");
                map.put("tkl_tpl_app", "1");
                map.put("auth_id", UserInfoManager.getInstance().getAuthInfo().getTb_auth_id());
                map.put("pid", UserInfoManager.getInstance().getAuthInfo().getTb_pid());
                map.put("need_tpwd", "1");
                map.put("d_title", "淘宝活动详情");
                // time is in whole seconds: the millisecond value is integer-divided by 1000, so
                // for example 5999 ms becomes "5".
                map.put("time", TimeUtil.getNow().getTime() / 1000 + "");//时间戳
                // The request runs on the io scheduler, and the result is observed on the Android
                // main thread, where the toast and the activity start in the handler are made.
                GoTbApiHelper.INSTANCE.getTbActivityConvert(map)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(convertTbActivityResult -> {
                            handleTbActivityResult(context, convertTbActivityResult);
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onError(throwable);
                            }

                            public void onError(Throwable e) throws Exception {
                                e.printStackTrace();
                                ToastUtil.showToast("转链失败");
                            }
                        });
            } else {
                AuthUtil.checkAlibcLogin(context);
            }
        } else {
            PageNavigator.goLogin(context);
        }
    }

    private static void handleTbActivityResult(Context context, BaseResult result) throws Exception {
        // Success needs code 1, non-null data and a non-empty link. The data is cast to
        // ConvertTbActivity, so any other data type throws inside the subscriber and reaches the
        // error consumer.
        if (result.getCode() == 1 &&
                result.getData() != null &&
                !TextUtils.isEmpty(((ConvertTbActivity) result.getData()).getLink())) {
            // openTaobao opens the web page instead when the Taobao app is not installed.
            openTaobao(context, ((ConvertTbActivity) result.getData()).getLink());
        } else {
            ToastUtil.showToast("转链失败");
        }
    }

    /**
     * 淘宝商品短链转
     *
     * @param context    上下文
     * @param title      商品标题
     * @param goodsId    商品id
     * @param couponId   优惠券id
     * @param couponMons 优惠券额度
     * @param listener   回调监听
     */
    public static void fetchGoodsShortLink(Context context, String title, String goodsId, double couponMons, String couponId, FetchListener listener) {
        // Uses the same login and authorization order as convertTbActivity. Here goodsId is the
        // required input, and without it only the failure toast is shown.
        if (UserInfoManager.getInstance().isLoggedIn(context)) {
            if (UserInfoManager.getInstance().isAuthorized()) {
                if (!TextUtils.isEmpty(goodsId)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("goodsid", goodsId);
                    // A coupon amount of exactly 0 sends is_auto_quan=1 and no quan_id. Any other
                    // amount, negative included, sends couponId as quan_id even when couponId is
                    // null, which HashMap accepts.
                    if (couponMons == 0) {
                        map.put("is_auto_quan", "1");
                    } else {
                        map.put("quan_id", couponId);
                    }
                    map.put("need_tpwd", "1");
                    map.put("need_short_link", "1");
                    map.put("need_item_link", "0");
                    map.put("tkl_tpl_app", "1");
                    if (!TextUtils.isEmpty(title)) {
                        // A title shorter than 6 characters is doubled once. For example "abc"
                        // becomes "abcabc", and "ab" becomes "abab", which is still under 6. A
                        // null or empty title is replaced with the default detail title.
                        if (title.length() < 6) {
                            title = title + title;
                        }
                    } else {
                        title = "淘宝商品详情";
                    }
                    map.put("d_title", title);
                    // The scene id comes from SceneIdUtil using ClipboardUtil's context and is
                    // sent as text. promotion_type is always 2.
                    map.put("biz_scene_id", SceneIdUtil.getSceneId(ClipboardUtil.getContext()) + "");//场景标识
                    map.put("promotion_type", "2");
                    map.put("time", TimeUtil.getNow().getTime() / 1000 + "");//时间戳
                    GoTbApiHelper.INSTANCE.getTbGoodsConvert(map)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(convertTbResult -> {
                                // listener is called only on success. On a rejected result or a
                                // request error it is never called, and the user only sees the
                                // toast.
                                deliverShortLink(listener, convertTbResult);
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    onError(throwable);
                                }

                                public void onError(Throwable e) throws Exception {
                                    e.printStackTrace();
                                    ToastUtil.showToast("转链失败");
                                }
                            });
                } else {
                    ToastUtil.showToast("转链失败");
                }
            } else {
                AuthUtil.checkAlibcLogin(context);
            }
        } else {
            PageNavigator.goLogin(context);
        }
    }

    /**
     * Requires code 1, non-null data and a non-empty shortLink. It then hands result.getData() to
     * listener unchanged.
     */
    private static void deliverShortLink(FetchListener listener, BaseResult result) throws Exception {
        if (result.getCode() == 1 &&
                result.getData() != null &&
                !TextUtils.isEmpty(((ConvertTbActivity) result.getData()).getShortLink())) {
            listener.onSuccess(result.getData());
        } else {
            ToastUtil.showToast("转链失败");
        }
    }

    public static void convertTbStore(Context context, String shopName, String sellId) {
        if (UserInfoManager.getInstance().isLoggedIn(context)) {
            if (UserInfoManager.getInstance().isAuthorized()) {
                // Uses the same login and authorization order, with sellId as the required input.
                if (!TextUtils.isEmpty(sellId)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("seller_id", sellId);
                    map.put("need_short_link", "1");
                    map.put("need_item_link", "0");
                    map.put("tkl_tpl_app", "1");
                    map.put("need_tpwd", "1");
                    // d_title is the shop name joined to itself, so "Shop" becomes "ShopShop".
                    // shopName must be non-null, or concat throws.
                    map.put("d_title", shopName.concat(shopName));
                    map.put("time", TimeUtil.getNow().getTime() / 1000 + "");//时间戳
                    GoTbApiHelper.INSTANCE.getTbStoreConvert(map)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(storeConvertResult -> {
                                handleTbStoreResult(context, storeConvertResult);
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    onError(throwable);
                                }

                                public void onError(Throwable e) throws Exception {
                                    e.printStackTrace();
                                    ToastUtil.showToast("转链失败");
                                }
                            });
                } else {
                    ToastUtil.showToast("转链失败");
                }
            } else {
                AuthUtil.checkAlibcLogin(context);
            }
        } else {
            PageNavigator.goLogin(context);
        }
    }

    /**
     * The success check reads shortLink, while openTaobao receives link. With the app installed
     * and an empty link, openTaobao falls to the web page.
     */
    private static void handleTbStoreResult(Context context, BaseResult result) throws Exception {
        if (result.getCode() == 1 &&
                result.getData() != null &&
                !TextUtils.isEmpty(((ConvertTbActivity) result.getData()).getShortLink())) {
            openTaobao(context, ((ConvertTbActivity) result.getData()).getLink());
        } else {
            ToastUtil.showToast("转链失败");
        }
    }

    /**
     * JD conversion has no login or authorization check. Only an empty url stops it, with the
     * failure toast, and the request is sent with an empty second argument.
     */
    public static void convertJdGoods(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            GoTbApiHelper.INSTANCE.getJdGoodsConvert(url, "")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(jdGoodsResult -> {
                        handleJdGoodsResult(context, jdGoodsResult);
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onError(throwable);
                        }

                        public void onError(Throwable e) throws Exception {
                            e.printStackTrace();
                            ToastUtil.showToast("转链失败");
                        }
                    });
        } else {
            ToastUtil.showToast("转链失败");
        }
    }

    /**
     * shortURL must be non-empty, and it is also the page handed to openJdApp.
     */
    private static void handleJdGoodsResult(Context context, BaseResult result) throws Exception {
        if (result.getCode() == 1 &&
                result.getData() != null &&
                !TextUtils.isEmpty(((ConvertTbActivity) result.getData()).getShortURL())) {
            openJdApp(context, ((ConvertTbActivity) result.getData()).getShortURL());
        } else {
            ToastUtil.showToast("转链失败");
        }
    }

    /**
     * Any earlier dialog is dismissed first, so this field never leaves two dialogs open. The new
     * dialog cannot be closed by tapping outside it.
     */
    private static void showLoadingDialog(Context context, String msg) {
        dismissLoadingDialog();
        CustomDialog.CommonDialogBuilder builder = new CustomDialog.CommonDialogBuilder(context);
        builder.setMessage(msg);
        loadingDialog = builder.build();
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog was ever built.
     */
    private static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public static void convertPddActivity(Context context, String activityLink) {
        if (!TextUtils.isEmpty(activityLink)) {
            // The auth status is fetched before converting. Every callback dismisses the shared
            // loading dialog, and only onSuccess goes on to convert. onFailure and onError show no
            // toast.
            AuthUtil.checkTbAuthStatus(new OperateCallBack<TbAuthStatusBean>() {
                @Override
                public void onFailure() {
                    dismissLoadingDialog();
                }

                @Override
                public void onError() {
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(TbAuthStatusBean data) {
                    dismissLoadingDialog();
                    // pdd_is_auth equal to 1 becomes the boolean flag for the convert request; any
                    // other value sends false.
                    GoTbApiHelper.INSTANCE.getPddActivityConvert(activityLink, data.getPdd_is_auth() == 1)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                handlePddResult(context, result);
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    onError(throwable);
                                }

                                public void onError(Throwable e) throws Exception {
                                    e.printStackTrace();
                                    ToastUtil.showToast("转链失败");
                                }
                            });
                }

                // Only code 1 and non-null data are checked here. openPddPromotion then picks a
                // page from the response shapes. The context parameter hides the outer one but
                // receives the same value.
                private void handlePddResult(Context context, BaseResult result) throws Exception {
                    if (result.getCode() == 1 &&
                            result.getData() != null) {
                        openPddPromotion(context, (PddParseBean) result.getData());
                    } else {
                        ToastUtil.showToast("转链失败");
                    }
                }

            });
        } else {
            // An empty activity link shows the failure toast before any auth check is made.
            ToastUtil.showToast("转链失败");
        }
    }
}
