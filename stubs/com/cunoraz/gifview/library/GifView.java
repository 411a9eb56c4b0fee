// Stand-in for GifView (com.cunoraz.gifview.library), which is not served here: plays a GIF
// resource in a loop with android.graphics.Movie.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

public class GifView extends View {

    private static final int DEFAULT_DURATION = 1000;

    private Movie movie;
    private long movieStart;
    private float scale = 1f;
    private float left;
    private float top;

    public GifView(Context context) {
        super(context);
    }

    /**
     * Here the attribute set only reaches View, so a GIF named in the layout XML is never loaded.
     * The library's GifView reads its gif attribute from that set and plays it.
     */
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGifResource(int movieResourceId) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        InputStream in = getResources().openRawResource(movieResourceId);
        movie = Movie.decodeStream(in);
        try {
            in.close();
        } catch (Exception ignore) {
        }
        movieStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = resolveSize(movie.width(), widthMeasureSpec);
        int height = resolveSize(movie.height(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (movie != null && movie.width() > 0 && movie.height() > 0) {
            scale = Math.min((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
            left = (getWidth() - movie.width() * scale) / 2f / scale;
            top = (getHeight() - movie.height() * scale) / 2f / scale;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration() > 0 ? movie.duration() : DEFAULT_DURATION;
        movie.setTime((int) ((now - movieStart) % duration));
        canvas.save();
        canvas.scale(scale, scale);
        movie.draw(canvas, left, top);
        canvas.restore();
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
