/*
 * Draws one filled rounded bar along the bottom edge of the view and moves it between tab titles
 * as pages scroll. The navigator hands over each title's bounds through onPositionDataProvide.
 * Each scroll callback then takes the current and next title, reads their edges under the chosen
 * mode, and blends them by the scroll offset into lineRect, which onDraw paints. Until position
 * data has arrived and a page callback has run, lineRect stays empty and nothing visible is drawn.
 */
package com.sybezo.ljxh.a_new2022.widget.navigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 搜索页平台 tab 下的圆角短线，随翻页从一个标题滑到下一个。
 * mode 0 与标题同宽，1 与文字同宽，2 为固定宽度（setLineWidth）居中在标题下
 */
public class LinePagerIndicatorSearchTab extends View implements IPagerIndicator {

    /**
     * Width modes for setMode; any other value acts like MODE_MATCH_EDGE, because left and right
     * fall to their default branches.
     */
    private static final int MODE_MATCH_EDGE = 0;
    private static final int MODE_WRAP_CONTENT = 1;
    private static final int MODE_EXACTLY = 2;

    /**
     * 搜索 tab 的主题红
     */
    private static final int LINE_COLOR = 0xFFFE3738;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;
    private List<PositionData> positionDataList;

    public LinePagerIndicatorSearchTab(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(LINE_COLOR);
        // Defaults are 3dp high and 10dp wide; the width is used only by MODE_EXACTLY.
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    /**
     * None of the setters recompute lineRect or invalidate, so a change shows only after the next
     * page callback.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paints the rectangle last computed in onPageScrolled; roundRadius starts at 0, which
        // gives square corners.
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    private float left(PositionData data) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return data.mContentLeft;
            case MODE_EXACTLY:
                // Centres a bar of lineWidth under the title: a title centred at x=100 with
                // lineWidth 30 gives left 85 and right 115.
                return data.horizontalCenter() - lineWidth / 2;
            default:
                return data.mLeft;
        }
    }

    private float right(PositionData data) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return data.mContentRight;
            case MODE_EXACTLY:
                return data.horizontalCenter() + lineWidth / 2;
            default:
                return data.mRight;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        int last = positionDataList.size() - 1;
        // Both indices are clamped to the list, so on the last page current and next are the same
        // title and the bar stays in place.
        PositionData current = positionDataList.get(Math.max(0, Math.min(last, position)));
        PositionData next = positionDataList.get(Math.max(0, Math.min(last, position + 1)));
        // Linear blend of the two titles' edges: left edges of 0 and 100 at offset 0.4 give 40.
        lineRect.left = left(current) + (left(next) - left(current)) * positionOffset;
        lineRect.right = right(current) + (right(next) - right(current)) * positionOffset;
        // The bar sits on the bottom edge and takes the view's height at the moment of the
        // callback.
        lineRect.top = getHeight() - lineHeight;
        lineRect.bottom = getHeight();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting a page puts the bar squarely under that title, with a zero offset.
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Only stored; the bar moves to the new positions on the next page callback.
        positionDataList = dataList;
    }
}
