/*
 * Shows one status panel at a time, or hides the panel to reveal what lies beneath. Every state
 * except content goes through show, which sets this view's visibility and the panel's background,
 * spinner, icon, text and retry button together. Each state call therefore fully replaces the
 * previous one, with nothing left over from it. The panel is inflated once in the constructor and
 * re-raised above layout children after inflation.
 */
package com.lordatix.lib_view.loadstatusview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordatix.lib_view.R;

/**
 * 页面加载状态：加载中、空数据、加载失败、无网络，以及加载完成后露出内容。
 * <p>
 * The status layer sits above any content children the layout gives this view; the content
 * state hides the layer, so the content (or, when the view is used as an overlay, whatever lies
 * below) shows. Failure states show a retry button that calls the retry listener.
 */
public class LoadStatusView extends FrameLayout {

    private final View statusLayer;
    private final ProgressBar progressBar;
    private final ImageView statusImage;
    private final TextView statusText;
    private final TextView retryButton;

    /**
     * Read on each empty() call, so setEmptyAttention only affects the next empty(), not an empty
     * state already showing.
     */
    @DrawableRes
    private int emptyIconRes = R.drawable.view_ic_status_empty;
    private String emptyText;

    private OnClickListener retryClickListener;

    public LoadStatusView(Context context) {
        this(context, null);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the parent, without attaching, gives the panel FrameLayout
        // layout params from its XML before addView.
        statusLayer = LayoutInflater.from(context).inflate(R.layout.view_layout_load_status, this, false);
        progressBar = statusLayer.findViewById(R.id.view_load_status_progress);
        statusImage = statusLayer.findViewById(R.id.view_load_status_img);
        statusText = statusLayer.findViewById(R.id.view_load_status_text);
        retryButton = statusLayer.findViewById(R.id.view_load_status_retry);
        // The listener is looked up at click time, so it can be set after construction; with none
        // set, a click does nothing.
        retryButton.setOnClickListener(v -> {
            if (retryClickListener != null) {
                retryClickListener.onClick(v);
            }
        });
        addView(statusLayer);
        emptyText = context.getString(R.string.view_status_empty);
        // Content shows until the page reports a state.
        success();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Content children from the layout are added after the status layer; keep the layer on top.
        bringChildToFront(statusLayer);
    }

    /**
     * 重试点击（失败、无网络状态下的重试按钮）
     */
    public void setRetryClickListener(OnClickListener listener) {
        this.retryClickListener = listener;
    }

    /**
     * 设置空数据时的图标和文字
     */
    public void setEmptyAttention(@DrawableRes int iconRes, String text) {
        this.emptyIconRes = iconRes;
        this.emptyText = text;
    }

    public void loading() {
        show(true, Color.WHITE, 0, getContext().getString(R.string.view_status_loading), false);
    }

    /**
     * 透明背景的加载中，内容保持可见。
     */
    public void showLoading2() {
        show(true, Color.TRANSPARENT, 0, null, false);
    }

    public void empty() {
        show(false, Color.WHITE, emptyIconRes, emptyText, false);
    }

    public void error() {
        show(false, Color.WHITE, R.drawable.view_ic_status_error, getContext().getString(R.string.view_status_error), true);
    }

    public void noNetwork() {
        show(false, Color.WHITE, R.drawable.view_ic_status_no_network, getContext().getString(R.string.view_status_no_network), true);
    }

    /**
     * 加载成功，显示内容
     */
    public void success() {
        statusLayer.setVisibility(GONE);
    }

    /**
     * 加载完成，显示内容
     */
    public void loadComplete() {
        success();
    }

    private void show(boolean loading, int background, @DrawableRes int iconRes, String text, boolean retry) {
        // Also makes this view itself visible in case the caller hid it; success() hides only the
        // panel, never this view.
        setVisibility(VISIBLE);
        statusLayer.setVisibility(VISIBLE);
        // The transparent background used by showLoading2 lets what lies below the panel stay
        // visible under the spinner.
        statusLayer.setBackgroundColor(background);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        // Resource id 0 means no icon, which is how both loading states hide the image.
        if (iconRes != 0) {
            statusImage.setImageResource(iconRes);
            statusImage.setVisibility(VISIBLE);
        } else {
            statusImage.setVisibility(GONE);
        }
        statusText.setText(text);
        // Null or empty text hides the text view, so showLoading2 shows the spinner alone.
        statusText.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        retryButton.setVisibility(retry ? VISIBLE : GONE);
    }
}
