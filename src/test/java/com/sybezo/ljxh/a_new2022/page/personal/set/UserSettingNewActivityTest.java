/*
 * Exercises the settings screen and the pages it opens: the labels of its rows, saving a nickname
 * and a wechat id, logging out, clearing the HTTP cache, cancelling the account with a texted
 * code, and a new nickname surviving a reload of the saved user. There is no per-test login. Tests
 * that need one log in through the app's own LoginRepositoryImpl with a code from StubCodes, each
 * with a phone number of its own. The After method clears whatever login is left. serverUser reads
 * the user back through ExPhpApiHelper to check what the server stored, and withText walks a view
 * tree to find a label to check or tap.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.StubCodes;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.index.mine.MineFragment;
import com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.cancel_account.cancel_account.CanCelAccountActivity;
import com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.set_wechat.UserWeChatSettingActivity;
import com.sybezo.ljxh.a_new2022.page.personal.set.userinfo.UserSettingUserInfoActivity;
import com.sybezo.ljxh.a_new2022.page.user.LoginRepositoryImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings as the mine tab opens them, with the user's settings kept by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingNewActivityTest {

    @BeforeClass
    public static void server() {
        // Started once for the class; there is no Before login because each test chooses its own
        // account.
        TestServer.start();
    }

    @After
    public void logOut() {
        // Clears any login a test left, including after tests that already ended it through logout
        // or cancellation.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * Logs in by password with the code StubCodes gives for this phone and the "login" purpose,
     * blocks until the observable answers, then stores the user so UserInfoManager reports a
     * login. An error is put into the same reference, so the wait still ends, and the cast below
     * then throws ClassCastException instead of hanging.
     */
    private static void logIn(String phone) {
        AtomicReference<Object> out = new AtomicReference<>();
        new LoginRepositoryImpl().loginByPassword(RuntimeEnvironment.getApplication(), phone, StubCodes.codeFor(phone, "login"))
                .subscribe(r -> out.set(r.getData()), out::set);
        TestServer.await(() -> out.get() != null);
        UserInfoManager.getInstance().setUserInfo((UserInfoBean) out.get());
    }

    /**
     * Asks the server for the current user. Errors are swallowed and leave the reference null, so
     * a failing call never lets the wait pass.
     */
    private static UserInfoBean serverUser() {
        AtomicReference<BaseResult<UserInfoBean>> out = new AtomicReference<>();
        ExPhpApiHelper.INSTANCE.getUserInfo().subscribe(out::set, e -> { });
        TestServer.await(() -> out.get() != null);
        return out.get().getData();
    }

    /**
     * Depth-first search that checks the view itself first, then its children in order. It returns
     * the first TextView whose text equals the string exactly, or null. Callers that click the
     * result throw NullPointerException when nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Each call builds a new settings activity through its full lifecycle setup with an explicit
     * intent.
     */
    private static UserSettingNewActivity openSettings() {
        return Robolectric.buildActivity(UserSettingNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSettingNewActivity.class)).setup().get();
    }

    @Test
    public void nicknameAndWeChatAreKeptByTheServerAndLogOutEndsTheLogin() {
        logIn("13917000031");
        UserSettingNewActivity settings = openSettings();
        // each row a user taps shows its name
        int[] rows = {R.id.linear_left_back, R.id.linear_setting_user_info, R.id.linear_setting_account_safe,
                R.id.linear_setting_notification, R.id.linear_setting_in, R.id.linear_setting_clear_cache,
                R.id.linear_personal_suggestion, R.id.linear_personal_about_us};
        // words[i] is the label expected inside rows[i], so both arrays must keep the same length
        // and order.
        String[] words = {"返回", "个人信息", "账户与安全", "消息通知", "个性化推荐", "清除缓存", "意见反馈", "关于我们"};
        for (int i = 0; i < rows.length; i++) {
            View word = withText(settings.findViewById(rows[i]), words[i]);
            // A label counts only when it is found, shown and laid out with a width above zero;
            // the label itself is the failure message.
            assertTrue(words[i], word != null && word.isShown() && word.getWidth() > 0);
        }
        settings.findViewById(R.id.linear_setting_user_info).performClick();
        // The user info row must start UserSettingUserInfoActivity, which is then built from that
        // same intent.
        Intent userInfo = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserSettingUserInfoActivity.class.getName(), userInfo.getComponent().getClassName());
        UserSettingUserInfoActivity info = Robolectric.buildActivity(UserSettingUserInfoActivity.class, userInfo).setup().get();
        ((EditText) info.findViewById(R.id.edt_user_info_nickname)).setText("小鲸鱼");
        info.findViewById(R.id.tv_user_info_save).performClick();
        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new nickname must be in both places: the local user held by UserInfoManager and the
        // server's copy.
        assertEquals("小鲸鱼", UserInfoManager.getInstance().getUserInfo().getNick());
        assertEquals("小鲸鱼", serverUser().getNick());

        UserWeChatSettingActivity weChat = Robolectric.buildActivity(UserWeChatSettingActivity.class,
                UserWeChatSettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The commit button is looked up only after it exists, so the page's loading must finish
        // before typing.
        TestServer.await(() -> weChat.findViewById(R.id.tv_wechat_commit) != null);
        ((EditText) weChat.findViewById(R.id.user_edt_wechat)).setText("wx_whale");
        weChat.findViewById(R.id.tv_wechat_commit).performClick();
        // The page finishing marks the save as done; the toast is checked only after that.
        TestServer.await(weChat::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.tv_setting_logout).performClick();
        // The logout confirmation is the latest dialog. Tapping its confirm label must end the
        // login at once, without any wait.
        Dialog confirm = ShadowDialog.getLatestDialog();
        withText(confirm.getWindow().getDecorView(), "确定").performClick();
        assertFalse(UserInfoManager.getInstance().isLoggedIn(null));
    }

    @Test
    public void clearingTheCacheEmptiesItAfterTheConfirm() throws Exception {
        // Writes a 2048-byte file under cacheDir/HttpCache before the settings page opens, so the
        // page shows 2048 / 1024 = 2.00KB.
        File httpCache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "HttpCache");
        httpCache.mkdirs();
        File cached = new File(httpCache, "answer");
        Files.write(cached.toPath(), new byte[2048]);
        cached.setLastModified(System.currentTimeMillis() - 60_000);
        UserSettingNewActivity settings = openSettings();
        TextView size = settings.findViewById(R.id.tv_setting_cache_size);
        assertEquals("2.00KB", size.getText().toString());

        settings.findViewById(R.id.linear_setting_clear_cache).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        withText(confirm.getWindow().getDecorView(), "确定").performClick();
        // Idling the main looper lets the clear run its posted work before the toast, the emptied
        // size text and the deleted file are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("清除完成", ShadowToast.getTextOfLatestToast());
        assertEquals("", size.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void cancellingTheAccountNeedsTheCodeSentToThePhone() {
        String phone = "13917000032";
        // Cancellation needs a login, and the codes below are tied to this same phone.
        logIn(phone);
        CanCelAccountActivity cancel = Robolectric.buildActivity(CanCelAccountActivity.class,
                CanCelAccountActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Without a code the page refuses on its own with a toast, before any server call.
        cancel.findViewById(R.id.btn_cancel_account).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        cancel.findViewById(R.id.tv_get_verify_code).performClick();
        TestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) cancel.findViewById(R.id.ed_verify_code)).setText("000000x");
        // A code other than the one issued for this phone gets the error toast, and the user must
        // still be logged in.
        cancel.findViewById(R.id.btn_cancel_account).performClick();
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UserInfoManager.getInstance().isLoggedIn(null));

        ((EditText) cancel.findViewById(R.id.ed_verify_code)).setText(StubCodes.codeFor(phone, "logoff"));
        // The code StubCodes issues for this phone and the "logoff" purpose must close the page
        // and clear the login.
        cancel.findViewById(R.id.btn_cancel_account).performClick();
        TestServer.await(cancel::isFinishing);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.getInstance().isLoggedIn(null));
    }

    @Test
    public void aNewNicknameIsOnTheMineTabAfterARestart() {
        logIn("13917000033");
        UserSettingUserInfoActivity info = Robolectric.buildActivity(UserSettingUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSettingUserInfoActivity.class)).setup().get();
        ((EditText) info.findViewById(R.id.edt_user_info_nickname)).setText("鲸鱼重启");
        info.findViewById(R.id.tv_user_info_save).performClick();
        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // the next start: the app reloads the saved user and asks the server, then the mine tab opens
        UserInfoManager.getInstance().init(RuntimeEnvironment.getApplication());
        UserInfoBean saved = UserInfoManager.getInstance().getUserInfo();
        assertEquals("鲸鱼重启", saved.getNick());
        // init also asks the server, whose answer replaces the saved object; the identity check
        // with != detects that replacement.
        TestServer.await(() -> UserInfoManager.getInstance().getUserInfo() != saved); // the server's user
        AppCompatActivity index = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds MineFragment synchronously, so its view exists as soon as this line
        // returns.
        index.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow();
        View mine = index.getSupportFragmentManager().getFragments().get(0).getView();
        // the user card shows once the server's answer has replaced its skeleton
        TestServer.await(() -> {
            TextView alias = mine.findViewById(R.id.tv_user_alias);
            return alias != null && "鲸鱼重启".equals(alias.getText().toString());
        });
        assertEquals("鲸鱼重启", UserInfoManager.getInstance().getUserInfo().getNick());
    }
}
