/*
 * Drives the app under Robolectric and records each screen along the way. Each step builds an
 * activity and, where the screen changes on its own, polls TestServer.await until a condition
 * holds. follow then builds whatever activity was last started, settle gives pending work a fixed
 * pause, and show prints the visible texts and writes a PNG of the window.
 */
package com.sybezo.ljxh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybezo.ljxh.a_new2022.page.launcher.LauncherAdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README): `mvn -q -B test -Dtest=AppStart`. With the stand-in server running, the app
 * (GuideApplication, from the manifest) starts its launcher twice, as a new user would: the first
 * start shows the guide pages and is skipped to the home screen; the next start shows the
 * launcher ad, whose countdown leads to the home screen; then each bottom tab is tapped. Each
 * screen's visible texts are printed and its screenshot saved as target/start-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @BeforeClass
    public static void server() {
        // start returns the server's base address, which is printed so a run shows where requests
        // go.
        System.out.println("stand-in server: " + TestServer.start());
    }

    @Test
    public void start() throws IOException {
        // 第一次启动：引导页
        LauncherAdActivity first = Robolectric.buildActivity(LauncherAdActivity.class).setup().get();
        show(first, "1-guide");
        // Robolectric only records the home activity that skipping starts, without building it;
        // follow builds it.
        first.getLinearLauncherGuideSkip().performClick();
        Activity home = follow();
        show(home, "2-home");

        // 再次启动：开屏广告，倒计时后进入首页
        LauncherAdActivity later = Robolectric.buildActivity(LauncherAdActivity.class).setup().get();
        // The ad appears asynchronously, so the test waits for it before reading the countdown
        // text.
        TestServer.await(() -> later.getRelativeLauncherAdBase().getVisibility() == View.VISIBLE);
        TestServer.await(() -> later.getTvLauncherDisplaySecond().length() > 0);
        show(later, "3-ad");
        // Waiting for the launcher to finish means the countdown has run and the home activity
        // should have been started.
        TestServer.await(later::isFinishing);
        home = follow();
        show(home, "4-home");

        // 逐个点底部tab
        RecyclerView indicator = home.findViewById(R.id.recycler_indicator);
        // Only the indicator's laid-out children count, so a tab scrolled out of view is not
        // tapped.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).performClick();
            // A tab may change the content inside the home screen or start a new activity; in the
            // second case that activity is built and recorded instead.
            Activity top = home;
            // getNextStartedActivity also removes the intent from the queue, so each started
            // activity is handled once.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (opened != null) {
                top = (Activity) Robolectric.buildActivity(loadClass(opened), opened).setup().get();
            }
            settle();
            show(top, "5-tab" + (i + 1));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            // The intent must name an explicit component, because an implicit one has a null
            // getComponent.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 打开刚启动的页面（首页） */
    private static Activity follow() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The new activity is built with the intent that started it, so its extras reach the
        // screen.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(loadClass(intent), intent).setup();
        settle();
        return controller.get();
    }

    /** 让网络应答和图片加载落到界面上 */
    private static void settle() {
        // A plain 1500 ms wall-clock pause that goes through TestServer.await rather than waiting
        // for any particular event.
        long end = System.currentTimeMillis() + 1500;
        TestServer.await(() -> System.currentTimeMillis() > end);
    }

    private static void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("==== " + name + ": " + activity.getClass().getSimpleName());
        printTexts(root);
        // The decor view must already be laid out, because its width and height size the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the files land in target when the test
        // runs from the project root.
        File file = new File("target/start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view and all of its children are skipped, so only text on screen is printed,
        // and empty texts are left out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
