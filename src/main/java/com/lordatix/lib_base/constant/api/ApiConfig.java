package com.lordatix.lib_base.constant.api;

public class ApiConfig {

    private static final String INTERNAL_API_URL_TEST = "http://gateway.test.example/";
    private static final String INTERNAL_API_URL_PROD = "http://gateway.prod.example/";

    private static final String APP_API_URL_TEST = "https://app.test.example/";
    private static final String APP_API_URL_PROD = "https://app.live.example/";

    private static final String CORE_API_URL_TEST = "http://core.test.example/";
    private static final String CORE_API_URL_PROD = "http://core.live.example/";

    private static final String MALL_API_URL_TEST = "http://mall.test.example/";
    private static final String MALL_API_URL_PROD = "https://mall.live.example/";

    private static final String FLAVOR_EMPTY_1 = "";
    private static final String FLAVOR_FOR_YOU = "flavor_for_you";
    private static final String FLAVOR_FOR_TWO = "flavor_for_two";
    private static final String FLAVOR_PARTNER_TEST3 = "partner_test3";
    private static final String FLAVOR_PARTNER_TEST2 = "partner_test2";
    private static final String FLAVOR_PARTNER_DEV = "partner_dev";
    private static final String FLAVOR_EMPTY_2 = "";
    private static final String FLAVOR_EMPTY_3 = "";


    /**
     * Every environment switch below follows this flag. With false, the production URLs and
     * FLAVOR_EMPTY_3 are chosen.
     */
    public static final Boolean IS_DEBUG = false;

    //是否是测试环境
    public static final Boolean IS_TEST_ENV = IS_DEBUG;

    /**
     * The stand-in server (stubs/stubserver) when the system property "ljxh.server" is set, e.g.
     * http://127.0.0.1:8090/; it serves every base below from its root (their paths don't collide).
     */
    private static final String SERVER = System.getProperty("ljxh.server", "");

    /**
     * All of these are resolved once, when the class is initialised, so they cannot change at
     * runtime.
     */
    public static final String INTERNAL_API_URL =
            server(IS_TEST_ENV ? INTERNAL_API_URL_TEST : INTERNAL_API_URL_PROD);
    public static final String APP_API_URL = server(IS_TEST_ENV ? APP_API_URL_TEST : APP_API_URL_PROD);
    public static final String CORE_API_URL = server(IS_TEST_ENV ? CORE_API_URL_TEST : CORE_API_URL_PROD);
    public static final String MALL_API_URL = server(IS_TEST_ENV ? MALL_API_URL_TEST : MALL_API_URL_PROD);
    // The app's web pages (WebUrls); the stand-in server serves them under web/.
    public static final String WEB_URL = SERVER.isEmpty() ? (IS_TEST_ENV ? "https://web-test.example/" : "https://web.example/")
            : server("") + "web/";

    // Names the app reads: the app API (ExPhpApiHelper), the push service (ExPushApiHelper) and
    // the goods/conversion API (DefaultRetrofitHolder, GoTbApiHelper).
    public static final String LJXH_API_URL = APP_API_URL;
    public static final String CMSJ_API_URL = CORE_API_URL;
    public static final String DTK_API_URL = MALL_API_URL;

    /**
     * Both branches are empty constants, so FLAVOR is the empty string whichever environment is
     * chosen.
     */
    public static final String FLAVOR = IS_TEST_ENV ? FLAVOR_EMPTY_2 : FLAVOR_EMPTY_3;

    private static String server(String url) {
        if (SERVER.isEmpty()) {
            return url;
        }
        return SERVER.endsWith("/") ? SERVER : SERVER + "/";
    }
}
