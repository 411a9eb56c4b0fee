/*
 * Shows ad beans as cells of one fixed width, each with an icon from the bean's image URL and its
 * name as the label. The width is the screen width less twice DensityUtil.dp2px(10.0), split five
 * ways. Each holder binds its views through ButterKnife and sizes its base layout as soon as it is
 * built. onBindViewHolder fills the cell and passes taps, by their current layout position, to the
 * OnItemClickListener set by the owner. The list is held by reference, and setData replaces it and
 * redraws all cells.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.navigation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HomeGuidanceSlideRecAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    // 屏幕宽度
    private int screenWidth = DensityUtil.getScreenWidth();
    private Context context;
    // Data
    private List<BasePhpAdBean> data;
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Leaves context and data null, so getItemCount throws until setData supplies a list.
     */
    public HomeGuidanceSlideRecAdapter() {
    }


    // 设置数据
    public HomeGuidanceSlideRecAdapter(Context context, List<BasePhpAdBean> data) {
        this.context = context.getApplicationContext();
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = View.inflate(parent.getContext(), R.layout.new_2022_home_module_guidance_slide_rec_item, null);

        return new GuidanceSlideViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof GuidanceSlideViewHolder) {
            BasePhpAdBean bindAd = data.get(position);
            GuidanceSlideViewHolder guidanceHolder = ((GuidanceSlideViewHolder) viewHolder);

            // 绑定数据
            guidanceHolder.bindItem(position, bindAd);
            // Keeps this holder out of the recycle pool, so it is not reused for another position.
            guidanceHolder.setIsRecyclable(false);
            // 单条数据项点击事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Taken when the click happens; the listener can pass it to getItem to fetch
                    // the tapped bean.
                    int position = viewHolder.getLayoutPosition();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public BasePhpAdBean getItem(int position) {
        return data.get(position);
    }

    public void setData(List<BasePhpAdBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions.
        return position;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    class GuidanceSlideViewHolder
            extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_navigation_base)
        LinearLayout linear_navigation_base;
        @BindView(R.id.img_home_navigation_item_icon)
        SuperDraweeView img_home_navigation_item_icon;
        @BindView(R.id.tv_home_navigation_item_name)
        TextView tv_home_navigation_item_name;

        public GuidanceSlideViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adjustWidth();
        }

        public void bindItem(int position, BasePhpAdBean bindAd) {
            if (bindAd != null) {
                String imgUrl = bindAd.getImage_url();
                // 设置图片
                ImageLoader.with(context).load(imgUrl, img_home_navigation_item_icon);
                // 设置标题
                String title = bindAd.getAd_name();
                tv_home_navigation_item_name.setText(title);
            }
        }

        private void adjustWidth() {
            // Splits the screen width, less twice dp2px(10.0), into five cells using integer
            // division. For a screenWidth of 1080 and a dp2px result of 30, each cell is (1080 -
            // 60) / 5 = 204 px, and any remainder is dropped.
            int itemWidth = (screenWidth - DensityUtil.dp2px(10.0) * 2) / 5;
            // Requires the base layout's parent in the item layout to be a FrameLayout; any other
            // parent makes this cast throw ClassCastException.
            FrameLayout.LayoutParams paramsItem = (FrameLayout.LayoutParams) linear_navigation_base.getLayoutParams();
            paramsItem.height = FrameLayout.LayoutParams.MATCH_PARENT;
            paramsItem.width = itemWidth;
            // Setting the params back requests a new layout with the new width and a height that
            // matches the parent.
            linear_navigation_base.setLayoutParams(paramsItem);
        }
    }

}
