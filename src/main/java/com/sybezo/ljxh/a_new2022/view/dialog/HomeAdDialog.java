/*
 * Shows one home-page ad image in a dialog fragment, sized to the screen, with a close button. A
 * caller builds it through newInstance, which stores the ad bean in the arguments. initView then
 * reads the bean back in setData, scales the image view from a 720-pixel-wide design to the real
 * screen width, loads the image URL and makes a tap open the ad's jump target. Every dismissal,
 * whether by a tap or otherwise, is passed on to an optional listener the caller sets.
 */
package com.sybezo.ljxh.a_new2022.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.util.ScreenUtil;
import com.lordatix.lib_base.mvp.BaseDialogFragment;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class HomeAdDialog extends BaseDialogFragment {

    @BindView(R.id.linear_index_ad_close)
    LinearLayout linear_index_ad_close;

    @BindView(R.id.image_index_ad_reminder)
    ImageView image_index_ad_reminder;

    private BasePhpAdBean basePhpAdBean;

    /**
     * The bean travels in the arguments bundle under the same key that setData reads back, so the
     * dialog must be created here; any other construction leaves no arguments to read.
     */
    public static HomeAdDialog newInstance(BasePhpAdBean basePhpAdBean) {
        HomeAdDialog homeAdDialog = new HomeAdDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("adBean", basePhpAdBean);
        homeAdDialog.setArguments(bundle);
        return homeAdDialog;
    }

    @Override
    protected void initView() {
        super.initView();
        setData();
    }

    /**
     * Set by the caller through setOnDismissListener; while it is null, onDismiss only performs
     * the base dismissal.
     */
    private DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    private void setData() {
        basePhpAdBean = (BasePhpAdBean) getArguments().getSerializable("adBean");

        int screenWidth = ScreenUtil.getScreenWidth(getActivity().getApplicationContext());
        // Ad sizes are in pixels of a 720-wide design; a 1080-pixel screen gives a scale of 1.5,
        // so an ad 600 wide becomes round(900 + 0.5) = 901 pixels.
        double scale = screenWidth / 720f;
        //图片宽度
        int imgWidth = (int) Math.round(scale * basePhpAdBean.getWidth() + 0.5);
        //图片高度
        int imgHeight = (int) Math.round(scale * basePhpAdBean.getHeight() + 0.5);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = imgWidth;
        params.height = imgHeight;

        image_index_ad_reminder.setLayoutParams(params);
        String imgUrl = basePhpAdBean.getImage_url();
        PicLoadUtil.loadImage(getActivity().getApplicationContext(), imgUrl, image_index_ad_reminder);

        // A null jump still dismisses the dialog, so the image acts as a close button when the ad
        // has no target.
        image_index_ad_reminder.setOnClickListener(v -> {
            if (basePhpAdBean.getJump() != null) {
                JumpHelper.openJump(getActivity(), basePhpAdBean.getJump());
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    protected void setListener() {
        super.setListener();
        linear_index_ad_close.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int contentResId() {
        return R.layout.new_2022_home_dialog_ad;
    }

}
