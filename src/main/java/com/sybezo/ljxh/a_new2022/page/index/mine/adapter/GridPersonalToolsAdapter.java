/*
 * Binds PersonalToolsBean items, the type the presenter's buildToolList produces, into grid cells
 * showing a name, an icon and one of two tag styles. A reused view's ViewHolder is read back from
 * its tag and every field is rewritten on bind. Unlike the other grid adapters it sets no click
 * listener, so any tap handling lies outside this class.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.PersonalToolsBean;
import com.lordatix.lib_view.imageview.PicLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class GridPersonalToolsAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context context;
    /**
     * The caller's list, kept by reference; addAll and removeItem edit it without notifying, while
     * replaceData swaps it and notifies.
     */
    private List<PersonalToolsBean> items;

    @Override
    public Object getItem(int position) {
        return getTool(position);
    }

    public GridPersonalToolsAdapter(Context context, List<PersonalToolsBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    public void addAll(ArrayList<PersonalToolsBean> newItems) {
        for (PersonalToolsBean item : newItems) {
            items.add(item);
        }
    }

    public void replaceData(List<PersonalToolsBean> items) {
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

    public PersonalToolsBean getTool(int position) {
        return items.get(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_personal_module_tools_item, null);
            holder.itemLayout = convertView.findViewById(R.id.linear_personal_item);
            holder.icon = convertView.findViewById(R.id.img_personal_item_icon);
            holder.nameText = convertView.findViewById(R.id.tv_personal_item_name);
            holder.labLayout = convertView.findViewById(R.id.relative_personal_item_lab_base);
            holder.labView = convertView.findViewById(R.id.v_personal_item_lab);
            holder.labBigText = convertView.findViewById(R.id.tv_personal_item_lab_big);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameText.setText(items.get(position).getName());
        // A non-empty URL takes precedence over the drawable id; entries built by buildToolList
        // set only the id through setPicResourceId.
        String picResourceUrl = items.get(position).getPicResourceUrl();
        if (!TextUtils.isEmpty(picResourceUrl)) {
            PicLoadUtil.loadImage(context, picResourceUrl, holder.icon);
        } else {
            int picResourceId = items.get(position).getPicResourceId();
            PicLoadUtil.loadImageResource(context, picResourceId, holder.icon);
        }
        // Tag choice: a non-empty newLab shows the small labView marker and hides the big text;
        // otherwise a non-empty newLabBig shows its text in labBigText; with neither, the tag area
        // is INVISIBLE and keeps its space. The tutor WeChat entry's "New" therefore gives the
        // small marker, and the word itself is not displayed.
        String newLab = items.get(position).getNewLab();
        // Reset first so a recycled cell never keeps the previous item's tag; each branch below
        // then sets the final state.
        holder.labLayout.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(newLab)) {
            holder.labLayout.setVisibility(View.VISIBLE);
            holder.labView.setVisibility(View.VISIBLE);
            holder.labBigText.setVisibility(View.GONE);
        } else {
            String newLabBig = items.get(position).getNewLabBig();
            if (!TextUtils.isEmpty(newLabBig)) {
                holder.labLayout.setVisibility(View.VISIBLE);
                holder.labView.setVisibility(View.GONE);
                holder.labBigText.setVisibility(View.VISIBLE);
                holder.labBigText.setText(newLabBig);
            } else {
                holder.labLayout.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when items are removed or replaced.
        return position;
    }

    private class ViewHolder {
        LinearLayout itemLayout;
        ImageView icon;
        TextView nameText;
        RelativeLayout labLayout;
        View labView;
        TextView labBigText;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
