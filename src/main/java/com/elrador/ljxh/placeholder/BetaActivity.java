/*
 * Sets one layout as the content view and carries independent helpers with no fields between them.
 * Static printers ignore their arguments and print Hello. Several methods wrap a checked Exception
 * in a RuntimeException and throw it. Others return a fresh Date, compare successive clock
 * readings, or run empty loops of ten passes.
 */
package com.elrador.ljxh.placeholder;

import android.app.Activity;
import android.os.Bundle;

import com.elrador.ljxh.R;

import java.util.Date;

/**
 * 仅显示静态布局的页面
 *
 */
public class BetaActivity extends Activity {

    /**
     * The superclass call has to run for the activity to start. The layout id is fixed, so every
     * instance and every recreation shows the same views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1a_com_elrador_ljxh_aolpsn13_activity_cltflt19);
    }

    /**
     * Prints Hello whatever args holds, including null.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally. The checked Exception becomes the cause of the unchecked one, so its
     * Failed message stays readable through getCause.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwAlert() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * startMillis is read once, but each condition calls currentTimeMillis again. If the second
     * read is 500 and equals startMillis, the first branch is skipped. A third read of 501 then
     * fails the equality test, so the forward message prints.
     */
    void checkTimeOrder() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeFlow() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Uses the same three-read comparison as checkTimeOrder, so the printed branch depends on when
     * each read happens.
     */
    void checkTimeSkew() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeDrift() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date each time, so callers never share one instance.
     */
    Date currentDate() {
        return new Date();
    }

    void checkTimeJump() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The counter goes 0 through 9 and the body does nothing, so the method only returns.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinCounter() {
        for (int index = 0; index < 10; index++) {
        }
    }

    void spinIndex() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void spinRounds() {
        for (int step = 0; step < 10; step++) {
        }
    }

    /**
     * Same ten empty passes as spinLoop, using a different counter name.
     */
    void spinTicks() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    void spinCycles() {
        for (int cycle = 0; cycle < 10; cycle++) {
        }
    }

    void spinSteps() {
        for (int step = 0; step < 10; step++) {
        }
    }
}
