package com.sybezo.ljxh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

/**
 * Test helper: the stand-in server for the test run. The build points the app at it through the
 * system property "ljxh.server" (a free loopback port that Maven reserves, read by ApiConfig);
 * start() starts the server on that port once and returns its URL.
 */
public final class TestServer {

    /**
     * Per class loader: each loader that runs start() tries the port once and installs its own
     * counting scheduler.
     */
    private static boolean started;

    /** RxJava io workers in use: one for each request the app has sent and not yet seen answered. */
    private static final AtomicInteger openRequests = new AtomicInteger();

    public static synchronized String start() {
        // Read on every call, so every caller gets the URL of the first start, even a class loader
        // that found the port already bound.
        String url = System.getProperty("ljxh.server", "");
        if (!started) {
            try {
                if (url.isEmpty()) {
                    // When the build gives no port, port 0 takes any free one. The property is
                    // then set so that later calls and class loaders reach the same server.
                    url = StubServer.start(0).getBaseUrl();
                    System.setProperty("ljxh.server", url);
                } else {
                    StubServer.start(URI.create(url).getPort());
                }
            } catch (BindException alreadyRunning) {
                // started by another class loader of this run
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Installed even when the port was already bound, because the count is kept in this
            // class loader.
            countRequests();
            started = true;
        }
        return url;
    }

    /** Schedulers.io() hands out the real io scheduler's workers, counted until each is disposed (at the answer). */
    private static void countRequests() {
        // Taken before the handler is set. If it were read afterwards, Schedulers.io() would
        // return the counting scheduler, and createWorker would call itself.
        Scheduler io = Schedulers.io();
        Scheduler counted = new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                AtomicBoolean ended = new AtomicBoolean();
                // Counted when the worker is created, before any task runs, so a request is open
                // from the moment it is scheduled.
                openRequests.incrementAndGet();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.schedule(run, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                        // dispose() may be called more than once. Only the first call lowers the
                        // count, so one worker is never subtracted twice.
                        if (ended.compareAndSet(false, true)) {
                            openRequests.decrementAndGet();
                        }
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> counted);
    }

    /**
     * Runs the main looper until every request the app has sent (on the io scheduler, as all its
     * API calls are) has been answered and the answer handled on the main thread, so that none
     * lands in a later step or test; fails after 10 seconds.
     */
    public static void awaitAnswers() {
        // Both are needed: a zero count alone can leave an answer posted but not yet handled on
        // the main thread.
        await(() -> openRequests.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on background
     * threads and are posted to the main thread); fails after 10 seconds.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles first, so answers already posted are handled before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                // Gives the background threads time to deliver answers between rounds. The 10 s
                // limit is wall-clock time, not looper time.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the data's user in (13800000000 with its token, see stubs/stubserver/data.json). */
    public static void logIn() {
        UserInfoBean user = new UserInfoBean();
        // The phone and token must match the user in data.json.
        user.setPhone("13800000000");
        user.setInvoke_token("stub-token-13800000000");
        UserInfoManager.getInstance().setUserInfo(user);
    }

    /**
     * Logs the phone in as the login page does (a code from the server, then the login call; a new
     * phone is a new user) and binds the invite code if one is given, as the invite step does.
     */
    public static UserInfoBean logIn(String phone, String inviteCode) {
        Map<String, String> login = new HashMap<>();
        login.put("phone", phone);
        login.put("code", StubCodes.codeFor(phone, "login"));
        // blockingFirst waits on the test thread, so the user is stored before the invite call
        // goes out. The user that the invite call returns then replaces it.
        UserInfoBean user = ExPhpApiHelper.INSTANCE.userLogin(ParamSigner.sign(login)).blockingFirst().getData();
        UserInfoManager.getInstance().setUserInfo(user);
        if (inviteCode != null) {
            Map<String, String> invite = new HashMap<>();
            invite.put("invite_code", inviteCode);
            user = ExPhpApiHelper.INSTANCE.addInviteCode(invite).blockingFirst().getData();
            UserInfoManager.getInstance().setUserInfo(user);
        }
        return user;
    }
}
