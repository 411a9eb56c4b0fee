package com.lordatix.lib_base.entity;

/**
 * 个人中心收益数据 (getMineEarningData 的数据); 现有页面不读取其中的字段.
 */
public class ProxyMineEarningsModel {

}
