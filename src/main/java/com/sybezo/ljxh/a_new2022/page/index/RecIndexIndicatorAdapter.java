/*
 * RecyclerView adapter that draws the index-page indicator, one row for each IndexIndicatorBean.
 * Each holder sizes its two icons and loads them from resources or URLs, then colours the title by
 * selection state and shows or hides a subtitle bubble. Clicks go to the listener set with
 * setOnItemClickListener, along with the holder's position at click time. The list is kept by
 * reference, and bean flags are read only during binding, so a change becomes visible only after a
 * notify, as setTabs does.
 */
package com.sybezo.ljxh.a_new2022.page.index;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 首页 - 指示器
 */
public class RecIndexIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stores the application context rather than the caller's, for resources and image loading.
     */
    private Context context;
    private List<IndexIndicatorBean> tabs;

    public RecIndexIndicatorAdapter(Context context, List<IndexIndicatorBean> tabs) {
        this.context = context.getApplicationContext();
        this.tabs = tabs;
    }

    // 更新列表
    public void setTabs(List<IndexIndicatorBean> tabs) {
        this.tabs = tabs;
        // Rebinds every row, which is needed because each row reads isCurrent and the colours only
        // when it is bound.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_index_ac_tab_item, parent, false);
        return new IndicatorVH(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IndicatorVH) {
            IndexIndicatorBean bean = tabs.get(position);
            ((IndicatorVH) holder).bind(bean);
            // A new listener is set on every bind; it reads getLayoutPosition when clicked, so the
            // reported position follows any later move of the row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int currentPos = holder.getLayoutPosition();
                    // setOnItemClickListener must have been called before any row is clicked,
                    // since the field is used without a check.
                    itemClickListener.onItemClick(v, currentPos);
                    // Reports the click to the analytics helper after the listener has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public IndexIndicatorBean getTab(int position) {
        // Index access on the shared list, so an out-of-range position throws
        // IndexOutOfBoundsException.
        return tabs.get(position);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Row holder whose views are injected by ButterKnife in its constructor, before any bind call.
     */
    class IndicatorVH extends RecyclerView.ViewHolder {

        @BindView(R.id.index_tab_base)
        LinearLayout indexTabBase;
        // 首页指示器图标-未选中
        @BindView(R.id.img_tab)
        SuperDraweeView imgTabIcon;
        // 首页指示器图标-选中
        @BindView(R.id.img_tab_selected)
        SuperDraweeView imgTabIconSelected;

        @BindView(R.id.tv_tab)
        TextView tvTabTitle;

        @BindView(R.id.linear_notification_bg)
        LinearLayout linear_notification_bg;

        @BindView(R.id.tv_notification)
        TextView tv_notification;

        IndicatorVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Icons are bound first; they handle the padding for a missing title, which bindTitle then
         * hides.
         */
        public void bind(IndexIndicatorBean indexIndicatorBean) {
            bindIcons(indexIndicatorBean);
            bindTitle(indexIndicatorBean);
            bindSubTitle(indexIndicatorBean);
        }

        // 加载icon
        private void bindIcons(IndexIndicatorBean indexIndicatorBean) {
            String tabTitle = indexIndicatorBean.getTabTitle();
            boolean isBigIcon = indexIndicatorBean.isBigIcon(); // 是否是大icon

            // Icons are 29dp square by default and 50dp square for a big-icon tab; both values go
            // through DensityUtil.dp2px.
            int imgWidth = 29;
            int imgHeight = 29;
            if (isBigIcon) {
                imgWidth = 50;
                imgHeight = 50;
            }

            // The cast requires the icon's parent in home_index_ac_tab_item to be a
            // RelativeLayout, and the same params object is applied to both icons so they always
            // match in size.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgTabIcon.getLayoutParams();
            layoutParams.width = DensityUtil.dp2px(imgWidth);
            layoutParams.height = DensityUtil.dp2px(imgHeight);
            if (TextUtils.isEmpty(tabTitle)) {
                // A tab with no title gets 2dp of bottom padding on the base layout.
                indexTabBase.setPadding(0, 0, 0, DensityUtil.dp2px(2.0));
            }
            imgTabIcon.setLayoutParams(layoutParams);
            imgTabIconSelected.setLayoutParams(layoutParams);

            boolean isResId = indexIndicatorBean.isResId();
            boolean isCurrent = indexIndicatorBean.isCurrent();

            String imgUrlNor = indexIndicatorBean.getTabIconUrl();
            String imgUrlSelected = indexIndicatorBean.getTabIconUrlSelected();
            Logger.logDebug("RecIndexIndicatorAdapter-imgUrlNor-->" + imgUrlNor);
            Logger.logDebug("RecIndexIndicatorAdapter-imgUrlSelected-->" + imgUrlSelected);

            // Uses the resource id when the bean is resource-based or the selected URL is empty;
            // for example, a bean from the resource constructor skips its URLs even if they are
            // set later.
            if (isResId || TextUtils.isEmpty(imgUrlSelected)) {
                imgTabIconSelected.setImageResource(indexIndicatorBean.getTabIconResIdSelected());
            } else {
                // The view tag holds the URL last loaded into it, so rebinding with the same URL
                // does no new load; an unequal or null tag triggers loadImage and a new tag.
                String imgUrlSelectedTag = (String) imgTabIconSelected.getTag();
                if (TextUtils.isEmpty(imgUrlSelected) || !imgUrlSelected.equals(imgUrlSelectedTag)) {
                    ImageLoader.with(context).loadImage(imgUrlSelected, imgTabIconSelected);
                    imgTabIconSelected.setTag(imgUrlSelected);
                }
            }

            if (isResId || TextUtils.isEmpty(imgUrlNor)) {
                imgTabIcon.setImageResource(indexIndicatorBean.getTabIconResId());
            } else {
                String imgTabIconTag = (String) imgTabIcon.getTag();
                if (TextUtils.isEmpty(imgUrlNor) || !imgUrlNor.equals(imgTabIconTag)) {
                    ImageLoader.with(context).loadImage(imgUrlNor, imgTabIcon);
                    imgTabIcon.setTag(imgUrlNor);
                }
            }

            // Both icons are always bound; INVISIBLE keeps the hidden one's space, so the row does
            // not resize when the selection changes.
            if (isCurrent) {
                imgTabIconSelected.setVisibility(View.VISIBLE);
                imgTabIcon.setVisibility(View.INVISIBLE);
            } else {
                imgTabIconSelected.setVisibility(View.INVISIBLE);
                imgTabIcon.setVisibility(View.VISIBLE);
            }
        }

        // 加载指示器标题
        private void bindTitle(IndexIndicatorBean indexIndicatorBean) {
            String tabTitle = indexIndicatorBean.getTabTitle();
            if (!TextUtils.isEmpty(tabTitle)) {
                tvTabTitle.setVisibility(View.VISIBLE);
                tvTabTitle.setText(tabTitle);
                boolean isCurrent = indexIndicatorBean.isCurrent();
                // 文字CSS颜色
                String tvColorNor = indexIndicatorBean.getTabTvColor();
                // 选中文字CSS颜色
                String tvColorSelected = indexIndicatorBean.getTabTvColorSelected();
                // The selected state uses tabTvColorSelected and the other state uses tabTvColor;
                // an empty value uses the colour resource directly.
                if (isCurrent) {
                    // 选中
                    if (TextUtils.isEmpty(tvColorSelected)) {
                        tvTabTitle.setTextColor(context.getResources().getColor(R.color.color_index_tab_selected));
                    } else {
                        try {
                            int tabColor = Color.parseColor(tvColorSelected);
                            tvTabTitle.setTextColor(tabColor);
                        } catch (Throwable e) {
                            Logger.logError("RecIndexIndicatorAdapter---Exception--->" + e.getMessage());
                            tvTabTitle.setTextColor(context.getResources().getColor(R.color.color_index_tab_selected));
                        }
                    }
                } else {
                    // 未选中
                    if (TextUtils.isEmpty(tvColorNor)) {
                        tvTabTitle.setTextColor(context.getResources().getColor(R.color.color_index_tab_normal));
                    } else {
                        try {
                            int tabColor = Color.parseColor(tvColorNor);
                            tvTabTitle.setTextColor(tabColor);
                        } catch (Throwable e) {
                            // A bad normal colour falls back to the normal default, without
                            // logging.
                            tvTabTitle.setTextColor(context.getResources().getColor(R.color.color_index_tab_normal));
                        }
                    }
                }
            } else {
                // GONE takes the title out of the layout entirely, unlike the INVISIBLE used for
                // the icons and the bubble.
                tvTabTitle.setVisibility(View.GONE);
            }
        }

        private void bindSubTitle(IndexIndicatorBean indexIndicatorBean) {
            String tabSubTitle = indexIndicatorBean.getTabSubTitle();
            if (TextUtils.isEmpty(tabSubTitle)) {
                // INVISIBLE keeps the bubble's space, so rows with and without a subtitle stay the
                // same height.
                linear_notification_bg.setVisibility(View.INVISIBLE);
            } else {
                linear_notification_bg.setVisibility(View.VISIBLE);
                tv_notification.setText(tabSubTitle);
                // 设置图标返回文字颜色
                String tabSubTitleColor = indexIndicatorBean.getTabSubTitleColor();
                try {
                    // A null or bad subtitle colour throws here; the error is logged and the text
                    // keeps the colour it already had, which may be left over from an earlier
                    // bind.
                    int tabColor = Color.parseColor(tabSubTitleColor);
                    tv_notification.setTextColor(tabColor);
                } catch (Throwable e) {
                    Logger.logError("RecIndexIndicatorAdapter---Exception--->" + e.getMessage());
                }
                // 设置图标气泡背景颜色
                String subTitleBgColor = indexIndicatorBean.getTabSubTitleBgColor();
                GradientDrawable gradientDrawable = new GradientDrawable();
                int radius = DensityUtil.dp2px(8.0);
                int strokeColor = Color.parseColor("#FFFFFF");

                // The fill starts as #FE0000 and keeps that value when the background colour is
                // null or cannot be parsed.
                int fillColor = Color.parseColor("#FE0000");
                try {
                    fillColor = Color.parseColor(subTitleBgColor);
                } catch (Throwable e) {
                    Logger.logError("RecIndexIndicatorAdapter---Exception--->" + e.getMessage());
                }
                gradientDrawable.setColor(fillColor);
                gradientDrawable.setCornerRadius(radius);// 设置圆角
                // A stroke width of 0 means the white stroke colour is not drawn.
                gradientDrawable.setStroke(0, strokeColor); // 设置边框的宽度和色值
                // A new rounded drawable with an 8dp radius is built and set on every bind.
                linear_notification_bg.setBackgroundDrawable(gradientDrawable);
            }
        }
    }
}
