/*
 * Shows one playable video for a goods resource. newInstance puts the resource bean and an
 * auto-play flag into the arguments, and onCreateView finds the player view. onActivityCreated
 * reads the bean back, gives the player its video source, and attaches a controller that shows the
 * bean's image as a cover; it starts playback right away only when auto-play is set. The host
 * drives playback through pauseVideo and startVideo, and onPause also pauses. onDestroy asks the
 * shared VideoPlayerManager to release its current player, and the remaining lifecycle overrides
 * forward to the Sensors Data fragment tracker.
 */
package com.sybezo.ljxh.a_new2022.page.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.ijkplayer.GoodsDetailVideoPlayerController;
import com.sybezo.ljxh.a_new2022.ijkplayer.NiceVideoPlayer;
import com.sybezo.ljxh.a_new2022.ijkplayer.VideoPlayerManager;
import com.lordatix.lib_base.entity.LocalGoodsResourceBean;
import com.lordatix.lib_base.utinity.ImageDefaults;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class VideoPlayerFragment3 extends Fragment implements GoodsDetailVideoPlayerController.IGoodsDetailControllerListener {

    /**
     * Argument key for the auto-play flag; newInstance writes it and onActivityCreated reads it.
     */
    public final static String IS_AUTO_PLAY = "isAutoPlay";
    /**
     * Assigned only in onCreateView, and every playback method here dereferences it, so pauseVideo
     * and startVideo must not be called before the view is created.
     */
    private NiceVideoPlayer nice_video_player;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_player_layout3, container, false);
        nice_video_player = (NiceVideoPlayer) view.findViewById(R.id.nice_video_player);
        return view;
    }

    /**
     * Only "bean" and the auto-play flag are stored here; clickBgImage reads "click" with a
     * default of false, so unless "click" is added to the arguments elsewhere, tapping the cover
     * does nothing.
     */
    public static VideoPlayerFragment3 newInstance(LocalGoodsResourceBean localGoodsResourceBean, boolean isAutoPlay) {
        Bundle args = new Bundle();
        args.putParcelable("bean", localGoodsResourceBean);
        args.putBoolean(IS_AUTO_PLAY, isAutoPlay);
        VideoPlayerFragment3 fragment = new VideoPlayerFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Depends on newInstance: a fragment built without arguments or without "bean" has nothing
        // to read here.
        LocalGoodsResourceBean bean = getArguments().getParcelable("bean");
        // The player type is set before setUp so the source is prepared for that player type.
        nice_video_player.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        nice_video_player.setUp(bean.getVideo(), null);
        GoodsDetailVideoPlayerController controller = new GoodsDetailVideoPlayerController(getContext());
        // The cover is drawn into the controller's own image view and centre-cropped to fill it.
        Glide.with(getContext())
                .load(ImageDefaults.getImageUrl(bean.getUrl()))
                .apply(RequestOptions.centerCropTransform()).into(controller.imageView());
        // Makes this fragment the controller's listener, which is how taps on the cover reach
        // clickBgImage.
        controller.setGoodsDetailControllerListener(this);
        nice_video_player.setController(controller);
        // With auto-play off the cover stays up until the user starts the player.
        if (getArguments().getBoolean(IS_AUTO_PLAY)) {
            nice_video_player.start();
        }
    }

    @Override
    public void clickBgImage() {
        // Opens the resource browser at position 0 with the "list" argument, and only when the
        // "click" argument is true.
        if (getArguments().getBoolean("click", false)) {
            startActivity(GoodsResourceBroswerActivity.createIntent(getActivity(), getArguments().getParcelableArrayList("list"), 0));
        }
    }

    public void pauseVideo() {
        nice_video_player.pause();
    }

    public void startVideo() {
        // Acts only on a paused or buffering-paused player; in any other state, such as a player
        // that never started, the call does nothing.
        if (nice_video_player.isPaused() || nice_video_player.isBufferingPaused()) {
            nice_video_player.restart();
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        pauseVideo();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whichever player the manager currently holds rather than touching
        // nice_video_player directly.
        VideoPlayerManager.getInstance().releaseCurrent();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
