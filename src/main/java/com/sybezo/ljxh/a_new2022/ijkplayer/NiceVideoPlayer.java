/*
 * Plays a video inside the page. setUp stores the URL and headers; start opens a decoder chosen by
 * playerType, attaches a new TextureView under the controller and prepares asynchronously. From
 * then on the decoder's prepared, completion, error and info callbacks drive currentState. Every
 * state change goes through setState, which tells the attached GoodsDetailVideoPlayerController so
 * its views follow. pause and restart move between playing, paused and their buffering variants,
 * while restart from completed or error, and release, tear down the decoder, view and surface
 * through releasePlayer.
 */
package com.sybezo.ljxh.a_new2022.ijkplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.Map;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频播放器：TextureView 显示画面，解码交给 IjkMediaPlayer（TYPE_IJK）或系统 MediaPlayer（TYPE_NATIVE），
 * 状态变化通知控制器。只在页面内播放（不进入全屏或小窗口）。
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener {

    /**
     * Any value other than TYPE_NATIVE selects IjkMediaPlayer in openMediaPlayer.
     */
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    /**
     * The buffering states keep whether playback is meant to continue, so onInfo can return to
     * PLAYING or PAUSED when buffering ends.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    private int playerType = TYPE_IJK;
    private int currentState = STATE_IDLE;
    /**
     * Black backdrop that holds the texture view at the bottom and the controller above it.
     */
    private final FrameLayout container;
    private GoodsDetailVideoPlayerController controller;
    private IMediaPlayer mediaPlayer;
    private TextureView textureView;
    /**
     * Kept across detach and reattach of the TextureView so the decoder's Surface stays valid; it
     * is cleared only by releasePlayer.
     */
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private String url;
    private Map<String, String> headers;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(GoodsDetailVideoPlayerController controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        // The back link lets the controller's tap handlers drive this player.
        controller.setNiceVideoPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Syncs the new controller's views to the current state at once, instead of waiting for
        // the next change.
        controller.onPlayStateChanged(currentState);
    }

    /** 开始播放（仅空闲时），并成为全局唯一的当前播放器 */
    public void start() {
        // A second start while preparing or playing only logs. After completion or an error,
        // restart is the way on; after release, start works again.
        if (currentState == STATE_IDLE) {
            VideoPlayerManager.getInstance().setCurrentPlayer(this);
            openMediaPlayer();
        } else {
            PlayerLog.debug("start() only works in STATE_IDLE, now " + currentState);
        }
    }

    /** 从暂停处继续；播放完或出错后重新播放 */
    public void restart() {
        if (currentState == STATE_PAUSED) {
            // mediaPlayer is set here, because the paused states are reached only through playing
            // states that onPrepared entered on an opened decoder.
            mediaPlayer.start();
            setState(STATE_PLAYING);
        } else if (currentState == STATE_BUFFERING_PAUSED) {
            mediaPlayer.start();
            setState(STATE_BUFFERING_PLAYING);
        } else if (currentState == STATE_COMPLETED || currentState == STATE_ERROR) {
            // The finished or failed decoder is discarded and a fresh one is opened on the same
            // URL, passing through PREPARING again.
            releasePlayer();
            openMediaPlayer();
        } else {
            PlayerLog.debug("restart() does nothing in state " + currentState);
        }
    }

    public void pause() {
        if (currentState == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        } else if (currentState == STATE_BUFFERING_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_BUFFERING_PAUSED);
        }
    }

    public boolean isPlaying() {
        return currentState == STATE_PLAYING;
    }

    public boolean isBufferingPlaying() {
        return currentState == STATE_BUFFERING_PLAYING;
    }

    public boolean isPaused() {
        return currentState == STATE_PAUSED;
    }

    public boolean isBufferingPaused() {
        return currentState == STATE_BUFFERING_PAUSED;
    }

    /** 只在页面内播放，从不全屏 */
    public boolean isFullScreen() {
        return false;
    }

    /** 只在页面内播放，从不全屏，没有可退出的 */
    public boolean exitFullScreen() {
        return false;
    }

    /** 只在页面内播放，从不进入小窗口 */
    public boolean isTinyWindow() {
        return false;
    }

    /** 只在页面内播放，从不进入小窗口，没有可退出的 */
    public boolean exitTinyWindow() {
        return false;
    }

    /** 释放解码器和画面，回到空闲状态 */
    public void release() {
        // The state ends as IDLE, so start can open the video again.
        releasePlayer();
        setState(STATE_IDLE);
    }

    private void openMediaPlayer() {
        // Listeners are attached before prepareAsync so that no callback is missed.
        mediaPlayer = playerType == TYPE_NATIVE ? new AndroidMediaPlayer() : new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        // Index 0 puts the video below the controller, which was added earlier but must stay on
        // top.
        container.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        try {
            mediaPlayer.setDataSource(getContext().getApplicationContext(), Uri.parse(url), headers);
            // prepareAsync returns at once, and onPrepared later starts playback.
            mediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            // On failure the state goes straight to ERROR without PREPARING, and the controller
            // then offers a retry.
            PlayerLog.error("open media player failed: " + url, e);
            setState(STATE_ERROR);
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // Teardown order is decoder, view, Surface, then texture. The texture is released here
            // because onSurfaceTextureDestroyed keeps it while this field holds it.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (textureView != null) {
            container.removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    private void setState(int state) {
        currentState = state;
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // On first availability the texture is wrapped in a Surface for the decoder. On later
        // calls, when the view is reattached, the held texture is put back so the decoder keeps
        // drawing into the same Surface.
        if (surfaceTexture == null) {
            surfaceTexture = texture;
            surface = new Surface(texture);
            // In the openMediaPlayer flow this is already set, since the decoder is created before
            // the TextureView is added.
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        } else {
            textureView.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    /**
     * Returning false while a texture is held tells TextureView not to release it; the method
     * returns true only when none is held.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // kept for the next time the view is attached
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // The controller sees PREPARED and then PLAYING in turn, so playback starts on its own
        // once the decoder is ready.
        setState(STATE_PREPARED);
        mp.start();
        setState(STATE_PLAYING);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        setState(STATE_COMPLETED);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        PlayerLog.info("onError ——> what：" + what + ", extra: " + extra);
        setState(STATE_ERROR);
        // Returning true marks the error as handled by this player.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Example: from PLAYING, buffering starts and the state becomes BUFFERING_PLAYING; a pause
        // then makes it BUFFERING_PAUSED, and when buffering ends it becomes PAUSED.
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            if (currentState == STATE_PAUSED || currentState == STATE_BUFFERING_PAUSED) {
                setState(STATE_BUFFERING_PAUSED);
            } else {
                setState(STATE_BUFFERING_PLAYING);
            }
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            // A buffering end in any non-buffering state, such as after release, leaves the state
            // unchanged.
            if (currentState == STATE_BUFFERING_PLAYING) {
                setState(STATE_PLAYING);
            } else if (currentState == STATE_BUFFERING_PAUSED) {
                setState(STATE_PAUSED);
            }
        }
        return true;
    }
}
