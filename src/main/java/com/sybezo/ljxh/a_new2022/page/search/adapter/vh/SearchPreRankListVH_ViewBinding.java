/*
 * ButterKnife binding for SearchPreRankListVH: the constructor finds each of the seven rank row
 * views by id in source and assigns it to the matching holder field, and unbind nulls them again,
 * once. ButterKnife.bind in the holder's constructor is what creates this object.
 */
package com.sybezo.ljxh.a_new2022.page.search.adapter.vh;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.imageview.SuperDraweeView;

public final class SearchPreRankListVH_ViewBinding implements Unbinder {
    private SearchPreRankListVH target;

    @UiThread
    public SearchPreRankListVH_ViewBinding(SearchPreRankListVH target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent or
        // of another type, so the row layout must contain all seven views.
        target.linearRankBase = Utils.findRequiredViewAsType(source, R.id.linear_item_search_new_rank_base, "field 'linearRankBase'", LinearLayout.class);
        target.imgRankIcon = Utils.findRequiredViewAsType(source, R.id.img_item_search_new_rank_icon, "field 'imgRankIcon'", ImageView.class);
        target.imgRankPic = Utils.findRequiredViewAsType(source, R.id.img_item_search_new_rank_pic, "field 'imgRankPic'", SuperDraweeView.class);
        target.tvRankDes = Utils.findRequiredViewAsType(source, R.id.tv_item_search_new_rank_desc, "field 'tvRankDes'", TextView.class);
        target.imgRankTrend = Utils.findRequiredViewAsType(source, R.id.img_item_search_new_rank_trend, "field 'imgRankTrend'", ImageView.class);
        target.tvRankTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_item_search_new_rank_total_num, "field 'tvRankTotalNum'", TextView.class);
        target.tvRankTag = Utils.findRequiredViewAsType(source, R.id.tv_item_search_new_rank_tag, "field 'tvRankTag'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchPreRankListVH target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard catches any repeated call; the class is final, so
        // no subclass adds fields to clear.
        this.target = null;

        // Releasing the view references lets the row's views be collected while the holder lives
        // on.
        target.linearRankBase = null;
        target.imgRankIcon = null;
        target.imgRankPic = null;
        target.tvRankDes = null;
        target.imgRankTrend = null;
        target.tvRankTotalNum = null;
        target.tvRankTag = null;
    }
}
