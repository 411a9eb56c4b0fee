/*
 * Drives a fixed eight-row goods detail list in a RecyclerView, one row per section: top pictures,
 * lab, info, store, graphic title, picture detail, hot-sale title and hot-sale list.
 * getItemViewType maps each position to a type code, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder picks the data by holder class. Each section's data sits
 * in its own field, set by a setter that calls notifyDataSetChanged, so any change rebinds every
 * row. The enabled flag and the expanded state are shared across rows and read at bind time.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.holder.ModuleEmptyPlaceVH;
import com.sybezo.ljxh.a_new2022.interfaces.IGoodsDetailCouponClickListener;
import com.sybezo.ljxh.a_new2022.page.detail.model.TbGoodsDetailHolder;
import com.sybezo.ljxh.a_new2022.page.detail.model.TbGoodsDetailStore;
import com.sybezo.ljxh.a_new2022.page.detail.model.DetailPageData;
import com.sybezo.ljxh.a_new2022.page.detail.model.DetailPicsHolder;
import com.sybezo.ljxh.a_new2022.page.detail.model.RelatedGoodsHolder;
import com.sybezo.ljxh.a_new2022.page.detail.model.TbGoodsDetailWrapper;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.GoodsDetailModule0TopGoodsPic;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb.GoodsDetailModule1GoodsLab;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb.GoodsDetailModule2GoodsInfo;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb.GoodsDetailModule3GoodsStore;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb.GoodsDetailModule5Graphic1Title;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb.GoodsDetailModule6HotSale1Title;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb.GoodsDetailModule6HotSale2;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb.GoodsDetailTbPicDetailHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RecGoodDetailTbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Forwarded to the holders that take it on each bind; setEnabled changes it and rebinds every
     * row.
     */
    private boolean enabled = true;

    /**
     * Returned for any position outside 0 to 7; onCreateViewHolder turns it into an empty
     * placeholder row.
     */
    private static final int TYPE_UNKNOWN = -1;
    private static final int TYPE_TOP_GOODS_PIC = 0;
    private static final int TYPE_LAB = 1;
    private static final int TYPE_GOODS_INFO = 2;
    private static final int TYPE_GOODS_STORE = 3;

    /**
     * The graphic and hot-sale codes are grouped as 51/52 and 61/62; they only need to differ from
     * each other and from 0 to 3, since lookup is by equality.
     */
    private static final int TYPE_GRAPHIC_TITLE = 51;
    private static final int TYPE_PIC_DETAIL = 52;
    private static final int TYPE_HOT_SALE_TITLE = 61;
    private static final int TYPE_HOT_SALE = 62;

    private FragmentActivity activity;
    private Context appContext;
    private DetailPageData picData;
    private TbGoodsDetailStore labData;
    private TbGoodsDetailHolder infoData;
    /**
     * Full-minus amounts for the top picture row; a zero in either one hides the tag there.
     */
    double fullAmount = 0;
    double minusAmount = 0;

    private TbGoodsDetailWrapper storeData;
    private DetailPicsHolder graphicData;
    private RelatedGoodsHolder hotSaleData;


    /**
     * Handed to the goods info row on each bind, so a listener set after binding takes effect only
     * at the next rebind.
     */
    public void setCouponClickListener(IGoodsDetailCouponClickListener couponClickListener) {
        this.couponClickListener = couponClickListener;
    }

    private IGoodsDetailCouponClickListener couponClickListener;
    private CommentsItemClicked commentsItemClicked;
    

    /**
     * The activity must be non-null, since its application context is read at once; it is also
     * passed into every holder.
     */
    public RecGoodDetailTbAdapter(FragmentActivity activity) {
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Views are inflated with a null parent, so the layout params of the XML root are not
        // applied by inflation; for example, type 52 inflates the picture-detail layout into a
        // GoodsDetailTbPicDetailHolder.
        if (viewType == TYPE_TOP_GOODS_PIC) {
            View view = View.inflate(viewGroup.getContext(), R.layout.new_2022_detail_layout_0_top_goods_pic, null);
            return new GoodsDetailModule0TopGoodsPic(view, activity);
        }else if (viewType == TYPE_LAB) {
            View view = View.inflate(viewGroup.getContext(), R.layout.new_2022_detail_layout_1_top_lab, null);
            return new GoodsDetailModule1GoodsLab(view,activity);
        }else if (viewType == TYPE_GOODS_INFO) {
            View view = View.inflate(viewGroup.getContext(), R.layout.new_2022_detail_layout_2_top_goods_info, null);
            return new GoodsDetailModule2GoodsInfo(view, activity);
        }else if (viewType == TYPE_GOODS_STORE) {
            View view = View.inflate(viewGroup.getContext(), R.layout.new_2022_detail_layout_3_top_goods_store, null);
            return new GoodsDetailModule3GoodsStore(view, activity);
        }
        else if (viewType == TYPE_GRAPHIC_TITLE ) {
            View view = View.inflate(viewGroup.getContext(), R.layout.new_2022_detail_layout_5_graphic_1_title, null);
            return new GoodsDetailModule5Graphic1Title(view,activity);
        }   else if (viewType == TYPE_PIC_DETAIL) {
            View view = View.inflate(viewGroup.getContext(), R.layout.new_2022_detail_layout_jd_pic_detail, null);
            return new GoodsDetailTbPicDetailHolder(view,activity);
        }
        else if (viewType == TYPE_HOT_SALE_TITLE) {
            View view = View.inflate(viewGroup.getContext(), R.layout.new_2022_detail_layout_6_hot_sale_1_title, null);
            return new GoodsDetailModule6HotSale1Title(view,activity);
        }else if (viewType == TYPE_HOT_SALE) {
            View view = View.inflate(viewGroup.getContext(), R.layout.new_2022_detail_layout_6_hot_sale_2, null);
            return new GoodsDetailModule6HotSale2(view, activity);
        }
        else {
            View view = View.inflate(viewGroup.getContext(), R.layout.layout_status_empty_holder,null);
            return new ModuleEmptyPlaceVH(view, activity);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by position, so each branch reads only the field
        // for its own section and the position argument is not used.
        if (holder instanceof GoodsDetailModule0TopGoodsPic) {
            ((GoodsDetailModule0TopGoodsPic) holder).bindData(picData, enabled);
            ((GoodsDetailModule0TopGoodsPic) holder).updateFullMinusTag(fullAmount, minusAmount);
        }  else if (holder instanceof GoodsDetailModule1GoodsLab) {
            ((GoodsDetailModule1GoodsLab) holder).bindItem(labData, enabled);
        } else if (holder instanceof GoodsDetailModule2GoodsInfo) {
            ((GoodsDetailModule2GoodsInfo) holder).bindItem(infoData, enabled, couponClickListener);
        }else if (holder instanceof GoodsDetailModule3GoodsStore) {
            ((GoodsDetailModule3GoodsStore) holder).bindData(storeData, enabled);
        }else if (holder instanceof GoodsDetailModule5Graphic1Title) {
            ((GoodsDetailModule5Graphic1Title)holder).setArrowClickListener(v -> toggleExpanded(v));
            // The title row shows the collapse button with graphicData when expanded and the
            // expand button otherwise; the arrow listener flips expanded through toggleExpanded.
            if (expanded) {
                ((GoodsDetailModule5Graphic1Title)holder).showCollapseButton(graphicData);
            }else {
                ((GoodsDetailModule5Graphic1Title)holder).showExpandButton();
            }
        } else if (holder instanceof GoodsDetailTbPicDetailHolder) {
            ((GoodsDetailTbPicDetailHolder)holder).bindPics(graphicData);
            ((GoodsDetailTbPicDetailHolder)holder).setPicsVisible(expanded);

        } else if (holder instanceof GoodsDetailModule6HotSale1Title) {
            ((GoodsDetailModule6HotSale1Title) holder).refresh();
        } else if (holder instanceof GoodsDetailModule6HotSale2) {
            ((GoodsDetailModule6HotSale2) holder).bindData(hotSaleData);
        }
    }

    /**
     * Starts true and is reset to true by setGraphicData, so new graphic data always appears
     * expanded.
     */
    private boolean expanded = true;

    
    @SensorsDataInstrumented
    private void toggleExpanded(@NonNull View view) {
        // Flipping and then calling notifyDataSetChanged rebinds both the title row and the
        // picture row, so the button and the picture visibility change together; the click is then
        // reported to the analytics helper.
        expanded = !expanded;
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Rebinds all eight rows with the current fields.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
    public void setPicData(DetailPageData picData) {
        this.picData = picData;
        notifyDataSetChanged();
    }

    public void setLabData(TbGoodsDetailStore labData) {
        this.labData = labData;
        notifyDataSetChanged();
    }

    public void setInfoData(TbGoodsDetailHolder infoData) {
        this.infoData = infoData;
        notifyDataSetChanged();
    }

    /**
     * For example, setAmounts(100, 10) stores both values and rebinds, and the top row shows its
     * full-minus tag; setAmounts(100, 0) hides the tag.
     */
    public void setAmounts(double full, double minus) {
        fullAmount = full;
        minusAmount = minus;
        notifyDataSetChanged();
    }

    public void setStoreData(TbGoodsDetailWrapper storeData) {
        this.storeData = storeData;
        notifyDataSetChanged();
    }

    /**
     * Unlike the other setters, this one also resets expanded, so the pictures reopen even if the
     * user had collapsed them.
     */
    public void setGraphicData(DetailPicsHolder graphicData) {
        this.graphicData = graphicData;
        this.expanded = true;
        notifyDataSetChanged();
    }

    public void setHotSaleData(RelatedGoodsHolder hotSaleData) {
        this.hotSaleData = hotSaleData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at eight whatever data is set, so rows bind before their data
        // arrives, and holders receive null fields until the matching setter runs.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions map one to one onto sections; for example, position 5 gives TYPE_PIC_DETAIL
        // (52) and position 6 gives TYPE_HOT_SALE_TITLE (61). Any other position falls through to
        // TYPE_UNKNOWN.
        if (position == 0) return TYPE_TOP_GOODS_PIC;
        if (position == 1) return TYPE_LAB;
        if (position == 2) return TYPE_GOODS_INFO;
        if (position == 3) return TYPE_GOODS_STORE;

        if (position == 4) return TYPE_GRAPHIC_TITLE;
        if (position == 5) return TYPE_PIC_DETAIL;
        if (position == 6) return TYPE_HOT_SALE_TITLE;
        if (position == 7) return TYPE_HOT_SALE;
        return TYPE_UNKNOWN;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyDataSetChanged();
    }

    public interface CommentsItemClicked {
        void onCommentsItemClicked();
    }

    public interface CouponItemClicked {
        void onCouponItemClicked();
    }

    public interface RebateItemClicked {
        void onRebateItemClicked();
    }

}
