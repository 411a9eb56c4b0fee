/*
 * Eager singleton that gives the detail page's rebate entry its jump target.
 */
package com.sybezo.ljxh.a_new2022.manager;

import com.sybezo.ljxh.a_new2022.config.InitDataManager;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;

/**
 * 详情页返佣入口用到的用户相关配置
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * 返佣（升级高返）入口的跳转：后台配置的权益特权页，未加载配置时为 null
     */
    public BaseJump.JumpValue getRebateJumpBean() {
        // Read from InitDataManager on each call, so it follows the most recently loaded
        // configuration.
        return InitDataManager.getInstance().getRightsAndPrivilegesJump();
    }
}
