/*
 * Shows PersonalTkConfigBean items as image-only cells in a two-column grid, each image loaded
 * from a URL or a drawable id and sized to the screen width with a fixed aspect ratio. The size is
 * computed once when a cell view is first inflated, and reused views keep it. Taps on the image go
 * to the caller's listener, so setOnItemClickListener must run before the first tap.
 */
package com.sybezo.ljxh.a_new2022.page.index.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_base.entity.PersonalTkConfigBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GridPersonalTkToolsAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context context;
    /**
     * Kept by reference; addAll and removeItem change it without notifying, so callers call
     * notifyDataSetChanged themselves, while replaceData swaps the list and notifies.
     */
    private List<PersonalTkConfigBean> items;
    private GridPersonalTkToolsAdapter.OnItemClickListener onItemClickListener;

    @Override
    public Object getItem(int position) {
        return getConfig(position);
    }

    public GridPersonalTkToolsAdapter(Context context, List<PersonalTkConfigBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    public void setOnItemClickListener(GridPersonalTkToolsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addAll(ArrayList<PersonalTkConfigBean> newItems) {
        for (PersonalTkConfigBean item : newItems) {
            items.add(item);
        }
    }

    public void replaceData(List<PersonalTkConfigBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void removeItem(int i) {
        items.remove(i);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getCount() {
        return items.size();

    }

    public PersonalTkConfigBean getConfig(int position) {
        return items.get(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_personal_module_tk_tools_item, null);
            holder.icon = convertView.findViewById(R.id.img_personal_item_icon);
            // 174 by 102 is the base width-to-height ratio the scaled image keeps.
            applyImageSize(holder.icon, 174, 102);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String picResourceUrl = items.get(position).getImg();
        if (!TextUtils.isEmpty(picResourceUrl)) {
            PicLoadUtil.loadImage(context, picResourceUrl, holder.icon);
        } else {
            int picResourceId = items.get(position).getImgResourceId();
            PicLoadUtil.loadImageResource(context, picResourceId, holder.icon);
        }
        // Set again on each bind so a recycled cell reports its current position rather than the
        // one it was inflated for.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return convertView;
    }

    /**
     * 图片行尺寸适配设置
     */
    private void applyImageSize(ImageView icon, int widthBase, int heightBase) {
        int padding = DensityUtil.dp2px(5);
        int space = DensityUtil.dp2px(4);
        int columns = 2;
        // All terms are ints, so the division by columns truncates before the value becomes a
        // double. For example, if dp2px(10) is 30, padding 15, space 12 and the screen 1080 wide:
        // (1080 - 60 - 30 + 12) / 2 = 501.
        double widthRaw = (DensityUtil.getScreenWidth() -
                DensityUtil.dp2px(10) * 2 -
                padding * 2 + space * (columns - 1)) / columns;
        // Adding 0.5 before Math.round pushes the result up one more step: 501 becomes
        // round(501.5) = 502.
        int widthAfter = (int) Math.round(widthRaw + 0.5);
        double mul = widthAfter / (widthBase * 1.0f);
        Logger.logDebug("GridPersonalTkToolsAdapter-setPicParam-widthAfter-mul->" + widthAfter + "x" + mul);
        // Height keeps the base ratio: with widthAfter 502, mul is 502 / 174 ≈ 2.885, and 102 ×
        // 2.885 ≈ 294.3, which plus 0.5 rounds to 295.
        int heightAfter = (int) Math.round(heightBase * mul + 0.5);
        // MATCH_PARENT is only a starting value; both sides are overwritten with the computed
        // pixel sizes right after.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        iconParams.width = widthAfter;
        iconParams.height = heightAfter;
        icon.setLayoutParams(iconParams);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        ImageView icon;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
