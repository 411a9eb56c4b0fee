/*
 * Renders PersonalTkConfigBean items through BaseQuickAdapter with one cell layout; convert hands
 * each item to convertItem, which sets the icon's background from the item's drawable id and the
 * label from its text.
 */
package com.sybezo.ljxh.a_new2022.page.index.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.PersonalTkConfigBean;

import java.util.ArrayList;

public class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {
    public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> data) {
        super(R.layout.layout_cell_mine_proxy_area,data);
    }

    protected void convertItem(BaseViewHolder helper, PersonalTkConfigBean item) {
        AppCompatImageView icon = helper.getView(R.id.imageView);
        // The drawable is set as the view's background, not its image source, so it is stretched
        // to the view's bounds.
        icon.setBackgroundResource(item.getImgResourceId());
        helper.setText(R.id.tv_label,item.getText());
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
        convertItem(helper, item);
    }
}
