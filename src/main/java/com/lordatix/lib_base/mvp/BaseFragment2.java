/*
 * Inflates the layout id from setContentId, binds ButterKnife fields to that view and then calls
 * the initView hook. The Unbinder is released in onDestroyView so bound fields are not kept once
 * the view is gone.
 */
package com.lordatix.lib_base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 简单 Fragment 基类：布局来自 setContentId()，ButterKnife 绑定后调用 initView()，视图销毁时解绑。
 */
public abstract class BaseFragment2 extends Fragment {

    private Unbinder unbinder;

    public abstract int setContentId();

    protected void initView() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setContentId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
