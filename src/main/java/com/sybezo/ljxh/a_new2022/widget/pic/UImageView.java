/*
 * Adds no behaviour of its own: each of the three constructors passes its arguments straight to
 * SuperDraweeView, so all drawing and loading come from that parent class.
 */
package com.sybezo.ljxh.a_new2022.widget.pic;

import android.content.Context;
import android.util.AttributeSet;

import com.lordatix.lib_view.imageview.SuperDraweeView;

/**
 * 圆角图片：setAllRadius 设置四角同样的圆角（像素），0 为直角；圆角裁剪由 SuperDraweeView 完成
 */
public class UImageView extends SuperDraweeView {

    public UImageView(Context context) {
        super(context);
    }

    public UImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
