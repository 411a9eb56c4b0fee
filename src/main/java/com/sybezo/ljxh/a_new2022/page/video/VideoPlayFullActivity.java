/*
 * Plays one video full screen from a url passed in the intent. initView sets up the player with
 * the native player type, the url and a controller, and then starts playback at once. The player
 * pauses whenever the activity goes to the background. On destroy, the player that the shared
 * VideoPlayerManager holds as current is released.
 */
package com.sybezo.ljxh.a_new2022.page.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.ijkplayer.GoodsDetailVideoPlayerController;
import com.sybezo.ljxh.a_new2022.ijkplayer.NiceVideoPlayer;
import com.sybezo.ljxh.a_new2022.ijkplayer.VideoPlayerManager;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 全屏播放一个视频（好物、推送等跳转），打开即播放，点击画面暂停，点击播放按钮继续
 */
public class VideoPlayFullActivity extends BaseMvpActivity {

    private NiceVideoPlayer niceVideoPlayer;

    /**
     * The url travels under the "video_url" extra, which is the key initView reads.
     */
    public static Intent createIntent(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayFullActivity.class);
        intent.putExtra("video_url", videoUrl);
        return intent;
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.activity_video_play_full;
    }

    /**
     * This screen has no presenter, so the method returns null.
     */
    @Override
    protected BasePresenter2 buildPresenter() {
        return null;
    }

    @Override
    protected boolean fitSystemBar() {
        return false;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_video_full_back).setOnClickListener(this::onBackClick);
        niceVideoPlayer = findViewById(R.id.nice_video_player);
        niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // If the extra is missing, a null url is passed to setUp.
        niceVideoPlayer.setUp(getIntent().getStringExtra("video_url"), null);
        niceVideoPlayer.setController(new GoodsDetailVideoPlayerController(this));
        niceVideoPlayer.start();
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // The screen closes first, and the analytics click record is sent after that.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player pauses after the base class has handled the pause.
        niceVideoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released through the manager's current-player slot, not through the
        // niceVideoPlayer field.
        VideoPlayerManager.getInstance().releaseCurrent();
        super.onDestroy();
    }
}
