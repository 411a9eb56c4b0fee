/*
 * Builds the pages of a launch guide pager, one image per page. The images come from a list of
 * URLs or, when that list is null or empty, from a list of drawable resource ids. Each page
 * inflates its own layout and loads its image. On the last page, a tap opens the main page through
 * PageNavigator and finishes the host activity. Pages are added to and removed from the container
 * directly. getItemPosition returning POSITION_NONE makes every page rebuild on a data change.
 */
package com.sybezo.ljxh.a_new2022.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PagerLauncherGuideAdapter extends PagerAdapter {

    /**
     * Preferred source; whenever it is non-null and non-empty, it alone sets the page count.
     */
    private List<String> imageUrls;
    /**
     * Fallback source, read only when imageUrls is null or empty; in that case it must be
     * non-null.
     */
    private List<Integer> imageResIds;
    /**
     * Taken from the activity in the constructor; image loading and the home jump use it, while
     * inflation and finish use the activity.
     */
    private Context appContext;
    private Activity activity;

    public PagerLauncherGuideAdapter(Activity activity, List<String> imageUrls, List<Integer> imageResIds) {
        this.imageUrls = imageUrls;
        this.imageResIds = imageResIds;
        this.activity = activity;
        this.appContext = this.activity.getApplicationContext();
    }

    @Override
    public int getCount() {
        // The starting 1 is always replaced by one of the branches below: for example, three URLs
        // give 3, and a null URL list with two resource ids gives 2.
        int count = 1;

        if (imageUrls != null && imageUrls.size() > 0) {
            count = imageUrls.size();
        } else {
            count = imageResIds.size();
        }

        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its root view, the same object instantiateItem returns.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the root view that instantiateItem added for this page.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With a null parent, the layout params on the XML root are not applied; the view is added
        // to the container further down.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_pager_launcher_guide, null);
        ImageView guidePic = view.findViewById(R.id.iv_pager_guide_pic);


        // This checks for null and empty, as getCount does, so an empty URL list falls back to
        // the resource list.
        if (imageUrls != null && imageUrls.size() > 0) {
            String imgUrl = imageUrls.get(position);

            PicLoadUtil.loadImageWithCallback(appContext, imgUrl, guidePic, new PicLoadUtil.LoadCallBack() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailed() {

                }
            });

            // The last guide page leads into the main page
            if (position + 1 == imageUrls.size()) {
                guidePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        PageNavigator.goHome(appContext, new BaseJump("main"));
                        activity.finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        } else {
            int resId = imageResIds.get(position);

            PicLoadUtil.loadResourceWithCallback(appContext, resId, guidePic, new PicLoadUtil.LoadCallBack() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailed() {

                }
            });

            // Same last-page rule for resource ids: with 4 ids, only position 3 gets the click
            // handler.
            if (position + 1 == imageResIds.size()) {
                guidePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // Navigates first, then finishes the guide activity, and reports the click
                        // to the analytics helper last.
                        PageNavigator.goHome(appContext, new BaseJump("main"));
                        activity.finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }

        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged destroys all
        // pages and instantiates them again.
        return POSITION_NONE;
    }
}
