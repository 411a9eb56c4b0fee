package com.sybezo.ljxh.a_new2022.util.timer;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown driven by a main-looper Handler that can be paused and resumed; ticks are timed
 * against elapsedRealtime, so they do not drift with wall-clock changes.
 */
public abstract class DiscountCountDownTimer {

    /**
     * Total countdown duration in millis.
     */
    private final long millisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long countDownInterval;

    private long stopTimeInMillis;

    /**
     * boolean representing if the timer was cancelled
     */
    private boolean cancelled = false;

    /**
     * boolean representing if the timer was paused
     */
    private boolean paused = false;

    /**
     * 暂停时剩余的毫秒数
     */
    private long pauseRemaining;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public DiscountCountDownTimer(long millisInFuture, long countDownInterval) {
        // For intervals over one second, 15 ms are added to the total, so the first tick reports
        // just over a whole number of intervals: 10000 with interval 1000 stays 10000, but with
        // 2000 it becomes 10015.
        this.millisInFuture = countDownInterval > 1000 ? millisInFuture
                + 15 : millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        // Only queued ticks are removed; onFinish is not called on cancel.
        handler.removeMessages(MSG_TICK);
    }

    /**
     * Pause the countdown.
     */
    public final synchronized void pause() {
        if (cancelled) {
            return;
        }
        paused = true;
        // Remaining time is measured against the stop time, so pausing after expiry stores zero or
        // less, and resume then fires onFinish at once.
        pauseRemaining = stopTimeInMillis - SystemClock.elapsedRealtime();
        handler.removeMessages(MSG_TICK);
    }

    /**
     * Resume the countdown.
     */
    public final synchronized void resume() {
        if (cancelled || !paused) {
            return;
        }
        paused = false;
        // Resuming moves the stop time forward from now, so the paused time does not count toward
        // the countdown.
        startTimer(pauseRemaining);
    }

    /**
     * Resume the countdown with the given remaining millis.
     */
    public final synchronized void resumeFrom(long from) {
        if (cancelled || !paused) {
            return;
        }
        paused = false;
        startTimer(from);
    }

    /**
     * Start the countdown.
     */
    public final synchronized void start() {
        this.startTimer(millisInFuture);
    }

    /**
     * 开始倒计时
     *
     * @param remaining Millis until countdown is finished.
     */
    private synchronized DiscountCountDownTimer startTimer(long remaining) {
        // Starting always clears the cancel flag, so start() revives a cancelled timer; it does
        // not clear paused, so start() after pause() queues a tick that is dropped until resume.
        cancelled = false;
        if (remaining <= 0) {
            // A zero or negative duration finishes right away and calls back on the caller's
            // thread, without any tick.
            onFinish();
            return this;
        }
        stopTimeInMillis = SystemClock.elapsedRealtime() + remaining;
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    /**
     * 发送消息标识
     */
    private static final int MSG_TICK = 1;

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    // handles counting down
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (DiscountCountDownTimer.this) {
                // A tick already queued before cancel or pause is dropped here.
                if (cancelled || paused) {
                    return;
                }
                final long millisLeft = stopTimeInMillis - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0)
                        delay += countDownInterval;

                    // do not wait past the stop time for the final message
                    delay = Math.min(delay, stopTimeInMillis - SystemClock.elapsedRealtime());

                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };
}
