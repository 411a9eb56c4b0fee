/*
 * Shows a row of four sort tabs for a goods list and reports the chosen sort key to one listener.
 * The sort keys are average, latest, sell, and price going up or down. A click recolors the tabs,
 * calls the listener only when the key differs from the current orderTag, then stores the key and
 * passes the click to the analytics helper. The price tab toggles direction through the tag stored
 * on the view: that tag names the direction the next click will choose. setOrderTagSelected sets
 * the same state from outside without calling the listener.
 */
package com.sybezo.ljxh.a_new2022.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.log.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 商品列表——排序方式view
 */

public class GoodsListOrderByView extends LinearLayout {

    /**
     * These strings are both the values passed to the listener and the values accepted by
     * setOrderTagSelected.
     */
    public final static String TAG_AVERAGE = "average";
    public final static String TAG_LATEST = "latest";
    public final static String TAG_SELL = "sell";
    public final static String TAG_PRICE_UP = "price";
    public final static String TAG_PRICE_DOWN = "price-down";
    private Context context;
    /**
     * The last chosen sort key, compared before notifying so that a repeated click on the same tab
     * does not fire the listener again.
     */
    private String orderTag = TAG_AVERAGE;
    // views
    private LinearLayout averageTab, latestTab, sellTab, priceTab;
    private TextView averageText, latestText, sellText, priceText;
    private ImageView priceIcon;
    // tab 选择回调
    private OnTabSelectedListener tabListener;

    public GoodsListOrderByView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates the layout into this view, so the views found below are children of this
        // LinearLayout.
        View view = ((LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_order_by_view, this);

        averageTab = (LinearLayout) view.findViewById(R.id.linear_order_by_average);
        latestTab = (LinearLayout) view.findViewById(R.id.linear_order_by_latest);
        sellTab = (LinearLayout) view.findViewById(R.id.linear_order_by_sell);
        priceTab = (LinearLayout) view.findViewById(R.id.linear_order_by_price);

        averageText = (TextView) view.findViewById(R.id.tv_order_by_average);
        latestText = (TextView) view.findViewById(R.id.tv_order_by_latest);
        sellText = (TextView) view.findViewById(R.id.tv_order_by_sell);
        priceText = (TextView) view.findViewById(R.id.tv_order_by_price);

        priceIcon = (ImageView) view.findViewById(R.id.img_order_by_price);

        initClickListener();
    }

    private void initAverageClick() {
        averageTab.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The tab is restyled on every click, but the listener runs only when the sort key
                // actually changes.
                setTabAverageSelected(false);
                if (!orderTag.equals(TAG_AVERAGE)) {
                    if (tabListener != null) {
                        tabListener.onTabSelected(TAG_AVERAGE);
                    }
                }
                orderTag = TAG_AVERAGE;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setTabAverageSelected(boolean fromManul) {
        // Leaving the price tab resets its tag, so the next price click starts with ascending
        // order.
        priceTab.setTag(TAG_PRICE_UP);
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_normal);
    }

    private void initLatestClick() {
        latestTab.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                setTabLatestSelected(false);
                if (!orderTag.equals(TAG_LATEST)) {
                    if (tabListener != null) {
                        tabListener.onTabSelected(TAG_LATEST);
                    }
                }
                orderTag = TAG_LATEST;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setTabLatestSelected(boolean fromManul) {
        priceTab.setTag(TAG_PRICE_UP);
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_normal);
    }

    private void initSellClick() {
        sellTab.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                setTabSellSelected(false);
                if (!orderTag.equals(TAG_SELL)) {
                    if (tabListener != null) {
                        tabListener.onTabSelected(TAG_SELL);
                    }
                }
                orderTag = TAG_SELL;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setTabSellSelected(boolean fromManul) {
        priceTab.setTag(TAG_PRICE_UP);
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_normal);
    }

    private void initPriceClick() {
        // The tag holds the direction the next click will apply, starting with ascending.
        priceTab.setTag(TAG_PRICE_UP);
        priceTab.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no tag the click counts as ascending.
                String tabTag = priceTab.getTag() != null ? (String) priceTab.getTag() : TAG_PRICE_UP;
                Logger.logDebug("GoodsListOrderByView_onClick--tabTag-->" + priceTab.getTag().toString());
                // Example: on the first click the tag is "price", so ascending is chosen and the
                // tag becomes "price-down"; the next click chooses descending and sets the tag
                // back to "price".
                if (tabTag.equals(TAG_PRICE_UP)) {
                    setTabPriceUpSelected(false);
                    if (!orderTag.equals(TAG_PRICE_UP)) {
                        if (tabListener != null) {
                            tabListener.onTabSelected(TAG_PRICE_UP);
                        }
                    }
                    orderTag = TAG_PRICE_UP;
                } else {
                    setTabPriceDownSelected(false);
                    if (!orderTag.equals(TAG_PRICE_DOWN)) {
                        if (tabListener != null) {
                            tabListener.onTabSelected(TAG_PRICE_DOWN);
                        }
                    }
                    orderTag = TAG_PRICE_DOWN;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Shared by both price directions: only the price label gets the enabled color.
     */
    private void setPriceTabColors() {
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
    }

    private void setTabPriceUpSelected(boolean fromManul) {
        setPriceTabColors();
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_up);
        // Flips the tag so the next price click selects descending.
        priceTab.setTag(TAG_PRICE_DOWN);
    }

    private void setTabPriceDownSelected(boolean fromManul) {
        setPriceTabColors();
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_down);
        // Flips the tag so the next price click selects ascending again.
        priceTab.setTag(TAG_PRICE_UP);
    }


    public void initClickListener() {
        initAverageClick();
        initLatestClick();
        initSellClick();
        initPriceClick();
    }

    public String getOrderTag() {
        return orderTag;
    }

    /**
     * Sets the tab state from outside without calling the listener; a string that matches none of
     * the five tags changes nothing.
     */
    public void setOrderTagSelected(boolean fromManul, String orderBy) {
        if (orderBy.equals(TAG_AVERAGE)) {
            setTabAverageSelected(fromManul);
            orderTag = TAG_AVERAGE;
        } else if (orderBy.equals(TAG_LATEST)) {
            setTabLatestSelected(fromManul);
            orderTag = TAG_LATEST;
        } else if (orderBy.equals(TAG_SELL)) {
            setTabSellSelected(fromManul);
            orderTag = TAG_SELL;
        } else if (orderBy.equals(TAG_PRICE_UP)) {
            setTabPriceUpSelected(fromManul);
            orderTag = TAG_PRICE_UP;
        } else if (orderBy.equals(TAG_PRICE_DOWN)) {
            setTabPriceDownSelected(fromManul);
            orderTag = TAG_PRICE_DOWN;
        }
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void addOnTabSelectedListener(OnTabSelectedListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * 构造回调接口
     */
    public interface OnTabSelectedListener {
        public void onTabSelected(String orderTag);
    }
}
