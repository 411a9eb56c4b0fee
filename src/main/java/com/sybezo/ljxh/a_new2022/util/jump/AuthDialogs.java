/*
 * Builds and shows two NormDialog prompts from any Context. The Taobao prompt's button starts
 * AuthUtil.checkAlibcLogin. The Pinduoduo prompt's button only reports to the caller's
 * OperateCallBack. In both, the button and the top close icon dismiss the dialog, then pass the
 * click to SensorsDataAutoTrackHelper.trackDialog.
 */
package com.sybezo.ljxh.a_new2022.util.jump;

import android.content.Context;
import android.content.DialogInterface;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.dialog.NormDialog;
import com.sybezo.ljxh.a_new2022.interfaces.OperateCallBack;
import com.sybezo.ljxh.a_new2022.util.AuthUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 跳转授权提示框
 */
public class AuthDialogs {

    /**
     * The negative button is the prompt's single action button.
     */
    public static void showTbAuthDialog(Context context) {
        NormDialog.Builder builder = new NormDialog.Builder(context);
        builder.setCanceledOnTouchOutside(true);
        builder.setIconRes(R.drawable.icon_norm_dialog_remind_tb);
        builder.setMessage1("请先完成淘宝授权");
        builder.setNegativeText("去授权");
        builder.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // Authorization starts before the dialog closes.
                AuthUtil.checkAlibcLogin(context);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setTopCloseListener(new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        NormDialog tbAuthDialog = builder.build();
        // This is set on the built dialog after the builder's true value, so it is the last
        // setting the dialog receives and outside taps do not close the prompt.
        tbAuthDialog.setCanceledOnTouchOutside(false);
        tbAuthDialog.show();
    }

    public static void showPddRecordDialog(Context context, OperateCallBack callBack) {

        NormDialog.Builder builder = new NormDialog.Builder(context);
        builder.setCanceledOnTouchOutside(true);
        builder.setIconRes(R.drawable.goods_detail_pdd_icon);
        builder.setMessage1("请先完成拼多多备案");
        builder.setMessage2("备案后即可获得拼多多优惠");
        builder.setNegativeText("去备案");
        builder.setNegativeListener((dialog, which) -> {
            // A null callback makes the button only close the dialog; otherwise the callback
            // always receives true.
            if (callBack != null) {
                callBack.onSuccess(true);
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        builder.setTopCloseListener((dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });

        NormDialog mPddRecordDialog = builder.build();
        mPddRecordDialog.setCanceledOnTouchOutside(false);
        mPddRecordDialog.show();
    }
}
