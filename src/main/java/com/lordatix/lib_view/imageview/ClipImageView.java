/*
 * Clips a drawee image view to a rounded rectangle whose four corners each take their own radius
 * from XML attributes. The constructor fills the radii array in the order Path.addRoundRect
 * expects and onSizeChanged records the view bounds. onDraw then rebuilds the path from both and
 * clips the inherited drawing to it.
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

public class ClipImageView extends SimpleDraweeView {

    /**
     * Four (x, y) pairs clockwise from top-left, then top-right, bottom-right and bottom-left, as
     * Path.addRoundRect reads them. Each corner gets equal x and y values, so every corner is a
     * circular arc; a 24px top-left radius sets indices 0 and 1 to 24.
     */
    private float[] radii = new float[8];
    private RectF bounds;
    private Path clipPath;
    private PaintFlagsDrawFilter drawFilter;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClipImageView);
        // An attribute that is not set defaults to 0, which leaves that corner square.
        float topLeft = typedArray.getDimension(R.styleable.ClipImageView_radius_left_top, 0);
        float topRight = typedArray.getDimension(R.styleable.ClipImageView_radius_right_top, 0);
        float bottomRight = typedArray.getDimension(R.styleable.ClipImageView_radius_right_bottom, 0);
        float bottomLeft = typedArray.getDimension(R.styleable.ClipImageView_radius_left_bottom, 0);
        radii[0] = topLeft;
        radii[1] = topLeft;
        radii[2] = topRight;
        radii[3] = topRight;
        radii[4] = bottomRight;
        radii[5] = bottomRight;
        radii[6] = bottomLeft;
        radii[7] = bottomLeft;
        typedArray.recycle();

        clipPath = new Path();
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // bounds stays null until the first size change, so drawing relies on layout having sized
        // the view first.
        bounds = new RectF(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt every frame from the current bounds, so a resize needs no separate
        // path update.
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.setDrawFilter(drawFilter);
        // save/restore confines the clip to the superclass drawing, so whatever is drawn on this
        // canvas afterwards is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();

    }

}
