/*
 * Sets up the dialog window before its content is inflated, binds views with ButterKnife and
 * releases the bindings when the view is destroyed.
 */
package com.lordatix.lib_base.mvp;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 弹窗基类：无标题、透明背景，布局来自 contentResId()，ButterKnife 绑定后依次 initView()、setListener()。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    public abstract int contentResId();

    protected void initView() {
    }

    protected void setListener() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog. requestWindowFeature
        // must run before the content is set, which DialogFragment does after onCreateView.
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View view = inflater.inflate(contentResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after bind, so the bound view fields are already set.
        initView();
        setListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a later onDestroyView does not unbind the same bindings twice.
            unbinder = null;
        }
    }
}
