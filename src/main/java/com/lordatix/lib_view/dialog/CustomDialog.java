/*
 * Builds two kinds of CustomDialog from one builder's fields. create inflates a prompt layout with
 * title, message and up to two buttons, hiding any part whose text is empty, and hides the button
 * bar together with its separating line when both buttons are absent. build inflates a loading
 * layout that shows only a text. setTextOrHide decides the visibility of each text, and both
 * builders return the dialog unshown for the caller to show.
 */
package com.lordatix.lib_view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lordatix.lib_view.R;

/**
 * 通用弹框：标题、内容和“取消/确定”按钮（CommonDialogBuilder.create），或带转圈的加载提示
 * （CommonDialogBuilder.build）。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Collects the texts and buttons, then makes the dialog.
     */
    public static class CommonDialogBuilder {

        private final Context context;
        private String title;
        private String message;
        /**
         * Used only by create, and only when message is empty.
         */
        private String content;
        /**
         * Also serves build as its fallback text.
         */
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public CommonDialogBuilder(Context context) {
            this.context = context;
        }

        public CommonDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CommonDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CommonDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public CommonDialogBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        /**
         * setPositiveText changes only the text, leaving a listener set here in place.
         */
        public CommonDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CommonDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 提示弹框：有标题显示标题；内容取 message，没有则取 content；按钮只显示设置过文字的。
         * A button with no listener just closes the dialog.
         */
        public CustomDialog create() {
            // Final so the click lambdas can hand it to listeners and dismiss it.
            final CustomDialog dialog = new CustomDialog(context, R.style.ViewCustomDialog);
            // Inflated with no parent, so the root's layout parameters are not applied until
            // setContentView.
            View layout = LayoutInflater.from(context).inflate(R.layout.view_custom_dialog, null);
            TextView titleView = layout.findViewById(R.id.view_custom_dialog_title);
            TextView messageView = layout.findViewById(R.id.view_custom_dialog_message);
            View buttonBar = layout.findViewById(R.id.view_custom_dialog_buttons);
            TextView positiveView = layout.findViewById(R.id.view_custom_dialog_positive);
            TextView negativeView = layout.findViewById(R.id.view_custom_dialog_negative);
            View buttonDivider = layout.findViewById(R.id.view_custom_dialog_button_divider);

            setTextOrHide(titleView, title);
            // Example: message empty and content set shows content; both empty hides the message
            // view.
            setTextOrHide(messageView, !TextUtils.isEmpty(message) ? message : content);

            boolean hasPositive = !TextUtils.isEmpty(positiveText);
            boolean hasNegative = !TextUtils.isEmpty(negativeText);
            setTextOrHide(positiveView, positiveText);
            setTextOrHide(negativeView, negativeText);
            // The divider shows only when both buttons show.
            buttonDivider.setVisibility(hasPositive && hasNegative ? View.VISIBLE : View.GONE);
            buttonBar.setVisibility(hasPositive || hasNegative ? View.VISIBLE : View.GONE);
            // The line view follows the button bar, showing and hiding with it.
            layout.findViewById(R.id.view_custom_dialog_line).setVisibility(buttonBar.getVisibility());

            positiveView.setOnClickListener(v -> {
                if (positiveListener != null) {
                    // A set listener receives the dialog and must dismiss it itself; otherwise the
                    // dialog stays open.
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dialog.dismiss();
                }
            });
            negativeView.setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * 加载弹框：转圈加文字，文字取 message，没有则取 positiveText。
         */
        public CustomDialog build() {
            CustomDialog dialog = new CustomDialog(context, R.style.ViewCustomDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.view_custom_dialog_loading, null);
            TextView messageView = layout.findViewById(R.id.view_custom_dialog_loading_message);
            // Example: setPositiveText alone gives a loading dialog showing that text; with
            // neither set the text view is hidden and only the rest of the layout shows.
            setTextOrHide(messageView, !TextUtils.isEmpty(message) ? message : positiveText);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * TextUtils.isEmpty treats null and zero-length text alike, so an unset field hides its
         * view.
         */
        private static void setTextOrHide(TextView view, String text) {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText(text);
            }
        }
    }
}
