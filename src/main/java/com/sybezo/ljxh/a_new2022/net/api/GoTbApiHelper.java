/*
 * Builds parameter sets for link and goods conversion on tb, jd and pdd and sends them through an
 * ExTbApi service made from the default Retrofit. Each public method fills a map from
 * UserInfoManager's current site, user and auth data, turns it into JSON with fastjson and passes
 * that string to ParamDecoder.encode. The encoded result is sent as the only query parameter, p,
 * of a GET request. The tb helper extends the caller's map, while the pdd and jd helpers build new
 * ones. The tb and jd helpers catch lookup failures and send a partial map, but the pdd helper
 * lets them throw to the caller.
 */
package com.sybezo.ljxh.a_new2022.net.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.net.DefaultRetrofitHolder;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PddParseBean;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.log.LogHelper;
import com.lordatix.lib_base.util.ParamDecoder;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * A single-constant enum, so the service below is created once at class initialization and shared
 * by every caller.
 */
public enum GoTbApiHelper {

  INSTANCE;

  /**
   * Uses the holder's default Retrofit with no explicit base URL, so the relative paths in ExTbApi
   * resolve against whatever base that Retrofit carries.
   */
  private final ExTbApi exApi = DefaultRetrofitHolder.getInstance().getRetrofit()
      .create(ExTbApi.class);

  /**
   * assemble convert tb para
   */
  Map<String, String> assembleConvertTbPara(Map<String, String> map) {
    // Put before the try, so site_id is present even when a lookup below fails. The caller's own
    // map is changed and returned.
    map.put("site_id", UserInfoManager.getInstance().getSiteId());
    // Any exception stops the remaining puts but keeps the earlier ones. If getAuthInfo() returns
    // null, the map gets only site_id; if only getUserInfo() returns null, it gets everything but
    // relationId. The request is still sent in both cases.
    try {
      map.put("auth_id", UserInfoManager.getInstance().getAuthInfo().getTb_auth_id());
      map.put("pid", UserInfoManager.getInstance().getAuthInfo().getTb_pid());
      map.put("not_use_commission_plan", "1");
      map.put("relationId", UserInfoManager.getInstance().getUserInfo().getRelation_id());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return map;
  }

  /**
   * assemble convert pdd para
   */
  Map<String, Object> assembleConvertPddPara(String goodsId, String url, boolean isJustShowItem) {
    Map<String, Object> map = new HashMap<>();
    // There is no try here, unlike the tb and jd helpers. A null user info or auth info throws out
    // of pddGoodsParse or getPddActivityConvert before any Flowable exists.
    String siteId = UserInfoManager.getInstance().getSiteId();
    map.put("site_id", siteId);
    map.put("service", "c1");
    // source, column and cps_uid are Integer 0 here but the String "0" in the jd map, so this JSON
    // carries numbers where that one carries strings.
    map.put("source", 0);
    map.put("column", 0);
    map.put("cps_uid", 0);


    map.put("generate_schema_url", true);
    map.put("needCustomParams", 0);
    // Joins the site id, the user id and a fixed 1 with underscores: site 12 and user 345 give
    // 12_345_1. The jd subUnionId below is built the same way.
    map.put("custom_parameters", siteId + "_" + UserInfoManager.getInstance().getUserInfo().getUser_id() + "_1");

    // When only showing the item, the key is left out rather than set to false.
    if (!isJustShowItem) {
      map.put("generate_authority_url", true);
    }
    // Callers pass an empty string for the value they don't use, so only one of goods_sign or the
    // resource_type and url pair ends up in the map.
    if (!TextUtils.isEmpty(goodsId)) {
      map.put("goods_sign", goodsId);
    }

    if (!TextUtils.isEmpty(url)) {
      map.put("resource_type", "39998");
      map.put("url", url);
    }
    map.put("c_uid", UserInfoManager.getInstance().getUserInfo().getUser_id());
    map.put("pid", UserInfoManager.getInstance().getUserInfo().getAuth_info().getPdd_pid());

    LogHelper.logDebug("assembleConvertPddPara-->", GsonHolder.getGson().toJson(map));
    return map;
  }

  /**
   * assemble convert jd para
   */
  Map<String, String> assembleConvertJdPara(String goodsId, String url) {
    Map<String, String> map = new HashMap<>();
    // The whole body is inside the try, so a failing lookup leaves only the keys put before it;
    // site_id comes first and survives.
    try {
      String siteId = UserInfoManager.getInstance().getSiteId();
      map.put("site_id", siteId);
      map.put("c_uid", UserInfoManager.getInstance().getUserInfo().getUser_id());
      map.put("unionId", UserInfoManager.getInstance().getAuthInfo().getJd_union_id());
      map.put("subUnionId", siteId + "_" + UserInfoManager.getInstance().getUserInfo().getUser_id() + "_1");
      map.put("service", "c1");
      map.put("source", "0");
      map.put("column", "0");
      map.put("cps_uid", "0");
      // goodsId and url are stored even when null. fastjson's default output omits null map
      // values, so such a key is simply absent from p.
      map.put("materialId", goodsId);
      map.put("couponUrl", url);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return map;
  }

  /**
   * get tb convert goodsId
   */
  public Flowable<BaseResult<ConvertTbActivity>> getTbGoodsConvert(Map map) {
    // The raw Map parameter accepts any map, and that map is modified in place. Reusing it sends
    // the added keys again, overwritten with the current values.
    return exApi.getTbGoodsConvert(ParamDecoder.encode(JSON.toJSONString(assembleConvertTbPara(map))));
  }

  /**
   * get tb convert activity
   */
  public Flowable<BaseResult<ConvertTbActivity>> getTbActivityConvert(Map map) {
    return exApi.getTbActivityConvert(ParamDecoder.encode(JSON.toJSONString(assembleConvertTbPara(map))));
  }

  /**
   * tb convert store
   */
  public Flowable<BaseResult<ConvertTbActivity>> getTbStoreConvert(Map map) {
    return exApi.getTbStoreConvert(ParamDecoder.encode(JSON.toJSONString(assembleConvertTbPara(map))));
  }

  /**
   * get jd convert goodsId
   */
  public Flowable<BaseResult<ConvertTbActivity>> getJdGoodsConvert(String goodsId, String url) {
    return exApi.getJdGoodsConvert(ParamDecoder.encode(JSON.toJSONString(assembleConvertJdPara(goodsId, url))));
  }

  /**
   * request pddGoodsParse
   */
  public Flowable<BaseResult<PddParseBean>> pddGoodsParse(final String goodsId,
      final boolean isJustShowItem) {
    // Passes an empty url, so assembleConvertPddPara adds goods_sign but neither resource_type nor
    // url.
    return exApi.pddGoodsParse(ParamDecoder.encode(JSON.toJSONString(assembleConvertPddPara(goodsId, "", isJustShowItem))));
  }

  /**
   * getPddActivityConvert
   */
  public Flowable<BaseResult<PddParseBean>> getPddActivityConvert(String url, boolean isJustShowItem) {
    return exApi.getPddActivityConvert(ParamDecoder.encode(JSON.toJSONString(assembleConvertPddPara("", url, isJustShowItem))));
  }

  /**
   * encoded = true makes Retrofit place p in the URL without percent-encoding it again, so the
   * output of ParamDecoder.encode must already be URL-safe.
   */
  public interface ExTbApi {

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("taobaoapi/get-privilege")
    Flowable<BaseResult<ConvertTbActivity>> getTbGoodsConvert(@Query(encoded = true, value = "p") String p);

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("taobaoapi/get-activity-link")
    Flowable<BaseResult<ConvertTbActivity>> getTbActivityConvert(@Query(encoded = true, value = "p") String p);

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("taobaoapi/get-shop-link")
    Flowable<BaseResult<ConvertTbActivity>> getTbStoreConvert(@Query(encoded = true, value = "p") String p);

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("dtk_go_cps_api/jd/tools-transform-chain")
    Flowable<BaseResult<ConvertTbActivity>> getJdGoodsConvert(@Query(encoded = true, value = "p") String p);

    /**
     * Both pdd endpoints return PddParseBean, while the tb and jd endpoints above return
     * ConvertTbActivity.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("dtk_go_cps_api/pdd/oauth-goods-prom-url-generate")
    Flowable<BaseResult<PddParseBean>> pddGoodsParse(@Query(encoded = true, value = "p") String p);

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("dtk_go_cps_api/pdd/resource-url-gen")
    Flowable<BaseResult<PddParseBean>> getPddActivityConvert(@Query(encoded = true, value = "p") String p);
  }
}
