/*
 * Builds a general-purpose message dialog from the layout_wg_dialog_norm layout. The Builder
 * creates the NormDialog and inflates the layout in its constructor, the setters only record
 * values, and build() pushes those values into the already-inflated views before returning that
 * same dialog. The icon, texts and button labels are applied only when set, so anything left unset
 * keeps whatever the layout defines. Each click handler first calls the caller's
 * DialogInterface.OnClickListener with the dialog, then reports the click to Sensors Data
 * tracking. A Builder holds one dialog and one content view, so calling build() twice rewires the
 * same views and returns the same instance.
 */
package com.sybezo.ljxh.a_new2022.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 通用对话框
 */
public class NormDialog extends Dialog {

    public NormDialog(Context context) {
        super(context);
    }

    public NormDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Settings live in fields and reach the views only inside build(), so the order of setter
     * calls does not matter.
     */
    public static class Builder {
        private Context context;
        private NormDialog dialog;
        private View contentView;
        /*头部自定义view*/
        private View customView;
        /**
         * 消息内容设置
         */
        /*标题图片*/
        private Integer iconRes;
        /*左边第一行内容*/
        private String message1;
        /**
         * Spanned alternative to message1; build() falls back to it only when message1 is null.
         */
        private SpannableString message1Spanned;
        /*左边第二行内容*/
        private String message2;
        /**
         * Spanned alternative to message2; build() uses it only when message2 is null.
         */
        private SpannableString message2Spanned;
        /**
         * 底部按钮设置
         */
        /*左边按钮内容*/
        private String negativeText;
        /**
         * Called from the left button without a null check, so it must be non-null by the time
         * that button is clicked.
         */
        private DialogInterface.OnClickListener negativeListener;
        /*右边按钮内容*/
        private String positiveText;
        /**
         * Called from the right button without a null check, so it must be non-null by the time
         * that button is clicked.
         */
        private DialogInterface.OnClickListener positiveListener;
        /**
         * 特殊性按钮设置
         */
        /*头部关闭按钮事件*/
        private DialogInterface.OnClickListener topCloseListener = null;
        /*底部关闭按钮事件*/
        private DialogInterface.OnClickListener bottomCloseListener = null;
        /*外部点击是否可以关闭掉弹窗*/
        private boolean cancelOnTouchOutside = true;
        /**
         * The layout is inflated with no parent, so the root's own layout_ attributes are not
         * applied; the view is attached here with MATCH_PARENT on both axes and set again as
         * content in applySettings.
         */
        public Builder(Context context) {
            this.context = context;
            dialog = new NormDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_norm, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        //设置自定义view
        public Builder setCustomView(View v) {
            customView = v;
            return this;
        }
        //设置头部关闭按钮
        public Builder setTopCloseListener(DialogInterface.OnClickListener closeListener) {
            this.topCloseListener = closeListener;
            return this;
        }
        //设置底部关闭按钮
        public Builder setBottomCloseListener(DialogInterface.OnClickListener closeListener) {
            this.bottomCloseListener = closeListener;
            return this;
        }
        //设置标题图片
        public Builder setIconRes(Integer icon) {
            // The resource is applied as the ImageView background, not as its image source.
            this.iconRes = icon;
            return this;
        }
        //设置第一行内容
        public Builder setMessage1(String message) {
            this.message1 = message;
            return this;
        }
        public Builder setMessage1Spanned(SpannableString message) {
            this.message1Spanned = message;
            return this;
        }
        //设置第二行内容
        public Builder setMessage2(String message) {
            this.message2 = message;
            return this;
        }
        public Builder setMessage2Spanned(SpannableString message) {
            this.message2Spanned = message;
            return this;
        }
        //底部按钮设置左边按钮文字以及事件
        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }
        public Builder setNegativeListener(DialogInterface.OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }
        //底部按钮设置右边按钮文字以及事件
        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }
        public Builder setPositiveListener(DialogInterface.OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }
        //外部点击是否可以关闭掉弹窗
        public Builder setCanceledOnTouchOutside(boolean isCherk) {
            // Only outside taps follow this flag; back-press cancelling stays on because
            // applySettings always calls setCancelable(true).
            this.cancelOnTouchOutside = isCherk;
            return this;
        }
        /**
         * Click handlers are wired first, then texts and visibility are filled, then applySettings
         * runs. Every button here reports DialogInterface.BUTTON_NEUTRAL as the which argument, so
         * a listener shared between buttons cannot tell them apart by that value. The left and
         * right handlers are wired even when their button stays hidden.
         */
        public NormDialog build() {
            //右边按钮点击事件
            contentView.findViewById(R.id.linear_dialog_norm_pos_btn)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
            //左边按钮点击事件
            contentView.findViewById(R.id.linear_dialog_norm_neg_btn)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
            //头部关闭按钮点击事件
            if (topCloseListener != null) {
                // The top close control is made visible and wired only when a listener was
                // supplied; otherwise it keeps the layout's own visibility and gets no handler.
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_top).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_top)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                               topCloseListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                               SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
            }

            //底部关闭按钮点击事件
            if (bottomCloseListener != null) {
                // Same rule as the top close control: no listener means no handler and the
                // layout's visibility.
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_bottom).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_bottom)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                bottomCloseListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
            }
            //自定义view
            if (customView != null) {
            }
            //标题图片设置
            if (iconRes != null) {
                ImageView imgRemind = contentView.findViewById(R.id.img_dialog_norm_remind);
                imgRemind.setBackgroundResource(iconRes);
            }
            //第一行设置
            if (message1 != null) {
                TextView tvMsg1 = contentView.findViewById(R.id.tv_dialog_norm_message1);
                // A plain string takes priority: with message1 "A" and a spanned first line both
                // set, the view shows "A" and the spans are ignored.
                tvMsg1.setText(message1);
            } else if (message1Spanned != null) {
                TextView tvMsg1 = contentView.findViewById(R.id.tv_dialog_norm_message1);
                tvMsg1.setText(message1Spanned);
            }
            // 第二行设置
            if (message2 != null) {
                TextView tvMsg2 = contentView.findViewById(R.id.tv_dialog_norm_message2);
                // Same priority as the first line: the spanned value is only used when message2 is
                // null.
                tvMsg2.setText(message2);
            } else if (message2Spanned != null) {
                TextView tvMsg2 = contentView.findViewById(R.id.tv_dialog_norm_message2);
                tvMsg2.setText(message2Spanned);
            }
            // 左边按钮设置
            if (!TextUtils.isEmpty(negativeText)) {
                // TextUtils.isEmpty treats null and "" alike, so an empty label leaves the left
                // button at the layout's visibility; only a non-empty label forces it VISIBLE and
                // sets its text.
                contentView.findViewById(R.id.linear_dialog_norm_neg_btn).setVisibility(View.VISIBLE);
                TextView tv = contentView.findViewById(R.id.tv_dialog_norm_neg_btn);
                tv.setText(negativeText);
            }
            // 右边按钮设置
            if (!TextUtils.isEmpty(positiveText)) {
                // The right button follows the same rule: a label of "" or null leaves it as the
                // layout defines it.
                contentView.findViewById(R.id.linear_dialog_norm_pos_btn).setVisibility(View.VISIBLE);
                TextView tv = contentView.findViewById(R.id.tv_dialog_norm_pos_btn);
                tv.setText(positiveText);
            }
            //设置Dialog
            applySettings();
            return dialog;
        }
        //Dialog的通用设置
        private void applySettings() {
            // setContentView replaces the window's content with contentView, which the constructor
            // had already added, so the view ends up attached once.
            dialog.setContentView(contentView);
            // Back-press cancelling is always enabled, whatever the builder was given.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
    }

}
