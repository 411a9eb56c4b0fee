/*
 * Robolectric test of the marketing material page. Once the material loads, clicking the disk row
 * must put the extract code on the clipboard and start an activity on the disk link. Clicking the
 * strategy banner must open the strategy page, titled by its name. TestServer starts once for the
 * class and logs in before each test, and the user is cleared after each one. hasText searches a
 * view tree depth-first for an exact text.
 */
package com.sybezo.ljxh.a_new2022.page.personal.market_material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class UserMarketingMaterialActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void login() {
        TestServer.logIn();
    }

    @After
    public void logout() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * Returns true at the first TextView, the root itself or any descendant, whose full text
     * equals the string. A null root or a non-matching leaf gives false.
     */
    private static boolean hasText(android.view.View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void materialCopiesTheCodeAndOpensTheStrategyPage() {
        Application app = RuntimeEnvironment.getApplication();
        UserMarketingMaterialActivity activity = Robolectric.buildActivity(UserMarketingMaterialActivity.class,
                UserMarketingMaterialActivity.createIntent(app)).setup().get();
        TextView disk = activity.findViewById(R.id.user_tv_mat_baidu_cloud);
        // Empty text means the material request has not answered yet.
        TestServer.await(() -> disk.getText().length() > 0);
        assertEquals("网盘下载，提取码：ljxh", disk.getText().toString());

        // the disk row copies the extract code, then opens the disk link
        activity.findViewById(R.id.user_linear_mat_baidu_cloud).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ljxh", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy and the link come from the one click, so the next started activity is the disk
        // link.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://pan.example.com/s/ljxh", web.getDataString());

        // the strategy banner opens the strategy page with its name and picture
        activity.findViewById(R.id.user_img_mat_content_strategy_enter).performClick();
        Intent strategy = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserMarketingMaterialStrategyActivity.class.getName(), strategy.getComponent().getClassName());
        UserMarketingMaterialStrategyActivity page = Robolectric.buildActivity(UserMarketingMaterialStrategyActivity.class, strategy).setup().get();
        // Runs tasks posted to the main looper during setup before the title is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The title sits among the top bar's children, so the recursive search is used rather than
        // a single TextView lookup.
        assertTrue(hasText(page.findViewById(R.id.top_bar), "推广攻略"));
    }
}
