/*
 * Checks a remote endpoint for update info, downloads the APK while a progress dialog is shown,
 * and opens the system package installer. checkAppUpdate fetches the info on an IO thread. The
 * result is handled on the main thread: onUpdateResult passes it to handleUpdateInfo or
 * handleUpdateError, and both close the checking dialog and report through UpdateCallback.
 * startDownload runs a three-thread Downloader. Its listener records progress in DownloadPrefs and
 * moves the shared downloadDialog between states, and a finished file is installed through
 * installApkFromService and openApkFile. The dialog fields are static, so each new call replaces
 * the dialogs that earlier calls wrote there.
 */
package com.sybezo.ljxh.a_new2022.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.util.base.CacheUtil;
import com.sybezo.ljxh.a_new2022.util.net.NetworkUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.log.LogHelper;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.provider.AuthorityHelper;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_common.database.table.Update_Info;
import com.lordatix.lib_download.downloader.DownloadProgressListener;
import com.lordatix.lib_download.downloader.Downloader;
import com.lordatix.lib_download.downloader.DownloaderBuilder;
import com.lordatix.lib_download.downloader.HistoryCallback;
import com.lordatix.lib_view.dialog.CustomDialog;
import com.lordatix.lib_view.dialog.home.AppUpdateDownloadDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 下载更新
 */
public class AppUpdateNewUtil {
    /**
     * The one download dialog at a time. The listener callbacks read this field when they run, not
     * when they are created, so after a re-download they act on whichever dialog is current.
     */
    static AppUpdateDownloadDialogFragment downloadDialog;
    private static CustomDialog.CommonDialogBuilder dialogBuilder;
    /**
     * Replaced on every checkAppUpdate call. onUpdateResult and the error path read the field when
     * the response arrives, so an overlapping second check makes both responses dismiss the newer
     * dialog.
     */
    private static CustomDialog checkingDialog;

    /**
     * 检测app版本是否需要更新
     *
     * @param activity         当前界面
     * @param currentVersionNo 当前App Version Code
     */
    public static void checkAppUpdate(final Activity activity, final int currentVersionNo, String from,
            final UpdateCallback callback, int updateMode) {
        // The checking dialog is always built and stored, even when it is not shown, because every
        // result path calls dismiss on it.
        dialogBuilder = new CustomDialog.CommonDialogBuilder(activity);
        dialogBuilder.setMessage("正在检测...");
        checkingDialog = dialogBuilder.create();
        // 强制更新模式下显示检测中对话框
        if (updateMode == 60001) {
            checkingDialog.show();
        }
        // The request runs on an RxJava IO thread. Results are observed on the Android main
        // thread, so the dialog and callback work below touches the UI on the correct thread.
        ExPhpApiHelper.INSTANCE.getAppUpdateInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onUpdateResult(callback, result), new Consumer<Throwable>() {
                    // Network or parse failures end here and report onNoUpdate, so the caller
                    // cannot tell a failed check apart from "no update".
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        //错误的处理
                        throwable.printStackTrace();
                        AppUpdateNewUtil.handleUpdateError(checkingDialog, callback);
                    }
                });
    }

    /**
     * Response code 0 is the only code treated as success. Any other code takes the same path as a
     * thrown error.
     */
    private static void onUpdateResult(UpdateCallback callback, BaseResult result) throws Exception {
        if (result.getCode() == 0) {
            handleUpdateInfo((Update_Info) result.getData(), checkingDialog, callback);
        } else {
            handleUpdateError(checkingDialog, callback);
        }
    }

    private static void handleUpdateInfo(Update_Info update,
            CustomDialog dialog, UpdateCallback callback) {
        Logger.logDebug("AppUpdateProUtil_onNext--responseUpdate-->" + update);
        // An update counts as available only when the info is non-null and carries a non-empty
        // download URL. A record with an empty URL is reported as no update.
        if (update != null && !TextUtils.isEmpty(update.getDown_url())) {
            dialog.dismiss();
            callback.onUpdateAvailable(update);

        } else {
            //"没有新的升级"
            dialog.dismiss();
            callback.onNoUpdate();
        }

    }

    /**
     * The callback runs before the dialog is dismissed, unlike handleUpdateInfo, which dismisses
     * first.
     */
    private static void handleUpdateError(CustomDialog dialog, UpdateCallback callback) {
        //更新失败
        callback.onNoUpdate();
        dialog.dismiss();
    }


    /**
     * 开始下载，对外暴露方法
     *
     * @param activity    当前界面
     * @param downloadBean 下载信息
     */
    public static void startDownload(final Activity activity, FragmentManager fragmentManager, final DownloadTaskBean downloadBean) {
        final Context appContext = activity.getApplicationContext();

        // Dismisses and drops any earlier dialog, so a re-download started from the fail dialog
        // does not stack a second one.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
            downloadDialog = null;
        }

        downloadDialog = AppUpdateDownloadDialogFragment.newInstance();
        // Status 0 is the dialog's first state. The listener later sets 1 with a rate while data
        // flows, 100 on success and -1 on failure.
        downloadDialog.setCurrentStatus(0);
        downloadDialog.show(fragmentManager, "downloadingDialog");
        // getApkDir already ends in a slash, so the path has a doubled separator, e.g.
        // ".../download/apk//2.1.0". This path is passed to the builder as the save directory, and
        // the file name is set separately.
        String apkPath = DownloadPathUtil.getApkFilePath(activity.getApplicationContext(), downloadBean.getFileVersionName());
        final File file = new File(apkPath);
        final Downloader downloader =
                new DownloaderBuilder()
                        .setThreadCount(3)
                        .setUrl(downloadBean.getFileUrl())
                        .setSaveDir(file)
                        .setFileName(downloadBean.getFileName())
                        .setListener(new DownloadProgressListener() {

                            @Override
                            public void onStartDownload(int total) {
                                DownloadPrefs.setStatus(DownloadPrefs.STATUS_STARTED);
                            }

                            @Override
                            public void onDownloading(int complete, float percent, float speed) {
                                DownloadPrefs.setStatus(DownloadPrefs.STATUS_DOWNLOADING);
                                // Progress is shown only once percent is positive, so the dialog
                                // stays in state 0 until the first bytes arrive. The float is
                                // truncated, e.g. 57.9 becomes 57.
                                if (percent > 0) {
                                    downloadDialog.setCurrentStatus(1);
                                    downloadDialog.setCurrentRate((int) percent);
                                }
                                // Every progress tick checks connectivity and, when offline, calls
                                // this listener's own onDownloadFail directly, switching the
                                // dialog to the failed state.
                                if (!NetworkUtil.isNetworkAvailable()) {
                                    onDownloadFail();
                                }
                            }

                            @Override
                            public void onDownloadSuccess(String path) {
                                // Stores the path and the completed status, so the finished
                                // download can be found later through DownloadPrefs.
                                DownloadPrefs.setApkPath(path);
                                DownloadPrefs.setStatus(DownloadPrefs.STATUS_COMPLETED);
                                File apkDir = new File(DownloadPathUtil.getApkDir(appContext));
                                // Passes the version name, the APK directory and the current time
                                // to CacheUtil.deleteDirExcept.
                                CacheUtil.deleteDirExcept(downloadBean.getFileVersionName() + "", apkDir, System.currentTimeMillis());
                                downloadDialog.setInstallClick(new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View view) {
                                        //安装
                                        if (isVersionOlder(AppInfoUtil.getVersionName(appContext), downloadBean.getFileVersionName())) {
                                            installApkFromService(path, appContext);
                                            downloadDialog.dismiss();
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                });

                                downloadDialog.setCurrentStatus(100);
                            }

                            @Override
                            public void onDownloadFail() {
                                // Clears the stored path back to the same empty value that
                                // DownloadPrefs.getApkPath returns when nothing is stored.
                                DownloadPrefs.setApkPath("");
                                DownloadPrefs.setStatus(DownloadPrefs.STATUS_FAILED);
                                downloadDialog.setReDownloadClick(new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View view) {
                                        // Re-download restarts the whole flow with the same
                                        // arguments. That call dismisses this dialog and builds a
                                        // new dialog and downloader.
                                        AppUpdateNewUtil.startDownload(activity, fragmentManager, downloadBean);
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                });

                                // A forced update gets no ignore handler, so the user can only
                                // retry.
                                if (!downloadBean.isForce()) {
                                    downloadDialog.setIgnoreClick(new View.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(View view) {
                                            downloadDialog.dismiss();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    });
                                }
                                downloadDialog.setCurrentStatus(-1);
                            }

                            @Override
                            public void onPauseDownload() {
                                Logger.logDebug("AppUpdateProUtil_onPauseDownload--->" + System.currentTimeMillis());
                            }

                            @Override
                            public void onStopDownload() {
                                Logger.logDebug("AppUpdateProUtil_onStopDownload--->" + System.currentTimeMillis());
                            }

                        })
                        .build(appContext);

        // Called with an empty callback before start(). The recorded totals are not used here.
        downloader.readHistory(new HistoryCallback() {
            @Override
            public void onReadHistory(int total, int downloaded) {
            }
        });

        downloader.start();

    }

    /**
     * Shows the given dialog, then starts the installer with the URI exactly as passed.
     * FLAG_ACTIVITY_NEW_TASK is set on the intent.
     */
    private static void showInstallIntent(Activity activity, Uri uri, CustomDialog dialog) {
        dialog.show();
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 安装
     */
    public static void installApk(final Activity activity, final String path) {
        File file = new File(path);
        try {
            // From API 26 the app needs the "install unknown apps" permission. When it is missing,
            // the settings page for this package is opened. openApkFile is still called straight
            // after, so both activities are started in turn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean canInstall = activity.getPackageManager().canRequestPackageInstalls();
                if (canInstall) {
                    openApkFile(activity, file);
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    openApkFile(activity, file);
                }
            } else {
                openApkFile(activity, file);
            }
        } catch (Exception e) {
            Logger.logDebug("AppUpdateProUtil--installApk--Exception-->" + e.toString());
        }
    }

    /**
     * 安装
     */
    public static void installApkFromService(final String path, final Context context) {
        File file = new File(path);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean canInstall = context.getPackageManager().canRequestPackageInstalls();
                if (canInstall) {
                    openApkFile(context, file);
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    openApkFile(context, file);
                }
            } else {
                openApkFile(context, file);
            }
        } catch (Exception e) {
            Logger.logDebug("AppUpdateProUtil--installApkFormService--Exception-->" + e.toString());
        }
    }


    protected static void openApkFile(Context context, File file) {
        // A missing file returns silently without launching anything.
        if (!file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            Uri contentUri = FileProvider.getUriForFile(context, AuthorityHelper.getAuthority(context), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }


    /**
     * 版本比较-移动接口 -参数 ver1<ver2 与 ver1>ver2
     *
     * @param verTag1 版本1，
     * @param verTag2 版本2
     * @return 返回true表示版本1小于版本2.返回false表示版本1不小于版本2或者比较失败
     */

    public static boolean isVersionOlder(String verTag1, String verTag2) {
        try {
            if (verTag1.equals(verTag2))
                return false;
            String[] version1Array = verTag1.split("\\.");
            String[] version2Array = verTag2.split("\\.");
            LogHelper.logDebug("AppUpdateNewUtil", "version1Array==" + version1Array.length);
            LogHelper.logDebug("AppUpdateNewUtil", "version2Array==" + version2Array.length);


            int index = 0;
            int minLen = Math.min(version1Array.length, version2Array.length);
            int diff = 0;
            LogHelper.logDebug("AppUpdateNewUtil", "verTag2=2222=" + version1Array[0]);

            // The assignment inside the condition keeps the last non-zero difference, so diff is
            // non-zero exactly when a shared segment differs.
            while (index < minLen && (diff = Integer.parseInt(version1Array[index]) - Integer.parseInt(version2Array[index])) == 0) {
                index++;
            }
            // When every shared segment is equal, the longer version is larger only if one of its
            // extra segments is above zero.
            if (diff == 0) {
                for (int i = index; i < version1Array.length; i++) {
                    if (Integer.parseInt(version1Array[i]) > 0) {
                        return false;
                    }
                }
                for (int i = index; i < version2Array.length; i++) {
                    if (Integer.parseInt(version2Array[i]) > 0) {
                        return true;
                    }
                }
                return false;
            } else {
                return diff < 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 那个版本大
     */
    public static boolean isVersionNewer(String verTag1, String verTag2) {
        try {
            if ("".equals(verTag2) || verTag1.equals(verTag2)) {
                return false;
            }

            String[] version1Array = verTag1.split("\\.");
            String[] version2Array = verTag2.split("\\.");
            int index = 0;
            int minLen = Math.min(version1Array.length, version2Array.length);
            int diff = 0;
            while (index < minLen && (diff = Integer.parseInt(version1Array[index]) - Integer.parseInt(version2Array[index])) == 0) {
                index++;
            }
            if (diff == 0) {
                for (int i = index; i < version1Array.length; i++) {
                    if (Integer.parseInt(version1Array[i]) > 0) {
                        return true;
                    }
                }
                for (int i = index; i < version2Array.length; i++) {
                    if (Integer.parseInt(version2Array[i]) > 0) {
                        return false;
                    }
                }
                return false;
            } else {
                return diff > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A completed check reports through one of these two methods. Failures and non-zero codes go
     * to onNoUpdate.
     */
    public interface UpdateCallback {
        void onUpdateAvailable(Update_Info updateInfo);

        void onNoUpdate();
    }
}
