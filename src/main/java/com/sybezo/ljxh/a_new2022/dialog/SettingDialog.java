/*
 * Builds a two-button message dialog with an optional title and up to two message lines, from the
 * layout_wg_dialog_norm_base layout. The Builder creates the dialog and inflates the layout in its
 * constructor, the setters record strings and listeners, and build() wires both buttons before
 * filling the text views. Each of the title and message views is shown when its string is non-null
 * and set to GONE otherwise, so an unset line takes no space. Button labels fall back to the
 * layout's own text when not supplied.
 */
package com.sybezo.ljxh.a_new2022.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SettingDialog extends Dialog {

    public SettingDialog(Context context) {
        super(context);
    }

    public SettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    /**
     * Values are held until build(), so setters can be called in any order; one Builder yields one
     * dialog instance.
     */
    public static class Builder {
        private Context context;
        private SettingDialog dialog;
        private View contentView;
        //头部自定义view
        private View customView;
        //标题
        private String title;
        //消息内容设置
        //左边第一行内容
        private String message1;
        //左边第二行内容
        private String message2;
        //左边按钮内容
        private String negativeText;
        /**
         * Called by the negative button with no null check; that button is always wired and never
         * hidden here, so the listener must be set before the dialog is shown.
         */
        private DialogInterface.OnClickListener negativeListener;
        //右边按钮内容
        private String positiveText;
        /**
         * Called by the positive button with no null check, under the same rule as the negative
         * listener.
         */
        private DialogInterface.OnClickListener positiveListener;
        //外部点击是否可以关闭掉弹窗
        private boolean cancelOnTouchOutside = true;
        /**
         * The dialog is created with the AppUpdateInfoDialog theme and the layout is inflated
         * without a parent, then added at MATCH_PARENT.
         */
        public Builder(Context context) {
            this.context = context;
            dialog = new SettingDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_norm_base, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        //设置自定义view
        public Builder setCustomView(View v) {
            customView = v;
            return this;
        }

        //设置标题
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        //设置第一行内容
        public Builder setMessage1(String message) {
            this.message1 = message;
            return this;
        }
        //设置第二行内容
        public Builder setMessage2(String message) {
            this.message2 = message;
            return this;
        }
        //底部按钮设置按钮文字以及事件
        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }
        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }
        public Builder setPositiveListener(DialogInterface.OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }
        public Builder setNegativeListener(DialogInterface.OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }
        //外部点击是否可以关闭掉弹窗
        public Builder setCanceledOnTouchOutside(boolean isCherk) {
            this.cancelOnTouchOutside = isCherk;
            return this;
        }
        /**
         * Both buttons are wired unconditionally and report BUTTON_NEUTRAL, so callers tell them
         * apart by which listener runs, not by the which argument. Text views are then shown or
         * hidden before applySettings finishes the window setup.
         */
        public SettingDialog build() {
            //左边按钮点击事件
            contentView.findViewById(R.id.setting_dialog_negativeButton)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
            //右边按钮点击事件
            contentView.findViewById(R.id.setting_dialog_positiveButton)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
            //自定义view
            if (customView != null) {
            }
            // Visibility depends only on null: setTitle("") still shows the title view with empty
            // text, while never calling setTitle hides it with GONE.
            TextView tvTitle=contentView.findViewById(R.id.tv_dialog_title);
            if (title!= null) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }else{
                tvTitle.setVisibility(View.GONE);
            }
            // The first message line follows the same null-only rule as the title.
            TextView tvMsg1 = contentView.findViewById(R.id.tv_message1);
            if (message1 != null) {
                tvMsg1.setVisibility(View.VISIBLE);
                tvMsg1.setText(message1);
            } else{
                tvMsg1.setVisibility(View.GONE);
            }
            // The second message line follows the same null-only rule, independently of the first.
            TextView tvMsg2 = contentView.findViewById(R.id.tv_message2);
            if (message2 != null) {
                tvMsg2.setVisibility(View.VISIBLE);
                tvMsg2.setText(message2);
            } else{
                tvMsg2.setVisibility(View.GONE);
            }
            // A null label keeps the layout's button text; the button stays visible and clickable
            // either way.
            if (positiveText != null) {
                Button positiveButton = contentView.findViewById(R.id.setting_dialog_positiveButton);
                positiveButton.setText(positiveText);
            }
            if (negativeText != null) {
                Button negativeButton = contentView.findViewById(R.id.setting_dialog_negativeButton);
                negativeButton.setText(negativeText);
            }
            applySettings();
            return dialog;
        }

        //Dialog的通用设置
        private void applySettings() {
            // Sets contentView as the window's whole content, replacing the copy attached in the
            // constructor.
            dialog.setContentView(contentView);
            // Back-press cancel is always allowed; only outside taps follow the builder flag,
            // which defaults to true.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
    }

}
