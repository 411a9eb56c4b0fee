/*
 * Gives the app a single shared access point, INSTANCE, for the backend at ApiConfig.LJXH_API_URL.
 * Each public method forwards its map, request body, page number or nothing to the same-named
 * method of an ExPhpApi service object and returns that method's Flowable untouched. The service
 * object is built once, when the enum is first used, and is the only state the methods share. No
 * method depends on another, so they can be called in any order. Nothing here adds parameters,
 * checks input, picks a scheduler or unwraps BaseResult, so callers own request contents,
 * threading and reading the result's status.
 */
package com.sybezo.ljxh.a_new2022.net.api;

import com.sybezo.ljxh.a_new2022.net.CustomUrlRetrofitHolder;
import com.lordatix.lib_base.constant.api.ApiConfig;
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

/**
 * One enum constant means JVM class initialization creates INSTANCE and its field exactly once. If
 * building the service throws at that moment, the enum class fails to initialize and every later
 * access to INSTANCE fails as well.
 */
public enum ExPhpApiHelper {

  INSTANCE;

  /**
   * Built from the holder's Retrofit for ApiConfig.LJXH_API_URL rather than a default one, so
   * every call in this class goes to that base URL; the single created service object is reused by
   * all methods below.
   */
  private final ExPhpApi exApi = CustomUrlRetrofitHolder.getInstance()
      .getRetrofit(ApiConfig.LJXH_API_URL).create(ExPhpApi.class);

  /**
   * request home page data
   */
  public Flowable<BaseResult<HomeResponseDataBean>> getHomeData(Map<String, String> map) {
    // The caller's map is handed over as is; this class adds no keys and checks none, so every
    // parameter the endpoint needs must already be in it.
    return exApi.getHomeData(map);
  }

  /**
   * get activity goods config
   */
  public Flowable<BaseResult<Map<String, ActivityGoodsBean>>> getActivityGoodsConfig() {
    // Data is a Map from string keys to ActivityGoodsBean, so a key the service did not send gives
    // null on Map.get rather than an error.
    return exApi.getActivityGoodsConfig();
  }

  /**
   * share info
   */
  public Flowable<BaseResult<ShareGoodsBean>> getShareInfo(Map<String, String> map) {
    return exApi.getShareInfo(map);
  }

  /**
   * cash out record total
   */
  public Flowable<BaseResult<String>> getCashOutRecordTotal(Map<String, String> map) {
    // Data comes back as a String, not a number, so any arithmetic on the total needs the caller
    // to parse it first.
    return exApi.getCashOutRecordTotal(map);
  }

  /**
   * cash out record list
   */
  public Flowable<BaseResult<List<ProxyEarningsWithdrawListEntity>>> getCashOutRecordList(
      Map<String, String> map) {
    return exApi.getCashOutRecordList(map);
  }

  /**
   * get short message code
   */
  public Flowable<BaseResult<JsonElement>> getVerificationCode(RequestBody requestBody) {
    // The caller builds the body, including its content type. JsonElement data means the reply's
    // data stays raw JSON and is not mapped to a bean.
    return exApi.getVerificationCode(requestBody);
  }

  /**
   * binding or edit ali account
   */
  public Flowable<BaseResult<JsonElement>> bindOrEditAliAccount(RequestBody requestBody) {
    return exApi.bindOrEditAliAccount(requestBody);
  }

  /**
   * get user money
   */
  public Flowable<BaseResult<ProxyEarningsWithdrawInfo>> getUserMoney(Map<String, String> map) {
    return exApi.getUserMoney(map);
  }

  /**
   * get mine info
   */
  public Flowable<BaseResult<MineInfoBean>> getMineInfo() {
    // Passes no argument, so nothing in this class identifies the user; any identity must be
    // attached outside it.
    return exApi.getMineInfo();
  }

  /**
   * get user info
   */
  public Flowable<BaseResult<UserInfoBean>> getUserInfo() {
    // Data has the same UserInfoBean type as userLogin and addInviteCode below, so one handler can
    // read all three results.
    return exApi.getUserInfo();
  }

  /**
   * set user info
   */
  public Flowable<BaseResult<JsonElement>> setUserInfo(RequestBody requestBody) {
    return exApi.setUserInfo(requestBody);
  }

  /**
   * add collect goods
   */
  public Flowable<BaseResult<JsonElement>> addCollectGoods(Map<String, String> map) {
    // Pairs with delCollectGoods below; both return raw JsonElement data, so the outcome is read
    // from BaseResult rather than from a bean.
    return exApi.addCollectGoods(map);
  }

  /**
   * del collect goods
   */
  public Flowable<BaseResult<JsonElement>> delCollectGoods(Map<String, String> map) {
    return exApi.delCollectGoods(map);
  }

  /**
   * user login
   */
  public Flowable<BaseResult<UserInfoBean>> userLogin(RequestBody requestBody) {
    // The login body is passed through as built, and nothing is stored here, so saving the
    // returned UserInfoBean is up to the caller.
    return exApi.userLogin(requestBody);
  }

  /**
   * get self wechat info
   */
  public Flowable<BaseResult<PersonalWeChatRemindBean>> getSelfWeChatInfo() {
    // The self and tutor lookups share the PersonalWeChatRemindBean type but call different
    // service methods; only setSelfWeChatInfo below writes back.
    return exApi.getSelfWeChatInfo();
  }

  /**
   * get tutor wechat info
   */
  public Flowable<BaseResult<PersonalWeChatRemindBean>> getTutorWeChatInfo() {
    return exApi.getTutorWeChatInfo();
  }

  /**
   * set self wechat info
   */
  public Flowable<BaseResult<JsonElement>> setSelfWeChatInfo(RequestBody requestBody) {
    return exApi.setSelfWeChatInfo(requestBody);
  }

  /**
   * get marketing data
   */
  public Flowable<BaseResult<UserMarketingMatEntity>> getMarketingMat() {
    return exApi.getMarketingMat();
  }

  /**
   * get collect goods data
   */
  public Flowable<BaseResult<CollectGoodsBean>> getCollectGoodsList() {
    return exApi.getCollectGoodsList();
  }

  /**
   * check short message code
   */
  public Flowable<BaseResult<JsonElement>> checkSmsCode(Map<String, String> map) {
    // Kept apart from getVerificationCode above, with no link between the two here, so the caller
    // must put the code and any matching keys in the map itself.
    return exApi.checkSmsCode(map);
  }

  /**
   * modify password
   */
  public Flowable<BaseResult<JsonElement>> modifyPassword(Map<String, String> map) {
    return exApi.modifyPassword(map);
  }

  /**
   * add invite code
   */
  public Flowable<BaseResult<UserInfoBean>> addInviteCode(Map<String, String> map) {
    // Data is typed UserInfoBean, unlike most write calls in this class, which return raw
    // JsonElement.
    return exApi.addInviteCode(map);
  }

  /**
   * user feedback
   */
  public Flowable<BaseResult<JsonElement>> userFeedBack(RequestBody requestBody) {
    return exApi.userFeedBack(requestBody);
  }

  /**
   * request earnings detail total
   */
  public Flowable<BaseResult<ProxyEarningsDetail>> getEarningsDetailTotal() {
    return exApi.getEarningsDetailTotal();
  }

  /**
   * request earnings order detail by type
   */
  public Flowable<BaseResult<ProxyEarningSubDetailsBean>> getEarningsOrderDetailByType(
      Map<String, String> map) {
    return exApi.getEarningsOrderDetailByType(map);
  }

  /**
   * request earnings detail by type
   */
  public Flowable<BaseResult<ProxyEarningsHistory>> getEarningsDetailByType(Map<String, String> map) {
    return exApi.getEarningsDetailByType(map);
  }

  /**
   * request earning history
   */
  public Flowable<BaseResult<List<ProxyEarningsHistory>>> getEarningHistory(Map<String, String> map) {
    // Unlike getEarningsDetailByType above, which returns one ProxyEarningsHistory, this returns a
    // list of them.
    return exApi.getEarningHistory(map);
  }

  /**
   * get mine earning data
   */
  public Flowable<BaseResult<ProxyMineEarningsModel>> getMineEarningData() {
    return exApi.getMineEarningData();
  }

  /**
   * log off account
   */
  public Flowable<BaseResult<JsonElement>> logoff(Map<String, String> map) {
    // Forwards whatever map it gets; no confirmation step exists in this class, so any prompt must
    // happen before the call.
    return exApi.logoff(map);
  }

  /**
   * collectCheck
   */
  public Flowable<BaseResult<GoodsCollectBean>> collectCheck(Map<String, String> map) {
    return exApi.collectCheck(map);
  }

  /**
   * getOrderList
   */
  public Flowable<BaseResult<List<OrderList>>> getOrderList(Map<String, String> map) {
    return exApi.getOrderList(map);
  }

  /**
   * get QiNiu token
   */
  public Flowable<BaseResult<UserQiNiuTokenEntity>> userGetQiNiuToken(Map<String, String> map) {
    // Only fetches the token; no upload happens in this class.
    return exApi.userGetQiNiuToken(map);
  }

  /**
   * 获取订单查询渠道列表
   */
  public Flowable<BaseResult<ArrayList<OrderCategoryBean>>> getOrderChanelInfo() {
    // Declared with ArrayList rather than List, so callers receive a type they can pass where an
    // ArrayList is required.
    return exApi.getOrderChanelInfo();
  }

  /**
   * getFans
   */
  public Flowable<BaseResult<UserFansResponse>> getFans(Map<String, String> map) {
    return exApi.getFans(map);
  }

  /**
   * get Msg list
   */
  public Flowable<BaseResult<List<MsgListBean>>> getMsgList(Map<String, String> map) {
    // List and detail both use MsgListBean, so a detail result has the same fields as a list
    // entry.
    return exApi.getMsgList(map);
  }

  /**
   * get Msg detail
   */
  public Flowable<BaseResult<MsgListBean>> getMsgDetail(Map<String, String> map) {
    return exApi.getMsgDetail(map);
  }

  /**
   * get things category list
   */
  public Flowable<BaseResult<ThingsCategoryBean>> getThingsCategoryList() {
    return exApi.getThingsCategoryList();
  }

  /**
   * get things list by id
   */
  public Flowable<BaseResult<GoodsThingsBean>> getThingListByID(Map<String, String> map) {
    return exApi.getThingListByID(map);
  }

  /**
   * get URL for saving share pic
   */
  public Flowable<BaseResult<String>> getSaveSharePicUrl(Map<String, String> map) {
    // Data is a plain String; nothing here fetches or saves anything at that URL.
    return exApi.getSaveSharePicUrl(map);
  }

  /**
   * 邀请好友页面
   */

  public Flowable<BaseResult<InvitePosterEntity>> requestGetInvitePoster() {
    return exApi.requestGetInvitePoster();
  }

  /**
   * get contact list
   */
  public Flowable<BaseResult<List<ContactBean>>> getCustomServiceList() {
    return exApi.getCustomServiceList();
  }

  /**
   * get withdrawal detail
   */
  public Flowable<BaseResult<WithDrawOrderDetailsBean>> getWithdrawalDetail(Map<String, String> map) {
    return exApi.getWithdrawalDetail(map);
  }

  /**
   * get personal withdrawal verification code
   */
  public Flowable<BaseResult<PersonalWithDrawVerificationBean>> getWithdrawalVerificationCode(
      RequestBody requestBody) {
    // Data is a PersonalWithDrawVerificationBean, not raw JSON, unlike getVerificationCode above.
    return exApi.getWithdrawalVerificationCode(requestBody);
  }

  /**
   * withdraw
   */
  public Flowable<BaseResult<JsonElement>> withdraw(RequestBody requestBody) {
    // A single forwarded call. This class does not chain it after getWithdrawalVerificationCode,
    // so any verification must be done by the caller beforehand.
    return exApi.withdraw(requestBody);
  }

  /**
   * Order search
   */
  public Flowable<BaseResult<List<OrderSearchList>>> orderSearch(Map<String, String> map) {
    return exApi.orderSearch(map);
  }

  /**
   * app update info
   */
  public Flowable<BaseResult<Update_Info>> getAppUpdateInfo() {
    return exApi.getAppUpdateInfo();
  }

  /**
   * launcher ad info
   */
  public Flowable<BaseResult<BasePhpAdBean>> getLauncherAd() {
    // Returns one BasePhpAdBean, while getAdList below returns a list of the same type.
    return exApi.getLauncherAd();
  }

  /**
   * get ad list
   */
  public Flowable<BaseResult<List<BasePhpAdBean>>> getAdList(Map<String, String> map) {
    return exApi.getAdList(map);
  }

  /**
   * get earning settle list
   */
  public Flowable<BaseResult<List<ProxyEarningsSettle>>> getEarningSettle(Map<String, String> map) {
    return exApi.getEarningSettle(map);
  }

  /**
   * order claim
   */
  public Flowable<BaseResult<JsonElement>> orderClaim(Map<String, String> map) {
    return exApi.orderClaim(map);
  }

  /**
   * wm channel setting
   */
  public Flowable<BaseResult<List<CpsMtListBean>>> getWmList(int page) {
    // The only method taking a primitive. The page goes as given, with no lower bound or default
    // applied here, so a zero or negative value reaches the service.
    return exApi.getWmList(page);
  }

  /**
   * app config
   */
  public Flowable<BaseResult<AppConfig>> getAppConfig() {
    return exApi.getAppConfig();
  }

  /**
   * cancel tb auth authorization
   */
  public Flowable<BaseResult<JsonElement>> cancelTbAuth() {
    // Cancel, upload and status check for tb auth are three separate calls with no shared state
    // here, so the caller decides their order.
    return exApi.cancelTbAuth();
  }

  /**
   * 上传淘宝授权信息
   */
  public Flowable<BaseResult<JsonElement>> uploadTbAuthInfo(RequestBody requestBody) {
    return exApi.uploadTbAuthInfo(requestBody);
  }

  /**
   * check tb auth status
   */
  public Flowable<BaseResult<TbAuthStatusBean>> checkTbAuthStatus() {
    return exApi.checkTbAuthStatus();
  }

  /**
   * convert link
   */
  public Flowable<BaseResult<ToolsConvertedContent>> convertLink(RequestBody requestBody) {
    // The conversion body is built entirely by the caller; the reply's data is typed
    // ToolsConvertedContent rather than raw JSON.
    return exApi.convertLink(requestBody);
  }

  /**
   * request sign info
   */
  public Flowable<BaseResult<SignInfoBean>> getSignInfo() {
    // Takes no argument, like getMineInfo above, and returns the service's Flowable unchanged.
    return exApi.getSignInfo();
  }
}
