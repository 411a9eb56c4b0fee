/*
 * Supplies the names used when reporting analytics events: tab identifiers, parameter keys for
 * messages, goods and search keywords, Chinese page labels, and event names. Most event constants
 * come in pairs, an ID such as Detail_share and a _LABEL holding its Chinese display text, so the
 * two halves of a pair belong together.
 */
package com.lordatix.lib_base.constant;

public class TrackEvent {
    public static final String TAB_GOODS = "goods";
    public static final String TAB_COUPON = "coupon";
    public static final String TAB_MATERIAL = "material";
    public static final String TAB_MATERIAL_SHARE = "materialShare";
    public static final String TAB_MATERIAL_COPY = "materialCopy";
    public static final String TAB_MATERIAL_GOODS_INFO = "materialGoodsInfo";
    public static final String TAB_ORIGINAL = "original";

    public static final String MSG_TITLE_KEY = "msgTitle";//消息标题
    public static final String MSG_ID_KEY = "msgId";//消息ID
    public static final String AID_KEY = "aid";

    /**
     * Page labels hold Chinese text rather than identifiers, so changing one changes the reported
     * page name itself.
     */
    public static final String PAGE_UNKNOWN = "未知页面";
    public static final String PAGE_GOODS_LIST = "商品列表";
    public static final String PAGE_HOME = "首页";
    public static final String PAGE_HOME_TOP_CATEGORY = "首页顶部分类";
    public static final String PAGE_SUPER_CATEGORY = "超级分类";
    public static final String PAGE_LEFT_NAV = "左侧导航";
    public static final String PAGE_SUPER_CATEGORY_SEARCH = "超级分类搜索";
    public static final String EVENT_CLICK = "click";

    //登录
    public static final String EVENT_LOGIN_PAGE_PHONE = "Login_page_phone";
    public static final String EVENT_LOGIN_CODE_PAGE = "验证码登录页面";
    //注册
    public static final String EVENT_REGISTER_SUCCESS = "register_success";
    public static final String EVENT_REGISTER_SUCCESS_LABEL = "注册成功";
    //登陆
    public static final String EVENT_LOGIN_SUCCESS = "Login_success";
    public static final String EVENT_LOGIN_SUCCESS_LABEL = "登录成功";
    //搜索
    public static final String EVENT_SEARCH_HOT = "Search_hot";
    public static final String EVENT_SEARCH_HOT_LABEL = "点击热搜词";
    public static final String EVENT_SEARCH_HISTORY = "Search_history";
    public static final String EVENT_SEARCH_HISTORY_LABEL = "点击历史搜索词";
    public static final String EVENT_SEARCH_SUBMIT = "Search_submit";
    public static final String EVENT_SEARCH_SUBMIT_LABEL = "点击搜索";
    /**
     * Short parameter key kw carries the search keyword, alongside the three search events above.
     */
    public static final String SEARCH_KEYWORD_KEY = "kw";//埋点上报搜索关键词key
    //商详页浏览
    public static final String EVENT_DETAIL_PAGE = "Detail_page";
    public static final String EVENT_DETAIL_PAGE_LABEL = "商详页";
    //商详页下单返
    public static final String EVENT_DETAIL_BUY = "Detail_buy";
    public static final String EVENT_DETAIL_BUY_LABEL = "下单返";
    //商详后领券
    public static final String EVENT_DETAIL_COUPONS = "Detail_coupons";
    public static final String EVENT_DETAIL_COUPONS_LABEL = "立即领券";
    //商详页分享
    public static final String EVENT_DETAIL_SHARE = "Detail_share";
    public static final String EVENT_DETAIL_SHARE_LABEL = "分享";


    /**
     * These keys share a lower-case value style; NORMAL_TYPE has the same text as
     * GoodsTag.GOODS_TAG_NORMAL.
     */
    public static final String GID_KEY = "gid"; //埋点gid
    public static final String GOODS_ID_KEY = "goodsid";//埋点goodsId
    public static final String PLATFORM_KEY = "platform";//平台
    public static final String NORMAL_TYPE = "normal";//默认类型

}
