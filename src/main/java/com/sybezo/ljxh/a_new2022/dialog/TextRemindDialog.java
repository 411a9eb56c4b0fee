/*
 * Builds a dialog showing a title and a body text with a close control, from the
 * layout_wg_dialog_text_remind layout. The Builder creates the dialog and inflates the layout in
 * its constructor; build() wires the close control to the caller's listener and writes any
 * non-null title and content. When outside-cancel is enabled, it also makes the layout's v_outside
 * view dismiss the dialog on tap. The same cancelOnTouchOutside flag goes to the window in
 * applySettings, so one setting covers both taps outside the window and taps on v_outside.
 */
package com.sybezo.ljxh.a_new2022.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.NewTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TextRemindDialog extends Dialog {
    public TextRemindDialog(Context context) {
        super(context);
    }

    public TextRemindDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    /**
     * Holds one dialog and one inflated view; build() fills and returns that same instance.
     */
    public static class Builder {
        private Context context;
        private TextRemindDialog dialog;
        private View contentView;
        //头部自定义view
        private View customView;
        //消息内容设置
        //标题
        private String title;
        /**
         * Body text, written into the layout's NewTextView; null leaves the layout's text.
         */
        private String  content;
        //关闭按钮事件
        private DialogInterface.OnClickListener closeListener;
        //外部点击是否可以关闭掉弹窗
        private boolean cancelOnTouchOutside = true;
        /**
         * The layout is inflated without a parent and added at MATCH_PARENT; applySettings later
         * sets it as the whole content.
         */
        public Builder(Context context) {
            this.context = context;
            dialog = new TextRemindDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_text_remind, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        //设置自定义view
        public Builder setCustomView(View v) {
            customView = v;
            return this;
        }
        //关闭事件
        public Builder setCloseListener(DialogInterface.OnClickListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }
        //设置标题
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        //设置内容
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }
        //外部点击是否可以关闭掉弹窗
        public Builder setCanceledOnTouchOutside(boolean isCherk) {
            this.cancelOnTouchOutside = isCherk;
            return this;
        }
        /**
         * The close control calls closeListener without a null check, so setCloseListener must be
         * called before it can be clicked.
         */
        public TextRemindDialog build() {
            //关闭点击事件
            contentView.findViewById(R.id.linear_dialog_text_remind_close)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            closeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
            //自定义view
            if (customView != null) {
            }
            //标题
            if (title != null) {
                // A null title leaves the layout's title text untouched; the view is never hidden
                // here.
                TextView tv=contentView.findViewById(R.id.tv_dialog_text_remind_title);
                tv.setText(title);
            }
            //内容
            if (content != null) {
                NewTextView tv=contentView.findViewById(R.id.tv_dialog_text_remind_content);
                tv.setText(content);
            }
            //点击外部区域关闭
            View viewOutside =contentView.findViewById(R.id.v_outside);
            // With outside-cancel off, v_outside gets no listener, so taps on it do nothing. With
            // it on, a tap dismisses directly without calling closeListener, so code that must run
            // on every close cannot rely on that listener alone.
            if(cancelOnTouchOutside){
                viewOutside.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
            applySettings();
            return dialog;
        }

        //Dialog的通用设置
        private void applySettings() {
            // Replaces the window content with contentView, which the constructor already added,
            // so it ends up attached once.
            dialog.setContentView(contentView);
            // Back-press cancel is always on, independent of cancelOnTouchOutside.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
    }

}
