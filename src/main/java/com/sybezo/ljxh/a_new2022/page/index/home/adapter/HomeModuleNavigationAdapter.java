/*
 * Shows a row of navigation entries, one per ad bean, each with an image loaded from the bean's
 * image URL and the ad name as its label. onCreateViewHolder and onBindViewHolder hand off to
 * createItemView and bindItem. Binding also tags each item's container with a Sensors Data view ID
 * and an "extra" property that holds the bean's jump object as JSON, so the analytics SDK can
 * attach it to click events. A click on the container looks up the bean at the holder's current
 * layout position in the same list and passes it to the listener set through
 * setOnItemClickListener, if one is set.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeModuleNavigationAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * The constructor's list reference is kept directly, and getItemCount and click lookups read
     * it live, so any change to that list needs a notify call before the RecyclerView reflects it.
     */
    private List<BasePhpAdBean> data;

    public HomeModuleNavigationAdapter(Context context, List<BasePhpAdBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemView, which always returns
        // MyView.
        bindItem((MyView) holder, position);
    }

    @NonNull
    public MyView createItemView(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the view itself, while the
        // parent still supplies the layout params.
        return new MyView(LayoutInflater.from(context).inflate(R.layout.new_2022_home_module_guidance_slide_rec_item, parent, false));
    }

    public void bindItem(@NonNull MyView holder, int position) {
        BasePhpAdBean bean = data.get(position);
        String iconUrl = bean.getImage_url();
        ImageLoader.with(context).loadImage(iconUrl, holder.icon);
        String adName = bean.getAd_name();
        holder.nameView.setText(adName);

        // 埋点数据
        SensorsDataAPI.sharedInstance().setViewID(holder.container, "bi_king_kong_area");
        // If the jump cannot be serialized, the exception is only printed, and "extra" still gets
        // set to the empty object "{}".
        JSONObject properties = new JSONObject();

        try {
            properties.put("jump", GsonHolder.getGson().toJson(bean.getJump()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The properties object is flattened to a string, so the jump JSON ends up as a string
        // nested inside a string under "extra".
        SensorsDataAPI.sharedInstance().setViewProperties(holder.container,
                PropertyBuilder.newInstance()
                        .append("extra", properties.toString())
                        .toJSONObject());
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public class MyView extends RecyclerView.ViewHolder{

        private SuperDraweeView icon;
        private TextView nameView;
        private LinearLayout container;

        public MyView(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_home_navigation_item_icon);
            nameView = itemView.findViewById(R.id.tv_home_navigation_item_name);
            this.container = itemView.findViewById(R.id.linear_navigation_base);

            // The listener is wired once per holder, not on each bind, so the clicked bean is
            // found from the layout position at click time rather than captured at bind time.
            container.setOnClickListener(v -> {
                handleClick(v);
            });
        }

        /**
         * The item listener is optional, and the click is passed to the tracking helper whether or
         * not one is set, after the listener returns.
         */
        @SensorsDataInstrumented
        private void handleClick(View v)
        {
            if(itemClickListener!=null){
                itemClickListener.onItemClick(data.get(getLayoutPosition()));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BasePhpAdBean item);
    }
}
