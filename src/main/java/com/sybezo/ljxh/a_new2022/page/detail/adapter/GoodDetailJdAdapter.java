/*
 * Drives a fixed four-row list for a goods detail page: a top gallery, goods info, an expandable
 * detail title and the detail pictures. setGoodsDetail turns the detail's image URL lists into the
 * galleryData and picDetailData models and stores the detail. setGoodsDetail, setCouponVisible and
 * the title arrow each call notifyDataSetChanged, so onBindViewHolder rebinds every row from the
 * current fields. getItemViewType picks the type from the position, onCreateViewHolder picks the
 * holder class from the type, and binding picks its branch from the holder class.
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
import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.jd.GoodsDetailJdGoodsInfo;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.jd.GoodsDetailJdPicDetailHolder;
import com.sybezo.ljxh.a_new2022.page.detail.model.DetailPageData;
import com.sybezo.ljxh.a_new2022.page.detail.model.DetailPicsHolder;
import com.lordatix.lib_base.entity.LocalGoodsResourceBean;
import com.lordatix.lib_base.entity.new_2022.bean.detail.DetailPic;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiJdGoodsDetail;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailJdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type keys; they only need to differ from each other, because the methods below compare
     * them directly.
     */
    private static final int TYPE_TOP_PIC = 0;
    private static final int TYPE_GOODS_INFO = 2;

    private static final int TYPE_DETAIL_TITLE = 51;
    private static final int TYPE_PIC_DETAIL = 52;
    private static final int TYPE_EMPTY = -1;
    /**
     * Passed to every holder constructor.
     */
    private FragmentActivity activity;
    private Context appContext;

    public GoodDetailJdAdapter(FragmentActivity activity) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
    }

    /**
     * Stays null until setGoodsDetail gets a non-null detail, so the info row can be bound with
     * null before data arrives.
     */
    private OpenApiJdGoodsDetail goodsDetail;
    /**
     * Starts true, so coupon parts show until setCouponVisible(false) is called.
     */
    private boolean couponVisible = true;
    /**
     * These final objects are changed in place, so holders always receive the same instances, and
     * setGoodsDetail replaces only their lists.
     */
    private final DetailPageData galleryData = new DetailPageData();
    private final DetailPicsHolder picDetailData = new DetailPicsHolder();
    /**
     * Shared by the title row and the picture row. When false, the title shows its expand button
     * and the picture container is hidden. When true, the title binds picDetailData and the
     * pictures show.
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
            // Inflated without a parent, so layout parameters on the XML root are not applied.
            View view = View.inflate(parent.getContext(), R.layout.new_2022_detail_layout_0_top_goods_pic, null);
            holder = new GoodsDetailModule0TopGoodsPic(view, activity);
        } else if (viewType == TYPE_GOODS_INFO) {
            View view = View.inflate(parent.getContext(), R.layout.new_2022_detail_layout_jd_pdd_goods_info, null);
            holder = new GoodsDetailJdGoodsInfo(view, activity);
        } else if (viewType == TYPE_DETAIL_TITLE) {
            View view = View.inflate(parent.getContext(), R.layout.new_2022_detail_layout_5_graphic_1_title, null);
            holder = new GoodsDetailJdDetailTitleHolder(view, activity);
        } else if (viewType == TYPE_PIC_DETAIL) {
            View view = View.inflate(parent.getContext(), R.layout.new_2022_detail_layout_jd_pic_detail, null);
            holder = new GoodsDetailJdPicDetailHolder(view, activity);
        } else {
            // Reached for TYPE_EMPTY, which getItemViewType returns only for positions beyond 3.
            View view = View.inflate(parent.getContext(), R.layout.layout_status_empty_holder, null);
            holder = new ModuleEmptyPlaceVH(view, activity);
        }
        return holder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder class, not the position, so each holder class must be
        // created for only one view type.
        if (holder instanceof GoodsDetailModule0TopGoodsPic) {
            GoodsDetailModule0TopGoodsPic topPic = (GoodsDetailModule0TopGoodsPic) holder;
            topPic.bindData(galleryData, couponVisible);
            topPic.updateFullMinusTag(0, 0);
        } else if (holder instanceof GoodsDetailJdGoodsInfo) {
            GoodsDetailJdGoodsInfo info = (GoodsDetailJdGoodsInfo) holder;
            info.bindItem(goodsDetail, couponVisible, couponClickListener);
        } else if (holder instanceof GoodsDetailJdDetailTitleHolder) {
            GoodsDetailJdDetailTitleHolder titleHolder = (GoodsDetailJdDetailTitleHolder) holder;
            // Set again on every bind because holders are recycled; the method reference sends
            // clicks back to this adapter.
            titleHolder.setArrowClickListener(this::toggleDetailTitle);
            if (titleExpanded) {
                titleHolder.bindDetailTitle(picDetailData);
            } else {
                titleHolder.showExpandButton();
            }
        } else if (holder instanceof GoodsDetailJdPicDetailHolder) {
            GoodsDetailJdPicDetailHolder picDetailHolder = (GoodsDetailJdPicDetailHolder) holder;
            picDetailHolder.bindPics(picDetailData);
            // Pictures are bound even while collapsed; only the container's visibility follows
            // titleExpanded.
            picDetailHolder.setContainerVisible(titleExpanded);
        }
    }

    /**
     * Flips the expanded state, rebinds all rows so the title and picture rows agree, then reports
     * the click to the Sensors Data tracker. Example: collapsed, then a click sets titleExpanded
     * to true, the title binds picDetailData, and the picture container becomes visible.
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
     * A null detail is ignored completely, so the old data stays and no refresh happens. Both
     * lists are converted before the detail is stored, and one notifyDataSetChanged covers all
     * rows.
     */
    public void setGoodsDetail(OpenApiJdGoodsDetail goodsDetail) {
        if (goodsDetail != null) {
            fillGalleryData(goodsDetail.getSmallImages());
            fillPicDetailData(goodsDetail.getDetailImages());
            this.goodsDetail = goodsDetail;
            notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list keeps the previous gallery. Example: three URLs become three
     * LocalGoodsResourceBean entries, each built from 1 and its URL, in list order.
     */
    private void fillGalleryData(List<String> swiperPics) {
        if (swiperPics != null && swiperPics.size() > 0) {
            ArrayList<LocalGoodsResourceBean> resources = new ArrayList<>();
            for (String pic : swiperPics) {
                resources.add(new LocalGoodsResourceBean(1, pic));
            }
            galleryData.setGalleryResources(resources);
        }
    }

    /**
     * Follows the gallery rule: a null or empty list keeps the previous pictures, and otherwise
     * each URL becomes one DetailPic, in order.
     */
    private void fillPicDetailData(List<String> detailPics) {
        if (detailPics != null && detailPics.size() > 0) {
            List<DetailPic> pics = new ArrayList<>();
            for (String pic : detailPics) {
                pics.add(new DetailPic(pic));
            }
            picDetailData.setPics(pics);
        }
    }

    /**
     * Rebinds everything, because the gallery row and the info row both read this flag.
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
     * Fixed count that does not depend on data, so rows are bound even before any detail is set.
     */
    @Override
    public int getItemCount() {
        return 4;
    }


    /**
     * Positions 0 to 3 map to the four rows; positions inside getItemCount never reach the default
     * branch.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return TYPE_TOP_PIC;
            case 1:
                return TYPE_GOODS_INFO;
            case 2:
                return TYPE_DETAIL_TITLE;
            case 3:
                return TYPE_PIC_DETAIL;
            default:
                return TYPE_EMPTY;
        }
    }

}
