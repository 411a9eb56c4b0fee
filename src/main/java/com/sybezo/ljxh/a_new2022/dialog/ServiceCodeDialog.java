/*
 * Builds a dialog that shows an image loaded from a URL together with two buttons, from the
 * layout_wg_dialog_service_code layout. The Builder creates the dialog and inflates the layout up
 * front; the setters store the URL and the two listeners. build() wires both buttons, starts the
 * image load through PicLoadUtil, applies the cancel settings and returns the same dialog
 * instance. Each button handler calls its stored listener with the dialog and BUTTON_NEUTRAL, then
 * records the click with Sensors Data tracking.
 */
package com.sybezo.ljxh.a_new2022.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ServiceCodeDialog extends Dialog {
    public ServiceCodeDialog(Context context) {
        super(context);
    }

    public ServiceCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each Builder owns one dialog and one inflated view; build() configures and returns that same
     * instance rather than a new one.
     */
    public static class Builder {
        private Context context;
        private ServiceCodeDialog dialog;
        private View contentView;
        //头部自定义view
        private View customView;
        //图片地址
        private String imageUrl;
        //保存二维码按钮事件
        private DialogInterface.OnClickListener saveWxCodeListener;
        //关闭按钮事件
        private DialogInterface.OnClickListener closeListener;
        //外部点击是否可以关闭掉弹窗
        private boolean cancelOnTouchOutside = true;
        /**
         * The layout is inflated without a parent and added to the dialog at MATCH_PARENT;
         * applySettings later sets it again as the whole content.
         */
        public Builder(Context context) {
            this.context = context;
            dialog = new ServiceCodeDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_service_code, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        //设置自定义view
        public Builder setCustomView(View v) {
            customView = v;
            return this;
        }

        //设置关闭事件
        public Builder setCloseListener(DialogInterface.OnClickListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }
        //设置保存二维码事件
        public Builder setSaveWxCodeListener(DialogInterface.OnClickListener saveWxCodeListener) {
            this.saveWxCodeListener = saveWxCodeListener;
            return this;
        }
        //设置图片地址
        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }
        //外部点击是否可以关闭掉弹窗
        public Builder setCanceledOnTouchOutside(boolean isCherk) {
            this.cancelOnTouchOutside = isCherk;
            return this;
        }
        /**
         * Both listeners are invoked without a null check, so setCloseListener and
         * setSaveWxCodeListener must both be called before either button can be clicked. Both
         * report BUTTON_NEUTRAL, so the which argument does not identify the button.
         */
        public ServiceCodeDialog build() {
            //关闭按钮点击事件
            contentView.findViewById(R.id.linear_contact_close_btn)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            closeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
            //保存二维码按钮点击事件
            contentView.findViewById(R.id.linear_contact_save_wx_code)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            saveWxCodeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
            //自定义view
            if (customView != null) {
            }
            // A null URL skips loading and leaves the image view as the layout defines it;
            // otherwise loading is delegated to PicLoadUtil with its default options, using the
            // Context given to the Builder.
            if (imageUrl != null) {
                ImageView img=contentView.findViewById(R.id.img_contact_wx_code);
                PicLoadUtil.loadImageWithDefaults(context, imageUrl, img);
            }
            applySettings();
            return dialog;
        }

        //Dialog的通用设置
        private void applySettings() {
            // Replaces the window content with contentView, which the constructor already added,
            // so it ends up attached once.
            dialog.setContentView(contentView);
            // Back-press cancel is always on; only outside taps follow setCanceledOnTouchOutside,
            // which defaults to true.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
    }

}
