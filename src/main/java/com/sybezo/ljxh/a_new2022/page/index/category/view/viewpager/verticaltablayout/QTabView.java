/*
 * Tab view made of one centered, single-line TextView filling a FrameLayout. setTitle and
 * setChecked each store their state and call refresh, so the two may be called in any order.
 * refresh colors the text from the stored TabTitle and paints a white or transparent background.
 * TabTitle is built with its nested Builder, whose defaults are empty text, black when selected
 * and gray when not.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.view.viewpager.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 文字标签：选中时文字用选中色、白底，未选中时用普通色、透明底。
 */
public class QTabView extends TabView {

    private final TextView titleView;
    private TabTitle tabTitle;
    private boolean checked;

    public QTabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTitle(TabTitle title) {
        this.tabTitle = title;
        // A null title shows empty text. refresh then leaves the current text color alone and
        // updates only the background.
        titleView.setText(title == null ? "" : title.content);
        refresh();
    }

    /**
     * 设置图标资源；resId为0时去掉图标
     */
    public void setIcon(int resId, int gravity) {
        // Only one side receives the drawable. The other three stay 0, which clears any icon set
        // there earlier.
        int left = 0, top = 0, right = 0, bottom = 0;
        if (resId != 0) {
            switch (gravity) {
                case Gravity.TOP:
                    top = resId;
                    break;
                case Gravity.RIGHT:
                    right = resId;
                    break;
                case Gravity.BOTTOM:
                    bottom = resId;
                    break;
                // LEFT, 0 and any gravity not listed, such as START, all put the icon on the left.
                default:
                    left = resId;
                    break;
            }
        }
        // Resource id 0 means no drawable for that side, so resId 0 removes the icon from every
        // side.
        titleView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void refresh() {
        if (tabTitle != null) {
            titleView.setTextColor(checked ? tabTitle.selectedColor : tabTitle.normalColor);
        }
        setBackgroundColor(checked ? Color.WHITE : Color.TRANSPARENT);
    }

    /**
     * 标签标题：文字和选中、未选中的颜色
     */
    public static class TabTitle {
        final String content;
        final int selectedColor;
        final int normalColor;

        /**
         * Values are copied out of the builder, so later changes to the builder do not affect a
         * title already built.
         */
        TabTitle(Builder builder) {
            this.content = builder.content;
            this.selectedColor = builder.selectedColor;
            this.normalColor = builder.normalColor;
        }

        public static class Builder {
            private String content = "";
            private int selectedColor = Color.BLACK;
            private int normalColor = Color.GRAY;

            public Builder(Context context) {
            }

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                this.selectedColor = selectedColor;
                this.normalColor = normalColor;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /**
     * 标签图标（分类页的标签都不带图标，TabAdapter.getIcon返回null）
     */
    public static class TabIcon {
    }
}
