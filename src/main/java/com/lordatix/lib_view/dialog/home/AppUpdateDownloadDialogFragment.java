/*
 * Shows download progress for an app update as states set by the caller. Setters store status,
 * percentage and button listeners in fields and call refresh, which runs bindViews on the main
 * thread; bindViews rebuilds the whole screen from the fields each time, hiding all buttons and
 * then showing those the status needs. onCreateView also calls bindViews, so setters may be called
 * before or after the view exists. Back and outside touches cannot close it.
 */
package com.lordatix.lib_view.dialog.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.lordatix.lib_view.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * 下载新版本的进度弹框。状态：0 准备下载，1 下载中（进度百分比），100 下载完成（安装），-1 下载失败（重新下载、忽略）。
 * The download reports from its own threads, so every change is applied on the main thread; values
 * set before the view exists are applied when it is created.
 */
public class AppUpdateDownloadDialogFragment extends DialogFragment {

    private static final int STATUS_FAILED = -1;
    private static final int STATUS_START = 0;
    private static final int STATUS_DOWNLOADING = 1;
    private static final int STATUS_COMPLETED = 100;

    /**
     * Tied to the main looper, so posted binds run on the UI thread whatever thread calls the
     * setters.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ProgressBar progress_update_download;
    private AppCompatTextView tv_update_download_status, tv_update_download_rate, btn_install, btn_re_download, btn_ignore;

    /**
     * Any value other than the three named states falls to the default branch and shows the start
     * screen.
     */
    private int currentStatus = STATUS_START;
    /**
     * Stored as given and clamped to 0..100 only when drawn.
     */
    private int currentRate;
    private View.OnClickListener installClick;
    private View.OnClickListener reDownloadClick;
    private View.OnClickListener ignoreClick;

    public static AppUpdateDownloadDialogFragment newInstance() {
        AppUpdateDownloadDialogFragment f = new AppUpdateDownloadDialogFragment();
        // Empty arguments: all state arrives through the setters, not the bundle.
        f.setArguments(new Bundle());
        return f;
    }

    public void setCurrentStatus(int status) {
        this.currentStatus = status;
        refresh();
    }

    /**
     * @param rate 下载百分比 0-100
     */
    public void setCurrentRate(int rate) {
        this.currentRate = rate;
        refresh();
    }

    public void setInstallClick(View.OnClickListener listener) {
        this.installClick = listener;
        refresh();
    }

    public void setReDownloadClick(View.OnClickListener listener) {
        this.reDownloadClick = listener;
        refresh();
    }

    public void setIgnoreClick(View.OnClickListener listener) {
        this.ignoreClick = listener;
        refresh();
    }

    private void refresh() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bindViews();
        } else {
            // The posted bind reads the fields when it runs, so several quick calls may all show
            // the latest values.
            mainHandler.post(this::bindViews);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_dialog_app_update_download, container, false);
        progress_update_download = rootView.findViewById(R.id.progress_update_download);
        tv_update_download_status = rootView.findViewById(R.id.tv_update_download_status);
        tv_update_download_rate = rootView.findViewById(R.id.tv_update_download_rate);
        btn_install = rootView.findViewById(R.id.btn_install);
        btn_re_download = rootView.findViewById(R.id.btn_re_download);
        btn_ignore = rootView.findViewById(R.id.btn_ignore);
        progress_update_download.setMax(100);
        bindViews();
        return rootView;
    }

    private void bindViews() {
        // Views are not inflated yet; the values wait in fields until onCreateView binds them.
        if (progress_update_download == null) {
            return;
        }
        // Set again on every bind, so a null listener clears that button's handler.
        btn_install.setOnClickListener(installClick);
        btn_re_download.setOnClickListener(reDownloadClick);
        btn_ignore.setOnClickListener(ignoreClick);
        // Example: rate 120 shows 100% and rate -5 shows 0%.
        int rate = Math.max(0, Math.min(100, currentRate));
        // Hiding all buttons first means a move from failed back to downloading also hides retry
        // and ignore.
        btn_install.setVisibility(View.GONE);
        btn_re_download.setVisibility(View.GONE);
        btn_ignore.setVisibility(View.GONE);
        switch (currentStatus) {
            case STATUS_DOWNLOADING:
                tv_update_download_status.setText(R.string.view_update_downloading);
                progress_update_download.setProgress(rate);
                tv_update_download_rate.setText(rate + "%");
                break;
            case STATUS_COMPLETED:
                tv_update_download_status.setText(R.string.view_update_download_completed);
                progress_update_download.setProgress(100);
                tv_update_download_rate.setText("100%");
                btn_install.setVisibility(View.VISIBLE);
                break;
            case STATUS_FAILED:
                // The progress bar and percentage keep whatever the previous state showed.
                tv_update_download_status.setText(R.string.view_update_download_failed);
                btn_re_download.setVisibility(View.VISIBLE);
                // Without an ignore action (a forced update) the user can only try again.
                btn_ignore.setVisibility(ignoreClick != null ? View.VISIBLE : View.GONE);
                break;
            // Covers STATUS_START and any unknown status.
            default:
                tv_update_download_status.setText(R.string.view_update_download_start);
                progress_update_download.setProgress(0);
                tv_update_download_rate.setText("0%");
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
        // The download decides when this closes.
        setCancelable(false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, wrapped height, centred, with a 0.7 dim behind; the params object is the
        // window's own, so setLayout's size survives setAttributes.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.7f;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
