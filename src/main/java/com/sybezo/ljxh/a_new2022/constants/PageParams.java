/*
 * Collects string key constants for page data such as id, name, URL, index, source and passed
 * objects, plus two integer codes. Sender and receiver must use the same constant, because the
 * value itself is the key.
 */
package com.sybezo.ljxh.a_new2022.constants;

public class PageParams {

    /**
     * 页面ID
     */
    public final static String pageId = "page_id";


    /**
     * 页面名称
     */
    public final static String pageName = "page_name";


    /**
     * 页面url
     */
    public final static String pageUrl = "page_url";


    /**
     * 页面index
     */
    public final static String pageIndex = "page_index";

    /**
     * 页面来源
     */
    public final static String pageFrom = "page_from";

    /**
     * 页面来源统计
     */
    public final static String pageFromStat = "page_from_stat";

    /**
     * 页面跳转传递的类实例
     */
    public final static String pageObj = "page_obj";

    /**
     * 页面字段参数arg1
     */
    public final static String pageStrParam1 = "PAGE_STR_PARAM1";

    /**
     * 页面字段参数arg2
     */
    public final static String pageStrParam2 = "PAGE_STR_PARAM2";

    /**
     * 页面默认code
     */
    private final static int pageDefaultCode = 10000;

    /**
     * 页面跳转之后需要返回的Code
     */
    public final static int pageRequestCode = 10004;


}
