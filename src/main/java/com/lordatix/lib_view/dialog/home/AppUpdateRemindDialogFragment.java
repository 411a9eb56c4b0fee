/*
 * Shows an update reminder dialog whose text, force flag and three click listeners are stored in
 * fields and pushed onto the views by bindViews. Setters may run before the view exists; bindViews
 * does nothing until onCreateView has found the views, and onCreateView then applies everything
 * stored so far. After showing, each setter re-applies at once. The buttons do not dismiss the
 * dialog themselves, so each listener decides what happens. Forcing hides the ignore and close
 * controls and turns off back-key cancelling; touches outside never cancel.
 */
package com.lordatix.lib_view.dialog.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lordatix.lib_view.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * 版本更新提醒：显示更新内容，“立即更新”“忽略此版本”和关闭按钮交给调用方；强制更新时不能忽略、关闭或取消。
 * Values and listeners may be set before or after the dialog is shown.
 */
public class AppUpdateRemindDialogFragment extends DialogFragment {

    /**
     * Null until onCreateView runs; bindViews uses tv_update_message being null as its "not
     * inflated yet" signal.
     */
    private AppCompatTextView tv_update_message, btn_update, btn_ignore;
    private AppCompatImageView img_close;

    /**
     * Kept here so values set before inflation are not lost and can be re-bound.
     */
    private CharSequence message;
    private boolean force;
    private View.OnClickListener onUpdateClickListener;
    private View.OnClickListener onCloseClickListener;
    private View.OnClickListener onIgnoreClickListener;

    /**
     * Attaches an empty Bundle so getArguments() is non-null for callers that add extras later.
     */
    public static AppUpdateRemindDialogFragment newInstance() {
        AppUpdateRemindDialogFragment f = new AppUpdateRemindDialogFragment();
        f.setArguments(new Bundle());
        return f;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        bindViews();
    }

    public void setForce(boolean force) {
        this.force = force;
        // Cancelable only when not forced, so the back key cannot close a forced update.
        setCancelable(!force);
        bindViews();
    }

    public void setOnUpdateClickListener(View.OnClickListener listener) {
        this.onUpdateClickListener = listener;
        bindViews();
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        this.onCloseClickListener = listener;
        bindViews();
    }

    public void setOnIgnoreClickListener(View.OnClickListener listener) {
        this.onIgnoreClickListener = listener;
        bindViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_dialog_app_update_remind, container, false);
        tv_update_message = rootView.findViewById(R.id.tv_update_message);
        btn_update = rootView.findViewById(R.id.btn_update);
        btn_ignore = rootView.findViewById(R.id.btn_ignore);
        img_close = rootView.findViewById(R.id.img_close);
        // Lets long release notes scroll inside the text view instead of being cut off.
        tv_update_message.setMovementMethod(new ScrollingMovementMethod());
        // Applies any message, flag or listeners set before the view existed.
        bindViews();
        return rootView;
    }

    /**
     * Re-applies every stored value on each call, so any setter order gives the same final state.
     */
    private void bindViews() {
        if (tv_update_message == null) {
            return;
        }
        tv_update_message.setText(message);
        btn_update.setOnClickListener(onUpdateClickListener);
        btn_ignore.setOnClickListener(onIgnoreClickListener);
        img_close.setOnClickListener(onCloseClickListener);
        // A forced update offers no way out but updating.
        btn_ignore.setVisibility(force || onIgnoreClickListener == null ? View.GONE : View.VISIBLE);
        img_close.setVisibility(force ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, before the dialog is built, for the no-title full-screen style to take
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside taps never cancel, even for a non-forced update; only the back key (when
        // cancelable) or the buttons do.
        getDialog().setCanceledOnTouchOutside(false);
        // Reports view creation to the Sensors Analytics SDK for its automatic fragment tracking.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the size and dim are re-applied after the window is re-shown.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.7f;
        // Full screen width, height only as tall as the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
