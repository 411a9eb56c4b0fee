/*
 * Shows a modal form with one CleanableEditText, a close icon and a commit button, and the caller
 * reads the typed text through getEdtTextString, usually from inside its commit handler.
 * newInstance attaches an empty Bundle. onCreateView inflates the layout and attaches the close
 * and commit handlers set before it ran. The window setup and the FragmentTrackHelper forwarding
 * follow the same lifecycle steps as WeChatRemindDialogFragment.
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
import com.lordatix.lib_view.edittext.CleanableEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class WeChatSettingDialogFragment extends DialogFragment {

    private AppCompatImageView img_cancel;
    private AppCompatTextView btn_right;
    private CleanableEditText edt_we_chat;

    /**
     * Optional; invoked from onDismiss after the base dismiss handling.
     */
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Both handlers are applied only in onCreateView, so they must be set before the dialog is
     * shown; setting them later has no effect on the built views.
     */
    private View.OnClickListener mCommitClickListener;
    private View.OnClickListener mCloseClickListener;

    /**
     * An empty Bundle is still attached so getArguments returns a non-null value when it reaches
     * handleArguments.
     */
    public static WeChatSettingDialogFragment newInstance() {
        WeChatSettingDialogFragment f = new WeChatSettingDialogFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public void setCommitClickListener(View.OnClickListener listener) {
        this.mCommitClickListener = listener;
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        this.mCloseClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_we_chat_setting_dialog, container);
        img_cancel = rootView.findViewById(R.id.img_cancel);
        edt_we_chat = rootView.findViewById(R.id.edt_we_chat);
        // btn_right is the commit button and img_cancel the close icon; their handlers are wired
        // just below.
        btn_right = rootView.findViewById(R.id.btn_right);

        //设置点击事件
        if (mCloseClickListener != null) {
            img_cancel.setOnClickListener(mCloseClickListener);
        }
        if (mCommitClickListener != null) {
            btn_right.setOnClickListener(mCommitClickListener);
        }
        handleArguments(getArguments());//处理参数
        return rootView;
    }

    /**
     * edt_we_chat is assigned only in onCreateView, so this may be called only while the view
     * exists, typically from the commit handler.
     */
    public String getEdtTextString() {
        return edt_we_chat.getText().toString();
    }

    /**
     * Receives the arguments from onCreateView but currently does nothing, since newInstance puts
     * no data in the Bundle.
     */
    private void handleArguments(Bundle args) {

    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Touches outside the form no longer dismiss it, so closing goes through the close icon or
        // the back key.
        getDialog().setCanceledOnTouchOutside(false);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is built, so the title-less full-screen style takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Done in onStart, once the window exists: full width, wrapped height, centered, backdrop
        // dimmed to 0.7.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.7f;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
