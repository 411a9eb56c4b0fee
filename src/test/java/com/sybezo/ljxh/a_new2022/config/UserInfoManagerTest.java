/*
 * Checks that a login saved through the shared UserInfoManager is read back by a freshly built
 * manager after init, which plays a new process. It also checks that after clearUserInfo a later
 * fresh manager reports logged out.
 */
package com.sybezo.ljxh.a_new2022.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.sybezo.ljxh.GuideApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerTest {

    @Test
    public void theLoginSurvivesARestartUntilCleared() {
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13900001111");
        user.setInvoke_token("token-restart");
        UserInfoManager.getInstance().setUserInfo(user);

        // a new process: a fresh manager reads the saved user back at start
        UserInfoManager restarted = new UserInfoManager();
        // The fresh manager learns of the user only through init, so the check covers what
        // setUserInfo stored rather than the singleton's memory.
        restarted.init(GuideApplication.getAppContext());
        assertTrue(restarted.isLoggedIn(GuideApplication.getAppContext()));
        assertEquals("13900001111", restarted.getPhone());

        // Cleared on the shared instance, then read by another new manager, so the logout must
        // reach storage too.
        UserInfoManager.getInstance().clearUserInfo();
        UserInfoManager afterLogout = new UserInfoManager();
        afterLogout.init(GuideApplication.getAppContext());
        assertFalse(afterLogout.isLoggedIn(GuideApplication.getAppContext()));
    }
}
