/*
 * Builds one screen from a fixed layout resource, and also holds small methods that share no
 * fields and never call each other, so they can run in any order. Static printers write Hello to
 * standard output, some methods rethrow a checked exception as unchecked, others return the
 * current date, compare clock readings, or count through empty loops.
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
public class AlphaActivity extends Activity {

    /**
     * super.onCreate must run or the framework fails the launch. The layout is inflated again on
     * every creation, including recreation, because nothing is read from savedInstanceState.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1a_com_elrador_ljxh_aolpsn13_activity_bfvcnm12);
    }

    /**
     * args is never read, so a null or empty array prints the same line.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws a RuntimeException whose cause is an Exception with message Failed, so callers
     * need no throws clause.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new Date from the clock at that moment.
     */
    Date currentDate() {
        return new Date();
    }

    /**
     * Reads the clock three times: once for startMillis and once for each comparison. For example,
     * start is 1000, the second read is 1000 so it is not less, the third read is 1001 so it is
     * not equal, and the last message prints.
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

    /**
     * Reads the clock and chooses its message the same way as checkTimeOrder.
     */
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

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    Date nowDate() {
        return new Date();
    }

    public static void printGreet(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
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

    Date todayDate() {
        return new Date();
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date timestamp() {
        return new Date();
    }

    /**
     * Runs ten passes, i from 0 to 9, with an empty body, so no state changes.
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
}
