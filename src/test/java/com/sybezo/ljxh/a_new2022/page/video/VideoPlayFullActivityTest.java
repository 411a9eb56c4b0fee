/*
 * Checks two ways video playback starts under Robolectric. One is the full-screen video page
 * opened through PageNavigator; the other is the goods resource browser starting its video on its
 * own. For the full-screen case, the URL's media info is registered with ShadowMediaPlayer first,
 * so the player can prepare it. The test server is started once for the class.
 */
package com.sybezo.ljxh.a_new2022.page.video;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.ijkplayer.NiceVideoPlayer;
import com.sybezo.ljxh.a_new2022.ijkplayer.VideoPlayerManager;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.lordatix.lib_base.entity.LocalGoodsResourceBean;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayFullActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void playsFullScreen_pausesOnTap_andPlaysAgain() {
        String url = "http://127.0.0.1/video/goods.mp4";
        // Per the Robolectric API, MediaInfo takes a duration of 10000 ms and a preparation delay
        // of 0. Without this entry the shadow player has no media for the data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 0));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // goVideoFull only records an Intent on the host; the page is built from that Intent so it
        // gets the same extras.
        PageNavigator.goVideoFull(host, url);
        VideoPlayFullActivity page = Robolectric.buildActivity(VideoPlayFullActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        NiceVideoPlayer player = page.findViewById(R.id.nice_video_player);
        TestServer.await(player::isPlaying);

        // 控制层：点画面暂停，点播放按钮继续
        ViewGroup controller = (ViewGroup) ((ViewGroup) player.getChildAt(0)).getChildAt(1);
        controller.performClick();
        assertTrue(player.isPaused());
        // The controller's second child is the view that resumes playback.
        controller.getChildAt(1).performClick();
        assertTrue(player.isPlaying());
    }

    @Test
    public void theGoodsResourceBrowserStartsItsVideoByItself() {
        ArrayList<LocalGoodsResourceBean> resources = new ArrayList<>();
        // TestServer.start() also returns the server's base address, from which the image and
        // video URLs are built.
        resources.add(new LocalGoodsResourceBean(3, TestServer.start() + "img/goods.png", TestServer.start() + "video/goods.mp4"));
        GoodsResourceBroswerActivity page = Robolectric.buildActivity(GoodsResourceBroswerActivity.class,
                GoodsResourceBroswerActivity.createIntent(RuntimeEnvironment.getApplication(), resources, 0)).setup().get();
        // Idling the main looper runs the page's posted work, so the player has started before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // the player that starts becomes the current one
        assertSame(page.findViewById(R.id.nice_video_player), VideoPlayerManager.getInstance().getCurrentPlayer());
    }
}
