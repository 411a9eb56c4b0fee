/*
 * Draws a 270-degree arc in a square centred in the padded area and spins it by moving the start
 * angle 8 degrees per frame. Each onDraw posts the next one with postInvalidateOnAnimation while
 * the view is shown, so the spin stops by itself when the view or an ancestor is hidden or the
 * view is detached, and restarts only when something redraws it.
 */
package com.lordatix.lib_view.circularprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 列表底部“加载更多”的转圈动画：一段圆弧不停旋转，只在可见且已附加到窗口时绘制动画。
 */
public class CircularProgressView extends View {

    private static final float SWEEP_ANGLE = 270f;
    private static final float STEP_ANGLE = 8f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float startAngle;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#FE3738"));
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 20dp when the parent leaves the size open; resolveSize lets an EXACTLY spec win and caps
        // the size at an AT_MOST spec.
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2f;
        // The smaller padded side sets the square, so the arc stays circular in a non-square view.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // Half the stroke width comes off each edge so the stroke, which is centred on the path,
        // is not clipped; example: a 20px square with a 2px stroke gives bounds 1 to 19.
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(bounds, startAngle, SWEEP_ANGLE, false, paint);
        if (isShown()) {
            // Modulo keeps the angle within 0..360; at 8 degrees a frame one turn takes 45 frames.
            startAngle = (startAngle + STEP_ANGLE) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
