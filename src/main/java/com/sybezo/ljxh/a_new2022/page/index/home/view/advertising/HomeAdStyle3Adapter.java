/*
 * Supplies a RecyclerView with one image cell per ad bean in a list. Each cell loads the bean's
 * image with rounded corners. It is also tagged for Sensors analytics with a view id and a
 * property holding the bean's jump serialized to JSON. Clicks go to an optional
 * OnItemClickListener with the position current at click time. setAds swaps the list and redraws
 * every cell, and getItem lets the click receiver look up the bean for a position.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.advertising;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAdStyle3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BasePhpAdBean> ads;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private int screenWidth = DensityUtil.getScreenWidth();


    public HomeAdStyle3Adapter() {

    }

    public HomeAdStyle3Adapter(Context context, List<BasePhpAdBean> ads) {
        // Only the application context is kept, and the inner holder uses it for image loading.
        this.context = context.getApplicationContext();
        this.ads = ads;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout params on the item layout's root are not
        // applied from the RecyclerView.
        View itemView = View.inflate(parent.getContext(), R.layout.new_2022_home_module_ad_windows_item3, null);
        return new GuidanceSlideViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GuidanceSlideViewHolder) {
            // The bean is read directly from the list by position, so the list must not change
            // size without setAds or another notify call.
            final BasePhpAdBean basePhpAdBean = ads.get(position);
            ((GuidanceSlideViewHolder) holder).bind(position, basePhpAdBean);
            ((GuidanceSlideViewHolder) holder).setIsRecyclable(false);

            //绑定view的埋点ID和properties
            SensorsDataAPI.sharedInstance().setViewID(holder.itemView,"bi_activity");
            JSONObject jsonObject = new JSONObject();
            // A JSONException from put is caught and logged. The extra property then holds the
            // string of an empty JSON object, "{}".
            try {
                String jump = GsonHolder.getGson().toJson(basePhpAdBean.getJump());
                jsonObject.put("jump", jump);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance().setViewProperties(holder.itemView, PropertyBuilder.newInstance().append("extra",jsonObject.toString()).toJSONObject());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The layout position is read at click time instead of using the captured
                    // position, so the index stays correct if items have moved since binding.
                    int pos = holder.getLayoutPosition();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, pos);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever matched to the same
        // position. Together with setIsRecyclable(false) above, cells are not shared between ads.
        return position;
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    public BasePhpAdBean getItem(int position) {
        return ads.get(position);
    }

    public void setAds(List<BasePhpAdBean> ads){
        this.ads = ads;
        // Full redraw with no diffing, so every cell is rebound and retagged.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    class GuidanceSlideViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;

        public GuidanceSlideViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bind(int position, BasePhpAdBean basePhpAdBean) {
            if (basePhpAdBean != null) {
                String img_url = basePhpAdBean.getImage_url();

                // A corner radius of 8 is passed to the loader; the banner cells in
                // HomeModuleAdWindowsView use 5.
                PicLoadUtil.loadRoundedImage(context, img_url,img,8);
            }
        }

    }

}
