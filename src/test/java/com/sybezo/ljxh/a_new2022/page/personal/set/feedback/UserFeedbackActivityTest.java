package com.sybezo.ljxh.a_new2022.page.personal.set.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback from settings: the text reaches the server; an empty description is refused by the page. */
@RunWith(RobolectricTestRunner.class)
public class UserFeedbackActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void logIn() {
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        user.setInvoke_token("stub-token-13800000000");
        UserInfoManager.getInstance().setUserInfo(user);
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Test
    public void feedbackTextReachesTheServerAndEmptyTextIsRefused() {
        UserFeedbackActivity activity = Robolectric.buildActivity(UserFeedbackActivity.class,
                UserFeedbackActivity.createIntent(RuntimeEnvironment.getApplication(), 0, null)).setup().get();
        EditText desc = activity.findViewById(R.id.user_feedback_edt_desc);

        // empty description: the commit button stays off, and a commit gives the page's message
        assertFalse(activity.findViewById(R.id.user_personal_feedback_btn_commit).isEnabled());
        activity.findViewById(R.id.user_personal_feedback_btn_commit).performClick();
        assertEquals("问题描述过短", ShadowToast.getTextOfLatestToast());

        desc.setText("搜索结果里希望能按佣金排序");
        ((EditText) activity.findViewById(R.id.user_feedback_edt_contact)).setText("13800000000");
        activity.findViewById(R.id.user_personal_feedback_btn_commit).performClick();
        TestServer.await(activity::isFinishing);
        // the server's answer to the stored feedback
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }
}
