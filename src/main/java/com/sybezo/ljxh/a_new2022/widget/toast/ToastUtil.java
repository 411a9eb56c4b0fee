/*
 * Shows short toasts from any thread by doing the work on the main looper. The last toast is kept
 * in a static field so that each new message cancels the one before it.
 */
package com.sybezo.ljxh.a_new2022.widget.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sybezo.ljxh.GuideApplication;

/**
 * 全局短提示：用应用 Context 显示，新的提示替换正在显示的提示；可在任意线程调用
 */
public class ToastUtil {

    private static Toast toast;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(final String message) {
        // Null or empty messages are dropped, so callers need no checks of their own.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(message);
        } else {
            mainHandler.post(() -> showNow(message));
        }
    }

    /**
     * Runs only on the main thread, which keeps every read and write of the static toast on one
     * thread.
     */
    private static void showNow(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(GuideApplication.getAppContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * This and the three methods below behave exactly like show.
     */
    public static void showToast(String message) {
        show(message);
    }

    public static void showError(String message) {
        show(message);
    }

    public static void showErrorToast(String message) {
        show(message);
    }

    public static void showSuccess(String message) {
        show(message);
    }
}
