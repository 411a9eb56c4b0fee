/*
 * Shows intro pages in a ViewPager, one per IntroPicEntity. instantiateItem inflates a page, loads
 * its drawable resource through Glide with center crop, sets a click handler that reports the
 * position, and adds the page to the container. The inflated view is itself the page key, which
 * isViewFromObject and destroyItem rely on. setOnItemClickListener must be called before any page
 * is tapped, since the click handler calls the listener directly.
 */
package com.sybezo.ljxh.a_new2022.page.personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.IntroPicEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PagerAdapterIntro extends PagerAdapter {

    private Context appContext;
    private Activity activity;
    private List<IntroPicEntity> introPics;
    private OnItemClickListener onItemClickListener;

    public PagerAdapterIntro(Activity activity, List<IntroPicEntity> introPicEntities) {
        this.introPics = introPicEntities;
        this.activity = activity;
        // Glide uses the application context, while the activity is used only for inflation.
        this.appContext = this.activity.getApplicationContext();
    }

    @Override
    public int getCount() {
        // introPics must be non-null; its size is the page count.
        return introPics.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page be destroyed and re-created on notifyDataSetChanged, so
        // changes to introPics appear.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it takes exactly that
        // page out of the container.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with no parent; it is attached to the container further down.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_pager_launcher_guide, null);
        ImageView iv_pager_guide_pic = (ImageView) view.findViewById(R.id.iv_pager_guide_pic);
        Integer drawableId = introPics.get(position).getIntroPicResId();
        Glide.with(appContext)
                .load(drawableId)
                .apply(RequestOptions.centerCropTransform())
                .into(iv_pager_guide_pic);
        
        iv_pager_guide_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // position is final and captured when the page is created, so the listener
                // receives that page's index.
                onItemClickListener.onItemClick(v, position);
                // The click is passed to SensorsDataAutoTrackHelper after the listener returns.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        
        container.addView(view);
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }

}
