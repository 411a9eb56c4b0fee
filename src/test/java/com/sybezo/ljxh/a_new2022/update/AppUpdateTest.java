/*
 * Follows the app update through the real screens. Skipping the launcher leads to IndexActivity,
 * where the singleton DialogManager shows queued dialogs one after another. From the update
 * reminder, the update button asks for storage permission and then opens a download dialog. A
 * finished download hands the APK to the installer. Dialogs are looked up by fragment tag and
 * count only while added. The version tests set versionName and prefs before each start and wait
 * until every request is answered. The failed-download test calls AppUpdateNewUtil.startDownload
 * directly. The last test goes through the personal centre's tool grid.
 */
package com.sybezo.ljxh.a_new2022.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lordatix.lib_base.entity.PersonalToolsBean;

import com.lordatix.lib_view.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.DialogManager;
import com.sybezo.ljxh.a_new2022.page.index.IndexActivity;
import com.sybezo.ljxh.a_new2022.page.index.mine.MineFragment;
import com.sybezo.ljxh.a_new2022.page.launcher.LauncherAdActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The server offers 2.2.0 (data.json "appVersion"); the app is 2.1.0 (manifest versionName). */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * The dialog queue is a singleton: dialogs other tests left pending or showing (the new-user intro) go.
     * (Every test's requests are answered at its end, see TestGuideApplication.)
     */
    @Before
    public void emptyDialogQueue() {
        DialogManager.getInstance().clearDialogs();
        // The displaying flag is reset as well, so the queue does not treat a leftover dialog as
        // still on screen.
        DialogManager.getInstance().setDisplaying(false);
    }

    /**
     * Returns null both when no fragment has the tag and when it is not added, so the waits can
     * treat null as "not shown".
     */
    private static View dialog(FragmentActivity a, String tag) {
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || !f.isAdded() ? null : f.getView();
    }

    /**
     * Assumes the view with this id is a TextView; any other view type throws ClassCastException.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void newerVersionIsRemindedAtStartAndDownloadedToStorage() {
        Application app = RuntimeEnvironment.getApplication();
        LauncherAdActivity launcher = Robolectric.buildActivity(LauncherAdActivity.class).setup().get();
        // Skipping starts the next screen through the application, and IndexActivity is built from
        // that recorded Intent.
        launcher.getLinearLauncherGuideSkip().performClick();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // 新用户先看到新手介绍弹框，关掉后是更新提醒
        TestServer.await(() -> dialog(index, "newIntroTipDialogFragment") != null);
        // The intro dialog must be closed first; the update reminder is queued behind it.
        dialog(index, "newIntroTipDialogFragment").findViewById(R.id.img_close).performClick();
        TestServer.await(() -> dialog(index, "appUpdateRemindDialogFragment") != null);
        View remind = dialog(index, "appUpdateRemindDialogFragment");
        assertEquals("最新版本：2.2.0\n1. 首页改版\n2. 修复已知问题", text(remind, R.id.tv_update_message));
        assertEquals(View.VISIBLE, remind.findViewById(R.id.btn_ignore).getVisibility());

        // 立即更新：先申请存储权限，允许后再点开始下载
        remind.findViewById(R.id.btn_update).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(index).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        remind.findViewById(R.id.btn_update).performClick();
        // The install button becoming visible marks a finished download.
        TestServer.await(() -> {
            View d = dialog(index, "downloadingDialog");
            return d != null && d.findViewById(R.id.btn_install).getVisibility() == View.VISIBLE;
        });
        View download = dialog(index, "downloadingDialog");
        // The reminder dialog has been removed once the download dialog took over.
        assertNull(dialog(index, "appUpdateRemindDialogFragment"));
        assertEquals("下载完成 100%", text(download, R.id.tv_update_download_status) + " " + text(download, R.id.tv_update_download_rate));
        // The path is external storage plus dtk/ljxh/download/apk/<version>/ljxh<version>.apk, so
        // 2.2.0 gives ljxh2.2.0.apk. Its length must equal the size of the file the server serves.
        File apk = new File(Environment.getExternalStorageDirectory(), "dtk/ljxh/download/apk/2.2.0/ljxh2.2.0.apk");
        assertEquals(49152, apk.length());
        // DownloadPrefs keeps the finished file's path and a completed status; the failed-download
        // test expects an empty path and a failed status instead.
        assertEquals(apk.getAbsolutePath(), DownloadPrefs.getApkPath());
        assertEquals(DownloadPrefs.STATUS_COMPLETED, DownloadPrefs.getStatus());

        // 立即安装：交给安装器（内容地址）
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        download.findViewById(R.id.btn_install).performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is a content URI under the app's provider authority; its path mirrors the
        // file's path under external storage.
        assertEquals("content://com.sybezo.ljxh.provider/dtk/ljxh/download/apk/2.2.0/ljxh2.2.0.apk", install.getData().toString());
    }

    /** IndexActivity started on an app of this version, once its update check and home data have been answered. */
    private static IndexActivity start(String version) {
        Application app = RuntimeEnvironment.getApplication();
        // Overwrites the versionName the package manager reports, so the app compares this value
        // with the server's 2.2.0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
        SharedPreferences prefs = app.getSharedPreferences("ljxh_shared_file_name", 0);
        // Removing server_version_check before the start, and asserting it is back after the
        // answers, shows the update check ran on this start. The close-for-today record is left
        // untouched, so it carries over between starts.
        prefs.edit().putString("new_user_intro_show_version", version).remove("server_version_check").commit();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // 首页的请求（更新检查、首页数据）都有了回复，弹框队列才显示更新提醒；等齐了也不会晚到下一步
        TestServer.awaitAnswers();
        assertTrue(prefs.contains("server_version_check"));
        return index;
    }

    @Test
    public void onlyAnOlderAppIsRemindedAndNotAgainTheDayTheReminderIsClosed() {
        // 已是最新版或更新（版本号按数字比较：2.10.0 > 2.2.0）：不提醒
        assertNull(dialog(start("2.2.0"), "appUpdateRemindDialogFragment"));
        assertNull(dialog(start("2.10.0"), "appUpdateRemindDialogFragment"));
        View remind = dialog(start("2.1.0"), "appUpdateRemindDialogFragment");
        assertNotNull(remind);
        // 关闭后当天再启动不再提醒
        remind.findViewById(R.id.img_close).performClick();
        // start removes only server_version_check, so closing the reminder still suppresses it on
        // this second 2.1.0 start.
        assertNull(dialog(start("2.1.0"), "appUpdateRemindDialogFragment"));
    }

    @Test
    public void aFailedDownloadOffersRetryAndOnlyAnOptionalUpdateOffersIgnore() {
        // One bean serves both passes; only the force flag changes between them.
        DownloadTaskBean bean = new DownloadTaskBean();
        bean.setFileName("ljxh9.9.9.apk");
        bean.setFileUrl(TestServer.start() + "app/ljxh-9.9.9.apk"); // a path the server doesn't have: 404
        bean.setFileVersionName("9.9.9");
        for (boolean force : new boolean[]{false, true}) {
            // A fresh activity for each pass, so the dialog lookups see only this pass's fragment.
            AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            bean.setForce(force);
            AppUpdateNewUtil.startDownload(a, a.getSupportFragmentManager(), bean);
            // The retry button becoming visible marks the failed download.
            TestServer.await(() -> {
                View d = dialog(a, "downloadingDialog");
                return d != null && d.findViewById(R.id.btn_re_download).getVisibility() == View.VISIBLE;
            });
            View d = dialog(a, "downloadingDialog");
            assertEquals("下载失败", text(d, R.id.tv_update_download_status));
            // An optional update shows the ignore button; a forced one hides it.
            assertEquals(force ? View.GONE : View.VISIBLE, d.findViewById(R.id.btn_ignore).getVisibility());
            assertEquals(DownloadPrefs.STATUS_FAILED, DownloadPrefs.getStatus());
            // A failure leaves an empty APK path and no file at the version's download path.
            assertEquals("", DownloadPrefs.getApkPath());
            assertFalse(new File(DownloadPathUtil.getApkFilePath(a, "9.9.9"), "ljxh9.9.9.apk").exists());
            if (!force) {
                d.findViewById(R.id.btn_ignore).performClick();
                // Dismissal runs through the main looper, so it is idled before the dialog is
                // checked as gone. The forced pass leaves its dialog, but that activity is not
                // used again.
                shadowOf(Looper.getMainLooper()).idle();
                assertNull(dialog(a, "downloadingDialog"));
            }
        }
    }

    @Test
    public void thePersonalCentresVersionToolRemindsAnOlderAppAndTellsANewOneItIsUpToDate() {
        Application app = RuntimeEnvironment.getApplication();
        // Each version gets a new host and fragment; only the reported versionName differs.
        for (String version : new String[]{"2.1.0", "2.2.0"}) {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            MineFragment mine = MineFragment.newInstance();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
            // The grid fills once the server's data arrives, so the test waits for at least one
            // item.
            TestServer.await(() -> {
                GridView g = mine.getView().findViewById(com.sybezo.ljxh.R.id.grid_personal_center_tools);
                return g != null && g.getCount() > 0;
            });
            GridView tools = mine.getView().findViewById(com.sybezo.ljxh.R.id.grid_personal_center_tools);
            // The version tool must be the last item in the grid.
            int last = tools.getCount() - 1;
            assertEquals("版本更新", ((PersonalToolsBean) tools.getItemAtPosition(last)).getName());
            // The last index is passed as both position and id.
            tools.performItemClick(tools.getChildAt(last), last, last);
            // The click sends an update check; waiting for its answer makes the dialog or toast
            // exist before the checks.
            TestServer.awaitAnswers();
            if (version.equals("2.1.0")) {
                // Here the reminder lives in the fragment's child manager, so the activity-level
                // dialog helper would not find it.
                assertNotNull(mine.getChildFragmentManager().findFragmentByTag("appUpdateRemindDialogFragment"));
                // 立即更新 asks for storage the first time: the system prompt opens, no settings screen over it
                ((DialogFragment) mine.getChildFragmentManager().findFragmentByTag("appUpdateRemindDialogFragment")).getView().findViewById(R.id.btn_update).performClick();
                // Exactly one activity is started: the system permission request, with nothing
                // after it.
                assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(host).getNextStartedActivity().getAction());
                assertNull(shadowOf(host).getNextStartedActivity());
            } else {
                // An app already at the server's version gets a toast instead of the dialog.
                assertEquals("已是最新版", ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
