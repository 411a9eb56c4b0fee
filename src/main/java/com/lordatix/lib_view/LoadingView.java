/*
 * Shows an indeterminate circular progress bar centred in a frame that fills the space its parent
 * gives it; callers show or hide the whole frame. Because the frame is clickable, touches on it
 * are consumed rather than passed down.
 */
package com.lordatix.lib_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 提交中的加载指示：居中的圆形进度条，显示与隐藏由调用方 setVisibility 控制。
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // WRAP_CONTENT with CENTER gravity keeps the spinner at its natural size in the middle of
        // the frame, however large the frame is.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Blocks taps on what lies below while the loading shows.
        setClickable(true);
    }
}
