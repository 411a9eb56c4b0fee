// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which is not served here: hosts the
// content (child with id swipe_target) under a refresh header (child with id swipe_refresh_header, a
// SwipeRefreshHeaderLayout). Pulling the content down when it is scrolled to its top moves both; let go
// past the header's height it refreshes: the header and the OnRefreshListener are told, and the header
// stays shown until setRefreshing(false). setRefreshing(true) starts a refresh the same way.
package com.aspsine.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.sybezo.ljxh.R;

/**
 * Only pull-to-refresh with a header is handled here. The library's layout also has a load-more
 * footer (swipe_load_more_footer), which this stub neither lays out nor drives.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_RELEASE_TO_REFRESH = 2;
    private static final int STATUS_REFRESHING = 3;
    private static final int STATUS_REFRESH_RETURNING = 4;

    /** The content follows the finger at half its speed. */
    private static final float DRAG_RATIO = 0.5f;
    private static final int SCROLL_DURATION = 200;

    private SwipeRefreshHeaderLayout mHeaderView;
    private View mTargetView;
    private OnRefreshListener mRefreshListener;
    private boolean mRefreshEnabled = true;
    private int mStatus = STATUS_DEFAULT;
    /** How far the content is pulled down, in pixels. */
    private int mOffset;
    private final int mTouchSlop;
    private float mInitDownY;
    private float mDragStartY;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /** Whether pulling down (and setRefreshing(true)) refreshes. */
    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    /** true starts refreshing (the listener is called); false ends it and hides the header. */
    public void setRefreshing(boolean refreshing) {
        findChildren();
        if (refreshing) {
            if (!mRefreshEnabled || mHeaderView == null || mStatus == STATUS_REFRESHING) {
                return;
            }
            if (mStatus == STATUS_DEFAULT) {
                mHeaderView.onPrepare();
            }
            startRefreshing();
        } else if (mStatus == STATUS_REFRESHING) {
            mStatus = STATUS_REFRESH_RETURNING;
            if (mHeaderView != null) {
                mHeaderView.onComplete();
            }
            scrollBack();
        }
    }

    private void startRefreshing() {
        mStatus = STATUS_REFRESHING;
        animateOffsetTo(mHeaderView.getMeasuredHeight(), null);
        mHeaderView.onRefresh();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /** The header goes back out of sight, then is reset. */
    private void scrollBack() {
        animateOffsetTo(0, () -> {
            mStatus = STATUS_DEFAULT;
            if (mHeaderView != null) {
                mHeaderView.onReset();
            }
        });
    }

    // ------------------------------------------------------------------ children

    private void findChildren() {
        mHeaderView = null;
        mTargetView = null;
        View firstOther = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == R.id.swipe_refresh_header) {
                if (!(child instanceof SwipeRefreshHeaderLayout)) {
                    throw new IllegalStateException("swipe_refresh_header must be a SwipeRefreshHeaderLayout");
                }
                mHeaderView = (SwipeRefreshHeaderLayout) child;
            } else if (child.getId() == R.id.swipe_target) {
                mTargetView = child;
            } else if (firstOther == null) {
                firstOther = child;
            }
        }
        if (mTargetView == null) {
            // the content may have been swapped for another view (a skeleton screen) in its place
            mTargetView = firstOther;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        findChildren();
        if (mTargetView != null) {
            measureChildWithMargins(mTargetView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        if (mHeaderView != null) {
            measureChildWithMargins(mHeaderView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        findChildren();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int headerLeft = left + lp.leftMargin;
            int headerTop = top + lp.topMargin - mHeaderView.getMeasuredHeight() + mOffset;
            mHeaderView.layout(headerLeft, headerTop, headerLeft + mHeaderView.getMeasuredWidth(), headerTop + mHeaderView.getMeasuredHeight());
        }
        if (mTargetView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mTargetView.getLayoutParams();
            int targetLeft = left + lp.leftMargin;
            int targetTop = top + lp.topMargin + mOffset;
            mTargetView.layout(targetLeft, targetTop, targetLeft + mTargetView.getMeasuredWidth(), targetTop + mTargetView.getMeasuredHeight());
        }
    }

    private void setOffset(int offset, boolean automatic) {
        int delta = offset - mOffset;
        mOffset = offset;
        if (mHeaderView != null) {
            mHeaderView.offsetTopAndBottom(delta);
            mHeaderView.onMove(offset, mStatus == STATUS_REFRESH_RETURNING, automatic);
        }
        if (mTargetView != null) {
            mTargetView.offsetTopAndBottom(delta);
        }
        invalidate();
    }

    private void animateOffsetTo(int to, Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mOffset == to) {
            if (end != null) {
                end.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mOffset, to);
        animator.setDuration(SCROLL_DURATION);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue(), true));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // jump to where the animation was going
            ValueAnimator animator = mAnimator;
            animator.end();
        }
        super.onDetachedFromWindow();
    }

    // ------------------------------------------------------------------ pulling

    private boolean canPull() {
        return isEnabled() && mRefreshEnabled && mHeaderView != null && mTargetView != null
                && (mStatus == STATUS_DEFAULT || mStatus == STATUS_SWIPING_TO_REFRESH || mStatus == STATUS_RELEASE_TO_REFRESH)
                && !mTargetView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    private void startDragIfPulled(float y) {
        if (!mDragging && canPull() && y - mInitDownY > mTouchSlop) {
            mDragging = true;
            mDragStartY = y - mOffset / DRAG_RATIO;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitDownY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                if (mDragging) {
                    if (mStatus == STATUS_DEFAULT) {
                        mStatus = STATUS_SWIPING_TO_REFRESH;
                        mHeaderView.onPrepare();
                    }
                    int offset = Math.max(0, (int) ((ev.getY() - mDragStartY) * DRAG_RATIO));
                    mStatus = offset >= mHeaderView.getMeasuredHeight() ? STATUS_RELEASE_TO_REFRESH : STATUS_SWIPING_TO_REFRESH;
                    setOffset(offset, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mStatus == STATUS_RELEASE_TO_REFRESH) {
                        mHeaderView.onRelease();
                        startRefreshing();
                    } else if (mStatus == STATUS_SWIPING_TO_REFRESH) {
                        mStatus = STATUS_REFRESH_RETURNING;
                        scrollBack();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    // ------------------------------------------------------------------ layout params

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
