/*
 * Abstract base that adds Checkable to FrameLayout. Subclasses such as QTabView keep the checked
 * flag and redraw when it changes.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.view.viewpager.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * VerticalTabLayout中的一个标签，选中状态由布局设置。
 */
public abstract class TabView extends FrameLayout implements Checkable {

    public TabView(Context context) {
        super(context);
    }
}
