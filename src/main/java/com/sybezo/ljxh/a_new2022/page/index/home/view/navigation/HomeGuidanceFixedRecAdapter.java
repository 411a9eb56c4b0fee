/*
 * Shows a list of ad beans as grid cells, each with an icon loaded from the bean's image URL and
 * the bean's name as its label. onCreateViewHolder inflates one cell, and its holder binds the
 * views through ButterKnife. onBindViewHolder fills the cell, tags it for Sensors analytics with
 * the bean's jump data, and passes taps to the OnItemClickListener set by the owner. The list is
 * held by reference, and setData swaps it and redraws every cell.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.navigation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeGuidanceFixedRecAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    // 屏幕宽度
    private final int screenWidth = DensityUtil.getScreenWidth();
    private Context context;
    // Data
    private List<BasePhpAdBean> data;
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Leaves context and data null, so getItemCount throws until setData supplies a list.
     */
    public HomeGuidanceFixedRecAdapter() {
    }


    // 设置数据
    public HomeGuidanceFixedRecAdapter(Context context, List<BasePhpAdBean> data) {
        // Keeps the application context rather than the caller's, so the adapter holds no
        // Activity; bindItem passes it to ImageLoader.
        this.context = context.getApplicationContext();
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout attributes on the item's root view are not applied; the
        // grid gives the cell its own params when the cell is added.
        View itemView = View.inflate(parent.getContext(), R.layout.new_2022_home_module_guidance_fixed_rec_item, null);
        return new GuidanceSlideViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof GuidanceSlideViewHolder) {
            final BasePhpAdBean bindAd = data.get(position);
            final GuidanceSlideViewHolder guidanceHolder = ((GuidanceSlideViewHolder) viewHolder);

            // 绑定数据
            guidanceHolder.bindItem(position, bindAd);
            // Keeps the holder out of RecyclerView's pool, so it is not handed to another position
            // for reuse.
            guidanceHolder.setIsRecyclable(false);

            SensorsDataAPI.sharedInstance().setViewID(viewHolder.itemView, "bi_king_kong_area");
            // The analytics property extra becomes a JSON object with one key, jump, whose value
            // is itself the Gson JSON text of the bean's jump, so the jump is encoded twice; if
            // put throws, the trace is printed and extra is sent as the empty object text.
            final JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("jump", GsonHolder.getGson().toJson(bindAd.getJump()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance().
                    setViewProperties(viewHolder.itemView, PropertyBuilder.newInstance()
                            .append("extra", jsonData.toString())
                            .toJSONObject());

            // 选项点击事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Reads the holder's position when the click happens, not the position it was
                    // bound with, so the listener gets the cell's current layout index.
                    int position = viewHolder.getLayoutPosition();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, position);
                    }
                    // Reports the click to Sensors after the owner's listener has run, whether or
                    // not a listener is set.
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
        // Gives every position its own view type, so a holder created for one position is never
        // offered for another.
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
        }

        /**
         * A null bean is skipped, so the cell keeps whatever it already shows; position is not
         * read here.
         */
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
    }

}
