/*
 * Supplies a RecyclerView with section rows, where each ContactItem's viewType picks the holder
 * and layout that show it. Types 0 to 3 map to the top, list, WeChat code and end layouts, and any
 * other type gets the empty layout. Only list and code holders have data bound, through their
 * bindData; both are marked non-recyclable. A tap on a list row passes its current position to the
 * listener from setOnItemClickListener, which must be set before such a tap. setSections replaces
 * the data and redraws.
 */
package com.sybezo.ljxh.a_new2022.page.personal.custom_service.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.custom_service.adapter.vh.CustomEmptyVH;
import com.sybezo.ljxh.a_new2022.page.personal.custom_service.adapter.vh.CustomListVH;
import com.sybezo.ljxh.a_new2022.page.personal.custom_service.adapter.vh.CustomTopVH;
import com.sybezo.ljxh.a_new2022.page.personal.custom_service.adapter.vh.CustomWxVH;
import com.sybezo.ljxh.a_new2022.page.personal.custom_service.contact.ContactItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CustomServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private Context context;
    private List<ContactItem> sections;
    private OnItemClickListener itemClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * Holders get the application context, derived from the activity, which must therefore be
     * non-null; the activity itself is passed on as well.
     */
    public CustomServiceListAdapter(Activity activity, List<ContactItem> sections) {
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        this.sections = sections;
    }
    /**
     * Leaves sections null, so getItemCount throws until setSections supplies a list.
     */
    public CustomServiceListAdapter() {
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
    /**
     * The type comes straight from the section, so the values stored in ContactItem must match the
     * branches in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return getSectionType(position);
    }
    private int getSectionType(int position) {
        return sections.get(position).getViewType();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view;
        if (viewType == 0) {
            // Inflating with a null root gives the row no layout params from the RecyclerView; the
            // layout manager assigns defaults when the row is added.
            view = View.inflate(parent.getContext(), R.layout.layout_personal_service_item_top, null);
            return new CustomTopVH(view, context, activity);
        } else if (viewType == 1) {
            view = View.inflate(parent.getContext(), R.layout.layout_personal_service_item_list, null);
            return new CustomListVH(view, context, activity);
        } else if (viewType == 2) {
            view = View.inflate(parent.getContext(), R.layout.layout_personal_service_item_wx_code, null);
            return new CustomWxVH(view, context, activity);
        } else if (viewType == 3) {
            view = View.inflate(parent.getContext(), R.layout.layout_personal_service_end, null);
            // Type 3 and the fallback both build CustomEmptyVH and differ only in layout;
            // onBindViewHolder binds neither of them.
            return new CustomEmptyVH(view, context, activity);
        } else {
            view = View.inflate(parent.getContext(), R.layout.layout_personal_service_empty, null);
            return new CustomEmptyVH(view, context, activity);
        }
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomListVH) {
            CustomListVH listHolder = (CustomListVH) holder;
            // A holder that is not recyclable is not put back into the shared pool when it scrolls
            // off screen, so it is never rebound to another position.
            listHolder.setIsRecyclable(false);
            listHolder.bindData(position, sections.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it follows any moves made since binding.
                    final int p = holder.getLayoutPosition();
                    itemClickListener.onItemClick(v, p);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (holder instanceof CustomWxVH) {
            CustomWxVH wxHolder = (CustomWxVH) holder;
            wxHolder.setIsRecyclable(false);
            wxHolder.bindData(position, sections.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // This click only records the tracking event.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }
    /**
     * One row per section, so the count equals the list's size.
     */
    @Override
    public int getItemCount() {
        return sections.size();
    }
    public ContactItem getSection(int position) {
        return sections.get(position);
    }
    public void setSections(List<ContactItem> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }
}
