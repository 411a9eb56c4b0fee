/*
 * Drops clicks and item clicks that arrive within one second of the last accepted one and forwards
 * the rest to overridable no-op hooks, while still passing every click to the analytics tracking
 * helper.
 */
package com.lordatix.lib_base.utinity;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;


public abstract class NoDoubleClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final int MIN_CLICK_INTERVAL = 1000;

    /**
     * Shared by both click paths, so an accepted view click also blocks an item click. Only
     * accepted clicks update it: accepted at t, dropped at t+800, and the next click is accepted
     * only after t+1000.
     */
    private long lastClickTime = 0;

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
            lastClickTime = currentTime;
            onSingleItemClick(view, position);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
            lastClickTime = currentTime;
            onSingleClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void onSingleClick(View v) {
    }

    public void onSingleItemClick(View view, int position) {
    }
}
