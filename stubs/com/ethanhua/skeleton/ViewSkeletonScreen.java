// Stand-in for Skeleton (com.ethanhua.skeleton), which is not served here: show() puts the skeleton
// layout in the parent of the bound view, at its place and with its layout params (optionally with a
// moving shimmer highlight), hide() puts the view back.
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class ViewSkeletonScreen implements SkeletonScreen {

    private static final String TAG = "ViewSkeletonScreen";

    private final View mActualView;
    private final int mSkeletonResID;
    private final boolean mShowShimmer;
    private final int mShimmerColor;
    private final int mShimmerDuration;
    private final int mShimmerAngle;

    private ViewGroup mParent;
    private int mIndex;
    private View mSkeletonView;

    private ViewSkeletonScreen(Builder builder) {
        mActualView = builder.mView;
        mSkeletonResID = builder.mSkeletonLayoutResID;
        mShowShimmer = builder.mShimmer;
        mShimmerColor = builder.mShimmerColor;
        mShimmerDuration = builder.mShimmerDuration;
        mShimmerAngle = builder.mShimmerAngle;
    }

    @Override
    public void show() {
        if (mSkeletonView != null) {
            return;
        }
        ViewParent parent = mActualView.getParent();
        if (!(parent instanceof ViewGroup)) {
            Log.e(TAG, "the bound view has no parent to show the skeleton in");
            return;
        }
        mParent = (ViewGroup) parent;
        mIndex = mParent.indexOfChild(mActualView);
        View skeleton = LayoutInflater.from(mActualView.getContext()).inflate(mSkeletonResID, mParent, false);
        if (mShowShimmer) {
            ShimmerLayout shimmer = new ShimmerLayout(mActualView.getContext(), mShimmerColor, mShimmerDuration, mShimmerAngle);
            shimmer.addView(skeleton);
            skeleton = shimmer;
        }
        mSkeletonView = skeleton;
        ViewGroup.LayoutParams params = mActualView.getLayoutParams();
        mParent.removeView(mActualView);
        mParent.addView(mSkeletonView, mIndex, params);
    }

    @Override
    public void hide() {
        if (mSkeletonView == null) {
            return;
        }
        ViewGroup.LayoutParams params = mSkeletonView.getLayoutParams();
        int index = mParent.indexOfChild(mSkeletonView);
        mParent.removeView(mSkeletonView);
        mParent.addView(mActualView, index >= 0 ? index : mIndex, params);
        mSkeletonView = null;
    }

    public static class Builder {
        private final View mView;
        private int mSkeletonLayoutResID;
        private boolean mShimmer = true;
        private int mShimmerColor;
        private int mShimmerDuration = 1000;
        private int mShimmerAngle = 20;

        public Builder(View view) {
            this.mView = view;
            this.mShimmerColor = 0x66FFFFFF;
        }

        /** The skeleton layout shown in place of the view. */
        public Builder load(int skeletonLayoutResID) {
            this.mSkeletonLayoutResID = skeletonLayoutResID;
            return this;
        }

        /** Colour resource of the shimmer highlight. */
        public Builder color(int shimmerColor) {
            this.mShimmerColor = ContextCompat.getColor(mView.getContext(), shimmerColor);
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.mShimmer = shimmer;
            return this;
        }

        /** Milliseconds the highlight takes to cross the skeleton. */
        public Builder duration(int shimmerDuration) {
            this.mShimmerDuration = shimmerDuration;
            return this;
        }

        /** Tilt of the highlight band, in degrees. */
        public Builder angle(int shimmerAngle) {
            this.mShimmerAngle = shimmerAngle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen skeletonScreen = new ViewSkeletonScreen(this);
            skeletonScreen.show();
            return skeletonScreen;
        }
    }

    /** Draws a tilted highlight band that sweeps across the drawn pixels of its child. */
    private static class ShimmerLayout extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int color;
        private final int duration;
        private final double tan;
        private ValueAnimator animator;
        private float progress;

        ShimmerLayout(Context context, int color, int duration, int angle) {
            super(context);
            this.color = color;
            this.duration = duration;
            // An angle outside -45 to 45 degrees is clamped here, so 60 acts as 45. The shimmer
            // layout that the library's skeleton screen uses rejects such an angle with an
            // IllegalArgumentException instead.
            this.tan = Math.tan(Math.toRadians(Math.max(-45, Math.min(45, angle))));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            setWillNotDraw(false);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }

        @Override
        protected void onDetachedFromWindow() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            super.onDetachedFromWindow();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            if (width == 0 || height == 0) {
                super.dispatchDraw(canvas);
                return;
            }
            int layer = canvas.saveLayer(0, 0, width, height, null);
            super.dispatchDraw(canvas);
            float band = width / 3f;
            float x = -band + progress * (width + 2 * band);
            float dy = (float) (band * tan);
            paint.setShader(new LinearGradient(x - band / 2, -dy / 2, x + band / 2, dy / 2,
                    new int[]{0x00FFFFFF & color, color, 0x00FFFFFF & color}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, width, height, paint);
            canvas.restoreToCount(layer);
        }
    }
}
