package com.sybezo.ljxh.a_new2022.util.timer;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 抢单计时
 */
public abstract class SnapUpCountDownTimer {

    /**
     * 倒计时总时长
     */
    private final long millisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long countDownInterval;

    private long stopTimeInMillis;

    /**
     * boolean representing if the timer was cancelled  是否取消
     */
    private boolean cancelled = false;

    /**
     * boolean representing if the timer was paused 是否暂停
     */
    private boolean paused = false;

    /**
     * 暂停时剩余的毫秒数
     */
    private long pauseRemaining;

    /**
     * @param millisInFuture    总时长  The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval 每跳间隔 The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public SnapUpCountDownTimer(long millisInFuture, long countDownInterval) {
        // Intervals over one second add 15 ms, so with 2000 ms ticks a 10000 ms countdown runs for
        // 10015 ms.
        this.millisInFuture = countDownInterval > 1000 ? millisInFuture
                + 15 : millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 取消
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * 暂停
     */
    public final synchronized void pause() {
        if (cancelled) {
            return;
        }
        long remaining = stopTimeInMillis - SystemClock.elapsedRealtime();
        if (remaining <= 0) {
            return;
        }
        paused = true;
        // Remaining time is fixed at pause; resume and resumeFrom restart it from now, so the
        // paused time is not counted.
        pauseRemaining = remaining;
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
        // The caller's value replaces the saved remaining time; zero or less calls onFinish at
        // once.
        startTimer(from);
    }

    /**
     * 开始计时
     */
    public final synchronized void start() {
        this.startTimer(millisInFuture);
    }

    /**
     * 开始倒计时
     *
     * @param remaining Millis until countdown is finished.
     */
    private synchronized SnapUpCountDownTimer startTimer(long remaining) {
        // Clears cancel so start() can restart; a paused timer stays paused and its first tick is
        // dropped.
        cancelled = false;
        if (remaining <= 0) {
            onFinish();
            return this;
        }
        stopTimeInMillis = SystemClock.elapsedRealtime() + remaining;
        handler.removeMessages(MSG_TICK);
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    /**
     * 标识
     */
    private static final int MSG_TICK = 1;

    /**
     * 回调
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 完成回调
     */
    public abstract void onFinish();

    // handles counting down
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (SnapUpCountDownTimer.this) {
                if (cancelled || paused) {
                    return;
                }
                final long millisLeft = stopTimeInMillis - SystemClock.elapsedRealtime();
                // onFinish runs once, and no further tick is queued after it.
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // 倒计时下一个轮循
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                    // Whole intervals are added until the delay is non-negative; the interval has
                    // to be positive or this never ends.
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
