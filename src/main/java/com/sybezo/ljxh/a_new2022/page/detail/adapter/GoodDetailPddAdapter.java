/*
 * Drives a fixed five-row list for a goods detail page: a top gallery, goods info, a store row, an
 * expandable detail title and the detail pictures. setGoodsDetail fills the shared galleryData and
 * picDetailData from the detail's gallery URLs and stores the detail. setCouponVisible and the
 * title arrow change flags. Each of these calls notifyDataSetChanged, so onBindViewHolder rebinds
 * every row from the adapter's fields. Position chooses the view type, the view type chooses the
 * holder class, and the holder class chooses how that row is bound.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.holder.ModuleEmptyPlaceVH;
import com.sybezo.ljxh.a_new2022.interfaces.IGoodsDetailCouponClickListener;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.GoodsDetailModule0TopGoodsPic;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.jd.GoodsDetailJdDetailTitleHolder;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.jd.GoodsDetailJdPicDetailHolder;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.pdd.GoodsDetailPddGoodsInfo;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.pdd.GoodsDetailPddGoodsStore;
import com.sybezo.ljxh.a_new2022.page.detail.model.DetailPageData;
import com.sybezo.ljxh.a_new2022.page.detail.model.DetailPicsHolder;
import com.lordatix.lib_base.entity.LocalGoodsResourceBean;
import com.lordatix.lib_base.entity.new_2022.bean.detail.DetailPic;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiPddGoodsDetail;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class GoodDetailPddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type keys, compared directly in onCreateViewHolder and returned by getItemViewType;
     * they only need to be distinct.
     */
    private static final int TYPE_TOP_PIC = 0;
    private static final int TYPE_GOODS_INFO = 2;
    private static final int TYPE_GOODS_STORE = 3;
    private static final int TYPE_DETAIL_TITLE = 51;
    private static final int TYPE_PIC_DETAIL = 52;
    private static final int TYPE_EMPTY = -1;


    /**
     * Handed to every holder at creation.
     */
    private FragmentActivity activity;
    private Context appContext;


    public GoodDetailPddAdapter(FragmentActivity activity) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
    }

    /**
     * Stays null until setGoodsDetail runs, and setGoodsDetail may itself store null, so the info
     * and store rows can be bound with null.
     */
    private OpenApiPddGoodsDetail goodsDetail;
    /**
     * Starts true; the gallery, info and store rows all receive it.
     */
    private boolean couponVisible = true;
    /**
     * Final objects changed in place, so holders keep receiving the same instances and only their
     * lists are replaced.
     */
    private final DetailPageData galleryData = new DetailPageData();
    private final DetailPicsHolder picDetailData = new DetailPicsHolder();
    /**
     * Read by two rows: when false, the title shows its expand button and the picture container is
     * hidden; when true, the title binds picDetailData and the pictures are visible.
     */
    private boolean titleExpanded = false;

    private IGoodsDetailCouponClickListener couponClickListener;

    public void setCouponClickListener(IGoodsDetailCouponClickListener couponClickListener) {
        this.couponClickListener = couponClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_TOP_PIC) {
            // Inflated with no parent, so root layout parameters from the XML are not applied.
            View view = View.inflate(parent.getContext(), R.layout.new_2022_detail_layout_0_top_goods_pic, null);
            holder = new GoodsDetailModule0TopGoodsPic(view, activity);
        } else if (viewType == TYPE_GOODS_INFO) {
            View view = View.inflate(parent.getContext(), R.layout.new_2022_detail_layout_jd_pdd_goods_info, null);
            holder = new GoodsDetailPddGoodsInfo(view, activity);
        } else if (viewType == TYPE_GOODS_STORE) {
            View view = View.inflate(parent.getContext(), R.layout.new_2022_detail_layout_top_pdd_goods_store, null);
            holder = new GoodsDetailPddGoodsStore(view, activity);
        } else if (viewType == TYPE_DETAIL_TITLE) {
            View view = View.inflate(parent.getContext(), R.layout.new_2022_detail_layout_5_graphic_1_title, null);
            holder = new GoodsDetailJdDetailTitleHolder(view, activity);
        } else if (viewType == TYPE_PIC_DETAIL) {
            View view = View.inflate(parent.getContext(), R.layout.new_2022_detail_layout_jd_pic_detail, null);
            holder = new GoodsDetailJdPicDetailHolder(view, activity);
        } else {
            // Used for TYPE_EMPTY, which is returned only for positions past 4.
            View view = View.inflate(parent.getContext(), R.layout.layout_status_empty_holder, null);
            holder = new ModuleEmptyPlaceVH(view, activity);
        }
        return holder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder class, not the position, so each holder class has to belong to
        // exactly one view type.
        if (holder instanceof GoodsDetailModule0TopGoodsPic) {
            GoodsDetailModule0TopGoodsPic topPic = (GoodsDetailModule0TopGoodsPic) holder;
            topPic.bindData(galleryData, this.couponVisible);
            // Both values are fixed at zero on every bind.
            topPic.updateFullMinusTag(0, 0);
        } else if (holder instanceof GoodsDetailPddGoodsInfo) {
            GoodsDetailPddGoodsInfo info = (GoodsDetailPddGoodsInfo) holder;
            info.bindItem(goodsDetail, couponVisible, couponClickListener);
        } else if (holder instanceof GoodsDetailPddGoodsStore) {
            GoodsDetailPddGoodsStore store = (GoodsDetailPddGoodsStore) holder;
            // The store row receives the same detail and coupon flag as the info row but no click
            // listener.
            store.bindItem(goodsDetail, couponVisible);
        } else if (holder instanceof GoodsDetailJdDetailTitleHolder) {
            GoodsDetailJdDetailTitleHolder titleHolder = (GoodsDetailJdDetailTitleHolder) holder;
            // Set again on each bind because recycled holders are reused; clicks go to
            // toggleDetailTitle.
            titleHolder.setArrowClickListener(this::toggleDetailTitle);
            if (titleExpanded) {
                titleHolder.bindDetailTitle(picDetailData);
            } else {
                titleHolder.showExpandButton();
            }
        } else if (holder instanceof GoodsDetailJdPicDetailHolder) {
            GoodsDetailJdPicDetailHolder picDetailHolder = (GoodsDetailJdPicDetailHolder) holder;
            picDetailHolder.bindPics(picDetailData);
            // Pictures are bound whatever the state; titleExpanded controls only whether the
            // container shows.
            picDetailHolder.setContainerVisible(titleExpanded);
        }
    }

    /**
     * Each click flips titleExpanded, rebinds all five rows so the title and picture rows switch
     * together, then reports the click to the Sensors Data tracker. Example: expanded, then a
     * click sets titleExpanded to false, the title shows its expand button, and the picture
     * container is hidden.
     */
    @SensorsDataInstrumented
    private void toggleDetailTitle(View v) {
        titleExpanded = !titleExpanded;
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    /**
     * Has no null check: with null, both fill methods skip, goodsDetail becomes null, and every
     * row rebinds while galleryData and picDetailData keep their earlier lists. The lists are
     * converted before the detail is stored.
     */
    public void setGoodsDetail(OpenApiPddGoodsDetail goodsDetail) {
        fillGalleryData(goodsDetail);
        fillPicDetailData(goodsDetail);
        this.goodsDetail = goodsDetail;
        notifyDataSetChanged();
    }

    private void fillGalleryData(OpenApiPddGoodsDetail goodsDetail) {
        // A null detail, a null list or an empty list keeps the previous gallery. Example: four
        // gallery URLs become four LocalGoodsResourceBean entries, each built from 1 and its URL,
        // in order.
        if (goodsDetail != null && goodsDetail.getGoodsGalleryUrls() != null &&
                goodsDetail.getGoodsGalleryUrls().size() > 0 && goodsDetail.getGoodsGalleryUrls() != null) {
            ArrayList<LocalGoodsResourceBean> resources = new ArrayList<>();
            for (String pic : goodsDetail.getGoodsGalleryUrls()) {
                resources.add(new LocalGoodsResourceBean(1, pic));
            }
            galleryData.setGalleryResources(resources);
        }
    }

    /**
     * Takes its pictures from getGoodsGalleryUrls, the same list the gallery uses, so both rows
     * carry the same URLs. A null detail or a null or empty list keeps the previous pictures.
     */
    private void fillPicDetailData(OpenApiPddGoodsDetail goodsDetail) {
        if (goodsDetail != null && goodsDetail.getGoodsGalleryUrls() != null &&
                goodsDetail.getGoodsGalleryUrls().size() > 0 && goodsDetail.getGoodsGalleryUrls() != null) {
            ArrayList<DetailPic> pics = new ArrayList<>();
            for (String pic : goodsDetail.getGoodsGalleryUrls()) {
                pics.add(new DetailPic(pic));
            }
            picDetailData.setPics(pics);
        }
    }

    /**
     * Rebinds all rows, since three of them read this flag.
     */
    public void setCouponVisible(boolean couponVisible) {
        this.couponVisible = couponVisible;
        notifyDataSetChanged();
    }

    public interface CommentsItemClicked {
        public void onCommentsClicked();

    }

    public interface RebateItemClicked {
        public void onRebateClicked();

    }

    public interface CouponItemClicked {
        public void onCouponClicked();
    }

    /**
     * Constant, so all five rows exist before any data is set.
     */
    @Override
    public int getItemCount() {
        return 5;
    }


    /**
     * Positions 0 to 4 map to the five rows in order; no position inside getItemCount reaches the
     * default branch.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return TYPE_TOP_PIC;
            case 1:
                return TYPE_GOODS_INFO;
            case 2:
                return TYPE_GOODS_STORE;
            case 3:
                return TYPE_DETAIL_TITLE;
            case 4:
                return TYPE_PIC_DETAIL;
            default:
                return TYPE_EMPTY;
        }
    }

}
