/*
 * Covers the feedback page opened from settings. An empty description is refused and the button
 * stays disabled, typed feedback reaches the server, a picked picture is uploaded before sending,
 * and a picture that cannot be read stops the send. The server starts once for the class, each
 * test runs logged in, and the login is cleared afterwards. describeAndPick answers the page's
 * gallery request with a file URI, and heldPictures asks the server over plain OkHttp which
 * picture link it stored for a given text.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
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
import org.robolectric.shadows.ShadowActivity;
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
        TestServer.logIn();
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
        // The page finishing marks a completed send; the toast is the message text of the server's
        // answer.
        TestServer.await(activity::isFinishing);
        // the server's answer to the stored feedback
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }

    /** The pictures of the feedback with this text that the server holds (null: no such feedback). */
    private static String heldPictures(String content) throws Exception {
        String imgs = null;
        // TestServer.start() supplies the base URL for the server's list of stored feedback.
        try (Response held = new OkHttpClient().newCall(new Request.Builder().url(TestServer.start() + "user/feedback").build()).execute()) {
            for (JsonElement item : JsonParser.parseString(held.body().string()).getAsJsonObject().getAsJsonArray("data")) {
                // The loop keeps the imgs value of the last item whose content matches and returns
                // null when none does; an item without content or imgs would throw.
                if (content.equals(item.getAsJsonObject().get("content").getAsString())) imgs = item.getAsJsonObject().get("imgs").getAsString();
            }
        }
        return imgs;
    }

    /** the feedback screen with a description typed and a picture picked: the add cell opens the gallery */
    private static UserFeedbackActivity describeAndPick(String description, File picture) {
        UserFeedbackActivity activity = Robolectric.buildActivity(UserFeedbackActivity.class,
                UserFeedbackActivity.createIntent(RuntimeEnvironment.getApplication(), 0, null)).setup().get();
        ((EditText) activity.findViewById(R.id.user_feedback_edt_desc)).setText(description);
        ((RecyclerView) activity.findViewById(R.id.user_feedback_addView)).getChildAt(0).performClick();
        // The add cell must start a pick for result. It is answered with RESULT_OK and the file's
        // URI, whether or not that file exists.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return activity;
    }

    @Test
    public void aPictureIsUploadedToQiniuBeforeTheFeedbackIsSent() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // The bytes carry no meaning here; the check only needs them to come back unchanged from
        // the uploaded link.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, (byte) 0xff, 0, 13, 10};
        Files.write(picture.toPath(), bytes);
        UserFeedbackActivity activity = describeAndPick("详情页图片加载慢", picture);

        activity.findViewById(R.id.user_personal_feedback_btn_commit).performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        // the server holds the feedback with the link of the uploaded picture, and serves the picture there
        try (Response held = new OkHttpClient().newCall(new Request.Builder().url(heldPictures("详情页图片加载慢")).build()).execute()) {
            assertArrayEquals(bytes, held.body().bytes());
        }
    }

    @Test
    public void aPictureThatCannotBeUploadedStopsTheFeedback() throws Exception {
        // the picked picture is gone by the time of sending
        UserFeedbackActivity activity = describeAndPick("图片发不出去", new File(RuntimeEnvironment.getApplication().getCacheDir(), "deleted.png"));
        activity.findViewById(R.id.user_personal_feedback_btn_commit).performClick();
        TestServer.await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the page must stay open with its loading view hidden again, and the
        // server must hold no feedback with this text.
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.user_personal_feedback_commit_loading).getVisibility());
        assertNull(heldPictures("图片发不出去"));
    }
}
