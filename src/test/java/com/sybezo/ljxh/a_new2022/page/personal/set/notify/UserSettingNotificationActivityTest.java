/*
 * Checks that the notification switch mirrors the system's notifications-enabled flag and does not
 * flip when touched. It also checks that the settings screen shows its reminder only while
 * notifications are off. The flag is changed through the NotificationManager shadow. Each screen
 * picks up the change only on a pause and resume, which is why both activities are kept as
 * controllers.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.suke.widget.SwitchButton;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.page.personal.set.UserSettingNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Notifications are the system's setting: the screen mirrors it and sends the user to change it there. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingNotificationActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theSwitchFollowsTheSystemSettingOffAndOn() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ActivityController<UserSettingNewActivity> settings = Robolectric.buildActivity(UserSettingNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSettingNewActivity.class)).setup();
        // Notifications start enabled here, so the settings reminder starts hidden.
        assertEquals(View.GONE, settings.get().findViewById(R.id.tv_setting_notification_remind).getVisibility());
        settings.get().findViewById(R.id.linear_setting_notification).performClick();
        // The notification page is built from the intent that the settings row started.
        ActivityController<UserSettingNotificationActivity> notify = Robolectric.buildActivity(UserSettingNotificationActivity.class,
                shadowOf(settings.get()).getNextStartedActivity()).setup();
        SwitchButton button = notify.get().findViewById(R.id.switch_btn);
        assertEquals(true, button.isChecked());

        // a touch on the switch opens the system's notification settings of the app, the switch itself stays
        button.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        Intent system = shadowOf(notify.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        // The intent must carry this app's package so the system opens this app's notification
        // page.
        assertEquals(notify.get().getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals(true, button.isChecked());

        // turned off there: back on the screen the switch is off, and settings remind of it
        shadowOf(manager).setNotificationsEnabled(false);
        // The change reaches the screen only through this pause and resume; without them the
        // switch keeps its old state.
        notify.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the switch animates to the state
        assertEquals(false, button.isChecked());
        // The settings screen also rechecks the flag on resume, so its reminder becomes visible.
        settings.pause().resume();
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.tv_setting_notification_remind).getVisibility());

        // and on again
        shadowOf(manager).setNotificationsEnabled(true);
        notify.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the switch animates to the state
        assertEquals(true, button.isChecked());
        settings.pause().resume();
        assertEquals(View.GONE, settings.get().findViewById(R.id.tv_setting_notification_remind).getVisibility());
    }
}
