/*
 * Binds share channel entries into cells of a fixed layout, setting each cell's label text and
 * image resource from its entry.
 */
package com.sybezo.ljxh.a_new2022.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.ShareChanelLocalBean;

import java.util.List;

public class ShareChanelAdapter extends BaseQuickAdapter<ShareChanelLocalBean, BaseViewHolder> {

    public ShareChanelAdapter(@Nullable List<ShareChanelLocalBean> data) {
        super(R.layout.layout_cell_share_channel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareChanelLocalBean item) {

        // convert only forwards to bindChannel, which is protected, so a subclass can override it
        // to bind more fields.
        bindChannel(helper,item);
    }

    protected void bindChannel(BaseViewHolder helper, ShareChanelLocalBean item) {
        helper.setText(R.id.tv_label,item.getLabel());
        // The value from getPid is used as the drawable resource id for the image view.
        helper.setImageResource(R.id.img,item.getPid());

    }
}
