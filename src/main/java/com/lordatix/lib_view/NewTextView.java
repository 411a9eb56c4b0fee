/*
 * All three constructors pass straight to AppCompatTextView and nothing is overridden, so it
 * behaves exactly like that class under its own name.
 */
package com.lordatix.lib_view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 多行正文TextView（搜索弹框关键词、文字提示弹框内容），可选中复制由调用方设置。
 */
public class NewTextView extends AppCompatTextView {

    public NewTextView(Context context) {
        super(context);
    }

    public NewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
