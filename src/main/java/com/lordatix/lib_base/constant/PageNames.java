/*
 * Names the app's pages by string, plus two integer page kinds, for code that picks a page by
 * name.
 */
package com.lordatix.lib_base.constant;

public class PageNames {
    /**
     * The two kinds are plain ints 1 and 2, kept apart from the string names below.
     */
    public static final int PAGE_KIND_1 = 1;
    public static final int PAGE_KIND_2 = 2;

    public static final String PAGE_MAIN = "main";

    /**
     * Values mix case styles, such as main and CategoryPage, so a lookup must use the exact text;
     * String equality is case-sensitive.
     */
    public static final String PAGE_CATEGORY = "CategoryPage";

    public static final String PAGE_SHOG = "SHOG";

    public static final String PAGE_THINGS = "Things";

    public static final String PAGE_OWN = "OwnPage";

    public static final String PAGE_COLLECTION = "Collection";

    public static final String PAGE_DETAILS = "details";

    public static final String PAGE_SEARCH_LIST = "search_list";

    public static final String PAGE_WEBVIEW = "webview";

    public static final String PAGE_INCOME = "income";

    public static final String PAGE_TAOBAO = "taobao";

    public static final String PAGE_JD = "jd";

    public static final String PAGE_PDD = "pdd";

    public static final String PAGE_SCHEME = "scheme";

    public static final String PAGE_INVITATION_POSTER = "invitationposter";

    public static final String PAGE_SLIDER_VERIFY = "slider_verify";

    public static final String PAGE_POP = "pop";

    /**
     * 分享页
     */
    public static final String PAGE_SHARE = "share";

    public static final String PAGE_VIDEO = "video";

    public static final String PAGE_STATUSBAR = "statusbar";
    //外卖
    public static final String PAGE_TAKEOUT_FOOD = "takeoutfood";
}
