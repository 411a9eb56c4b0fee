/*
 * Shows the title bar above the picture-detail section, in an open look or a collapsed look.
 * bindDetailTitle hides the bar when there are no pictures, and otherwise shows it with the "收起"
 * label, the up arrow and the open background. showExpandButton switches the bar to the "展开"
 * label, the down arrow and the other background. The holder keeps no open or closed flag itself,
 * so the caller decides which of the two methods to call, usually from the listener it passes to
 * setArrowClickListener.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.jd;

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
 * 商品详情--底部图文详情标题条目VH
 *
 */
public class GoodsDetailJdDetailTitleHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_graphic_title)
    RelativeLayout item_graphic_title;
    @BindView(R.id.tv_switch)
    AppCompatTextView tv_switch;
    @BindView(R.id.layput_arrow)
    LinearLayout layput_arrow;
    @BindView(R.id.img_arrow)
    AppCompatImageView img_arrow;

    private Context context;
    private Activity activity;

    /**
     * Only the arrow area reacts to taps. The views exist once the constructor has bound them, so
     * this can be called any time after construction.
     */
    public void setArrowClickListener(View.OnClickListener onClickListener) {
        layput_arrow.setOnClickListener(onClickListener);
    }

    /**
     * The activity must be non-null, because its application context is taken here.
     */
    public GoodsDetailJdDetailTitleHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    /**
     * A null holder, a null list and an empty list all get the same result: the whole bar is
     * hidden and its text, arrow and background are left as they were.
     */
    public void bindDetailTitle(DetailPicsHolder detailPicsHolder) {
        if (detailPicsHolder == null
                || detailPicsHolder.getPics() == null
                || detailPicsHolder.getPics().size() == 0) {
            item_graphic_title.setVisibility(View.GONE);
        } else {
            item_graphic_title.setVisibility(View.VISIBLE);
            tv_switch.setText("收起");
            img_arrow.setImageResource(R.drawable.ic_details_pic_up);
            // The open background here and the one in showExpandButton are the only visual
            // difference between the two states besides the label and the arrow.
            item_graphic_title.setBackgroundResource(R.drawable.view_ffffff_rect_shape_10dp_tf);
        }
    }

    public void showExpandButton(){
        tv_switch.setText("展开");
        img_arrow.setImageResource(R.drawable.ic_details_pic_down);
        item_graphic_title.setVisibility(View.VISIBLE);
        item_graphic_title.setBackgroundResource(R.drawable.view_ffffff_rect_shape_10dp);
    }
}
