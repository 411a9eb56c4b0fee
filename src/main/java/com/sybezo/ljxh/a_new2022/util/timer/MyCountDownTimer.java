package com.sybezo.ljxh.a_new2022.util.timer;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Same pause/resume countdown as the other timers, but without resumeFrom; ticks run on a
 * main-looper Handler and use elapsedRealtime.
 */
public abstract class MyCountDownTimer {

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
     * @param millisInFuture    单位 毫秒 ； 总数 The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval 每跳间隔 The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        // Intervals over one second add 15 ms to the total, so the first reported remaining time
        // is slightly above a whole multiple of the interval.
        this.millisInFuture = countDownInterval > 1000 ? millisInFuture
                + 15 : millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 取消计时
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * 暂停计时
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
        pauseRemaining = remaining;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * resume 继续计时
     */
    public final synchronized void resume() {
        if (cancelled || !paused) {
            return;
        }
        paused = false;
        startTimer(pauseRemaining);
    }

    /**
     * 开始计时
     */
    public final synchronized void start() {
        this.startTimer(millisInFuture);
    }

    /**
     * 倒计时
     *
     * @param remaining Millis until countdown is finished.
     */
    private synchronized MyCountDownTimer startTimer(long remaining) {
        // This clears a previous cancel, so start() can restart a cancelled timer; paused is left
        // unchanged.
        cancelled = false;
        if (remaining <= 0) {
            // Zero or negative time finishes right away on the calling thread without any tick.
            onFinish();
            return this;
        }
        stopTimeInMillis = SystemClock.elapsedRealtime() + remaining;
        handler.removeMessages(MSG_TICK);
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    /**
     * 计时HandleMSG信号
     */
    private static final int MSG_TICK = 1;

    /**
     * 每跳callback
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 完成回调
     */
    public abstract void onFinish();

    // 处理计时
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (MyCountDownTimer.this) {
                // Any tick queued before cancel or pause is ignored here.
                if (cancelled || paused) {
                    return;
                }
                final long millisLeft = stopTimeInMillis - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // 扣除onTick执行所用的时间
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
