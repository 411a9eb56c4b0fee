// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), the video decoder, which cannot be had here: the native decoder is not available, so
// preparing answers through the OnErrorListener (MEDIA_ERROR_UNKNOWN) instead of onPrepared.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {

    private static final String TAG = "IjkMediaPlayer";

    private final Handler main = new Handler(Looper.getMainLooper());
    private Uri uri;
    private boolean released;
    private OnErrorListener onErrorListener;

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        this.uri = uri;
    }

    /**
     * Ignores the surface, which ijkplayer would render video into.
     */
    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void prepareAsync() {
        Log.w(TAG, "no video decoder here, can't play " + uri);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!released && onErrorListener != null) {
                    onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    /** Never prepared, so there is nothing to start. */
    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void release() {
        released = true;
        // Drops a still-pending error post, so a released player never calls back.
        main.removeCallbacksAndMessages(null);
    }

    /** Never called back: preparing always fails here. */
    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    /** Never called back: nothing ever plays here. */
    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    /** Never called back: nothing ever buffers here. */
    @Override
    public void setOnInfoListener(OnInfoListener listener) {
    }
}
