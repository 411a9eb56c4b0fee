// Stand-in for ViewPagerLayoutManager (com.leochuan), which is not served here: pages placed itemSpace apart, the
// ones away from the centre scaled down.
package com.leochuan;

import android.content.Context;
import android.view.View;

public class ScaleLayoutManager extends ViewPagerLayoutManager {

    private static final float MIN_SCALE = 0.8f;

    private final int itemSpace;

    public ScaleLayoutManager(Context context, int itemSpace) {
        super(context);
        this.itemSpace = itemSpace;
    }

    @Override
    protected float setInterval() {
        return itemSpace + mDecoratedMeasurement;
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        float distance = Math.min(Math.abs(targetOffset), mInterval);
        float scale = 1f - (1f - MIN_SCALE) * (mInterval == 0 ? 0 : distance / mInterval);
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }
}
