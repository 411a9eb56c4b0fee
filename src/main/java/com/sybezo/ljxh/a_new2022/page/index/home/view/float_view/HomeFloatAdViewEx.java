/*
 * Adds a peek animation to the floating ad: startHideAnimTimeCount waits one second, then slides
 * the view right by two thirds of its width and fades it to half opacity over 500 ms; when that
 * ends, another one-second wait slides it back at full opacity. The animationIdle flag keeps a
 * second hide or show from starting while one runs, and one RxTimerUtil serves every wait,
 * cancelled before each new one is scheduled. resetFloatMargin gives a 0 right margin for the hide
 * and 10 dp for the show, and detaching from the window cancels the pending wait.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.float_view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.sybezo.ljxh.a_new2022.util.RxTimerUtil;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;

/**
 * @Des 首页浮动广告 - 带动画版本
 */
public class HomeFloatAdViewEx extends HomeFloatAdView {

    public HomeFloatAdViewEx(Context context) {
        super(context);
    }

    public HomeFloatAdViewEx(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeFloatAdViewEx(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 隐藏动画（先隐藏） - 再展示动画
    private ObjectAnimator hideAnimator;
    private ObjectAnimator showAnimator;
    /**
     * Set to true by startHideAnimTimeCount and read by both end listeners: while it is true, the
     * hide's end schedules a show and the show's end schedules nothing further. Within this class
     * it is never set back to false.
     */
    private boolean hideCountdownActive = false;
    /**
     * True when no hide or show is in progress; each animation clears it when it starts and its
     * end listener sets it again. It starts false, so showFloatLayoutWithAnimation does nothing
     * until startHideAnimTimeCount has run.
     */
    private boolean animationIdle = false;

    /**
     * Field initialisers run only after HomeFloatAdView's constructor returns, so the inflation
     * done there cannot touch this timer.
     */
    private RxTimerUtil timer = new RxTimerUtil();

    /**
     * Resets both flags, so a call made while an animation is running lets the next hide pass its
     * idle check; the 1000 ms delay then starts the hide.
     */
    public void startHideAnimTimeCount() {
        hideCountdownActive = true;
        animationIdle = true;
        timer.cancel();
        RxTimerUtil.IRxNext iRxNext = new RxTimerUtil.IRxNext() {
            @Override
            public void onNext(long number) {
                hideFloatLayoutWithAnimation();
                timer.cancel();
            }

            @Override
            public void onComplete(long number) {
            }
        };
        timer.timer(1000L, iRxNext);
    }

    private void hideFloatLayoutWithAnimation() {
        if (!animationIdle) {
            return;
        }
        // Cleared before the animation starts, so the check above rejects a repeat hide, and a
        // show, until onAnimationEnd sets it back.
        animationIdle = false;
        // 初始化右边距
        resetFloatMargin(false);
        // getWidth() / 3 is integer division done before the multiply: a 300 px view moves 200 px,
        // and a 100 px view moves 66 px rather than 66.67.
        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("translationX", getWidth() / 3 * 2);
        PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 0.5f);
        // Reached with a hide still running only if startHideAnimTimeCount reset animationIdle
        // mid-animation; the old animator is cancelled before a new one replaces it.
        if (null != hideAnimator && hideAnimator.isRunning()) {
            hideAnimator.cancel();
            hideAnimator.removeAllListeners();
        }
        hideAnimator = ObjectAnimator.ofPropertyValuesHolder(this, holderX, holderAlpha);
        hideAnimator.setDuration(500);
        // A newly created ObjectAnimator has no listeners, so this check passes and each new
        // animator gets the end listener.
        if (hideAnimator.getListeners() == null || hideAnimator.getListeners().isEmpty()) {
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    hideAnimator.removeAllListeners();
                    animationIdle = true;
                    // Continues the cycle only once startHideAnimTimeCount has armed it. From that
                    // call to fully visible again takes 1000 + 500 + 1000 + 500 = 3000 ms.
                    if (hideCountdownActive) {
                        timer.cancel();
                        RxTimerUtil.IRxNext iRxNext = new RxTimerUtil.IRxNext() {
                            @Override
                            public void onNext(long number) {
                                showFloatLayoutWithAnimation();
                                timer.cancel();
                            }

                            @Override
                            public void onComplete(long number) {
                            }
                        };
                        timer.timer(1000L, iRxNext);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        hideAnimator.start();
    }

    // 以动画展示隐藏浮层
    public void showFloatLayoutWithAnimation() {
        // Skips when this view or any ancestor is not visible, as judged by View.isShown.
        if (!isShown()) {
            return;
        }
        if (!animationIdle) {
            return;
        }
        animationIdle = false;
        // 初始化右边距
        resetFloatMargin(true);
        // Animates back to the laid-out position and full opacity, undoing the hide's offset and
        // its 0.5 alpha.
        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("translationX", 0);
        PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 1f);
        if (null != showAnimator && showAnimator.isRunning()) {
            showAnimator.cancel();
            showAnimator.removeAllListeners();
        }
        showAnimator = ObjectAnimator.ofPropertyValuesHolder(this, holderX, holderAlpha);
        showAnimator.setDuration(500);
        if (showAnimator.getListeners() == null || showAnimator.getListeners().isEmpty()) {
            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    animationIdle = true;
                    showAnimator.removeAllListeners();
                    // Schedules another show 1000 ms later only while hideCountdownActive is
                    // false; once startHideAnimTimeCount has set it, a show ending here schedules
                    // nothing.
                    if (!hideCountdownActive) {
                        timer.cancel();
                        RxTimerUtil.IRxNext iRxNext = new RxTimerUtil.IRxNext() {
                            @Override
                            public void onNext(long number) {
                                showFloatLayoutWithAnimation();
                                timer.cancel();
                            }

                            @Override
                            public void onComplete(long number) {
                            }
                        };
                        timer.timer(1000L, iRxNext);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        showAnimator.start();
    }

    /**
     * 重置右边距
     * @param hasDelete 为 true 时右边距设为 10，否则为 0
     */
    public void resetFloatMargin(boolean hasDelete) {
        // Skipped when the view is not shown, so a hidden view keeps whatever margin it already
        // had.
        if (!isShown()) {
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // A view with no layout params yet gets WRAP_CONTENT in both directions before the margin
        // is applied.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (hasDelete) {
            if (params instanceof MarginLayoutParams) {
                ((MarginLayoutParams) params).rightMargin = DensityUtil.dp2px(10.0);
            } else {
                // Parent params without margins are replaced by MarginLayoutParams copied from
                // them, which carries over only width and height, so other parent-specific fields
                // are dropped.
                params = new ViewGroup.MarginLayoutParams(params);
                ((MarginLayoutParams) params).setMargins(0, 0, DensityUtil.dp2px(10.0), 0);
            }
        } else {
            if (params instanceof MarginLayoutParams) {
                ((MarginLayoutParams) params).rightMargin = 0;
            } else {
                params = new ViewGroup.MarginLayoutParams(params);
                ((MarginLayoutParams) params).setMargins(0, 0, 0, 0);
            }
        }
        // Setting the params back requests a new layout, which is what makes the changed margin
        // take effect.
        setLayoutParams(params);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending hide or show delay once the view leaves the window, so its callback does
        // not run on a detached view.
        if (timer != null) {
            timer.cancel();
        }
    }
}
