/*
 * Shows each tag string as one label cell by setting its text. The list is raw, so convert casts
 * every item to String, and any item that is not a String makes the cast throw.
 */
package com.sybezo.ljxh.a_new2022.page.index.things.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;

import java.util.List;

public class ThingsTagFlexBoxAdapter extends BaseQuickAdapter {

    public ThingsTagFlexBoxAdapter(@Nullable List data) {
        super(R.layout.layout_cell_things_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTag(helper,(String) item);
    }


    protected void bindTag(final BaseViewHolder helper, String tag) {
        helper.setText(R.id.label_name,tag);
    }

}
