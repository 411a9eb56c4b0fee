/*
 * A second copy of the GIF pull-to-refresh header for SwipeToLoadLayout, with the same behavior as
 * RefreshGifHeaderView. onFinishInflate finds the img_animation_loading ImageView, onPrepare
 * starts the AnimationDrawable set as its background if the context is still valid, and onReset
 * stops it, while onRefresh, onRelease and onComplete only write log lines. Because onReset uses
 * the drawable stored by onPrepare, onPrepare has to run before it. Its log messages carry the
 * RefreshGifHeaderView text, so the log cannot tell the two headers apart.
 */
package com.lordatix.lib_view.refreshview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_view.R;

/**
 * @see <>下拉刷新的GIF headView</>
 */
public class RefreshGifHeaderViewHome extends SwipeRefreshHeaderLayout {

    private ImageView animationView;
    private AnimationDrawable animationDrawable;
    private int headerHeight;
    /**
     * Stored for the isValidContext checks made in onPrepare and onReset.
     */
    private Context context;

    public final int REFRESH_START = 1;
    public final int REFRESH_ING = 2;
    public final int REFRESH_STOP = -1;

    public RefreshGifHeaderViewHome(Context context) {
        this(context, null);
    }

    public RefreshGifHeaderViewHome(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshGifHeaderViewHome(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Header height in pixels from refresh_header_height_gif, used only in the onMove
        // comparison.
        headerHeight = getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_gif);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Layouts using this header need a view with this id; later callbacks use it without a
        // null check.
        animationView = (ImageView) this.findViewById(R.id.img_animation_loading);
        animationView.setVisibility(VISIBLE);
        Logger.logDebug("RefreshGifHeaderView_onFinishInflate---->");
    }

    @Override
    public void onRefresh() {
        Logger.logDebug("RefreshGifHeaderView_onRefresh---->");
    }

    @Override
    public void onPrepare() {
        if (AppInfoUtil.isValidContext(context)) {
            animationView.setVisibility(VISIBLE);
            // Read again on each prepare; a background that is not an AnimationDrawable makes the
            // cast throw.
            animationDrawable = (AnimationDrawable) animationView.getBackground();
            // Calling start only when not running avoids restarting a playing animation from its
            // first frame.
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }
        Logger.logDebug("RefreshGifHeaderView_onPrepare---->");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            if (y <= headerHeight) {

            } else {

            }
        } else {

        }
    }

    @Override
    public void onRelease() {
        Logger.logDebug("RefreshGifHeaderView_onRelease---->");
    }

    @Override
    public void onComplete() {
        Logger.logDebug("RefreshGifHeaderView_onComplete---->");
    }

    @Override
    public void onReset() {
        if (AppInfoUtil.isValidContext(context)) {
            // Stops the drawable saved by the last onPrepare, then clears any view Animation on
            // the ImageView.
            animationDrawable.stop();
            animationView.clearAnimation();
        }
        Logger.logDebug("RefreshGifHeaderView_onReset---->");
    }


}
