/*
 * Confirm dialog built through DialogBuilder, which collects a title, a message, two button texts,
 * their listeners and cancelability, then applies them all in create.
 */
package com.sybezo.ljxh.a_new2022.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 通用确认弹窗：标题、说明，以及“确定/取消”两个按钮
 */
public class CommonDialog extends AlertDialog {

    /**
     * Protected, so dialogs are made through DialogBuilder.create or a subclass.
     */
    protected CommonDialog(Context context) {
        super(context);
    }

    /**
     * Setters return the builder so calls can be chained. Nothing reaches a dialog until create is
     * called, and each call to create builds a new dialog.
     */
    public static class DialogBuilder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Defaults to true, so the back key closes the dialog unless setCancelable(false) is
         * called.
         */
        private boolean cancelable = true;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public DialogBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public DialogBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public DialogBuilder setPositiveListener(DialogInterface.OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public DialogBuilder setNegativeListener(DialogInterface.OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * 返回键能否关闭弹窗
         */
        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 按钮文字为空时用“确定”“取消”
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context);
            // A null title or message is simply not set, and the dialog shows without that part.
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            // Both buttons are always added. A null listener leaves a button that only closes the
            // dialog.
            dialog.setButton(BUTTON_POSITIVE, positiveText != null ? positiveText : "确定", positiveListener);
            dialog.setButton(BUTTON_NEGATIVE, negativeText != null ? negativeText : "取消", negativeListener);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
