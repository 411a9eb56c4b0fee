/*
 * Shows a bottom sheet that tells the user how to finish sharing through one channel. The channel
 * is described by a ShareChanelLocalBean passed in the arguments. newInstance parcels the bean
 * under "data", and onCreateView reads it back and shows its icon and label. It then picks one of
 * four instruction texts by comparing the label with fixed strings. Taps on the icon or label go
 * to the listener given to setListener, while a tap on the root layout dismisses the sheet. Both
 * listeners have to be set before the view is created, because the click listener is attached only
 * there.
 */
package com.sybezo.ljxh.a_new2022.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.ShareChanelLocalBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class ThingShareChanelDialogFragment extends DialogFragment {

    /**
     * Attached to the icon and label in onCreateView. Changing it afterwards does not reach views
     * that are already built.
     */
    private View.OnClickListener listener;

    /**
     * Filled from the arguments by handleArguments. It stays null when the fragment has no
     * arguments.
     */
    private ShareChanelLocalBean shareChanelLocalBean;

    private AppCompatImageView img_share_channel;
    private AppCompatTextView tv_share_cahnel_desc;
    private AppCompatTextView tv_share_sucess_desc;


    private DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * The bean travels in the arguments Bundle, so it comes back with the fragment if the system
     * recreates it.
     */
    public static ThingShareChanelDialogFragment newInstance(ShareChanelLocalBean shareChanelLocalBean) {
        ThingShareChanelDialogFragment thingShareDialogFragment = new ThingShareChanelDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", shareChanelLocalBean);
        thingShareDialogFragment.setArguments(bundle);
        return thingShareDialogFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.view_share_things_chanel_dialog, container);
        // The root layout closes the sheet on tap, which also runs the caller's dismiss listener
        // through onDismiss.
        contentView.findViewById(R.id.layout).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Arguments are read before the views are filled, because everything below depends on the
        // bean.
        handleArguments(getArguments());

        img_share_channel = contentView.findViewById(R.id.img_share_channel);
        tv_share_cahnel_desc = contentView.findViewById(R.id.tv_share_cahnel_desc);
        tv_share_sucess_desc = contentView.findViewById(R.id.tv_share_sucess_desc);


        if (null != shareChanelLocalBean) {
            // The bean's pid is used as a drawable resource id for the channel icon.
            img_share_channel.setImageDrawable(getActivity().getResources().getDrawable(shareChanelLocalBean.getPid()));
            tv_share_cahnel_desc.setText(shareChanelLocalBean.getLabel());
        }

        // For the two save labels, the channel icon and label are hidden, leaving only the
        // instruction text visible.
        if (TextUtils.equals("保存视频", shareChanelLocalBean.getLabel()) || TextUtils.equals("保存图片", shareChanelLocalBean.getLabel())) {
            img_share_channel.setVisibility(View.GONE);
            tv_share_cahnel_desc.setVisibility(View.GONE);
        }

        // This one fixed label swaps in a set drawable and uses fixed prompt and instruction
        // texts. Every other branch formats the label into the %s of a template, so the shown
        // instruction names the channel itself.
        if (TextUtils.equals("微信朋友圈", shareChanelLocalBean.getLabel())) {
            img_share_channel.setImageResource(R.drawable.view_things_share_wechat_ic);
            tv_share_cahnel_desc.setText("点击打开微信");
            tv_share_sucess_desc.setText(
                    "请打开微信，粘贴文案，选择素材，发布朋友圈\n" +
                            "        最后记的复制评论回复刚发的朋友圈");
        } else if (TextUtils.equals("保存图片", shareChanelLocalBean.getLabel())) {
            // The two save branches differ from the default only in the middle phrase of the
            // template. The label still fills the %s.
            tv_share_sucess_desc.setText(
                    String.format("请打开%s，粘贴文案，选择图片，发布内容\n" +
                            "        最后记的复制粘贴评论给用户", shareChanelLocalBean.getLabel()));
        } else if (TextUtils.equals("保存视频", shareChanelLocalBean.getLabel())) {
            tv_share_sucess_desc.setText(
                    String.format("请打开%s，粘贴文案，选择视频，发布内容\n" +
                            "        最后记的复制粘贴评论给用户", shareChanelLocalBean.getLabel()));
        } else {
            tv_share_sucess_desc.setText(
                    String.format("请打开%s，粘贴文案，选择素材，发布内容\n" +
                            "        最后记的复制粘贴评论给用户", shareChanelLocalBean.getLabel()));
        }

        // One listener serves both views, so the handler can only tell them apart by the View it
        // receives. If none was set, null is passed and the views get no handler.
        img_share_channel.setOnClickListener(listener);
        tv_share_cahnel_desc.setOnClickListener(listener);

        return contentView;
    }

    /**
     * Takes the bean from the "data" key. A null bundle leaves the field unchanged.
     */
    private void handleArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        shareChanelLocalBean = bundle.getParcelable("data");
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set to true each time the view is created, which overrides any earlier value from
        // setCanceledOnTouchOutsideS.
        getDialog().setCanceledOnTouchOutside(true);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Changes the outside-tap behaviour at runtime. Before the dialog exists the call does
     * nothing.
     */
    public void setCanceledOnTouchOutsideS(boolean canceledOnTouchOutsideS) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutsideS);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run in onCreate, before the dialog is built, for the untitled full-screen theme
        // to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, when the window exists. It is full width, as tall as its content,
        // anchored to the bottom and dimmed behind.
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
     * The tracking overrides call the base method first and then forward the visibility or
     * lifecycle change to the analytics helper.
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
