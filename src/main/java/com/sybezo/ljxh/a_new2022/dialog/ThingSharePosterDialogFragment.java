/*
 * Shows a bottom sheet with a four-column grid of share channels and hands the tapped channel's
 * bean to a listener the caller supplies. onCreateView turns the parallel label and icon arrays
 * into ShareChanelLocalBean objects and feeds them to a ShareChanelAdapter inside a RecyclerView.
 * It then wires the adapter's item click to that listener. A tap on the root layout or outside the
 * sheet dismisses it and notifies the dismiss listener. The window styling and the analytics
 * forwarding work the same way as in the other share dialogs.
 */
package com.sybezo.ljxh.a_new2022.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.ShareChanelAdapter;
import com.lordatix.lib_base.entity.ShareChanelLocalBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ThingSharePosterDialogFragment extends DialogFragment {
    /**
     * channelLabels and channelIcons are parallel arrays. Index i gives one channel its label,
     * icon and type, so both arrays must keep the same length and order.
     */
    private String[] channelLabels = new String[]{
            "微信好友",
            "微信朋友圈",
            "QQ",
            "微博"
    };

    private int[] channelIcons = new int[]{
            R.drawable.view_things_share_wechat_ic,
            R.drawable.view_things_share_circle_ic,
            R.drawable.view_things_share_qq_ic,
            R.drawable.view_things_share_sina_ic
    };

    /**
     * Cleared and refilled on every onCreateView, so recreating the view does not duplicate
     * channels.
     */
    private List<ShareChanelLocalBean> chanelLocalBeans = new ArrayList<>();

    private RecyclerView recycler;

    private ShareChanelAdapter adapter;

    /**
     * Gets the whole bean, so callers can branch on its type (the array index, 0 to 3) or on its
     * label.
     */
    public interface OnShareChanelItemListener {
        void onShareChanelItemCliced(ShareChanelLocalBean shareChanelLocalBean);
    }

    private DialogInterface.OnDismissListener onDismissListener;
    private OnShareChanelItemListener onShareChanelItemListener;

    /**
     * Runs from onDismiss after the base handling, whether the sheet closed by the layout tap, an
     * outside tap or dismiss().
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setOnShareChanelItemListener(OnShareChanelItemListener onShareChanelItemListener) {
        this.onShareChanelItemListener = onShareChanelItemListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * An empty Bundle is attached as the fragment's arguments.
     */
    public static ThingSharePosterDialogFragment newInstance() {
        ThingSharePosterDialogFragment shareDialogFragment = new ThingSharePosterDialogFragment();
        Bundle bundle = new Bundle();
        shareDialogFragment.setArguments(bundle);
        return shareDialogFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.view_common_share_things_dialog1, container);
        recycler = contentView.findViewById(R.id.recycler);
        contentView.findViewById(R.id.layout).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Without this clear, a second view creation would append four more beans to the list left
        // from the first.
        chanelLocalBeans.clear();

        handleArguments(getArguments());

        // The type is the array index. For example, i = 2 yields the label at index 2, the icon at
        // index 2 and type 2.
        for (int i = 0; i < channelLabels.length; i++) {
            ShareChanelLocalBean shareChanelLocalBean = new ShareChanelLocalBean();
            shareChanelLocalBean.setLabel(channelLabels[i]);
            shareChanelLocalBean.setPid(channelIcons[i]);
            shareChanelLocalBean.setType(i);
            chanelLocalBeans.add(shareChanelLocalBean);
        }

        // Four columns match the four channels, so they fit on one row.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new ShareChanelAdapter(chanelLocalBeans);
        // The lambda's adapter parameter shadows the field, so this.adapter is named explicitly.
        // The click does not dismiss.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // With no listener set, tapping a channel does nothing.
            if (onShareChanelItemListener != null) {
                onShareChanelItemListener.onShareChanelItemCliced(
                        this.adapter.getItem(position)
                );
            }
        });
        recycler.setAdapter(adapter);


        return contentView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set to true on each view creation, overriding a value passed earlier to
        // setCanceledOnTouchOutsideS.
        getDialog().setCanceledOnTouchOutside(true);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Only takes effect once the dialog exists; before then it is silently ignored.
     */
    public void setCanceledOnTouchOutsideS(boolean canceledOnTouchOutsideS) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutsideS);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be chosen before the dialog is created, which is why it is set in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, when the window is available. The sheet spans the width, wraps its
        // height and sits at the bottom above a dimmed backdrop.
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

    private void handleArguments(Bundle bundle) {

    }

    /**
     * Like the other tracking overrides, this calls the base method and then reports the change to
     * the analytics helper.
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
