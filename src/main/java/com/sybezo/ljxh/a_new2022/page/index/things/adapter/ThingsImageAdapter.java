/*
 * Shows image URLs as cells of an equal, fixed size and puts a "+N" badge on the last visible cell
 * when there are more images than are shown. The bound data and imageUrls are separate: data is
 * what gets drawn, and imageUrls, set through setImageUrls, is only counted for the badge.
 */
package com.sybezo.ljxh.a_new2022.page.index.things.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.lordatix.lib_view.imageview.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ThingsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * itemSize is the cell side in pixels; zero keeps the size from the layout.
     */
    private int itemSize;
    private int maxVisibleCount;
    /**
     * The list starts empty, so no badge appears unless setImageUrls is called.
     */
    private List<String> imageUrls = new ArrayList<>();

    public ThingsImageAdapter(List<String> data, int itemSize, int maxVisibleCount) {
        super(R.layout.cell_things_image, data);
        this.itemSize = itemSize;
        this.maxVisibleCount = maxVisibleCount;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindImage(helper,item);
    }

    protected void bindImage(final BaseViewHolder helper,String url) {
        RelativeLayout coverImg = null;
        if(itemSize!=0){
            coverImg = helper.getView(R.id.layout_things_img);
            ViewGroup.LayoutParams params = coverImg.getLayoutParams();
            params.width=itemSize;
            params.height=itemSize;
            coverImg.setLayoutParams(params);
        }
        ImageLoader.with(mContext).load(url, helper.getView(R.id.imageView));
        // With 12 URLs and maxVisibleCount 9, the cell at position 8 shows "+3". All other cells,
        // and lists within the limit, have the badge hidden, so recycled cells never keep it.
        if(getImageUrls().size()>maxVisibleCount&&helper.getLayoutPosition()==(maxVisibleCount-1)){
            helper.setVisible(R.id.tv_more_count,true);
            helper.setText(R.id.tv_more_count,"+"+(getImageUrls().size()-maxVisibleCount));
        }else{
            helper.setVisible(R.id.tv_more_count,false);
        }

    }

}
