/*
 * Shows a single fixed layout when created, plus a group of helpers that keep no state and do not
 * depend on each other. The helpers print Hello, throw a RuntimeException that wraps a checked
 * Exception, return Date objects for the current instant, compare repeated clock readings, or loop
 * ten times with nothing in the body. Calling them in any order gives the same behaviour.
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
public class DeltaActivity extends Activity {

    /**
     * Calls the superclass first, as the Activity contract requires. It then inflates the one
     * layout this page uses and ignores any saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1a_com_elrador_ljxh_aolpsn13_activity_fdptic2);
    }

    /**
     * Throws at once inside the try, then the catch rethrows it wrapped in a RuntimeException.
     * Every call therefore ends with that unchecked exception.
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

    /**
     * Static and independent of any instance. args is not read, so its contents or a null value
     * change nothing.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Makes up to three currentTimeMillis calls. With start 2000, a second read of 2000 and a
     * third of 2000, the equality branch prints. If the third read is 2001 instead, the last
     * branch prints.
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

    /**
     * Same logic as checkTimeOrder: a separate clock read for each comparison decides which
     * message prints.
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

    void throwAlert() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
     * Builds a Date from the current clock. Two quick calls may give equal or different values
     * depending on millisecond timing.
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

    void throwFault() {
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
     * Same three-read clock comparison as the other check methods in this class.
     */
    void checkTimeTick() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Also repeats the clock comparison. Each call prints exactly one of the three messages.
     */
    void checkTimeSpan() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date todayDate() {
        return new Date();
    }

    /**
     * Ten passes, i from 0 to 9, with no body. The method has no effect beyond returning.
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
}
