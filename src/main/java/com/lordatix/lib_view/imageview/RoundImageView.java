/*
 * Clips a drawee image view to a rounded rectangle with the same radius on all four corners, read
 * from one XML attribute. onSizeChanged records the bounds, and onDraw rebuilds the rounded path
 * and clips the inherited drawing to it, the same way as ClipImageView.
 */
package com.lordatix.lib_view.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lordatix.lib_view.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RoundImageView extends SimpleDraweeView {

    private float[] radii = new float[8];
    private RectF bounds;
    private Path clipPath;
    private PaintFlagsDrawFilter drawFilter;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // The default of 10 is already in pixels, so it does not scale with screen density. An
        // attribute value such as 4dp is converted to pixels by getDimension.
        float radius = typedArray.getDimension(R.styleable.RoundImageView_radius, 10);
        // All eight entries share one value, giving four circular corners of equal size.
        radii[0] = radius;
        radii[1] = radius;
        radii[2] = radius;
        radii[3] = radius;
        radii[4] = radius;
        radii[5] = radius;
        radii[6] = radius;
        radii[7] = radius;
        typedArray.recycle();

        clipPath = new Path();
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // bounds is null until the view is first sized, and onDraw uses it directly.
        bounds = new RectF(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.setDrawFilter(drawFilter);
        // Restoring after the superclass draws keeps the rounded clip from affecting later drawing
        // on the same canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();

    }

}
