/*
 * Shows a full-width, centred panel of share options for a goods item passed in as a Parcelable
 * argument. newInstance stores the item under C.ENTITY_KEY. onCreateView inflates the layout,
 * wires the four option rows to the OnShareClickListener and reads the item back, and
 * onViewCreated then hides or relabels options based on that item. onCreate picks a frameless
 * full-screen style and onStart sizes, centres and dims the window. The remaining lifecycle
 * overrides forward pause, resume and visibility changes to Sensors Data fragment tracking.
 */
package com.sybezo.ljxh.a_new2022.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.C;
import com.lordatix.lib_base.entity.new_2022.bean.things.GoodsThingsBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * 提示对话框 DialogFragment
 */
public class ThingShareTipDialogFragment extends DialogFragment {

    private LinearLayout mLayoutSharePoster;
    private LinearLayout mLayoutShareMulPic;
    private LinearLayout mLayoutShareSavePic;
    private LinearLayout mLayoutShareSaveVideo;
    private AppCompatTextView mTvShareMul;

    /**
     * Filled by handleArguments during onCreateView; onViewCreated dereferences it, so the
     * fragment must be created through newInstance with a non-null item.
     */
    private GoodsThingsBean.Data data;

    /**
     *  用来 初始化 View 的方法
     * */
    private void initView(View rootView) {
        mLayoutSharePoster = rootView.findViewById(R.id.layout_share_poster);
        // Each row looks up the listener at click time, so a listener set after the view exists
        // still receives clicks, and clicks made while none is set are only tracked.
        mLayoutSharePoster.setOnClickListener(v -> {
            if (onShareClickListener != null) {
                onShareClickListener.onPosterClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mLayoutShareMulPic = rootView.findViewById(R.id.layout_share_mul_pic);
        mLayoutShareMulPic.setOnClickListener(v -> {
            if (onShareClickListener != null) {
                onShareClickListener.onMulPicClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mLayoutShareSavePic = rootView.findViewById(R.id.layout_share_save_pic);
        mLayoutShareSavePic.setOnClickListener(v -> {
            if (onShareClickListener != null) {
                onShareClickListener.onSavePicClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mLayoutShareSaveVideo = rootView.findViewById(R.id.layout_share_save_video);
        mLayoutShareSaveVideo.setOnClickListener(v -> {
            if (onShareClickListener != null) {
                onShareClickListener.onSaveVideoClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Label of the multi-picture row; onViewCreated rewrites it according to share_type.
        mTvShareMul = rootView.findViewById(R.id.tv_share_mul);
    }


    /**
     * One callback per option row. None of the rows dismisses the dialog, so the implementation
     * decides whether to close it.
     */
    public interface OnShareClickListener {
        void onPosterClick();

        void onMulPicClick();

        void onSavePicClick();

        void onSaveVideoClick();
    }

    private OnShareClickListener onShareClickListener;

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Keeping the item in the arguments Bundle, not only in a field, lets it be restored when the
     * system recreates the fragment.
     */
    public static ThingShareTipDialogFragment newInstance(GoodsThingsBean.Data data){
        ThingShareTipDialogFragment fragment = new ThingShareTipDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(C.ENTITY_KEY,data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initView runs before handleArguments, and both run before onViewCreated, which needs
        // both the row views and data.
        View view = inflater.inflate(R.layout.view_share_things_tips_dialog, container);
        initView(view);
        handleArguments(getArguments());
        return view;
    }

    /**
     * Without arguments, data stays null, and onViewCreated would then fail on its first read of
     * it.
     */
    private void handleArguments(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        data = arguments.getParcelable(C.ENTITY_KEY);
    }

    /**
     * Outside taps are forced to cancel each time the view is created, then rows are adjusted from
     * data. The video row is hidden for a null or empty video URL, and the poster row and label
     * follow share_type.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //外部点击是否可以关闭掉弹窗
        getDialog().setCanceledOnTouchOutside(true);
        if (TextUtils.isEmpty(data.getVideo_url())) {
            mLayoutShareSaveVideo.setVisibility(View.GONE);
        }
        String share_type = data.getShare_type();
        if (!TextUtils.isEmpty(share_type)) {
            // Example: share_type "1" with goods present shows the poster row and labels the
            // picture row "分享多图". "1" without goods, or any other non-empty value such as "2",
            // hides the poster row and uses "分享图片". An empty or null share_type changes neither.
            if (TextUtils.equals(share_type, "1") && data.getGoods() != null) {
                mLayoutSharePoster.setVisibility(View.VISIBLE);
                mTvShareMul.setText("分享多图");
            } else {
                mLayoutSharePoster.setVisibility(View.GONE);
                mTvShareMul.setText("分享图片");
            }
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    //可在调用处进行设置
    public void setCanceledOnTouchOutsideS(boolean isCherk) {
        // Does nothing before the dialog exists. Because onViewCreated sets the flag back to true
        // each time the view is created, a call only lasts when made after that point.
        if (getDialog() != null) {
            //外部点击是否可以关闭掉弹窗
            getDialog().setCanceledOnTouchOutside(isCherk);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NO_FRAME,R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // lp is the window's own attribute object, so the width and height from setLayout are kept
        // when setAttributes applies it along with the 0.7 dim and centre gravity.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //背景透明度
        lp.dimAmount = 0.7f;
        //宽度填充
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //弹出的位置
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * This override and the ones after it call super first and then only report the state change
     * to Sensors Data fragment tracking.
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
