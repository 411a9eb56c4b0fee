/*
 * Shows a sheet pinned to the bottom of the screen with a grid of share entries: four fixed
 * entries plus an optional fifth. It reports the tapped entry's action type to a callback the
 * caller supplies. The caller builds it with newInstance, sets the item and dismiss listeners, and
 * shows it. onCreate picks the untitled full-screen style, onCreateView builds the entry list and
 * the grid, and onStart stretches the window across the bottom. The copy-entry flag is read only
 * while the view is built, so it has to be in the arguments before the dialog is shown.
 */
package com.sybezo.ljxh.a_new2022.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.widget.share.ShareGridAdapter;
import com.sybezo.ljxh.a_new2022.widget.share.model.ShareItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CommonShareDialogFragment1 extends DialogFragment {

    /**
     * Gets the action type number stored on the tapped ShareItem, not its grid position.
     */
    public interface onShareCallback {
        void onItemClick(int action);
    }

    private LinearLayout mLinearPopShareTitleBase;
    private TextView mTvPopShareTitle;
    private GridView mGridPopShare;
    private LinearLayout mLinearPopShareCancel;
    /**
     * May stay null: a tap is then still recorded for analytics, but nothing else happens.
     */
    onShareCallback onItemClickListener;
    private DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * The dismiss listener runs after the base handling. When no listener was set, dismissal still
     * completes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * This instance has no arguments, so getArguments() is null and the copy entry is left out,
     * giving four entries.
     */
    public static CommonShareDialogFragment1 newInstance() {
        return new CommonShareDialogFragment1();
    }

    /**
     * The flag is stored under "showcopy". True adds a fifth entry, and false gives the same four
     * entries as the no-argument factory.
     */
    public static CommonShareDialogFragment1 newInstance(boolean isShowCopyLink) {
        Bundle sendBundle = new Bundle();
        sendBundle.putBoolean("showcopy", isShowCopyLink);
        CommonShareDialogFragment1 fragment = new CommonShareDialogFragment1();
        fragment.setArguments(sendBundle);
        return fragment;
    }

    public void setOnItemClickListener(onShareCallback onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_common_pop_share, container);
        mLinearPopShareTitleBase = contentView.findViewById(R.id.linear_pop_share_title_base);
        mTvPopShareTitle = contentView.findViewById(R.id.tv_pop_share_title);
        mGridPopShare = contentView.findViewById(R.id.grid_pop_share);
        mLinearPopShareCancel = contentView.findViewById(R.id.linear_pop_share_cancel);
        // Cancel closes the dialog before the click is recorded. dismiss goes through onDismiss,
        // so the caller's dismiss listener also runs.
        mLinearPopShareCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        // Entries are added in display order. Each carries a title, an icon and the action type
        // that is later handed to the callback. Only the third entry also gets flag 1, which
        // travels to the adapter with the item.
        List<ShareItem> list = new ArrayList<>();
        ShareItem item = new ShareItem();
        item.setTitle("微信好友");
        item.setActionType(2);
        item.setIconRes(R.drawable.share_weixin);
        list.add(item);
        item = new ShareItem();
        item.setTitle("朋友圈");
        item.setActionType(7);
        item.setIconRes(R.drawable.share_circle);
        list.add(item);
        item = new ShareItem();
        item.setTitle("QQ");
        item.setFlag(1);
        item.setActionType(1);
        item.setIconRes(R.drawable.share_qq);
        list.add(item);
        item = new ShareItem();
        item.setTitle("微博");
        item.setActionType(3);
        item.setIconRes(R.drawable.share_weibo);
        list.add(item);
        // A bundle that lacks the key counts as true. With no bundle at all, the entry is skipped.
        if (getArguments() != null && getArguments().getBoolean("showcopy", true)) {
            item = new ShareItem();
            item.setTitle("复制链接");
            item.setActionType(4);
            item.setIconRes(R.drawable.share_copy_link);
            list.add(item);
        }
        // One column per entry keeps every entry on a single row: 4 columns without the copy
        // entry, 5 with it.
        mGridPopShare.setNumColumns(list.size());
        ShareGridAdapter adapter = new ShareGridAdapter(getActivity(), list);
        mGridPopShare.setAdapter(adapter);

        // The action type is looked up through the adapter by position. A tap on position 1
        // therefore passes 7, not 1. The dialog stays open after a tap.
        mGridPopShare.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(adapter.getItemAt(position).getActionType());
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        return contentView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applied once the dialog exists. A tap outside the sheet then closes it and triggers
        // onDismiss.
        getDialog().setCanceledOnTouchOutside(true);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the no-title full-screen
        // theme to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens in onStart, once the dialog window exists. The width fills the screen,
        // the height wraps the sheet, and bottom gravity anchors it under the dimmed background.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.7f; // 透明度
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each tracking override calls the base method first and then reports the state change to the
     * analytics helper.
     */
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
