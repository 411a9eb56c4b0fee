/*
 * Checks that the personalised recommendation switch starts on, and that turning it off is stored
 * by SharedPrefsUtil under the activity's privacy and intro keys. It also checks that a new
 * activity, built after the first is destroyed, reads the stored value and shows the switch off.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordatix.lib_base.storage.SharedPrefsUtil;
import com.suke.widget.SwitchButton;
import com.sybezo.ljxh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Personalised recommendations: on by default, switching off is kept for the next visit. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingIntroActivityTest {

    @Test
    public void switchingRecommendationsOffIsKept() {
        ActivityController<UserSettingIntroActivity> first = Robolectric.buildActivity(UserSettingIntroActivity.class,
                UserSettingIntroActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        SwitchButton button = first.get().findViewById(R.id.switch_btn);
        assertTrue(button.isChecked());
        button.toggle(false); // the user flips the switch (no animation)
        // the switch animates to its new state and reports it when the animation ends
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The stored flag is read with true as its default, so this fails both when nothing was
        // written and when "on" was written.
        assertEquals(false, SharedPrefsUtil.get(RuntimeEnvironment.getApplication(),
                UserSettingIntroActivity.PRIVACY_SETTING_KEY, UserSettingIntroActivity.INTRO_SETTING_KEY, true));
        // The first activity is torn down so that the second can learn the state only from
        // storage, not from a live instance.
        first.pause().stop().destroy();

        UserSettingIntroActivity again = Robolectric.buildActivity(UserSettingIntroActivity.class,
                UserSettingIntroActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertEquals(false, ((SwitchButton) again.findViewById(R.id.switch_btn)).isChecked());
    }
}
