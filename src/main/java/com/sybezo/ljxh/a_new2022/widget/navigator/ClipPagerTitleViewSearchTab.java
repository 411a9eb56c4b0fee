/*
 * Tab title that keeps the colour behaviour of ColorTransitionPagerTitleView and adds a weight
 * change: the selected title is bold and every other title uses the default typeface.
 */
package com.sybezo.ljxh.a_new2022.widget.navigator;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 搜索页平台 tab 标题：颜色随翻页在普通色与选中色之间渐变，选中时加粗
 */
public class ClipPagerTitleViewSearchTab extends ColorTransitionPagerTitleView {

    public ClipPagerTitleViewSearchTab(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Deselection has to restore the default face, or a title would stay bold after the
        // selection moves on.
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
