/*
 * Runtime-permission helpers for an Activity. The three check methods share one sequence: collect
 * the permissions not yet granted, request them with REQUEST_CODE, then scan the missing ones with
 * shouldShowRequestPermissionRationale. The dialog and toast variants also consult a stored
 * "requested before" flag, and on finding a permanently denied permission they lead the user to
 * the app's settings. The activity's permission-result arguments are meant to go to
 * onRequestPermissionsResult, which maps them onto a PermissionCallBack. openPermissionSettings
 * picks a manufacturer-specific settings screen and falls back to the standard app-details page.
 */
package com.sybezo.ljxh.a_new2022.util.perm;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.PermissionChecker;

import com.sybezo.ljxh.a_new2022.dialog.CommonDialog;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.storage.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 6.0 权限管理
 */
public class PermissionUtil {
    /**
     * Passed with every request this class makes, so the activity's result callback can recognise
     * these requests.
     */
    public static final int REQUEST_CODE = 12;
    /**
     * Holds the dialog last built by showPermissionDialog, so a later check can dismiss it before
     * showing a new one. Being static, it keeps its Activity referenced until it is replaced.
     */
    static CommonDialog dialog;
    /**
     * Lowercased once when the class loads, so the manufacturer checks in openPermissionSettings
     * ignore case.
     */
    private static final String manufacturer = Build.MANUFACTURER.toLowerCase();

    // 混合鉴权方式：
    // checkAndRequestPermissions 鉴权结果用于判断是否已授权，无法区分是否为首次申请授权
    // shouldShowRequestPermissionRationale 结果判断权限状态--可以记录用户是否选择了不再提示选项被禁止
    public static boolean checkAndRequestPermissions(Activity activity, String ... permissions) {
        // 先检测权限再判断是否显示Rationale
        List<String> requestPermissions = new ArrayList<>();
        // The return value only says whether every permission was granted at call time. The
        // request is asynchronous and the user's answer arrives later through the activity
        // callback. Empty input returns true and requests nothing.
        boolean hasAllGranted = true;// 是否已经拥有了所有权限
        for (String permission : permissions) {
            int permissionStatus = PermissionChecker.checkSelfPermission(activity, permission);
            Logger.logDebug("PermissionUtil--------checkPermission--->"+permission);
            Logger.logDebug("PermissionUtil--------permissionStatus--->"+permissionStatus);
            if (permissionStatus != PermissionChecker.PERMISSION_GRANTED) {
                hasAllGranted = false;
                requestPermissions.add(permission);
            }
        }
        if (!hasAllGranted) {
            requestPermissions(activity, REQUEST_CODE, requestPermissions.toArray(new String[requestPermissions.size()]));
        }
        boolean hasAlwaysDeniedPermission = false;
        // The rationale scan runs right after an asynchronous request, so it reflects the state
        // before the user answers the new prompt.
        for(String permission : requestPermissions){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(!activity.shouldShowRequestPermissionRationale(permission)){
                    hasAlwaysDeniedPermission = true;
                    break;
                }
            }
        }

        Logger.logDebug("PermissionUtil--------hasAlwaysDeniedPermission--->"+hasAlwaysDeniedPermission);
        return hasAllGranted;
    }



    /**
     * 检查权限，如果某个权限被永久拒绝，则弹窗提示用户去应用设置中手动开启权限
     *
     * @param activity    Context
     * @param permissions 权限列表，可以为多个权限
     * @return 所有权限均免授权通过，返回true
     */
    public static boolean checkPermissionsWithSettingsGuide(Activity activity, String... permissions) {
        // 先检测权限再判断是否显示Rationale
        List<String> requestPermissionList = new ArrayList<>();
        boolean hasAllGranted = true;// 是否已经拥有了所有权限
        for (String permission : permissions) {
            int permissionStatus = PermissionChecker.checkSelfPermission(activity, permission);
            Logger.logDebug("PermissionUtil--------checkPermission--->"+permission);
            Logger.logDebug("PermissionUtil--------permissionStatus--->"+permissionStatus);
            if (permissionStatus != PermissionChecker.PERMISSION_GRANTED) {
                hasAllGranted = false;
                requestPermissionList.add(permission);
            }
        }
        // Only the missing permissions are requested; already granted ones are left out of the
        // array.
        if (!hasAllGranted) {
            requestPermissions(activity, REQUEST_CODE, requestPermissionList.toArray(new String[requestPermissionList.size()]));
        }
        String alwaysDeniedPermission = "";
        boolean hasAlwaysDeniedPermission = false;
        // shouldShowRequestPermissionRationale is false both for a permission never asked for and
        // for one denied with "don't ask again". Checking wasRequestedBefore first separates the
        // two, so a first request never opens the settings dialog.
        for(String permission : requestPermissionList){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The first missing permission that was requested before and has no rationale is taken
                // as permanently denied and used for the dialog label. Any later ones are not examined.
                if(wasRequestedBefore(activity, permission) && !activity.shouldShowRequestPermissionRationale(permission)){
                    hasAlwaysDeniedPermission = true;
                    alwaysDeniedPermission = permission;
                    break;
                }
            }
        }
        if(hasAlwaysDeniedPermission){
            // An earlier dialog from this class is dismissed first, so two stacked dialogs are not
            // left on screen.
            if (dialog!=null) dialog.dismiss();
            showPermissionDialog(activity, alwaysDeniedPermission);
        }

        Logger.logDebug("PermissionUtil--------hasAlwaysDeniedPermission--->"+hasAlwaysDeniedPermission);
        return hasAllGranted;
    }

    /**
     * 权限Toast引导前往权限前去开启
     *
     * @param activity    Context
     * @return 所有权限均免授权通过，返回true
     */
    public static boolean checkPermissionsWithToast(FragmentActivity activity, String... permissions) {
        // 先检测权限再判断是否显示Rationale
        List<String> requestPermissionList = new ArrayList<>();
        boolean hasAllGranted = true;// 是否已经拥有了所有权限
        for (String permission : permissions) {
            int permissionStatus = PermissionChecker.checkSelfPermission(activity, permission);
            Logger.logDebug("PermissionUtil--------checkPermission--->"+permission);
            Logger.logDebug("PermissionUtil--------permissionStatus--->"+permissionStatus);
            if (permissionStatus != PermissionChecker.PERMISSION_GRANTED) {
                hasAllGranted = false;
                requestPermissionList.add(permission);
            }
        }
        // Same request step as in the dialog variant; the toast path below differs only in how it
        // guides the user.
        if (!hasAllGranted) {
            requestPermissions(activity, REQUEST_CODE, requestPermissionList.toArray(new String[requestPermissionList.size()]));
        }
        String alwaysDeniedPermission = "";
        boolean hasAlwaysDeniedPermission = false;
        for(String permission : requestPermissionList){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(wasRequestedBefore(activity, permission) && !activity.shouldShowRequestPermissionRationale(permission)){
                    hasAlwaysDeniedPermission = true;
                    alwaysDeniedPermission = permission;
                    break;
                }
            }
        }
        if(hasAlwaysDeniedPermission){
            // The label comes from getPermissionLabel. For example, ACCESS_FINE_LOCATION gives
            // "请先开启定位信息".
            ToastUtil.show("请先开启"+getPermissionLabel(activity, alwaysDeniedPermission));
            // The settings page opens right away, with no confirmation step like the dialog
            // variant has.
            openAppSettings(activity);
        }
        Logger.logDebug("PermissionUtil--------hasAlwaysDeniedPermission--->"+hasAlwaysDeniedPermission);
        return hasAllGranted;
    }

    /**
     * Checks only: nothing is requested and no prompt or flag is touched. An empty argument list
     * returns true.
     */
    public static boolean hasPermissions(Activity activity, String... permissions) {
        List<String> requestPermissions = new ArrayList<>();
        boolean hasAllGranted = true;// 是否已经拥有了所有权限
        for (String permission : permissions) {
            int permissionStatus = PermissionChecker.checkSelfPermission(activity, permission);
            if (permissionStatus != PermissionChecker.PERMISSION_GRANTED) {
                hasAllGranted = false;
                requestPermissions.add(permission);
            }
        }

        return hasAllGranted;
    }

    private static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Returns the stored flag and, as a side effect, sets it on the first call. So the first call
     * for a permission returns false and every later one returns true, even after a restart,
     * because it lives in the "permission_util_requested" preferences. Callers evaluate it before
     * the rationale check, so it is recorded only for permissions the scan reaches before
     * breaking.
     */
    private static boolean wasRequestedBefore(Context context, String permission) {
        boolean requested = (Boolean) SharedPrefsUtil.get(context, "permission_util_requested", permission, false);
        if (!requested) {
            SharedPrefsUtil.put(context, "permission_util_requested", permission, true);
        }
        return requested;
    }

    /**
     * Calls onGranted when no result is denied, and onDenied when grantResults is empty, for example
     * after an interrupted request.
     */
    public static void onRequestPermissionsResult(Activity activity, @NonNull String[] permissions, @NonNull int[] grantResults, PermissionCallBack callBack) {
        // deniedList stores indices into permissions, not the names. For example, grantResults {0,
        // -1, -1} gives deniedList [1, 2].
        int length = grantResults.length;
        List<Integer> deniedList = new ArrayList<>();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(i);
                }
            }
        }
        if (length == 0) {
            callBack.onDenied();
        } else if (deniedList.size() == 0) {
            callBack.onGranted();
        } else {
            // Dispatching starts at the first denied index; the else branch guarantees deniedList
            // is non-empty.
            dispatchPermissionResult(activity, callBack, permissions, deniedList, 0);
        }
    }

    /**
     * Walks the denied indices recursively. The first one that still shows a rationale yields
     * onDenied; if none does, the last step yields onDeniedPermanently. With denied [1, 2], a
     * rationale for permissions[1] gives onDenied; otherwise index 2 decides between onDenied and
     * onDeniedPermanently.
     */
    private static void dispatchPermissionResult(Activity activity, PermissionCallBack callBack, String[] permissions, List<Integer> deniedList, int index) {
        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[deniedList.get(index)]);
        if (showRationale) {
            callBack.onDenied();
        } else if (index < deniedList.size() - 1) {
            dispatchPermissionResult(activity, callBack, permissions, deniedList, ++index);
        } else {
            callBack.onDeniedPermanently();
        }
    }

    /**
     * Opens the app's system details page. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
     * start it, and a failure to start is printed rather than thrown.
     */
    public static void openAppSettings(Context context){
        final String packageName = context.getPackageName();

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 适配华为、小米、oppo、vivo、魅族等厂商的权限设置页面
    public static void openPermissionSettings(Context context) {
        Intent intent;

        // The first matching manufacturer wins; anything unmatched gets the standard app-details
        // page.
        if (manufacturer.contains("huawei")) {
            intent = getHuaweiSettingsIntent(context);
        } else if (manufacturer.contains("xiaomi")) {
            intent = getXiaomiSettingsIntent(context);
        } else if (manufacturer.contains("oppo")) {
            intent = getOppoSettingsIntent(context);
        } else if (manufacturer.contains("vivo")) {
            intent = getVivoSettingsIntent(context);
        } else if (manufacturer.contains("meizu")) {
            intent = getMeizuSettingsIntent(context);
        } else {
            intent = getAppDetailsIntent(context);
        }

        // If the chosen screen fails to start, the app-details page is tried instead. That second
        // start has no try block, so its exception reaches the caller.
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Intent fallbackIntent = getAppDetailsIntent(context);
            fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(fallbackIntent);
        }
    }

    private static Intent getAppDetailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    /**
     * The vendor component is used only if isIntentResolvable finds it; otherwise the app-details
     * page is returned.
     */
    private static Intent getHuaweiSettingsIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.TkToolsActivity");
        if (isIntentResolvable(context, intent)) {
            return intent;
        }
        return getAppDetailsIntent(context);
    }

    private static Intent getXiaomiSettingsIntent(Context context) {
        return getAppDetailsIntent(context);
    }


    /**
     * Two vendor components are tried in order on the same intent, which keeps the "packagename"
     * extra. The app-details page is the last resort.
     */
    private static Intent getVivoSettingsIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra("packagename", context.getPackageName());
        intent.setClassName("com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
        if (isIntentResolvable(context, intent)) {
            return intent;
        }

        intent.setClassName("com.iqoo.secure",
                "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
        if (isIntentResolvable(context, intent)) {
            return intent;
        }

        return getAppDetailsIntent(context);
    }

    /**
     * Same two-step lookup as for vivo, with the extra named "packageName".
     */
    private static Intent getOppoSettingsIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra("packageName", context.getPackageName());
        intent.setClassName("com.color.safecenter",
                "com.color.safecenter.permission.PermissionManagerActivity");
        if (isIntentResolvable(context, intent)) {
            return intent;
        }

        intent.setClassName("com.oppo.safe",
                "com.oppo.safe.permission.PermissionAppListActivity");
        if (isIntentResolvable(context, intent)) {
            return intent;
        }

        return getAppDetailsIntent(context);
    }


    /**
     * Uses both a custom action and an explicit component, and checks that the pair resolves
     * before returning it.
     */
    private static Intent getMeizuSettingsIntent(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.putExtra("packageName", context.getPackageName());
        intent.setClassName("com.meizu.safe",
                "com.meizu.safe.security.AppSecActivity");
        if (isIntentResolvable(context, intent)) {
            return intent;
        }

        return getAppDetailsIntent(context);
    }


    /**
     * True when at least one activity matches the intent under MATCH_DEFAULT_ONLY.
     */
    private static boolean isIntentResolvable(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Builds a cancelable two-button dialog. The positive button opens the app settings and then
     * dismisses; the negative button only dismisses. The new dialog is stored in the static field
     * before it is shown.
     */
    private static void showPermissionDialog(Activity activity, String deniedPermission) {
        CommonDialog.DialogBuilder builder = new CommonDialog.DialogBuilder(activity);
        builder.setCancelable(true);
        builder.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings(activity);
                dialog.dismiss();
            }
        });
        String permissionLabel = getPermissionLabel(activity, deniedPermission);
        // Title and message both embed the same label. For example, READ_EXTERNAL_STORAGE gives
        // the title "需要提供文件读写权限".
        builder.setTitle(String.format(Locale.CHINESE, "需要提供%s", permissionLabel));
        builder.setMessage(String.format(Locale.CHINESE, "使用该功能需要您提供%s，可在系统设置中开启", permissionLabel));
        builder.setPositiveText("去设置");
        builder.setNegativeText("取消");
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });

    }

    /**
     * The location, storage and phone groups get specific labels. Camera, contacts, accounts and
     * audio break without changing the label, so they keep "相关权限", and any other permission gets
     * "". A null permission throws, as a switch on a null String does.
     */
    public static String getPermissionLabel(Context context, String permission){
        String label = "相关权限";
        switch (permission){
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                label = "定位信息";
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                label = "文件读写权限";
                break;
            case Manifest.permission.CAMERA:
                break;
            case Manifest.permission.READ_CONTACTS:
                break;
            case Manifest.permission.WRITE_CONTACTS:
                break;
            case Manifest.permission.GET_ACCOUNTS:
                break;
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.READ_CALL_LOG:
            case Manifest.permission.WRITE_CALL_LOG:
            case Manifest.permission.ADD_VOICEMAIL:
            case Manifest.permission.USE_SIP:
            case Manifest.permission.PROCESS_OUTGOING_CALLS:
            case Manifest.permission.READ_PHONE_NUMBERS:
            case Manifest.permission.ANSWER_PHONE_CALLS:
                label = "设备状态信息";
                break;
            case Manifest.permission.RECORD_AUDIO:
                break;
            default:
                label = "";
                break;
        }

        return label;
    }

    /**
     * Each onRequestPermissionsResult call invokes exactly one of these three methods.
     */
    public interface PermissionCallBack {
        void onGranted();
        void onDenied();
        void onDeniedPermanently();
    }
}
