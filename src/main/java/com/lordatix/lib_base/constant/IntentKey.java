/*
 * Defines extra key names for passing data between pages in an Intent or Bundle.
 */
package com.lordatix.lib_base.constant;

public class IntentKey {

    /**
     * webview
     */
    public static final String INTENT_WEBVIEW_ADDRESS_KEY = "intent_webview_address";
    public static final String INTENT_TAG_KEY = "intent_tag";

    /**
     * Its value is upper case, unlike the other keys, and must be matched exactly.
     */
    public static final String INTENT_FROM_TYPE_KEY = "INTENT_FROM_TYPE";

    /**
     * 任意参数跳转，参数名 intent_param
     */
    public static final String INTENT_PARAM_KEY = "intent_param", INTENT_BEAN_KEY = "intentBean";

    public static final String INTENT_GOODS_DETAIL_KEY ="intent_data_goods_detail";
    public static final String INTENT_GOODS_SHARE_BEAN_KEY ="intentGoodsShareBean";
    public static  final String INTENT_SEARCH_FROM_KEY = "intent_search_data_from";
    public static final String INTENT_TITLE_KEY = "intent_title";

    /**
     * map参数传递
     */
    public static final String INTENT_PARAM_MAP_KEY = "intent_param_map";

    /**
     * Serializable 对象传递
     */
    public static final String BUNDLE_SERIALIZABLE_KEY = "bundle_obj_serializable";

 }
