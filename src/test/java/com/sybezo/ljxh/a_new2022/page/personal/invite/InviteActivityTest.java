/*
 * Robolectric tests of the invite page: the invite code on the posters, copying it, and saving the
 * poster as a picture when sharing is switched off. TestServer starts once for the class and logs
 * in before each test, and the user is cleared from UserInfoManager after each one. open() builds
 * the page from its intent and waits until the code text shows the logged-in user's code, so each
 * later check runs on loaded data. saved() scans the broadcasts the app has sent for the written
 * poster file.
 */
package com.sybezo.ljxh.a_new2022.page.personal.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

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

    private static InviteActivity open(Application app) {
        // JumpHelper and the mine tab open the page through newIntent
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class, InviteActivity.newIntent(app)).setup().get();
        TextView code = activity.findViewById(R.id.tv_invite_code);
        // The whole text must equal the code, so any other text in the field keeps the wait going.
        TestServer.await(() -> "LJ8888".equals(code.getText().toString()));
        return activity;
    }

    @Test
    public void postersCarryTheInviteCodeWhichIsCopied() {
        Application app = RuntimeEnvironment.getApplication();
        InviteActivity activity = open(app);

        RecyclerView posters = activity.findViewById(R.id.recycerview);
        assertEquals(3, posters.getAdapter().getItemCount());
        assertEquals("邀请码：LJ8888", ((TextView) activity.findViewById(R.id.tv_code)).getText().toString());

        activity.findViewById(R.id.tv_copy).performClick();
        // Butterknife's click debouncing turns clicks back on from a posted task
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LJ8888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void withoutSharingThePosterIsSavedAsAPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a build that can't share (meta-data CAN_SHARE 0) offers "保存图片" instead
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        if (meta == null) {
            meta = new Bundle();
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        }
        meta.putString("CAN_SHARE", "0");
        // Storage permissions are granted beforehand so the save is not held up by a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            InviteActivity activity = open(app);
            TextView share = activity.findViewById(R.id.tv_share);
            assertEquals("保存图片", share.getText().toString());

            share.performClick();
            // saved() returns null until the poster is written and the scan request is broadcast,
            // so the wait ends only once both have happened.
            TestServer.await(() -> saved(app) != null);
            File file = saved(app);
            assertTrue(file.getName().startsWith("dtk_invite_"));
            Bitmap picture = BitmapFactory.decodeFile(file.getPath());
            assertNotNull(picture);
            // the picture is the poster card, with the invite code on it
            android.view.View card = activity.findViewById(R.id.card_invite);
            // Equal widths show the bitmap is drawn from the laid-out card view at its own size.
            assertEquals(card.getWidth(), picture.getWidth());
            assertEquals("邀请码：LJ8888", ((TextView) card.findViewById(R.id.tv_code)).getText().toString());
        } finally {
            // Done in finally, so the key is taken off even when an assertion above fails.
            meta.remove("CAN_SHARE");
        }
    }

    /** The file the app asked the media scanner to pick up, once the poster is written. */
    private static File saved(Application app) {
        // Goes through every broadcast the application has sent and returns the first scan request
        // for a non-empty file with the poster prefix. An empty file counts as not yet written,
        // which keeps the wait polling. Null means no match yet.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())) {
                File file = new File(intent.getData().getPath());
                if (file.getName().startsWith("dtk_invite_") && file.length() > 0) {
                    return file;
                }
            }
        }
        return null;
    }
}
