/*
 * Runs one delayed callback on the main thread. Each instance keeps the Disposable of its latest
 * timer so that cancel can stop it.
 */
package com.sybezo.ljxh.a_new2022.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 定时器：延时一次回调，可随时取消。回调在主线程
 */
public class RxTimerUtil {

    /**
     * Each timer call overwrites this field, so cancel reaches only the most recent timer.
     */
    private Disposable disposable;

    /**
     * milliseconds 毫秒后回调一次 onNext，随后 onComplete。再次调用前应先 cancel，否则前一个仍会回调
     */
    public void timer(long milliseconds, final IRxNext next) {
        // Observable.timer emits a single 0L after the delay and then completes. observeOn
        // delivers both callbacks on the main thread.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Keeps the emitted value so onComplete can pass it on. For a timer this value
                    // is always 0.
                    private long last;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long number) {
                        last = number;
                        if (next != null) {
                            next.onNext(number);
                        }
                    }

                    // Errors are ignored, so the listener receives neither callback.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Once cancel has disposed the subscription, neither onNext nor onComplete
                        // arrives.
                        if (next != null) {
                            next.onComplete(last);
                        }
                    }
                });
    }

    /**
     * 取消尚未触发的回调
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface IRxNext {
        void onNext(long number);

        void onComplete(long number);
    }
}
