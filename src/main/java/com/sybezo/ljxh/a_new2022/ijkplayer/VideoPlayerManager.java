/*
 * Keeps at most one active NiceVideoPlayer for the process through a lazily created singleton, and
 * routes pause, resume, release and back-key handling to that player.
 */
package com.sybezo.ljxh.a_new2022.ijkplayer;

/**
 * 管理全局唯一的视频播放器
 */
public class VideoPlayerManager {

	private VideoPlayerManager() {
	}

	private static VideoPlayerManager instance;

	public synchronized static VideoPlayerManager getInstance() {
		if (instance == null) {
			instance = new VideoPlayerManager();
		}
		return instance;
	}

	private NiceVideoPlayer currentPlayer;

	public NiceVideoPlayer getCurrentPlayer() {
		return currentPlayer;
	}

	public void setCurrentPlayer(NiceVideoPlayer nicePlayer) {
		// Switching to a different player releases the old one first; passing the same player does
		// nothing, and passing null only releases the current one.
		if (currentPlayer != nicePlayer) {
			releaseCurrent();
			this.currentPlayer = nicePlayer;
		}
	}

	public void pauseCurrent() {
		if (currentPlayer != null && (currentPlayer.isPlaying() || 
			currentPlayer.isBufferingPlaying())) {
			currentPlayer.pause();
		}
	}

	public void resumeCurrent() {
		if (currentPlayer != null && (currentPlayer.isPaused() || 
			currentPlayer.isBufferingPaused())) {
			currentPlayer.restart();
		}
	}

	public void releaseCurrent() {
		if(currentPlayer != null) {
			currentPlayer.release();
			currentPlayer = null;
		}
	}

	/**
	 * 处理返回键逻辑，全屏时退出全屏，小窗口时退出小窗口，
	 *
	 * @return true 消费了back事件，防止后续代码执行；false 未消费back事件，
	 */
	public boolean handleBackPress() {
		if (currentPlayer != null) {
			// Full screen is checked before tiny window, and the result of the exit call decides
			// whether the back press is consumed.
			if (currentPlayer.isFullScreen()) {
				return currentPlayer.exitFullScreen();
			} else if (currentPlayer.isTinyWindow()) {
				return currentPlayer.exitTinyWindow();
			}
		}
		return false;
	}
}
