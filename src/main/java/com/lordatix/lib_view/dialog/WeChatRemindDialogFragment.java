/*
 * Shows a modal card with a tutor's avatar, nickname, handle and a fixed prompt, filled from a
 * PersonalWeChatRemindBean passed through the fragment arguments. newInstance puts the bean in a
 * Bundle. onCreateView inflates the layout, attaches whichever click listeners the caller set
 * beforehand, then reads the bean back and fills the views. onCreate, onStart and onViewCreated
 * give the dialog no title bar, a full-width centered window with a 0.7 dim, and no cancel on
 * outside touch, while the remaining lifecycle overrides forward events to FragmentTrackHelper.
 */
package com.lordatix.lib_view.dialog;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lordatix.lib_base.entity.PersonalWeChatRemindBean;
import com.lordatix.lib_view.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class WeChatRemindDialogFragment extends DialogFragment {

    /**
     * newInstance stores the bean under this key and handleArguments reads it back with the same
     * key.
     */
    public static final String BUNDLE_KEY_WE_CHAT_INFO = "bundle_key_we_chat_info";

    private AppCompatImageView img_close, img_leader_avatar;
    private AppCompatTextView tv_we_cat_name, tv_we_cat_num, tv_message, btn_we_chat_copy, btn_cancel;

    /**
     * Optional; onDismiss calls it only after the base class has finished its own dismiss
     * handling.
     */
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Each handler is attached to its view only inside onCreateView, so it must be set before the
     * view is built; a setter called afterwards never reaches the existing views.
     */
    private View.OnClickListener mCloseClickListener;
    private View.OnClickListener mCopyClickListener;
    private View.OnClickListener mCancelClickListener;

    private PersonalWeChatRemindBean personalWeChatRemind;

    /**
     * The bean travels in the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment; it must therefore be Serializable.
     */
    public static WeChatRemindDialogFragment newInstance(PersonalWeChatRemindBean personalWeChatRemind) {
        WeChatRemindDialogFragment f = new WeChatRemindDialogFragment();
        Bundle b = new Bundle();
        b.putSerializable(BUNDLE_KEY_WE_CHAT_INFO, personalWeChatRemind);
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

    public void setCloseClickListener(View.OnClickListener listener) {
        this.mCloseClickListener = listener;
    }

    public void setCopyClickListener(View.OnClickListener listener) {
        this.mCopyClickListener = listener;
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        this.mCancelClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_we_chat_remind_dialog, container);

        img_leader_avatar = rootView.findViewById(R.id.img_leader_avatar);
        img_close = rootView.findViewById(R.id.img_close);
        tv_we_cat_name = rootView.findViewById(R.id.tv_we_cat_name);
        tv_we_cat_num = rootView.findViewById(R.id.tv_we_cat_num);
        tv_message = rootView.findViewById(R.id.tv_message);
        btn_we_chat_copy = rootView.findViewById(R.id.btn_we_chat_copy);
        btn_cancel = rootView.findViewById(R.id.btn_cancel);

        //设置点击事件
        if (mCloseClickListener != null) {
            img_close.setOnClickListener(mCloseClickListener);
        }
        if (mCancelClickListener != null) {
            btn_cancel.setOnClickListener(mCancelClickListener);
        }
        if (mCopyClickListener != null) {
            btn_we_chat_copy.setOnClickListener(mCopyClickListener);
        }
        // Runs after every findViewById above, because it writes straight into those views.
        handleArguments(getArguments());//处理参数
        return rootView;
    }

    /**
     * With null arguments or no bean under the key, nothing is set and the views keep whatever the
     * layout defines; a failed cast is caught and printed, leaving the field unchanged.
     */
    private void handleArguments(Bundle args) {
        if (args != null) {

            try {
                personalWeChatRemind = (PersonalWeChatRemindBean) args.getSerializable(BUNDLE_KEY_WE_CHAT_INFO);

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (personalWeChatRemind != null) {

                //头像
                if (!TextUtils.isEmpty(personalWeChatRemind.getTutorPic())) {
                    Glide.with(getActivity().getApplicationContext()).load(personalWeChatRemind.getTutorPic()).apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar)).into(img_leader_avatar);
                } else {
                    Glide.with(getActivity().getApplicationContext()).load(R.mipmap.ic_default_avatar).into(img_leader_avatar);
                }
                //微信昵称
                String tutorNickName = personalWeChatRemind.getTutorNickName();
                tv_we_cat_name.setText(tutorNickName);
                //微信号
                String tutorWechat = personalWeChatRemind.getTutorWechat();
                tv_we_cat_num.setText(tutorWechat);

                // The prompt is fixed and does not depend on the bean's contents.
                tv_message.setText("添加导师微信，获取更多资讯");
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here because the Dialog already exists by this point; touches outside the card no
        // longer dismiss it, so the close and cancel handlers are the intended ways out.
        getDialog().setCanceledOnTouchOutside(false);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, or the style and the no-title flag are
        // not applied.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window exists once the dialog has started, so layout is adjusted here: full screen
        // width, height wrapping the content, centered, with the backdrop dimmed to 0.7 on a 0
        // (none) to 1 (fully dark) scale.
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
