/*
 * Spaces each category cell with 16 dp above and 10 dp on the left and right, converted to pixels
 * on every call. The bottom offset is left untouched.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybezo.ljxh.GuideApplication;
import com.lordatix.lib_base.util.ScreenUtil;

public class CategoryIndexDecoration extends ExRvDecoration {
    @Override
    protected void computeOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
        // This replaces the base computeOffsets, so the base class's holder cast is skipped and
        // any child view gets the spacing.
        int top = ScreenUtil.dp2px(GuideApplication.getAppContext(), 16.0);
        int width = ScreenUtil.dp2px(GuideApplication.getAppContext(), 10.0);
        outRect.top = top;
        outRect.left = width;
        outRect.right = width;
    }
}
