/*
 * Opens the link-converting page through PageNavigator with a link already filled in, converts it,
 * converts a second link, copies the result and checks that empty input is refused. A user is
 * logged in before and cleared after the test, and TestServer starts once for the class.
 */
package com.sybezo.ljxh.a_new2022.page.tools.cover_link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConvertLinkActivityTest {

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

    @Test
    public void convertsTwoLinks_copiesOne_andRefusesEmptyText() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The link passed here must show up as the page's input text, as checked below.
        PageNavigator.goConvertLink(host, "https://item.taobao.com/item.htm?id=30001");
        ConvertLinkActivity page = Robolectric.buildActivity(ConvertLinkActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        EditText input = page.findViewById(R.id.edt_content);
        EditText output = page.findViewById(R.id.edt_content_converted);
        assertEquals("https://item.taobao.com/item.htm?id=30001", input.getText().toString());

        page.findViewById(R.id.tv_convert_link).performClick();
        TestServer.await(() -> output.getText().length() > 0);
        String first = output.getText().toString();

        input.setText("https://item.jd.com/40001.html");
        page.findViewById(R.id.tv_convert_link).performClick();
        // The second wait also needs the text to differ from the first result, since the output
        // box already holds text and a length check alone would pass at once.
        TestServer.await(() -> output.getText().length() > 0 && !output.getText().toString().equals(first));

        page.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The clipboard is read through ClipboardUtil.getCache and compared with the converted
        // text.
        assertEquals(output.getText().toString(), ClipboardUtil.getCache());

        // 清空后转链：提示内容为空
        page.findViewById(R.id.linear_clean_content).performClick();
        page.findViewById(R.id.tv_convert_link).performClick();
        // No await comes before these checks, so the refusal and its toast are expected before
        // performClick returns, with the output left empty.
        assertEquals("待转链内容为空", ShadowToast.getTextOfLatestToast());
        assertFalse(output.getText().length() > 0);
    }
}
