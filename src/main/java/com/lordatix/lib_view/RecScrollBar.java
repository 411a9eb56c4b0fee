/*
 * Draws a horizontal scroll indicator for a bound RecyclerView as two rounded bars: a full-width
 * background track and a shorter indicator on top. On each draw it reads the list's horizontal
 * scroll range, extent and offset, sizes the indicator by extent/range and places it by
 * offset/(range - extent). The scroll listener added in bindRecyclerView only invalidates, so all
 * position work happens in onDraw.
 */
package com.lordatix.lib_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向RecyclerView的滚动条：背景条上画出一段指示条，长度按可见比例，位置按滚动进度。
 */
public class RecScrollBar extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Null until bindRecyclerView; while null, onDraw draws the indicator over the whole track.
     */
    private RecyclerView recyclerView;

    public RecScrollBar(Context context) {
        this(context, null);
    }

    public RecScrollBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setColor(Color.parseColor("#E0E0E0"));
        indicatorPaint.setColor(Color.parseColor("#FE3738"));
    }

    /**
     * 绑定RecyclerView，滚动时重绘指示条。
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    public void setBgColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Half the height as corner radius gives both bars fully rounded ends.
        float radius = height / 2f;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);

        float ratio = 1f;
        float progress = 0f;
        if (recyclerView != null) {
            int range = recyclerView.computeHorizontalScrollRange();
            int extent = recyclerView.computeHorizontalScrollExtent();
            int offset = recyclerView.computeHorizontalScrollOffset();
            // Content that fits (range <= extent) or an empty list keeps ratio 1 and progress 0,
            // so the indicator covers the track; this also avoids dividing by zero in range -
            // extent.
            if (range > 0 && range > extent) {
                ratio = (float) extent / range;
                progress = (float) offset / (range - extent);
            }
        }
        // Keeps an offset outside 0..range-extent from pushing the indicator past either end of
        // the track.
        progress = Math.max(0f, Math.min(1f, progress));
        float indicatorWidth = width * ratio;
        // Example: width 100, range 400, extent 100, offset 150 gives ratio 0.25, indicator width
        // 25, progress 150/300 = 0.5, left = 75 * 0.5 = 37.5, so the indicator spans 37.5 to 62.5.
        float left = (width - indicatorWidth) * progress;
        rect.set(left, 0, left + indicatorWidth, height);
        canvas.drawRoundRect(rect, radius, radius, indicatorPaint);
    }
}
