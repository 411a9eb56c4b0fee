/*
 * Walks the launch path twice in one test, since the first-run state carries over between
 * launches. The first LauncherAdActivity shows the guide, and its skip opens IndexActivity; the
 * second shows the server's splash ad and leaves by itself when its countdown ends. The home
 * intent it starts is then built into IndexActivity to check the five tabs, the business-school
 * tab's web address and the tab colours after a switch.
 */
package com.sybezo.ljxh.a_new2022.page.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.InitDataManager;
import com.sybezo.ljxh.a_new2022.page.index.IndexActivity;
import com.sybezo.ljxh.a_new2022.page.web.EasyWebFragment;
import com.lordatix.lib_base.entity.IntentDataBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherAdActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static Intent nextStarted() {
        // Reads the next activity started anywhere in the application, since launcher screens are
        // started from the application context's shadow here.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsGuideLaterRunShowsAdThenHomeWithItsTabs() {
        // 第一次启动：引导页，跳过进入首页
        LauncherAdActivity first = Robolectric.buildActivity(LauncherAdActivity.class).setup().get();
        assertEquals(View.VISIBLE, first.getRelativeLauncherGuideBase().getVisibility());
        assertEquals(View.GONE, first.getRelativeLauncherAdBase().getVisibility());
        assertEquals(3, first.getViewpagerLauncherGuide().getAdapter().getCount());
        first.getLinearLauncherGuideSkip().performClick();
        assertEquals(IndexActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // 再次启动：服务器的开屏广告，倒计时结束进入首页
        LauncherAdActivity later = Robolectric.buildActivity(LauncherAdActivity.class).setup().get();
        assertEquals(View.GONE, later.getRelativeLauncherGuideBase().getVisibility());
        // The ad block shows only after the server's ad answer is handled on the main thread, so
        // the test waits instead of asserting at once.
        TestServer.await(() -> later.getRelativeLauncherAdBase().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, later.getLinearLauncherSkip().getVisibility());
        // Waiting for isFinishing lets the countdown run out through the looper; by then the
        // launcher has started IndexActivity.
        TestServer.await(later::isFinishing);
        Intent home = nextStarted();
        assertEquals(IndexActivity.class.getName(), home.getComponent().getClassName());

        // 首页：底部五个tab，商学院tab打开服务器配置的地址
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, home).setup().get();
        RecyclerView indicator = index.findViewById(R.id.recycler_indicator);
        List<String> titles = new ArrayList<>();
        // Titles are read, in order, from the tab views that the indicator has laid out.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            titles.add(((TextView) indicator.getChildAt(i).findViewById(R.id.tv_tab)).getText().toString());
        }
        assertEquals("[首页, 分类, 商学院, 素材圈, 我的]", titles.toString());
        ViewPager pager = index.findViewById(R.id.index_view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        // instantiateItem returns the fragment for page 2. Its intent_data_bean argument must hold
        // the address that InitDataManager got from the server.
        EasyWebFragment web = (EasyWebFragment) pager.getAdapter().instantiateItem(pager, 2);
        IntentDataBean webData = (IntentDataBean) web.getArguments().get("intent_data_bean");
        assertTrue(webData.getUrl(), webData.getUrl().endsWith("/h5/sxy"));
        assertEquals(InitDataManager.getInstance().getSxyUrl(), webData.getUrl());

        // 分类tab不需要登录，点一下就切过去
        indicator.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        // 选中的tab文字为红色，其余为灰色
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFFFF313E, tabColor(indicator, 1));
        assertEquals(0xFF666666, tabColor(indicator, 0));
        assertEquals(0xFF666666, tabColor(indicator, 4));
    }

    private static int tabColor(RecyclerView indicator, int position) {
        return ((TextView) indicator.getChildAt(position).findViewById(R.id.tv_tab)).getCurrentTextColor();
    }
}
