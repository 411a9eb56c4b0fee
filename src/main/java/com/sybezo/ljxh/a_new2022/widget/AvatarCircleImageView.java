/*
 * Shows its image clipped to a circle: each draw clips the canvas to a circle centred in the view,
 * with a radius of half the shorter side, and then runs the normal ImageView drawing inside that
 * clip. Every constructor sets center-crop scaling, so the picture covers the whole view and the
 * circle has no empty edges.
 */
package com.sybezo.ljxh.a_new2022.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形头像：图片按控件短边裁成圆形显示，加载方式同普通 ImageView（Glide 等）
 */
public class AvatarCircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public AvatarCircleImageView(Context context) {
        super(context);
        init();
    }

    public AvatarCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is zero, so there is no circle to clip to and the image is drawn
        // unclipped.
        if (width <= 0 || height <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        // For a 200x100 view the circle is centred at (100, 50) with radius 50.
        clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // Restoring to the saved count keeps the clip from reaching anything drawn on the canvas
        // after this view.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
