package com.lordatix.lib_base.entity;

/**
 * 订单列表行的附加数据 (OrderItemEntity 持有); 现有页面不读取其中的字段.
 */
public class OrderListPoint {

}
