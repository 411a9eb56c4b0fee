/*
 * Describes one hint view on a guide overlay: it supplies its view and where that view sits next
 * to the highlighted target.
 */
package com.lordatix.lib_view.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导层上的一块提示：提供提示View，以及它相对高亮目标的停靠方向、对齐方式和偏移。
 */
public interface Component {

    View getView(LayoutInflater inflater);

    /**
     * 停靠在目标的哪一侧
     */
    int getAnchor();

    /**
     * 与目标的对齐方式
     */
    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
