/*
 * Supplies the view and placement for one step of a guide overlay: getView inflates the
 * share-intro layout and wires its three clickable regions, while getAnchor, getFitPosition and
 * the constructor's offsets tell the Component consumer where to put it. Taps on the top and
 * bottom regions are only reported to the analytics helper. A tap on the middle image first calls
 * the listener stored by setClickListener, then reports the tap.
 */
package com.lordatix.lib_view.guideview.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lordatix.lib_view.R;
import com.lordatix.lib_view.guideview.Component;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DetailShareComponent implements Component {

    private Context context;
    /**
     * Null until setClickListener runs, and onImageClick calls it without a check, so it must be
     * set before the image can be tapped.
     */
    OnClickListener clickListener;
    private int offsetX;
    private int offsetY;

    public DetailShareComponent(Context context,int offsetX,int offsetY) {
        this.context = context;
        this.offsetX=offsetX;
        this.offsetY=offsetY;
    }

    @Override
    public View getView(LayoutInflater layoutInflater) {
        // Inflated with no parent, so layout params declared on the root element are not applied
        // here.
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.layout_share_intro, null);
        linearLayout.findViewById(R.id.v_share_intro_top).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Unlike the other two regions, this one calls the external listener as well as reporting
        // the tap.
        linearLayout.findViewById(R.id.img_intro_content).setOnClickListener(v -> {
            onImageClick(v);
        });
        linearLayout.findViewById(R.id.img_intro_content_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return linearLayout;
    }

    @Override
    public int getAnchor() {
        // Fixed constants that do not depend on the constructor arguments; only the offsets vary
        // per instance.
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return offsetX;
    }

    @Override
    public int getYOffset() {
        return offsetY;
    }

    public interface OnClickListener {
         void onClick2();
    }

    public void setClickListener(OnClickListener clickListener){
        this.clickListener=clickListener;
    }

    @SensorsDataInstrumented
    private void onImageClick(View v) {
        // The listener runs before the analytics report, so an exception thrown from onClick2
        // would skip the report.
        clickListener.onClick2();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
