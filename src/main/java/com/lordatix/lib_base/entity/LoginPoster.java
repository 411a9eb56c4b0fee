package com.lordatix.lib_base.entity;

/**
 * EventBus 事件: 登录状态变化 (登录成功、绑定邀请码后), 页面收到后刷新.
 */
public class LoginPoster {

}
