/*
 * Overlay for a NiceVideoPlayer. It builds a cover image, a centred play button and a message text
 * in code, and switches their visibility in onPlayStateChanged as the player reports its state.
 * Taps go to the player linked by setNiceVideoPlayer: the play button resumes a paused player or
 * starts an idle one, the message retries, and a tap on the bare overlay pauses playback. A tap on
 * the cover goes to the listener instead.
 */
package com.sybezo.ljxh.a_new2022.ijkplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 商品详情视频控制器：播放前显示封面和播放按钮，点击封面回调 clickBgImage，点击播放按钮开始播放；
 * 播放中点击画面暂停/继续，出错时提示并可点击重试。
 */
public class GoodsDetailVideoPlayerController extends FrameLayout {

    public interface IGoodsDetailControllerListener {
        void clickBgImage();
    }

    private final ImageView cover;
    private final ImageView playButton;
    private final TextView message;
    /**
     * Set by NiceVideoPlayer.setController; until then every tap handler except the cover's does
     * nothing.
     */
    private NiceVideoPlayer player;
    private IGoodsDetailControllerListener listener;

    public GoodsDetailVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        // 56 dp in pixels; at density 3 the button is 168 px square.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        addView(playButton, new LayoutParams(size, size, Gravity.CENTER));
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        message.setVisibility(GONE);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        cover.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickBgImage();
                }
            }
        });
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                // A paused player resumes through restart; in any other state start is called,
                // which acts only when the player is idle.
                if (player.isPaused() || player.isBufferingPaused()) {
                    player.restart();
                } else {
                    player.start();
                }
            }
        });
        message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    // The message shows only while preparing or after an error. restart reopens
                    // the video from the error state and does nothing while preparing.
                    player.restart();
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While playing, the cover, button and message are all gone, so taps land on this
                // view and pause the video.
                if (player != null && (player.isPlaying() || player.isBufferingPlaying())) {
                    player.pause();
                }
            }
        });
    }

    /** 封面图 */
    public ImageView imageView() {
        return cover;
    }

    public void setGoodsDetailControllerListener(IGoodsDetailControllerListener listener) {
        this.listener = listener;
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    /**
     * Called by NiceVideoPlayer on every state change and once when the controller is attached, so
     * the views always match the player's current state.
     */
    void onPlayStateChanged(int state) {
        switch (state) {
            case NiceVideoPlayer.STATE_IDLE:
                cover.setVisibility(VISIBLE);
                playButton.setVisibility(VISIBLE);
                message.setVisibility(GONE);
                break;
            // The cover stays up while loading, with the button swapped for the loading text.
            case NiceVideoPlayer.STATE_PREPARING:
                playButton.setVisibility(GONE);
                message.setVisibility(VISIBLE);
                message.setText("正在加载...");
                break;
            case NiceVideoPlayer.STATE_PLAYING:
            case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
                cover.setVisibility(GONE);
                playButton.setVisibility(GONE);
                message.setVisibility(GONE);
                break;
            // Only the button returns; the cover, hidden once playback began, stays hidden.
            case NiceVideoPlayer.STATE_PAUSED:
            case NiceVideoPlayer.STATE_BUFFERING_PAUSED:
            case NiceVideoPlayer.STATE_COMPLETED:
                playButton.setVisibility(VISIBLE);
                break;
            case NiceVideoPlayer.STATE_ERROR:
                playButton.setVisibility(GONE);
                message.setVisibility(VISIBLE);
                message.setText("视频加载失败，点击重试");
                break;
            // PREPARED falls through to here and changes nothing, since onPrepared moves on to
            // PLAYING at once.
            default:
                break;
        }
    }
}
