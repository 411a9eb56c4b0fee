/*
 * Centred dialog fragment whose only control is a close image, shown with this module's
 * full-screen dialog theme. onCreate sets the no-title style and theme before the dialog is built.
 * onCreateView inflates the layout and makes the close image dismiss the dialog. onStart then
 * stretches the window to full width with content height and dims what lies behind it. Dismissal
 * is passed on to an optional listener, and the lifecycle overrides report to FragmentTrackHelper
 * after calling super.
 */
package com.lordatix.lib_view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lordatix.lib_view.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class FirstGoodsStepDialogFragment extends DialogFragment {
    private View.OnClickListener mLeftClickListener;

    private DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(
            DialogInterface.OnDismissListener onDismissListener) {
        // Only one listener is kept, so a later call replaces the earlier one.
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // This runs after super.onDismiss, so the fragment's own dismiss handling finishes before
        // the listener is called.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    private AppCompatImageView img_close;

    private String message;
    /**
     * The arguments bundle is attached but empty, so handleArguments has nothing to read.
     */
    public static FirstGoodsStepDialogFragment newInstance() {
        FirstGoodsStepDialogFragment dialog = new FirstGoodsStepDialogFragment();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_fg_first_goods_step_dialog, container);
        img_close = v.findViewById(R.id.img_close);
        // The click dismisses the dialog first and then reports the clicked view to the analytics
        // helper.
        img_close.setOnClickListener(v1 -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });

        handleArguments(getArguments());
        return v;
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Touching outside the window dismisses the dialog. getDialog is non-null here because the
        // dialog is created before the fragment's view.
        getDialog().setCanceledOnTouchOutside(true);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before onCreateDialog builds the dialog, or it has no
        // effect on that dialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart, when the dialog has been shown, so the size and gravity
        // apply to the visible window.
        Window dialogWindow = getDialog().getWindow();

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // A dim of 0.7 darkens the content behind the dialog to 70%. It takes effect only when
        // setAttributes writes the params back.
        params.dimAmount = 0.7F;

        // Width matches the parent and height wraps the content, so the dialog spans the screen
        // width.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns early on null. For the empty bundle from newInstance it reads nothing either.
     */
    private void handleArguments(Bundle arguments) {
        if (arguments == null) {
            return;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
