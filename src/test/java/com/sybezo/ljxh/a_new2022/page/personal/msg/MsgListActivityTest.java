/*
 * Robolectric test of the message list and the detail page it opens. After the list loads, the
 * first row must be the pinned notice with its pin, title, content and date, and the second row
 * must hide the pin. A click on the first row must start MsgDetailActivity with the message id as
 * a string extra. The detail page built from that intent must show its title and load the content
 * into its web view as HTML.
 */
package com.sybezo.ljxh.a_new2022.page.personal.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.page.personal.msg.detail.MsgDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void messagesListedAndOneOpensItsDetail() {
        Application app = RuntimeEnvironment.getApplication();
        MsgListActivity activity = Robolectric.buildActivity(MsgListActivity.class, MsgListActivity.newIntent(app)).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Both conditions are needed, because the adapter can hold items before any row is laid
        // out as a child.
        TestServer.await(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 0);

        // the pinned notice first, with its pin shown
        View first = list.getChildAt(0);
        assertEquals("系统公告", ((TextView) first.findViewById(R.id.tv_msg_item_title)).getText().toString());
        assertEquals("公告", ((TextView) first.findViewById(R.id.tv_msg_item_content)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_top).getVisibility());
        // its date from the data's create_time_stamp (milliseconds), not a day of 1970
        String time = ((TextView) first.findViewById(R.id.tv_msg_item_time)).getText().toString();
        // The expected suffix is the month and day of that millisecond value in the JVM's default
        // locale and zone. The first argument makes a failure print the text actually shown.
        assertTrue(time, time.endsWith(new SimpleDateFormat("MM-dd").format(new Date(1796100000000L))));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.img_top).getVisibility());

        // a tap opens the detail with the message id
        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id arrives as a String extra under that key, so reading it as a number would not
        // find it.
        assertEquals("700", detail.getStringExtra("intent_param"));

        MsgDetailActivity page = Robolectric.buildActivity(MsgDetailActivity.class, detail).setup().get();
        TextView title = page.findViewById(R.id.tv_top_title);
        assertEquals("消息详情", title.getText().toString());
        // the content goes into the page's web view as HTML
        android.webkit.WebView web = page.findViewById(R.id.swipe_target);
        // Either load method counts, so the check holds whichever of the two the page calls. The
        // HTML is then read from the one that was used, checking the base URL form first.
        TestServer.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null || shadowOf(web).getLastLoadData() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL() != null
                ? shadowOf(web).getLastLoadDataWithBaseURL().data : shadowOf(web).getLastLoadData().data;
        assertEquals(true, html.contains("年货节活动即将开始"));
    }
}
