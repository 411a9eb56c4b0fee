/*
 * Shows a sort-and-filter bar with three sort tabs (average, sell, price) and two checkbox filters
 * (coupon and jd-sale), inflated into this LinearLayout by bindViews. orderTag holds the current
 * sort. A tab click restyles the bar and calls OnTabSelectedListener only when the tag changes,
 * while setOrderTagSelected restyles the bar and updates orderTag without notifying. The price tab
 * alternates between ascending and descending by keeping the next direction in priceLayout's view
 * tag. Each filter's checkbox change listener restyles its label and calls its filter listener, so
 * row clicks and programmatic changes that flip the checkbox are reported the same way.
 */
package com.sybezo.ljxh.a_new2022.page.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.log.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchOrderFilterBarView extends LinearLayout {

    /**
     * These tag strings identify tabs across this view, the repository's sort mapping and callers;
     * TAG_PRICE_UP also names the whole price tab in setTabVisible.
     */
    public static final String TAG_AVERAGE = "average";
    public static final String TAG_SELL = "sell";
    public static final String TAG_PRICE_UP = "price";
    public static final String TAG_PRICE_DOWN = "price-down";
    public static final String TAG_FILTER_COUPON = "filter_coupon"; // 仅有优惠券
    public static final String TAG_FILTER_JD_SALE = "filter_jd_sale"; // 仅京东自营

    // ------------------------------------------- View ------------------------------------------ //
    private Context context;
    // 排序
    private LinearLayout averageLayout;
    private LinearLayout sellLayout;
    private LinearLayout priceLayout;
    private TextView averageText;
    private TextView sellText;
    private TextView priceText;
    private ImageView priceIcon;
    private View averageIndicator;
    private View sellIndicator;
    private View priceIndicator;
    // 筛选
    private LinearLayout couponLayout;
    private CheckBox couponCheckBox;
    private TextView couponText;
    private LinearLayout jdSaleLayout;
    private CheckBox jdSaleCheckBox;
    private TextView jdSaleText;

    // 排序标志
    private String orderTag = TAG_AVERAGE;
    // Listener
    private OnTabSelectedListener tabSelectedListener;
    /**
     * Each listener slot holds at most one listener: the add methods replace rather than append,
     * and a null slot means those events are not reported.
     */
    private OnCouponFilterChangeListener couponFilterListener;
    private OnJdSaleFilterChangeListener jdSaleFilterListener;

    /**
     * Every constructor stores the context for resource lookups, then inflates and wires the bar,
     * so the child views exist as soon as construction returns.
     */
    public SearchOrderFilterBarView(Context context) {
        super(context);
        this.context = context;
        bindViews(context);
    }

    public SearchOrderFilterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bindViews(context);
    }

    public SearchOrderFilterBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        bindViews(context);
    }

    /** 绑定视图 */
    private void bindViews(Context context) {
        // Inflating with this view as the root attaches the layout's views as children of the bar,
        // and the findViewById calls below resolve against it.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.new_2022_search_layout_modules_bar_order_by_item, this);

        averageLayout = (LinearLayout) view.findViewById(R.id.linear_search_new_order_by_average);
        averageText = (TextView) view.findViewById(R.id.tv_search_new_order_by_average);
        averageIndicator = view.findViewById(R.id.view_search_new_order_by_average);
        sellLayout = (LinearLayout) view.findViewById(R.id.linear_search_new_order_by_sell);
        sellText = (TextView) view.findViewById(R.id.tv_search_new_order_by_sell);
        sellIndicator = view.findViewById(R.id.view_search_new_order_by_sell);
        priceLayout = (LinearLayout) view.findViewById(R.id.linear_search_new_order_by_price);
        priceText = (TextView) view.findViewById(R.id.tv_search_new_order_by_price);
        priceIcon = (ImageView) view.findViewById(R.id.img_search_new_order_by_price);
        priceIndicator = view.findViewById(R.id.view_search_new_order_by_price);
        jdSaleLayout = (LinearLayout) view.findViewById(R.id.linear_search_order_filter_bar_jd_sale_base);
        jdSaleCheckBox = (CheckBox) view.findViewById(R.id.cbx_search_order_filter_bar_jd_sale);
        jdSaleText = (TextView) view.findViewById(R.id.tv_search_order_filter_bar_jd_sale);
        couponLayout = (LinearLayout) view.findViewById(R.id.linear_search_new_order_base_filter);
        couponCheckBox = (CheckBox) view.findViewById(R.id.cbx_search_new_order_base_coupon_filter);
        couponText = (TextView) view.findViewById(R.id.tv_search_new_order_base_coupon_filter);

        // Listeners are wired only after every view field is assigned, because the listeners use
        // those fields.
        initListener();
    }

    /**
     * Calling this again replaces the existing click and check listeners and, through
     * bindPriceClick, resets the price tab's next direction to ascending.
     */
    public void initListener() {
        bindAverageClick();
        bindSellClick();
        bindPriceClick();
        setTabFilterChangeListener();
    }

    /**
     * 显示或隐藏视图
     *
     * @param tag       TAG
     * @param isVisible 可视
     */
    public void setTabVisible(String tag, boolean isVisible) {
        // Callers must pass one of the five tags handled below; the price tab is addressed as
        // TAG_PRICE_UP.
        View viewTab = null;
        switch (tag) {
            case TAG_AVERAGE:
                viewTab = averageLayout;
                break;
            case TAG_SELL:
                viewTab = sellLayout;
                break;
            case TAG_PRICE_UP:
                viewTab = priceLayout;
                break;
            case TAG_FILTER_JD_SALE:
                viewTab = jdSaleLayout;
                break;
            case TAG_FILTER_COUPON:
                viewTab = couponLayout;
                break;
        }
        if (isVisible) {
            viewTab.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden tab gives up its space to the other tabs in
            // the layout.
            viewTab.setVisibility(GONE);
        }
    }

    /** 设置默认数据 */
    public void setDefaultData() {
        // Resets to the average sort without calling OnTabSelectedListener. Clearing a checked
        // filter still flips its checkbox, so that filter's listener receives false.
        setOrderTagSelected(true, TAG_AVERAGE);

        setTabFilterJdSaleChanged(false);
        setTabFilterCouponChanged(false);
    }

    /**
     * 设置优惠券状态改变
     *
     * @param checked checked
     */
    public void setTabFilterCouponChanged(boolean checked) {
        // Sets only the checkbox and the label color. When the checkbox state actually changes,
        // its change listener calls back into this method and notifies couponFilterListener; the
        // repeated setChecked is then a no-op.
        if (checked) {
            couponCheckBox.setChecked(true);
            couponText.setTextColor(context.getResources().getColor(R.color.color_big_title));
        } else {
            couponCheckBox.setChecked(false);
            couponText.setTextColor(context.getResources().getColor(R.color.color_title));
        }
    }

    /**
     * 设置京东自营状态改变
     *
     * @param checked checked
     */
    public void setTabFilterJdSaleChanged(boolean checked) {
        // Follows the coupon filter's pattern: a real state change triggers the jd-sale checkbox
        // listener, which notifies jdSaleFilterListener.
        if (checked) {
            jdSaleCheckBox.setChecked(true);
            jdSaleText.setTextColor(context.getResources().getColor(R.color.color_big_title));
        } else {
            jdSaleCheckBox.setChecked(false);
            jdSaleText.setTextColor(context.getResources().getColor(R.color.color_title));
        }
    }

    /** 筛选Tab改变监听 */
    public void setTabFilterChangeListener() {
        // 优惠券筛选
        couponLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The row click only flips the checkbox. Restyling and notification happen in the
                // checkbox's change listener, which also handles taps on the checkbox itself.
                if (couponCheckBox.isChecked()) {
                    couponCheckBox.setChecked(false);
                } else {
                    couponCheckBox.setChecked(true);
                }
                // Reports the click to the Sensors Data analytics SDK after the state change; each
                // click handler in this class ends with the same call.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        couponCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Passes the new checked state on, for row clicks, direct checkbox taps and any
                // setChecked call that changes the state.
                setTabFilterCouponChanged(isChecked);
                if (couponFilterListener != null) {
                    couponFilterListener.onCouponChanged(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        // 京东自营筛选
        jdSaleLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Mirrors the coupon row: toggling the checkbox here triggers the jd-sale change
                // listener below.
                if (jdSaleCheckBox.isChecked()) {
                    jdSaleCheckBox.setChecked(false);
                } else {
                    jdSaleCheckBox.setChecked(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        jdSaleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setTabFilterJdSaleChanged(isChecked);
                if (jdSaleFilterListener != null) {
                    jdSaleFilterListener.onJdSaleChanged(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    // -------------------------------------------------- 排序Tab -------------------------------------------------- //

    private void bindAverageClick() {
        averageLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The tab is restyled on every click, but the listener is told only when the sort
                // actually changes; a second click on the already selected average tab just
                // reapplies the style.
                setTabAverageSelected(false);
                if (!orderTag.equals(TAG_AVERAGE) && tabSelectedListener != null) {
                    tabSelectedListener.onTabSelected(TAG_AVERAGE);
                }
                // orderTag is updated after the listener returns, so getOrderTag() called inside
                // onTabSelected still gives the previous sort.
                orderTag = TAG_AVERAGE;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void setTabAverageSelected(boolean isBind) {
        // Highlights average and dims the other two tabs. It also resets the price icon and sets
        // priceLayout's tag to TAG_PRICE_UP, so the next price click starts ascending.
        averageText.setTextColor(context.getResources().getColor(R.color.color_FE3738));
        sellText.setTextColor(context.getResources().getColor(R.color.color_big_title));
        priceText.setTextColor(context.getResources().getColor(R.color.color_big_title));
        priceIcon.setBackgroundResource(R.drawable.icon_search_new_order_price_normal);
        priceLayout.setTag(TAG_PRICE_UP);
        averageIndicator.setVisibility(VISIBLE);
        sellIndicator.setVisibility(INVISIBLE);
        priceIndicator.setVisibility(INVISIBLE);
    }

    private void bindSellClick() {
        sellLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Same flow as the average tab: restyle, notify only on a change, then record
                // TAG_SELL.
                setTabSellSelected(false);
                if (!orderTag.equals(TAG_SELL) && tabSelectedListener != null) {
                    tabSelectedListener.onTabSelected(TAG_SELL);
                }
                orderTag = TAG_SELL;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void setTabSellSelected(boolean isBind) {
        averageText.setTextColor(context.getResources().getColor(R.color.color_big_title));
        sellText.setTextColor(context.getResources().getColor(R.color.color_FE3738));
        priceText.setTextColor(context.getResources().getColor(R.color.color_big_title));
        priceIcon.setBackgroundResource(R.drawable.icon_search_new_order_price_normal);
        // Leaving the price tab resets its next direction to ascending, as setTabAverageSelected
        // does.
        priceLayout.setTag(TAG_PRICE_UP);
        averageIndicator.setVisibility(INVISIBLE);
        sellIndicator.setVisibility(VISIBLE);
        priceIndicator.setVisibility(INVISIBLE);
    }

    private void bindPriceClick() {
        // priceLayout's view tag holds the direction the next price click will select; it starts
        // as ascending.
        priceLayout.setTag(TAG_PRICE_UP);
        priceLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A null view tag falls back to ascending.
                String tabTag;
                if (priceLayout.getTag() != null) {
                    tabTag = (String) priceLayout.getTag();
                } else {
                    tabTag = TAG_PRICE_UP;
                }
                Logger.logDebug("OrderByBarView-setOnTabPriceClick_onClick--tabTag-->" + priceLayout.getTag().toString());
                /*
                 * 切换升序 & 降序
                 */
                if (tabTag.equals(TAG_PRICE_UP)) {
                    // Trace from the default state: the first click reads TAG_PRICE_UP, selects
                    // ascending, sets the tag to TAG_PRICE_DOWN and notifies TAG_PRICE_UP. The
                    // second click selects descending, sets the tag back and notifies
                    // TAG_PRICE_DOWN. The third click is ascending again.
                    setTabPriceUpSelected(false);
                    if (!orderTag.equals(TAG_PRICE_UP) && tabSelectedListener != null) {
                        tabSelectedListener.onTabSelected(TAG_PRICE_UP);
                    }
                    orderTag = TAG_PRICE_UP;
                } else {
                    setTabPriceDownSelected(false);
                    if (!orderTag.equals(TAG_PRICE_DOWN) && tabSelectedListener != null) {
                        tabSelectedListener.onTabSelected(TAG_PRICE_DOWN);
                    }
                    orderTag = TAG_PRICE_DOWN;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Shared by both price directions, it highlights the price tab and hides the other indicators;
     * the callers set the icon and the next-direction tag.
     */
    private void highlightPriceTab() {
        averageText.setTextColor(context.getResources().getColor(R.color.color_big_title));
        sellText.setTextColor(context.getResources().getColor(R.color.color_big_title));
        priceText.setTextColor(context.getResources().getColor(R.color.color_FE3738));
        averageIndicator.setVisibility(INVISIBLE);
        sellIndicator.setVisibility(INVISIBLE);
        priceIndicator.setVisibility(VISIBLE);
    }

    private void setTabPriceUpSelected(boolean isBind) {
        highlightPriceTab();
        priceIcon.setBackgroundResource(R.drawable.icon_search_new_order_price_up);
        // After ascending is selected, the next click selects descending.
        priceLayout.setTag(TAG_PRICE_DOWN);
    }

    private void setTabPriceDownSelected(boolean isBind) {
        highlightPriceTab();
        priceIcon.setBackgroundResource(R.drawable.icon_search_new_order_price_down);
        // After descending is selected, the next click returns to ascending.
        priceLayout.setTag(TAG_PRICE_UP);
    }

    // ----------------------------------------------- API -------------------------------------------------- //

    /**
     * 获取当前排序Tab标志
     *
     * @return Tab
     */
    public String getOrderTag() {
        return orderTag;
    }

    /**
     * 设置排序 Tab选中状态
     *
     * @param isBind 未使用
     * @param tag    Tab标志
     */
    public void setOrderTagSelected(boolean isBind, String tag) {
        // tag must be non-null, and an unrecognised tag changes neither the style nor orderTag.
        // Unlike a click, this never calls OnTabSelectedListener.
        if (tag.equals(TAG_AVERAGE)) {
            setTabAverageSelected(isBind);
            orderTag = TAG_AVERAGE;
        } else if (tag.equals(TAG_SELL)) {
            setTabSellSelected(isBind);
            orderTag = TAG_SELL;
        } else if (tag.equals(TAG_PRICE_UP)) {
            setTabPriceUpSelected(isBind);
            orderTag = TAG_PRICE_UP;
        } else if (tag.equals(TAG_PRICE_DOWN)) {
            setTabPriceDownSelected(isBind);
            orderTag = TAG_PRICE_DOWN;
        }
    }

    /**
     * Replaces any previous listener; passing null stops tab notifications.
     */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    public void addOnCouponFilterChangeListener(OnCouponFilterChangeListener listener) {
        this.couponFilterListener = listener;
    }

    public void addOnJdSaleFilterChangeListener(OnJdSaleFilterChangeListener listener) {
        this.jdSaleFilterListener = listener;
    }

    // -------------------------------------- Listeners --------------------------------------- //

    public interface OnTabSelectedListener {
        void onTabSelected(String tabTag);
    }

    public interface OnCouponFilterChangeListener {
        void onCouponChanged(boolean isChange);
    }

    public interface OnJdSaleFilterChangeListener {
        void onJdSaleChanged(boolean isChange);
    }

}
