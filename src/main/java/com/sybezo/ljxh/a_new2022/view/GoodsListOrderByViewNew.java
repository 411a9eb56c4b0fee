/*
 * A row of four sort tabs for a goods list (average, latest, sales and price) that recolors the
 * tab texts and the price arrow when clicked and reports the chosen sort code to a single
 * OnTabSelectedListener. Clicks go through the per-tab handlers installed by initClickListener.
 * Each handler restyles the row through its setTab...Selected method, notifies only when the code
 * differs from orderTag, and then stores the code. The price tab keeps its next direction in its
 * view tag, so repeated clicks alternate between ascending and descending. setOrderTagSelected
 * restyles the row and stores a code without notifying the listener.
 */
package com.sybezo.ljxh.a_new2022.view;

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
 * 商品排序方式View
 */
public class GoodsListOrderByViewNew extends LinearLayout{

    /**
     * Sort codes passed to the listener and accepted by setOrderTagSelected; the price tab also
     * stores the two price codes as its view tag.
     */
    public final static String TAG_AVERAGE="0"; // 平均排序
    public final static String TAG_LATEST="1"; // 最新排序
    public final static String TAG_SELL="2"; // 销量排序
    public final static String TAG_PRICE_UP="6"; // 价格从低到高
    public final static String TAG_PRICE_DOWN="5"; // 价格从高到低

    private Context context;

    private LinearLayout averageTab;
    private LinearLayout latestTab;
    private LinearLayout sellTab;
    private LinearLayout priceTab;

    private TextView averageText,latestText,sellText,priceText;
    private ImageView priceIcon;

    /**
     * Currently selected sort code, starting at the average sort; each click compares against it
     * so the listener fires only on a real change.
     */
    private String orderTag=TAG_AVERAGE; // 默认时平均排序
    /**
     * Only one listener is held, and addOnTabSelectedListener replaces it; while it is null,
     * clicks still restyle the row and update orderTag.
     */
    private OnTabSelectedListener listener;


    public GoodsListOrderByViewNew(Context context) {
        super(context);
        this.context=context;
        initViews(context);
    }

    public GoodsListOrderByViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initViews(context);
    }

    public GoodsListOrderByViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initViews(context);
    }

    /**
     * Inflating with this as root attaches the layout as children of this view. The lookups then
     * cast by id, so the layout must hold views of these exact types. Click handlers are attached
     * only after every field is set.
     */
    private void initViews(Context context){
        LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.layout_order_by_view,this);
        averageTab= (LinearLayout) view.findViewById(R.id.linear_order_by_average);
        latestTab= (LinearLayout) view.findViewById(R.id.linear_order_by_latest);
        sellTab= (LinearLayout) view.findViewById(R.id.linear_order_by_sell);
        priceTab= (LinearLayout) view.findViewById(R.id.linear_order_by_price);
        averageText= (TextView) view.findViewById(R.id.tv_order_by_average);
        latestText= (TextView) view.findViewById(R.id.tv_order_by_latest);
        sellText= (TextView) view.findViewById(R.id.tv_order_by_sell);
        priceText= (TextView) view.findViewById(R.id.tv_order_by_price);
        priceIcon= (ImageView) view.findViewById(R.id.img_order_by_price);
        initClickListener();
    }

    // 平均排序点击事件
    private void setAverageClickListener(){
        averageTab.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Restyle first, notify only if the stored code differs, then store the code;
                // clicking the already selected tab repaints it without a callback.
                setTabAverageSelected(false);
                if(!orderTag.equals(TAG_AVERAGE)){
                    if(listener!=null)
                        listener.onSelectedChange(TAG_AVERAGE);
                }
                orderTag=TAG_AVERAGE;
                // Reports the click to Sensors Data auto tracking after the selection state has
                // been updated.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void setTabAverageSelected(boolean fromCode){
        // Resetting the price tab's tag means that, after leaving the price sort, the next price
        // click starts again at ascending.
        priceTab.setTag(TAG_PRICE_UP);
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_normal);
    }

    // 最新排序点击事件
    private void setLatestClickListener(){
        latestTab.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                setTabLatestSelected(false);
                if(!orderTag.equals(TAG_LATEST)){
                    if(listener!=null)
                        listener.onSelectedChange(TAG_LATEST);
                }
                orderTag=TAG_LATEST;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void setTabLatestSelected(boolean fromCode){
        priceTab.setTag(TAG_PRICE_UP);
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_normal);
    }

    // 销量排序点击事件
    private void setSellClickListener(){
        sellTab.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                setTabSellSelected(false);
                if(!orderTag.equals(TAG_SELL)){
                    if(listener!=null)
                        listener.onSelectedChange(TAG_SELL);
                }
                orderTag=TAG_SELL;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void setTabSellSelected(boolean fromCode){
        priceTab.setTag(TAG_PRICE_UP);
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_normal);
    }

    // 价格排序点击事件
    private void setPriceClickListener(){
        // Seeds the direction the first price click will pick; calling initClickListener again
        // also resets it to ascending.
        priceTab.setTag(TAG_PRICE_UP);
        priceTab.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The tag names the direction this click applies, and the chosen setTab method
                // flips it for the next click. Trace: the tag is up, so ascending is shown, the
                // tag becomes down and orderTag becomes up. On the next click, descending is
                // shown, the tag becomes up and orderTag becomes down.
                String tabTag=priceTab.getTag()!=null?(String)priceTab.getTag():TAG_PRICE_UP;
                Logger.logDebug("GoodsListOrderByView_onClick--tabTag-->"+priceTab.getTag().toString());
                if(tabTag.equals(TAG_PRICE_UP)){
                    setTabPriceUpSelected(false);
                    if(!orderTag.equals(TAG_PRICE_UP)){
                        if(listener!=null)
                            listener.onSelectedChange(TAG_PRICE_UP);
                    }
                    orderTag=TAG_PRICE_UP;
                }else {
                    setTabPriceDownSelected(false);
                    if(!orderTag.equals(TAG_PRICE_DOWN)){
                        if(listener!=null)
                            listener.onSelectedChange(TAG_PRICE_DOWN);
                    }
                    orderTag=TAG_PRICE_DOWN;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Shared by both price states: it highlights only the price text, and the caller sets the
     * arrow icon.
     */
    private void updatePriceTextColors(){
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
    }

    private void setTabPriceUpSelected(boolean fromCode){
        updatePriceTextColors();
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_up);
        // Storing the opposite direction makes the next price click apply descending.
        priceTab.setTag(TAG_PRICE_DOWN);
    }

    private void setTabPriceDownSelected(boolean fromCode){
        updatePriceTextColors();
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_down);
        priceTab.setTag(TAG_PRICE_UP);
    }

    /**
     * Public, but also run from every constructor; each call replaces the four click handlers.
     */
    public void initClickListener(){
        setAverageClickListener();
        setLatestClickListener();
        setSellClickListener();
        setPriceClickListener();
    }

    public String getOrderTag(){
        return orderTag;
    }

    /**
     * Restyles the row for a known code and stores it without calling the listener; an
     * unrecognized code changes nothing. Passing the price-up code also sets the price tag to
     * down, so the next user click on price goes descending, the same state a click would leave.
     */
    public void setOrderTagSelected(boolean fromCode,String orderTag){
        if(orderTag.equals(TAG_AVERAGE)){
            setTabAverageSelected(fromCode);
            this.orderTag=TAG_AVERAGE;
        }else if(orderTag.equals(TAG_LATEST)){
            setTabLatestSelected(fromCode);
            this.orderTag=TAG_LATEST;
        }else if(orderTag.equals(TAG_SELL)){
            setTabSellSelected(fromCode);
            this.orderTag=TAG_SELL;
        }else if(orderTag.equals(TAG_PRICE_UP)){
            setTabPriceUpSelected(fromCode);
            this.orderTag=TAG_PRICE_UP;
        }else if(orderTag.equals(TAG_PRICE_DOWN)){
            setTabPriceDownSelected(fromCode);
            this.orderTag=TAG_PRICE_DOWN;
        }
    }

    /**
     * Receives one of the TAG_ codes when a click changes the selection.
     */
    public interface OnTabSelectedListener{
        void onSelectedChange(String tag);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener){
        this.listener=listener;
    }
}
