/*
 * Vertical tab bar built as a ScrollView wrapping a vertical LinearLayout strip. setTabAdapter
 * clears the strip, refills it with QTabViews and checks position 0. setTabSelected, which each
 * tab's click also runs, moves the checked state, scrolls the tab toward the center and notifies
 * listeners. selectedPosition is the shared index and is -1 while no tab exists.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.view.viewpager.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直排列的标签栏（分类页左侧一级分类）。标签由TabAdapter生成，点击或setTabSelected选中一个标签，
 * 选中的标签滚动到可见位置，并通知OnTabSelectedListener。
 */
public class VerticalTabLayout extends ScrollView {

    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Height applied to every tab. setTabHeight also rewrites tabs that already exist, so it works
     * before or after the adapter is set.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the strip stretch to the full height when the tabs are fewer
        // than the visible area.
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
            lp.height = tabHeight;
            tab.setLayoutParams(lp);
        }
    }

    /**
     * 按adapter重建全部标签，默认选中第一个
     */
    public void setTabAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        selectedPosition = -1;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            QTabView tab = new QTabView(getContext());
            tab.setTitle(adapter.createTab(i));
            tab.setIcon(adapter.getIconResId(i), adapter.getIconGravity(i));
            // Copied into a final local so that each click listener captures its own index.
            final int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        if (tabStrip.getChildCount() > 0) {
            // Position 0 is checked directly instead of through setTabSelected, so listeners get
            // no callback for this initial selection.
            selectedPosition = 0;
            getTabAt(0).setChecked(true);
        }
    }

    private TabView getTabAt(int position) {
        return (TabView) tabStrip.getChildAt(position);
    }

    /**
     * 选中某个标签；已经选中时只通知onTabReselected
     */
    public void setTabSelected(int position) {
        // Out-of-range positions are ignored, and so is any call while the strip is empty.
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return;
        }
        TabView tab = getTabAt(position);
        if (position == selectedPosition) {
            // Iterating over a copy lets a listener add listeners during the callback without a
            // ConcurrentModificationException.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        if (selectedPosition >= 0) {
            getTabAt(selectedPosition).setChecked(false);
        }
        selectedPosition = position;
        tab.setChecked(true);
        scrollToTab(tab);
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab, position);
        }
    }

    private void scrollToTab(View tab) {
        // 让选中的标签尽量停在中间
        int y = tab.getTop() + tab.getHeight() / 2 - getHeight() / 2;
        smoothScrollTo(0, Math.max(0, y));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tabView, int position);

        void onTabReselected(TabView tabView, int position);
    }
}
