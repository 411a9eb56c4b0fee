/*
 * Gathers constants shared by the base library: page size, Intent extra keys, goods detail types,
 * error messages, SharedPreferences names and keys, and small integer holders. It holds no logic.
 */
package com.lordatix.lib_base;

public class C {
    /**
     * Static final primitives and Strings set from literals are compile-time constants, so callers
     * inline the values and must be rebuilt when one changes.
     */
    public static final int DEFAULT_PAGE_SIZE = 10;

    // Intent 指定跳转页的 type_key
    public static final String GOODS_DETAIL_TYPE_KEY = "goods_detail_type";

    // 商品详情页展示类型 - 普通商品
    public static final int DETAIL_TYPE_NORMAL = 0;
    // 商品详情页展示类型 - 优惠券
    public static final int DETAIL_TYPE_COUPON = 1;

    /**
     * Follows DETAIL_TYPE_COUPON, so the three detail types are 0, 1 and 2.
     */
    public static final int DETAIL_TYPE_MATERIAL = 2;

    /**
     * Same text as INTENT.INTENT_TYPE_KEY, and INTENT_BUNDLE_KEY below matches
     * INTENT.INTENT_BUNDLE_KEY, so either name reaches the same extra.
     */
    public static final String INTENT_TYPE_KEY = "intent_type";

    public static final String INTENT_BUNDLE_KEY = "intent_bundle";

    public static final String INTENT_DATA_BEAN_KEY = "intent_data_bean";

    // 请求失败（非接口返回的错误）时的默认提示
    public static final String DEFAULT_ERROR_MSG = "网络异常，请稍后重试";

    public static final class Flags {
        public static final int VALUE_ZERO = 0;
        public static final int VALUE_ONE = 1;
    }

    public static final class ItemType {
        public static final int ITEM_TYPE_FIRST = 0;
        public static final int ITEM_TYPE_SECOND = 1;
        public static final int ITEM_TYPE_THIRD = 2;
    }

    /**
     * These Strings are not final, so they are not inlined and an assignment at run time changes
     * what every later reader sees.
     */
    public static String PLATFORM = "ANDROID";
    public static String ENTITY_KEY = "entity";
    public static String CONTENT_KEY = "content";
    public static String COOKIE_KEY = "cookie";
    public static String REQUEST_FAILED_MESSAGE = "请求失败，请重试";
    public static String SMS_SEND_FAILED_MESSAGE = "短信发送失败，请重试";

    public interface SharedConstant {
        // 共享文件名称
        String PREFS_NAME = "ljxh_shared_file_name";
        String PREFS_STAT_NAME = "ljxh_shared_file_name_stat";

        // 设备唯一id
        String DEVICE_ID_KEY = "devices_id";
        // 是否显示小助手微信二维码
        String TUTOR_WECHAT_SHOW_KEY = "tutor_wechat_show";
        // 邀请码
        String APP_INVITE_CODE_KEY = "app_invite_code";
        // 新用户引导已展示的版本key
        String NEW_USER_INTRO_VERSION_KEY = "new_user_intro_show_version";
        // 服务器版本检查key
        String SERVER_VERSION_CHECK_KEY = "server_version_check";
    }

    public interface INTENT {
        String INTENT_TYPE_KEY = "intent_type";

        String INTENT_DATA_KEY = "intent_data";

        String INTENT_BUNDLE_KEY = "intent_bundle";
    }
}
