/*
 * Base RecyclerView holder that inflates or wraps a root view and remembers its current and
 * previous data positions. It acts as the click listener for any views a subclass registers in
 * initConvertView. A click reports the current position to the OnExRvItemViewClickListener set by
 * the adapter, then reports the view to SensorsData auto-tracking. The attach, detach and recycle
 * hooks are empty defaults that the adapter calls.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class ExRvItemViewHolderBase extends RecyclerView.ViewHolder implements View.OnClickListener {
    private View rootView;
    private OnExRvItemViewClickListener clickListener;
    /**
     * Stays -1 until the adapter's first bind. previousPosition starts at -2, so the two values
     * differ before any bind.
     */
    private int position = -1;
    private int previousPosition = -2;

    public ExRvItemViewHolderBase(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    protected ExRvItemViewHolderBase(ViewGroup parent, int layoutResId) {
        // Inflates without attaching to the parent, because RecyclerView attaches the view itself.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    protected abstract void initConvertView(View itemView);

    public final void setClickListener(OnExRvItemViewClickListener listener) {
        this.clickListener = listener;
    }

    public final void setupConvertView() {
        initConvertView(rootView);
    }

    public final void setPosition(int position) {
        // For example, binding position 5 and then 7 leaves previous at 5 and current at 7.
        this.previousPosition = this.position;
        this.position = position;
    }

    public View getRootView() {
        return this.rootView;
    }

    public final int getCurrentPosition() {
        return this.position;
    }

    public final int getPreviousPosition() {
        return this.previousPosition;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Uses the position stored at the last bind; it is not read again from the adapter.
        callbackClickListener(v, getCurrentPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    protected void callbackClickListener(View v, int position) {
        // With no listener set, clicks are only tracked and not reported.
        if (this.clickListener != null) {
            this.clickListener.onItemClick(v, position);
        }
    }

    public void onViewAttached() {
    }

    public void onViewDetached() {
    }

    public void onViewRecycled() {

    }
}
