/*
 * Lists Android package names of shopping, social and payment apps plus a market details URI, for
 * code that checks installs or opens those apps by package id.
 */
package com.lordatix.lib_base.constant;

public class AppPackage {

  /**
   * 天猫包名
   */
  public static final String TMALL_PACKAGE = "com.tmall.wireless";

  /**
   * 淘宝包名
   */
  public static final String TAOBAO_PACKAGE = "com.taobao.taobao";

  /**
   * QQ包名
   */
  public static final String QQ_PACKAGE = "com.tencent.mobileqq";

  /**
   * 微博包名
   */
  public static final String WEIBO_PACKAGE = "com.sina.weibo";

  /**
   * 微信包名
   */
  public static final String WECHAT_PACKAGE = "com.tencent.mm";

  /**
   * 360应用市场
   */
  public static final String QIHOO_APPSTORE_PACKAGE = "com.qihoo.appstore";

  /**
   * 应用市场详情页链接
   */
  public static final String MARKET_DETAIL_URI = "market://details?id=com.example.shopapp";

  /**
   * 京东包名
   */
  public static final String JD_PACKAGE = "com.jingdong.app.mall";

  /**
   * 拼多多包名
   */
  public static final String PINDUODUO_PACKAGE = "com.xunmeng.pinduoduo";

  /**
   * 美团
   */
  public static final String MEITUAN_PACKAGE = "com.sankuai.meituan";

  /**
   * 支付宝
   */
  public static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
  /**
   * A distinct package id from ALIPAY_PACKAGE; a lookup by one name does not find an app installed
   * under the other.
   */
  public static final String ALIPAY_RC_PACKAGE = "com.eg.android.AlipayGphoneRC";
}
