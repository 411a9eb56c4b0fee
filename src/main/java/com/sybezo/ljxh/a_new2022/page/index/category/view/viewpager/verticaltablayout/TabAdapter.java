/*
 * Data source that VerticalTabLayout.setTabAdapter reads on each rebuild. getCount sets the number
 * of tabs, and for each position the layout reads the title, icon resource and icon gravity.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.view.viewpager.verticaltablayout;

/**
 * VerticalTabLayout的数据：标签个数，每个标签的标题、图标。
 */
public interface TabAdapter {
    int getCount();

    QTabView.TabTitle createTab(int position);

    /**
     * 图标资源，0表示没有图标
     */
    int getIconResId(int position);

    QTabView.TabIcon getIcon(int position);

    /**
     * 图标位置（Gravity.TOP/BOTTOM/LEFT/RIGHT），0按LEFT处理
     */
    int getIconGravity(int position);
}
