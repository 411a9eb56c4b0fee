package com.lordatix.lib_base.entity;

/**
 * 收益明细汇总 (getEarningsDetailTotal 的数据); 现有页面不读取其中的字段.
 */
public class ProxyEarningsDetail {

}
