package com.lordatix.lib_stat.config;

import com.lordatix.lib_base.constant.api.ApiConfig;

/**
 * 统计（BI）配置。
 */
public class StatConfig {

    /**
     * 上报地址：应用接口域名下的 sendPoint。
     */
    public static final String API_URL = ApiConfig.APP_API_URL + "sendPoint";

    /**
     * 本地缓存的事件达到这个数量时立即上报，其余在 DtkStatSdk.flush()（首页退到后台 / 退出）时上报。
     */
    public static final int FLUSH_BATCH_SIZE = 20;

    /**
     * 一次最多上报的事件数
     */
    public static final int MAX_UPLOAD_SIZE = 100;
}
