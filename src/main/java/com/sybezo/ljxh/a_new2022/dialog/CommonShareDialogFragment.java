/*
 * Bottom share sheet: onCreateView builds one row of share targets and reports the tapped target's
 * action type through onShareCallback, leaving the actual sharing to the caller. Arguments control
 * two optional targets, the copy entry and the save-image entry. onCreate picks a full-screen,
 * no-title style, onStart pins the window to the bottom at full width over a dimmed backdrop, and
 * dismissal is passed on to an optional external listener. The remaining overrides report
 * visibility changes to the analytics tracker after the normal lifecycle work.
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

/**
 * @packName com.sybezo.ljxh.a_new2022.dialog
 * 分享弹窗
 */
public class CommonShareDialogFragment extends DialogFragment {
    private LinearLayout mLinearPopShareTitleBase;
    private TextView mTvPopShareTitle;
    private GridView mGridPopShare;
    private LinearLayout mLinearPopShareCancel;

    /**
     * May stay null; taps are then only reported to analytics.
     */
    onShareCallback onItemClickListener;

    private DialogInterface.OnDismissListener onDismissListener;
    public void setOnDismissListener(DialogInterface.OnDismissListener listener){
        this.onDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The external listener is called after DialogFragment's own dismiss handling.
        super.onDismiss(dialog);

        if(onDismissListener != null){
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Has no arguments, so the copy entry is shown and the save entry is not.
     */
    public static CommonShareDialogFragment newInstance() {
        return new CommonShareDialogFragment();
    }

    /**
     * Sets only showcopy: false drops the copy entry and true keeps it.
     */
    public static CommonShareDialogFragment newInstance(boolean showCopy) {
        Bundle args = new Bundle();
        args.putBoolean("showcopy", showCopy);
        CommonShareDialogFragment f = new CommonShareDialogFragment();
        f.setArguments(args);
        return f;
    }

    public void setOnItemClickListener(onShareCallback onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_pop_share, container);
        mLinearPopShareTitleBase = (LinearLayout) view.findViewById(R.id.linear_pop_share_title_base);
        mTvPopShareTitle = (TextView) view.findViewById(R.id.tv_pop_share_title);
        mGridPopShare = (GridView) view.findViewById(R.id.grid_pop_share);
        mLinearPopShareCancel = (LinearLayout) view.findViewById(R.id.linear_pop_share_cancel);
        mLinearPopShareCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The four social targets are added in this order every time; their action types are the
        // values the callback passes on.
        List<ShareItem> shareItems = new ArrayList<>();
        ShareItem wcShareItem = new ShareItem();
        wcShareItem.setTitle("微信好友");
        wcShareItem.setActionType(2);
        wcShareItem.setIconRes(R.drawable.share_weixin);
        shareItems.add(wcShareItem);
        ShareItem pcShareItem = new ShareItem();
        pcShareItem.setTitle("朋友圈");
        pcShareItem.setActionType(7);
        pcShareItem.setIconRes(R.drawable.share_circle);
        shareItems.add(pcShareItem);
        ShareItem qqShareItem = new ShareItem();
        qqShareItem.setTitle("QQ");
        qqShareItem.setFlag(1);
        qqShareItem.setActionType(1);
        qqShareItem.setIconRes(R.drawable.share_qq);
        shareItems.add(qqShareItem);
        ShareItem sinaShareItem = new ShareItem();
        sinaShareItem.setTitle("微博");
        sinaShareItem.setActionType(3);
        sinaShareItem.setIconRes(R.drawable.share_weibo);
        shareItems.add(sinaShareItem);
        // Copy is shown unless arguments exist and hold showcopy=false; a missing key defaults to
        // true.
        if (getArguments() == null || getArguments().getBoolean("showcopy", true)) {
            ShareItem copy = new ShareItem();
            copy.setTitle("复制文案");
            copy.setActionType(4);
            copy.setIconRes(R.drawable.share_copy_link);
            shareItems.add(copy);
        }

        // Save works the other way round: it appears only when the arguments carry showsave=true,
        // and newInstance(boolean) does not set that key.
        if (getArguments() != null && getArguments().getBoolean("showsave", false)) {
            ShareItem save = new ShareItem();
            save.setTitle("保存图片");
            save.setActionType(8);
            save.setIconRes(R.drawable.share_pic);
            shareItems.add(save);
        }
        // One column per item keeps every target on one row: newInstance() gives five columns,
        // newInstance(false) gives four, and with showsave also set there are up to six.
        mGridPopShare.setNumColumns(shareItems.size());
        ShareGridAdapter gridAdapter = new ShareGridAdapter(getActivity(), shareItems);
        mGridPopShare.setAdapter(gridAdapter);
        // The item is looked up by its grid position, so the listener gets that item's action
        // type, for example 4 for copy; the sheet stays open after a tap.
        mGridPopShare.setOnItemClickListener((parent, view1, position, id) -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(gridAdapter.getItemAt(position).getActionType());
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });


        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A touch outside the sheet cancels the dialog.
        getDialog().setCanceledOnTouchOutside(true);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the full-screen no-title
        // style takes effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Window sizing is done in onStart, once the dialog has its window; setAttributes at the
        // end applies the bottom gravity and the 0.7 dim.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.7f;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
    }

    /**
     * Destroys all views created from {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * <p>
     * <p>This can mean either that the Fragment is not currently in the FragmentManager,
     * or that it is in the middle of a transition and thus has no active Views,
     * but was not ever in a state where it is waiting for a deferred Transition
     * to complete.
     * <p>
     * <p>Subclasses may override this method if they need to unbind views
     * or do other cleanup that is specific to their implementation.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * SharePop分享操作回调接口
     */
    public interface onShareCallback {
        void onItemClick(int actionType);
    }






























    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each analytics hook runs after super, so the tracker sees the fragment in its new state.
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
