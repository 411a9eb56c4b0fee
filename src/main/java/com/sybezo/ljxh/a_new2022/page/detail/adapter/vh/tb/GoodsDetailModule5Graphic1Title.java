/*
 * Draws the heading row above a goods detail picture section, with a text switch and an arrow for
 * expanding or collapsing it. showCollapseButton and showExpandButton each set the label, the
 * arrow drawable, the background and the visibility. Clicks on the arrow area run only the
 * listener passed to setArrowClickListener, and the class keeps no expanded state of its own.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.detail.model.DetailPicsHolder;

/**
 * 淘宝商品详情 - 宝贝详情主图标题 （含展开/收起按钮）
 *
 */
public class GoodsDetailModule5Graphic1Title extends RecyclerView.ViewHolder {
    private final Activity activity;
    private final Context context;

    @BindView(R.id.item_graphic_title)
    RelativeLayout item_graphic_title;

    @BindView(R.id.tv_switch)
    AppCompatTextView tv_switch;

    @BindView(R.id.layput_arrow)
    LinearLayout layput_arrow;

    @BindView(R.id.img_arrow)
    AppCompatImageView img_arrow;

    public GoodsDetailModule5Graphic1Title(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    /**
     * Only layput_arrow gets this listener; tv_switch and the rest of the row receive none from
     * here.
     */
    public void setArrowClickListener(View.OnClickListener listener) {
        layput_arrow.setOnClickListener(listener);
    }

    //收起

    public void showCollapseButton(DetailPicsHolder holder) {
        tv_switch.setText("收起");
        img_arrow.setImageResource(R.drawable.ic_details_pic_up);
        // Uses the _tf background variant, which the expand state does not use.
        item_graphic_title.setBackgroundResource(R.drawable.view_ffffff_rect_shape_10dp_tf);
        if (null != holder && null != holder.getPics() && holder.getPics().size() > 0) {
            item_graphic_title.setVisibility(View.VISIBLE);
        } else {
            item_graphic_title.setVisibility(View.GONE);
        }
    }

    //展开

    public void showExpandButton() {
        tv_switch.setText("展开");
        img_arrow.setImageResource(R.drawable.ic_details_pic_down);
        item_graphic_title.setVisibility(View.VISIBLE);
        item_graphic_title.setBackgroundResource(R.drawable.view_ffffff_rect_shape_10dp);
    }
}
