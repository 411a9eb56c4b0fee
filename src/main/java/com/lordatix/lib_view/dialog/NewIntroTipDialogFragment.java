/*
 * DialogFragment that shows a tip text from its arguments with a left button and a close icon. The
 * tip travels in the arguments bundle made by newInstance, while the left-button and dismiss
 * listeners live only in fields. onStart stretches the window to full width, centres it and dims
 * what lies behind; touches outside do not close it, though back still can, since cancelable keeps
 * its default.
 */
package com.lordatix.lib_view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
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
 * 首次启动的新手介绍提示：显示提示文字，左按钮交给调用方（去看介绍），关闭按钮直接关闭。
 * Listeners may be set after show(); they are attached when the view exists.
 */
public class NewIntroTipDialogFragment extends DialogFragment {

    private static final String BUNDLE_KEY_TIP = "bundle_key_tip";

    private AppCompatTextView tv_new_intro_tip, btn_new_intro_left;
    private AppCompatImageView img_close;

    /**
     * Kept in a field so it can be attached whenever the view is created.
     */
    private View.OnClickListener mLeftClickListener;
    private DialogInterface.OnDismissListener onDismissListener;

    public static NewIntroTipDialogFragment newInstance(String tip) {
        NewIntroTipDialogFragment f = new NewIntroTipDialogFragment();
        Bundle b = new Bundle();
        b.putString(BUNDLE_KEY_TIP, tip);
        f.setArguments(b);
        return f;
    }

    /**
     * Passing null clears the button's listener when the view already exists.
     */
    public void setmLeftClickListener(View.OnClickListener listener) {
        this.mLeftClickListener = listener;
        if (btn_new_intro_left != null) {
            btn_new_intro_left.setOnClickListener(listener);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The super call handles the fragment's own dismissal first; the stored listener then
        // receives the same dialog.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_dialog_new_intro_tip, container, false);
        tv_new_intro_tip = rootView.findViewById(R.id.tv_new_intro_tip);
        btn_new_intro_left = rootView.findViewById(R.id.btn_new_intro_left);
        img_close = rootView.findViewById(R.id.img_close);
        Bundle args = getArguments();
        // Without arguments the tip view keeps the text from its layout.
        if (args != null) {
            tv_new_intro_tip.setText(args.getString(BUNDLE_KEY_TIP));
        }
        if (mLeftClickListener != null) {
            btn_new_intro_left.setOnClickListener(mLeftClickListener);
        }
        // Close only dismisses; it never calls the left listener.
        img_close.setOnClickListener(v -> dismiss());
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style and theme take effect only when set before the dialog is created, hence onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only outside touches are blocked here; back still cancels.
        getDialog().setCanceledOnTouchOutside(false);
        // Reports the view creation to the Sensors Data tracker.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // These are the window's own attributes, so the width and height set by setLayout are kept
        // by the final setAttributes.
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.7f;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
