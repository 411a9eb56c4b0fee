/*
 * Declares the backend endpoints as a Retrofit service. Each method maps one HTTP call to an
 * RxJava Flowable, which Retrofit's RxJava call adapter runs on subscription; the response body is
 * parsed into a BaseResult wrapper around the typed payload. Callers pass parameters in one of
 * four ways: a query map, a single query value, a form field map or a prebuilt RequestBody. The
 * methods share no state beyond the Retrofit instance that creates the implementation. Endpoints
 * whose payload has no model return JsonElement, and the caller reads the raw JSON itself.
 */
package com.sybezo.ljxh.a_new2022.net.api;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ContactBean;
import com.lordatix.lib_base.entity.InvitePosterEntity;
import com.lordatix.lib_base.entity.OrderCategoryBean;
import com.lordatix.lib_base.entity.OrderList;
import com.lordatix.lib_base.entity.OrderSearchList;
import com.lordatix.lib_base.entity.PersonalWeChatRemindBean;
import com.lordatix.lib_base.entity.PersonalWithDrawVerificationBean;
import com.lordatix.lib_base.entity.ProxyEarningSubDetailsBean;
import com.lordatix.lib_base.entity.ProxyEarningsDetail;
import com.lordatix.lib_base.entity.ProxyEarningsHistory;
import com.lordatix.lib_base.entity.ProxyEarningsSettle;
import com.lordatix.lib_base.entity.ProxyEarningsWithdrawInfo;
import com.lordatix.lib_base.entity.ProxyMineEarningsModel;
import com.lordatix.lib_base.entity.TbAuthStatusBean;
import com.lordatix.lib_base.entity.ToolsConvertedContent;
import com.lordatix.lib_base.entity.UserFansResponse;
import com.lordatix.lib_base.entity.UserMarketingMatEntity;
import com.lordatix.lib_base.entity.UserQiNiuTokenEntity;
import com.lordatix.lib_base.entity.WithDrawOrderDetailsBean;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.CpsMtListBean;
import com.lordatix.lib_base.entity.new_2022.bean.MsgListBean;
import com.lordatix.lib_base.entity.new_2022.bean.config.AppConfig;
import com.lordatix.lib_base.entity.new_2022.bean.detail.GoodsCollectBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.ActivityGoodsBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeResponseDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.MineInfoBean;
import com.lordatix.lib_base.entity.new_2022.bean.mine.ProxyEarningsWithdrawListEntity;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsBean;
import com.lordatix.lib_base.entity.new_2022.bean.things.GoodsThingsBean;
import com.lordatix.lib_base.entity.new_2022.bean.things.ThingsCategoryBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.CollectGoodsBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.SignInfoBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_common.database.table.Update_Info;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths come in two kinds. One without a leading slash, such as "splash-screen/conf", resolves
 * against the full base URL. One starting with "/", such as "/order/claim", replaces any path on
 * the base URL and resolves from the host root. The two reach the same place only when the base
 * URL has nothing after the host, so keep each slash as it is when adding or moving endpoints.
 */
public interface ExPhpApi {

    /**
     * Returns a single ad bean, while getAdList below returns a list of the same bean type
     * selected by its query map.
     */
    @GET("splash-screen/conf")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<BasePhpAdBean>> getLauncherAd();

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("home/login")
    Flowable<BaseResult<UserInfoBean>> userLogin(@Body RequestBody requestBody);

    @GET("user/app-version")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<Update_Info>> getAppUpdateInfo();

    @GET("home/conf")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<HomeResponseDataBean>> getHomeData(@QueryMap Map<String, String> map);

    @GET("home/app-conf")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<AppConfig>> getAppConfig();

    @GET("home/ad")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<List<BasePhpAdBean>>> getAdList(@QueryMap Map<String, String> map);

    @GET("message/list")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<List<MsgListBean>>> getMsgList(@QueryMap Map<String, String> map);

    @GET("message/detail")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<MsgListBean>> getMsgDetail(@QueryMap Map<String, String> map);

    /**
     * The page number is sent as a single query value; for example, page 2 yields
     * home/waimai-list?page=2 relative to the base URL.
     */
    @GET("home/waimai-list")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<List<CpsMtListBean>>> getWmList(@Query("page") int page);

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("home/save")
    Flowable<BaseResult<UserInfoBean>> addInviteCode(@QueryMap Map<String, String> map);

    /**
     * The payload is left as JsonElement, so callers read the result fields themselves rather than
     * through a typed bean.
     */
    @GET("/order/claim")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<JsonElement>> orderClaim(@QueryMap Map<String, String> map);

    /**
     * Parameters travel in the query string of this POST, and the payload is deserialized as a
     * plain String.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("app/save-goods-share-img")
    Flowable<BaseResult<String>> getSaveSharePicUrl(@QueryMap Map<String, String> map);

    /**
     * The payload is a JSON object deserialized into a map from string keys to ActivityGoodsBean,
     * so the set of keys comes entirely from the server response.
     */
    @GET("/goods/activity-list")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<Map<String, ActivityGoodsBean>>> getActivityGoodsConfig();

    @GET("/user/find-order")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<List<OrderSearchList>>> orderSearch(@QueryMap Map<String, String> map);

    /**
     * Declared with ArrayList rather than List, so callers receive the concrete list type
     * directly.
     */
    @GET("/order/get-channel-info")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<ArrayList<OrderCategoryBean>>> getOrderChanelInfo();

    @GET("/user/order-list")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<List<OrderList>>> getOrderList(@QueryMap Map<String, String> map);

    @GET("/user/get-settlement-details")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<List<ProxyEarningsSettle>>> getEarningSettle(@QueryMap Map<String, String> map);

    /**
     * The income endpoints here follow one pattern: the query map selects the records, and each
     * returns either one bean or a list. getEarningHistory returns a list of ProxyEarningsHistory,
     * while this method returns a single one.
     */
    @GET("/user/get-own-day-income")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<ProxyEarningsHistory>> getEarningsDetailByType(@QueryMap Map<String, String> map);

    @GET("/user/get-order-detail")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<ProxyEarningSubDetailsBean>> getEarningsOrderDetailByType(@QueryMap Map<String, String> map);

    @GET("/user/get-history-income")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<List<ProxyEarningsHistory>>> getEarningHistory(@QueryMap Map<String, String> map);

    @GET("/user/get-income-total")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<ProxyEarningsDetail>> getEarningsDetailTotal();

    /**
     * As with userLogin, the header forces the body's media type to JSON regardless of how the
     * RequestBody was created.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("home/trans-link")
    Flowable<BaseResult<ToolsConvertedContent>> convertLink(@Body RequestBody requestBody);

    @GET("/user/info")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<UserInfoBean>> getUserInfo();

    @GET("circle/category")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<ThingsCategoryBean>> getThingsCategoryList();

    @GET("circle/articles")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<GoodsThingsBean>> getThingListByID(@QueryMap Map<String, String> map);

    @GET("/user/material")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<UserMarketingMatEntity>> getMarketingMat();

    /**
     * This is a GET whose parameters go in the query string; the result comes back as untyped
     * JSON.
     */
    @GET("/home/logoff")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<JsonElement>> logoff(@QueryMap Map<String, String> map);

    /**
     * Collect and collect-del take their parameters the same way and both return untyped JSON; the
     * collected state itself is read through collectCheck as a GoodsCollectBean.
     */
    @GET("goods/collect")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<JsonElement>> addCollectGoods(@QueryMap Map<String, String> map);

    @GET("goods/collect-del")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<JsonElement>> delCollectGoods(@QueryMap Map<String, String> map);

    @GET("/goods/collect-check")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<GoodsCollectBean>> collectCheck(@QueryMap Map<String, String> map);

    @GET("/goods/collect-list")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<CollectGoodsBean>> getCollectGoodsList();

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/user/feedback")
    Flowable<BaseResult<JsonElement>> userFeedBack(@Body RequestBody body);

    @GET("/home/get-token")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<UserQiNiuTokenEntity>> userGetQiNiuToken(@QueryMap Map<String, String> map);

    @GET("/user/get-income-overview")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<ProxyMineEarningsModel>> getMineEarningData();

    @GET("/user/all-info")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<MineInfoBean>> getMineInfo();

    @GET("/user/get-tutor-wechat")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<PersonalWeChatRemindBean>> getTutorWeChatInfo();

    @GET("/user/get-self-wechat")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<PersonalWeChatRemindBean>> getSelfWeChatInfo();

    @GET("/user/customer-service")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<List<ContactBean>>> getCustomServiceList();

    /**
     * The request goes to the set-tutor-wechat path, with the values carried in the JSON body; the
     * method name differs from the path, and the path decides what the server receives.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/user/set-tutor-wechat")
    Flowable<BaseResult<JsonElement>> setSelfWeChatInfo(@Body RequestBody body);

    @GET("/user/auth-query")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<TbAuthStatusBean>> checkTbAuthStatus();

    @GET("/user/cancel-oauth")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<JsonElement>> cancelTbAuth();

    @GET("/payment/get-withdrawals-info")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<ProxyEarningsWithdrawInfo>> getUserMoney(@QueryMap Map<String, String> map);

    /**
     * The total is deserialized as a String payload, not a number, so any arithmetic needs parsing
     * by the caller.
     */
    @GET("/payment/get-withdrawals-total")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<String>> getCashOutRecordTotal(@QueryMap Map<String, String> map);

    @GET("/payment/get-withdrawal-detail")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<WithDrawOrderDetailsBean>> getWithdrawalDetail(@QueryMap Map<String, String> map);

    @GET("/payment/get-withdrawal-record")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<List<ProxyEarningsWithdrawListEntity>>> getCashOutRecordList(@QueryMap Map<String, String> map);

    @POST("/user/apply-withdrawal")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<JsonElement>> withdraw(@Body RequestBody body);

    /**
     * Password change goes in a form body, so the values stay out of the URL.
     */
    @FormUrlEncoded
    @POST("/home/find-password")
    Flowable<BaseResult<JsonElement>> modifyPassword(@FieldMap Map<String, String> map);

    /**
     * Unlike modifyPassword above, parameters here go back into the query string with the JSON
     * header.
     */
    @GET("/user/fans")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<UserFansResponse>> getFans(@QueryMap Map<String, String> map);

    @POST("/user/set-info")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<JsonElement>> setUserInfo(@Body RequestBody body);

    /**
     * The check is a GET, so the code and any other map entries appear in the request URL rather
     * than in a body.
     */
    @GET("/home/verify-sms")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<JsonElement>> checkSmsCode(@QueryMap Map<String, String> map);

    @GET("/sign/status")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<SignInfoBean>> getSignInfo();

    @POST("/user/set-ali-account")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<JsonElement>> bindOrEditAliAccount(@Body RequestBody body);

    /**
     * Verification codes come from two endpoints: this general one, whose reply is untyped JSON,
     * and getWithdrawalVerificationCode, whose reply is a typed PersonalWithDrawVerificationBean.
     */
    @POST("/home/send-message")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<JsonElement>> getVerificationCode(@Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/user/apply-withdrawal-verify")
    Flowable<BaseResult<PersonalWithDrawVerificationBean>> getWithdrawalVerificationCode(@Body RequestBody requestBody);

    @GET("/app/share-poster")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<InvitePosterEntity>> requestGetInvitePoster();

    /**
     * The path has no leading slash, so it resolves under the base URL path, while
     * requestGetInvitePoster above uses the root-relative /app/share-poster.
     */
    @GET("app/share-goods")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<ShareGoodsBean>> getShareInfo(@QueryMap Map<String, String> map);

    /**
     * The JSON body is posted to the root-relative /user/tb-auth; querying and cancelling use the
     * separate paths /user/auth-query and /user/cancel-oauth through checkTbAuthStatus and
     * cancelTbAuth.
     */
    @POST("/user/tb-auth")
    @Headers("Content-Type: application/json;charset=utf-8")
    Flowable<BaseResult<JsonElement>> uploadTbAuthInfo(@Body RequestBody body);
}
