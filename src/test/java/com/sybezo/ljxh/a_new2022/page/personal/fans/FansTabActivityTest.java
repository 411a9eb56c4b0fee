/*
 * Robolectric tests of the fans screen against TestServer, which starts once for the class and
 * through which most tests log users in. Each test opens FansTabActivity and reaches a tab's
 * fragment by its index in the fragment manager: 0 is the all tab and 1 is the direct tab. It then
 * reads that fragment's list or load-status view with the recursive hasText search. Requests
 * answer asynchronously, so every check on loaded content goes through TestServer.await with a
 * condition on the views. A user set in the UserInfoManager singleton stays there until logout()
 * clears it after each test.
 */
package com.sybezo.ljxh.a_new2022.page.personal.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FansTabActivityTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test in the class, so all of its tests share the one server.
        TestServer.start();
    }

    @After
    public void logout() {
        // Clears the singleton's user after every test, so a login made by one test does not carry
        // into the next.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * Puts the user straight into UserInfoManager without going through TestServer, so the token
     * is whatever the caller passes. That lets a test log in with a token the server has not
     * issued.
     */
    private static void login(String phone, String token) {
        UserInfoBean user = new UserInfoBean();
        user.setPhone(phone);
        user.setInvoke_token(token);
        UserInfoManager.getInstance().setUserInfo(user);
    }

    /**
     * Depth-first search for a TextView whose whole text equals the string; a partial match does
     * not count. A null root is neither a TextView nor a ViewGroup, so it gives false. That means
     * a missing child passed in yields false rather than an exception.
     */
    private static boolean hasText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void eachTabPagesThroughItsFans() {
        TestServer.logIn();
        Application app = RuntimeEnvironment.getApplication();
        FansTabActivity activity = Robolectric.buildActivity(FansTabActivity.class, FansTabActivity.createIntent(app)).setup().get();

        // all, direct, indirect: every tab is kept, so all three load at once
        int[] expected = {7, 4, 3};
        String[] first = {"阿明", "阿明", "阿花"};
        // For each tab, the final item count is its fans plus two. For example, the direct tab
        // gives 4 + 2 = 6 and the all tab gives 7 + 2 = 9.
        for (int tab = 0; tab < 3; tab++) {
            // Fragment index follows tab order, so index 2 is the indirect tab. The same total of
            // seven shows in every tab's header.
            RecyclerView list = activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.swipe_target);
            // More than one item means at least one fan row has arrived after the counts header.
            TestServer.await(() -> list.getAdapter().getItemCount() > 1);
            // the counts header shows the server's totals
            assertEquals("7人", ((TextView) list.findViewById(R.id.tv_all)).getText().toString());
            assertTrue(hasText(list, first[tab]));
            // scrolled to the end, the last row asks for page 2, which is empty: the list ends
            TestServer.await(() -> {
                // Scrolling again on each poll keeps the last row in view until the reply arrives
                // and the end row's text shows.
                list.scrollBy(0, 10000);
                return hasText(list, "没有更多粉丝了~");
            });
            // header + fans + the end row
            assertEquals(expected[tab] + 2, list.getAdapter().getItemCount());
        }

        // 小红's own fans (her row's count): the two she invited, not all seven
        RecyclerView all = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipe_target);
        // The earlier scrolling moved the top rows out of view. Scrolling back lets position 2 be
        // bound again, so its view holder can be found.
        all.scrollToPosition(0);
        TestServer.await(() -> all.findViewHolderForAdapterPosition(2) != null);
        // Position 0 is the counts header, so position 2 is the second fan row. Its count arrow
        // starts the child page, whose intent is read from the shadow on the next line.
        all.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_count_arrow).performClick();
        FansChildActivity child = Robolectric.buildActivity(FansChildActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView theirs = child.findViewById(R.id.swipe_target);
        TestServer.await(() -> hasText(theirs, "阿花"));
        assertTrue(hasText(theirs, "大壮"));
        // The child page lists only that fan's own invitees: the data user's other fans and the
        // row's owner herself are absent.
        assertFalse(hasText(theirs, "小美"));
        assertFalse(hasText(theirs, "小红"));

        // a new user who binds the data's user's invite code is its newest direct fan
        TestServer.logIn("15820261143", "LJ8888");
        TestServer.logIn();
        // A fresh activity is built so the list is requested after the bind.
        RecyclerView direct = directFans();
        TestServer.await(() -> hasText(direct, "用户1143"));
        // The total rises from seven to eight with the new fan.
        assertEquals("8人", ((TextView) direct.findViewById(R.id.tv_all)).getText().toString());
        // Child 1 is the first row after the header, so the newest fan comes first. Its phone is
        // masked, keeping the first three and last four digits.
        assertTrue(hasText(direct.getChildAt(1), "158****1143"));
    }

    /** The direct tab of a newly opened fans page, once its first row is shown. */
    private static RecyclerView directFans() {
        // Each call builds a new activity, so the rows come from a fresh request made at that
        // moment.
        FansTabActivity activity = Robolectric.buildActivity(FansTabActivity.class, FansTabActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.swipe_target);
        // More than one child means the header and at least one row are laid out.
        TestServer.await(() -> list.getChildCount() > 1);
        return list;
    }

    @Test
    public void aNewUserHasNoFansUntilSomeoneBindsItsCode() {
        // A freshly registered user starts with no fans, so the all tab shows the empty status
        // text instead of rows.
        UserInfoBean user = TestServer.logIn("15820261144", "LJ0001");
        FansTabActivity activity = Robolectric.buildActivity(FansTabActivity.class, FansTabActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View status = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.load_status_view);
        TestServer.await(() -> hasText(status, "您还没有自己的粉丝哦~"));

        // A second new user registers with the first user's invite code. The first user then logs
        // in again with no code to bind, before the page is reopened.
        TestServer.logIn("15820261145", user.getInvite_code());
        TestServer.logIn("15820261144", null);
        RecyclerView direct = directFans();
        assertEquals("1人", ((TextView) direct.findViewById(R.id.tv_all)).getText().toString());
        View row = direct.getChildAt(1);
        assertTrue(hasText(row, "用户1145"));
        assertTrue(hasText(row, "158****1145"));
        // The row's date is expected to equal today's date in year.month.day form.
        assertTrue(hasText(row, new java.text.SimpleDateFormat("yyyy.MM.dd", java.util.Locale.US).format(new java.util.Date())));
        // Fans of the default data user must not appear in this user's list.
        assertFalse(hasText(direct, "阿明"));
    }

    @Test
    public void aFailedRequestShowsTheErrorView() {
        // a token the server doesn't know: it answers "请先登录"
        login("13900009999", "stub-token-unknown");
        Application app = RuntimeEnvironment.getApplication();
        FansTabActivity activity = Robolectric.buildActivity(FansTabActivity.class, FansTabActivity.createIntent(app)).setup().get();
        // The failure shows on the all tab's load status view, with its retry button visible.
        View status = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.load_status_view);
        TestServer.await(() -> hasText(status, "加载失败，请稍后重试"));
        assertEquals(View.VISIBLE, status.findViewById(R.id.view_load_status_retry).getVisibility());
    }
}
