/*
 * Draws its image clipped to a circle or a rounded rectangle, with an optional stroked border, by
 * painting through a BitmapShader. Each image setter turns the drawable into a bitmap and calls
 * updateShader. updateShader builds the shader and paints, derives bounds and radii from the
 * current size, and sets a matrix that center-crops the bitmap; onDraw only draws with that
 * prepared state. Size changes and the border-width and type setters rebuild the same state, and
 * the scale type is locked to CENTER_CROP.
 */
package com.sybezo.ljxh.a_new2022.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sybezo.ljxh.R;

public class CircleImageView extends ImageView {

    // 普通圆形
    public static final int TYPE_CIRCLE = 0;
    // 圆角矩形
    public static final int TYPE_ROUND = 1;

    /**
     * Values compared against type in measuring and drawing: 1 draws a rounded rectangle, 0 a
     * circle.
     */
    private static final int TYPE_ROUND_VALUE = 1;
    private static final int TYPE_CIRCLE_VALUE = 0;

    /**
     * Source for the shader; while it is null, updateShader returns without building anything.
     */
    private Bitmap bitmap;
    private BitmapShader shader;

    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * Side of the square used to scale the bitmap for the circle type; set in onMeasure and
     * setType only when the type is circle.
     */
    private int viewSize;

    private float imageRadius;
    private float borderRadius;
    /**
     * ready turns true at the end of the constructor; pendingUpdate records an updateShader call
     * that arrived before that.
     */
    private boolean ready;
    private boolean pendingUpdate;

    /**
     * imageBounds is the view inset by borderWidth on every side, the area the image fills;
     * viewBounds is the whole view, or for rounded type the view inset by half the stroke.
     */
    private final RectF imageBounds = new RectF();
    private final RectF viewBounds = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    // 边框画笔
    private final Paint borderPaint = new Paint();

    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    private static final int DEFAULT_ROUND_RADIUS = 10;
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private int roundRadius = DEFAULT_ROUND_RADIUS;
    private int borderColor = DEFAULT_BORDER_COLOR;
    private int borderWidth = 0;
    private int type;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to circle type, a 10 px round radius, no border and a black
        // border color.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        // type
        type = ta.getInt(R.styleable.CircleImageView_civ_type_human, TYPE_CIRCLE_VALUE);
        // roundRadius
        roundRadius = ta.getDimensionPixelSize(R.styleable.CircleImageView_civ_round_radius, DEFAULT_ROUND_RADIUS);
        // borderWidth
        borderWidth = ta.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
        // borderColor
        borderColor = ta.getColor(R.styleable.CircleImageView_civ_border_color, DEFAULT_BORDER_COLOR);
        ta.recycle();
        setup();
    }

    private void setup() {
        // Calls the superclass directly because the overridden setScaleType only validates and
        // stores nothing.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        ready = true;
        // Replays an image set during superclass construction, now that the paints and rects
        // exist.
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (type == TYPE_CIRCLE_VALUE) {
            // Circle type forces a square of the smaller measured side: 200×120 becomes 120×120;
            // rounded type keeps the measured size.
            viewSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(viewSize, viewSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable nothing is drawn, not even the border.
        if (getDrawable() == null) {
            return;
        }
        if (type == TYPE_ROUND_VALUE) {
            canvas.drawRoundRect(imageBounds, roundRadius, roundRadius, imagePaint);
            if (borderWidth != 0) {
                // viewBounds is inset by half the stroke, so the corner radius grows by the same
                // amount: roundRadius 10 with borderWidth 4 gives 12.
                canvas.drawRoundRect(viewBounds, roundRadius + borderWidth / 2.0f, roundRadius + borderWidth / 2.0f, borderPaint);
            }
        } else if (type == TYPE_CIRCLE_VALUE) {
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, imageRadius, imagePaint);
            if (borderWidth != 0) {
                canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, borderRadius, borderPaint);
            }
        }
    }

    private void updateShader() {
        // The ImageView constructor can call the image setters before this class's field
        // initializers run, when the paints and rects are still null, so such calls are only
        // recorded here.
        if (!ready) {
            pendingUpdate = true;
            return;
        }
        if (null == bitmap) {
            return;
        }
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        // 视图边界
        viewBounds.set(0, 0, getWidth(), getHeight());
        // 剪切图片边界
        imageBounds.set(borderWidth, borderWidth, viewBounds.width() - borderWidth, viewBounds.height() - borderWidth);
        if (type == TYPE_CIRCLE_VALUE) {
            // 边框与图片的圆半径
            borderRadius = (viewBounds.width() - borderWidth) / 2.0f;
            imageRadius = imageBounds.width() / 2.0f;
        } else if (type == TYPE_ROUND_VALUE) {
            // 圆角矩形
            viewBounds.set(borderWidth / 2.0f, borderWidth / 2.0f, getWidth() - borderWidth / 2.0f, getHeight() - borderWidth / 2.0f);
        }
        updateShaderMatrix();
        invalidate();
    }

    /**
     * 绘制矩阵缩放 与 平移
     */
    private void updateShaderMatrix() {
        float scale = 1.0f;
        float dx = 0;
        float dy = 0;
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        if (type == TYPE_CIRCLE_VALUE) {
            // Taking the larger scale fills the target in both directions and crops the excess,
            // like CENTER_CROP.
            scaleX = ((float) viewSize * 1.0f) / ((float) bitmapWidth);
            scaleY = ((float) viewSize * 1.0f) / ((float) bitmapHeight);
            scale = Math.max(scaleX, scaleY);
        } else if (type == TYPE_ROUND_VALUE) {
            scaleX = ((float) getWidth() * 1.0f) / ((float) bitmapWidth);
            scaleY = ((float) getHeight() * 1.0f) / ((float) bitmapHeight);
            scale = Math.max(scaleX, scaleY);
        }
        // 图片剪切
        if (scaleX > scaleY) {
            dy = 0.5f * (imageBounds.height() - bitmapHeight * scale);
        } else {
            dx = 0.5f * (imageBounds.width() - bitmapWidth * scale);
        }
        shaderMatrix.set(null);
        shaderMatrix.setScale(scale, scale);
        // Offsets are rounded to whole pixels and shifted by borderWidth so the image starts
        // inside the border.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        // shader is non-null here because updateShader calls this method only after creating it.
        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds and radii depend on width and height, so each size change rebuilds them.
        updateShader();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        if (this.type == type) {
            return;
        }
        this.type = type;
        // Re-measures and rebuilds bounds and radii now; a size change rebuilds them again.
        requestLayout();
        if (type == TYPE_CIRCLE_VALUE) {
            // viewSize comes from the current size because onMeasure has not yet run for the new
            // type.
            viewSize = Math.min(getWidth(), getHeight());
        }
        updateShader();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        // Color changes touch only the paint; geometry is unaffected, so a redraw is enough.
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        // The width changes the insets, radii and shader offset, so the full state is rebuilt.
        updateShader();
    }

    @Override
    public ScaleType getScaleType() {
        // Always reports CENTER_CROP, the only mode the shader matrix implements.
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any other scale type throws, so callers cannot switch this view to a mode it does not
        // draw.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The bitmap is used directly, with no drawable conversion.
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // The superclass resolves the resource into a drawable, which is read back through
        // getDrawable.
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap;
        try {
            if (drawable instanceof ColorDrawable) {
                // A color becomes a 1×1 bitmap; the CLAMP shader and the scale matrix stretch that
                // single pixel over the shape.
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                // Drawables without an intrinsic size report -1, which is clamped to 1 so
                // createBitmap gets a valid size.
                bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
