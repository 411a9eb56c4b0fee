/*
 * A ClickableSpan that draws its text in a fixed color with no underline or shadow and forwards
 * clicks to a listener set after construction.
 */
package com.sybezo.ljxh.a_new2022.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CustomClickableSpan extends ClickableSpan {
  
    private Context context;  
    private int color;  
      
    public CustomClickableSpan(Context context, int color) {  
        this.context = context;  
        this.color = color;  
    }
  
    @Override  
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The listener runs only when the clicked view is a TextView, so setClickListener must be
        // called before the span can be clicked. The Sensors tracking call runs on every click.
        if (view instanceof TextView) {
           clickListener.onClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  
    @Override  
    public void updateDrawState(TextPaint paint) {  
        // Super applies the link defaults first, and the constructor color and no-underline
        // setting then override them.
        super.updateDrawState(paint);  
        paint.setColor(color);  
        paint.setUnderlineText(false);  
        paint.clearShadowLayer();  
    }

    private OnClick clickListener;

    public void setClickListener(OnClick clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClick{
        void onClick();
    }
}
