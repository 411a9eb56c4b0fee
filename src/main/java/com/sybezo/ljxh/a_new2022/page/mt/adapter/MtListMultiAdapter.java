/*
 * Binds list rows of MtListItem in a multi-type RecyclerView adapter. The constructor maps
 * TYPE_ITEM to one row layout. convert casts each raw item and passes it to bindItem, which loads
 * the row's icon through Glide. bindItem handles only TYPE_ITEM rows and does nothing for any
 * other type.
 */
package com.sybezo.ljxh.a_new2022.page.mt.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.mt.entity.MtListItem;
import com.lordatix.lib_base.utinity.ImageDefaults;

import java.util.List;

public class MtListMultiAdapter extends BaseMultiItemQuickAdapter {

    public MtListMultiAdapter(List list) {
        super(list);
        // Rows whose getItemType returns TYPE_ITEM inflate mt_layout_list_item; the adapter picks
        // a row's layout by that number.
        addItemType(MtListItem.TYPE_ITEM, R.layout.mt_layout_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes every element of the list is an MtListItem; any other object throws
        // ClassCastException here.
        MtListItem multiItem = (MtListItem) item;
        bindItem(helper, multiItem);
    }

    protected void bindItem(BaseViewHolder helper, MtListItem item) {

        switch (item.getItemType()) {

            case MtListItem.TYPE_ITEM:
                //普通内容
                AppCompatImageView img_icon = helper.getView(R.id.img_icon);
                // getBean must be non-null for a TYPE_ITEM row, since the image value is read from
                // it directly.
                String index_url = item.getBean().getIndex_img();
                // With an empty url no load is issued; the view is cleared and shows the
                // placeholder instead.
                if (!TextUtils.isEmpty(index_url)) {
                    // The stored index image value goes through ImageDefaults.getImageUrl before
                    // Glide loads it.
                    String image_url = ImageDefaults.getImageUrl(index_url);
                    // The application context is used for the request, and the same placeholder
                    // covers both loading and failure.
                    Glide.with(mContext.getApplicationContext())
                            .load(image_url)
                            .apply(
                                    new RequestOptions()
                                            .placeholder(R.drawable.mt_place_holder_list)
                                            .error(R.drawable.mt_place_holder_list)
                            )
                            .into(img_icon);


                } else {
                    // Clearing cancels any load still pending from an earlier row bound to this
                    // recycled view, so a late image cannot replace the placeholder.
                    Glide.with(mContext.getApplicationContext()).clear(img_icon);
                    img_icon.setImageResource(R.drawable.mt_place_holder_list);
                }


                break;
        }

    }

}
