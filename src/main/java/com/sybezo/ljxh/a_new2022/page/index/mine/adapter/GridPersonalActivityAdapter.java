/*
 * Feeds a ListView or GridView with PersonalTkConfigBean cells showing a name, an icon and an
 * optional text tag, and forwards taps on each cell to a listener set by the caller. Views are
 * reused through a ViewHolder kept in the view's tag, so getView rewrites every field and
 * visibility on each call. The list given to the constructor is kept by reference, so addAll and
 * removeItem change the caller's list too.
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
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.PersonalTkConfigBean;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GridPersonalActivityAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context context;
    /**
     * addAll and removeItem change this list without notifyDataSetChanged, so callers must notify
     * themselves; replaceData swaps the list and notifies.
     */
    private List<PersonalTkConfigBean> items;
    private GridPersonalActivityAdapter.OnItemClickListener onItemClickListener;

    @Override
    public Object getItem(int position) {
        return getConfig(position);
    }

    public GridPersonalActivityAdapter(Context context, List<PersonalTkConfigBean> items) {
        this.context = context;
        this.items = items;
        // The inflater comes from the application context, while the given context is still kept
        // for image loading.
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    public void setOnItemClickListener(GridPersonalActivityAdapter.OnItemClickListener onItemClickListener) {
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
            convertView = inflater.inflate(R.layout.layout_personal_module_activity_item, null);
            holder.itemLayout = convertView.findViewById(R.id.linear_personal_item);
            holder.icon = convertView.findViewById(R.id.img_personal_item_icon);
            holder.nameText = convertView.findViewById(R.id.tv_personal_item_name);
            holder.labLayout = convertView.findViewById(R.id.linear_personal_item_lab);
            holder.labText = convertView.findViewById(R.id.tv_personal_item_lab);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameText.setText(items.get(position).getName());
        String picResourceUrl = items.get(position).getImg();
        // A non-empty image URL wins; only when it is null or empty is the local drawable id used.
        if (!TextUtils.isEmpty(picResourceUrl)) {
            PicLoadUtil.loadImage(context, picResourceUrl, holder.icon);
        } else {
            int picResourceId = items.get(position).getImgResourceId();
            PicLoadUtil.loadImageResource(context, picResourceId, holder.icon);
        }
        String newLab = items.get(position).getText();
        if (!TextUtils.isEmpty(newLab)) {
            holder.labLayout.setVisibility(View.VISIBLE);
            holder.labText.setText(newLab);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so cells with and without a tag
            // stay the same height; the reset is needed because a recycled view may still show the
            // previous item's tag.
            holder.labLayout.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind so a reused view reports its current position.
        // onItemClickListener is called without a null check, so setOnItemClickListener must be
        // called before any cell can be tapped.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
                // The click is reported to the analytics helper after the listener has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with an item across replaceData or removeItem.
        return position;
    }

    private class ViewHolder {
        LinearLayout itemLayout;
        ImageView icon;
        TextView nameText;
        LinearLayout labLayout;
        TextView labText;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
