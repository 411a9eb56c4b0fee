/*
 * Base dialog fragment for subclasses to show on an activity's support fragment manager.
 * showStyleDialog first checks that the activity is still alive and stores it. It then calls
 * showCheckInDialog, which removes and re-adds this fragment in a single transaction.
 * onCreateDialog keeps the dialog it builds in mDialog, which getDialog, isShowing and
 * onViewCreated then read. Dismissal is passed on to an optional listener, and the lifecycle
 * overrides call super before reporting to the analytics FragmentTrackHelper.
 */
package com.lordatix.lib_view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * @package:com.lordatix.lib_view.dialog
 * @description:弹窗基类
 */
public abstract class AnzoUiBaseDialogFragment extends DialogFragment {

    /**
     * Set only by showStyleDialog, so it stays null when the fragment is shown through
     * showCheckInDialog directly.
     */
    protected FragmentActivity mFragmentActivity;

    /**
     * Assigned in onCreateDialog and returned by getDialog, so it is null until the dialog has
     * been built.
     */
    protected Dialog mDialog;

    protected DialogInterface.OnDismissListener mDismissListener;

    protected String mContentMessage;

    /**
     * The annotation is needed because isDestroyed requires API 17. Nothing is shown when the
     * activity is null, finishing or destroyed.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showStyleDialog(FragmentActivity fragmentActivity) {
        if (fragmentActivity==null||fragmentActivity.isFinishing()||fragmentActivity.isDestroyed()){
            return;
        }
        mFragmentActivity = fragmentActivity;
        // Every dialog shown this way shares the same fixed tag.
        showCheckInDialog(fragmentActivity.getSupportFragmentManager(), "dialogFragment");
    }

    public void showCheckInDialog(FragmentManager manager, String tag) {
        //先删除再添加
        FragmentTransaction transaction = manager.beginTransaction();
        // The remove runs before the add inside the same transaction, so a fragment already added
        // to this manager is taken out before being added again.
        transaction.remove(this);
        transaction.add(this, tag);
        // Unlike commit, this does not throw once the host has saved its state. The transaction
        // can then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestWindowFeature must be called before the dialog's content is set, and that happens
        // later when the fragment's view is attached.
        mDialog = super.onCreateDialog(savedInstanceState);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return mDialog;
    }


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // This runs after super.onDismiss, so the fragment's own dismiss handling finishes before
        // the listener is called.
        if (mDismissListener != null) {
            mDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Returns the dialog stored by onCreateDialog, and is null before that.
     */
    @Override
    public Dialog getDialog() {
        return mDialog;
    }

    public String getContentMessage() {
        return mContentMessage;
    }

    public void setContentMessage(String mContentMessage) {
        this.mContentMessage = mContentMessage;
    }

    /**
     * Returns false while no dialog has been created yet.
     */
    public boolean isShowing() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }

    public void setDismissListener(DialogInterface.OnDismissListener mListener) {
        this.mDismissListener = mListener;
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
