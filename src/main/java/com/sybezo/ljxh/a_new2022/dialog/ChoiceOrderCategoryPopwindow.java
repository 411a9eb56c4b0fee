/*
 * Drop-down filter for an order list: a four-column grid of order categories, a start time and an
 * end time, plus reset and submit buttons. The grid highlights items by comparing each item's plat
 * type with selectedPlatType, while the position of the last tapped item is what submit hands to
 * OnCallBackListener, together with both time strings. Time picking is left to the caller, who
 * attaches click handlers with setTimeClickListeners and writes results back through setStartTime
 * and setEndTime, which keep the range ordered. The caller also supplies the categories through
 * setData and switches the arrow icons to match the open state.
 */
package com.sybezo.ljxh.a_new2022.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.OrderCategoryBean;
import com.lordatix.lib_base.utinity.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * 描述：我的订单类别和时间选择
 */
public class ChoiceOrderCategoryPopwindow extends PopupWindow {
    private Context context;
    private LayoutInflater inflater;
    private View contentView;
    private RecyclerView orderFromList;
    private GridAdapter gridAdapter;
    private ArrayList<OrderCategoryBean> orderCategories = new ArrayList<>();
    /**
     * Position of the tapped grid item, or -1 after reset; it keeps its default 0 until one of
     * those happens, and setData does not change it.
     */
    private int selectedPosition;
    /**
     * Compared with each item's plat type during binding, so every item that shares this type is
     * drawn selected.
     */
    private String selectedPlatType;
    private RelativeLayout startTimeLayout;
    private RelativeLayout endTimeLayout;
    private AppCompatTextView startTimeView;
    private AppCompatTextView endTimeView;
    private AppCompatTextView resetView;
    private AppCompatTextView submitView;
    /**
     * Shared by the setters, their order checks and submit; an empty or null value means no bound
     * on that side.
     */
    String startTime;
    String endTime;
    private AppCompatImageView arrowLeftView;
    private AppCompatImageView arrowRightView;

    private OnCallBackListener callBackListener;

    public void setOnCallBackListener(OnCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public interface OnCallBackListener {
        public void onItemClick(int position, String startTime, String endTime);
    }

    /**
     * The time fields are assigned before initViews, because initViews pushes them into the labels
     * through the setters.
     */
    public ChoiceOrderCategoryPopwindow(Context context, String startTime, String endTime) {
        super(context);

        this.context = context;
        this.startTime = startTime;
        this.endTime = endTime;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_dialog_order_filter, null);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(context.getResources().getDisplayMetrics().heightPixels);
        // 设置弹出窗体可点击
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true); // 设置点击外面消失
        this.setTouchable(true);
        // The interceptor consumes touches marked ACTION_OUTSIDE and lets every other touch
        // through to the content.
        setTouchInterceptor((view, motionEvent) -> isOutsideTouchEvent(view, motionEvent));

        initViews();
    }

    private static boolean isOutsideTouchEvent(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }
        return false;
    }

    private void initViews() {
        FrameLayout popWindow = contentView.findViewById(R.id.ll_popWindow);
        startTimeLayout = contentView.findViewById(R.id.layout_start_time);
        endTimeLayout = contentView.findViewById(R.id.layout_end_time);
        // Taps that reach the root frame dismiss the popup.
        popWindow.setOnClickListener(this::onBackgroundClick);

        orderFromList = contentView.findViewById(R.id.rv_order_from);
        gridAdapter = new GridAdapter(R.layout.user_item_text_things_category, orderCategories);
        // Fixed at four columns; further categories wrap onto new rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        orderFromList.setLayoutManager(gridLayoutManager);
        orderFromList.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener((adapter, view, position) -> onItemSelected(adapter, view, position));

        startTimeView = contentView.findViewById(R.id.tv_start_time);
        endTimeView = contentView.findViewById(R.id.tv_end_time);
        // Runs the setters now that the labels exist, so an empty time shows the placeholder and
        // an out-of-order pair is cleared.
        setStartTime(startTime);
        setEndTime(endTime);
        resetView = contentView.findViewById(R.id.tv_reset);
        resetView.setOnClickListener(view -> onResetClick(view));
        submitView = contentView.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(view -> onSubmitClick(view));
        arrowLeftView = contentView.findViewById(R.id.img_arrow_left);
        arrowRightView = contentView.findViewById(R.id.img_arrow_right);

    }

    @SensorsDataInstrumented
    private void onBackgroundClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        this.selectedPosition = position;
        // The selection is stored as a plat type, then the whole grid is rebound so the old
        // highlight clears and the new one appears.
        selectedPlatType = gridAdapter.getItem(selectedPosition).getPlatType();
        gridAdapter.notifyDataSetChanged();

    }

    @SensorsDataInstrumented
    private void onResetClick(View view) {
        // Reset clears the plat type and the position; -1 is outside the list, so the caller
        // applies no plat filter.
        selectedPlatType = "";
        selectedPosition = -1;
        setStartTime("");
        setEndTime("");
        endTimeView.setText("    -    ");
        startTimeView.setText("    -    ");
        if (gridAdapter!=null){
            gridAdapter.notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        if (callBackListener !=null){
            // Sends the current position and times without checking them, so after a reset the
            // listener receives -1 and empty strings.
            callBackListener.onItemClick(selectedPosition, startTime, endTime);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setTimeClickListeners(View.OnClickListener startTimeClick, View.OnClickListener endTimeClick) {

        // Only usable after construction, since initViews has already looked up both layouts by
        // then.
        startTimeLayout.setOnClickListener(startTimeClick);
        endTimeLayout.setOnClickListener(endTimeClick);
    }

    public void setData(ArrayList<OrderCategoryBean> orderCategories, String selectedPlatType) {
        // Replaces both the list and the highlighted plat type, then rebinds so the highlight
        // matches the new data.
        this.orderCategories = orderCategories;
        this.selectedPlatType = selectedPlatType;
        gridAdapter.setNewData(orderCategories);
        gridAdapter.notifyDataSetChanged();
    }

    public void setStartTime(String startTime) {
        // The value is stored first, then the label is updated, then the order is checked: if both
        // times parse and the start is later than the end, the end is cleared. Setting a start
        // after the current end therefore keeps the new start and empties the end. setEndTime("")
        // skips its own check because the end is empty, so the two setters do not keep calling
        // each other.
        this.startTime = startTime;
        if (startTimeView != null) {
            startTimeView.setText(TextUtils.isEmpty(startTime)?"    -    ":startTime);
        }
        // If TimeUtil cannot parse either time, the check is skipped and both values stay as they
        // were set.
        try {
            if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)){
                 if (TimeUtil.parseDate(startTime).getTime() > TimeUtil.parseDate(endTime).getTime()){
                     setEndTime("");
                 }
            }
        }catch (ParseException e){

        }
    }

    public void setEndTime(String endTime) {
        // Mirror of setStartTime: an end earlier than the start clears the start, and clearing
        // with an empty string stops the chain.
        this.endTime = endTime;
        if (endTimeView != null) {
            endTimeView.setText(TextUtils.isEmpty(endTime)?"    -    ":endTime);
        }

        try {
            if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)){
                if (TimeUtil.parseDate(endTime).getTime() < TimeUtil.parseDate(startTime).getTime()){
                    setStartTime("");
                }
            }
        }catch (ParseException e){

        }
    }

    public void setArrowsDown() {
        if (arrowLeftView != null) {
            arrowLeftView.setImageResource(R.drawable.ic_order_arrow_down);
        }
        if (arrowRightView != null) {
            arrowRightView.setImageResource(R.drawable.ic_order_arrow_down);
        }
    }
    public void setLeftArrowUp(){
        if (arrowLeftView != null) {
            arrowLeftView.setImageResource(R.drawable.ic_order_arrow_up);
        }
    }
    public void setRightArrowUp() {
        if (arrowRightView != null) {
            arrowRightView.setImageResource(R.drawable.ic_order_arrow_up);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        //设置菜单高度为锚点下方到屏幕底部的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Example: on a screen 1920 pixels high with the anchor's bottom at 300, the popup is
            // 1620 pixels tall; below API 24 it keeps the full screen height set in the
            // constructor.
            this.setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }

        super.showAsDropDown(anchor);
    }

    /**
     * Non-static, so bindItem reads the popup's current selectedPlatType whenever a row is bound.
     */
    public class GridAdapter extends BaseQuickAdapter<OrderCategoryBean, BaseViewHolder> {

        @Override
        protected void convert(BaseViewHolder holder, OrderCategoryBean item) {
            bindItem(holder, item);
        }

        public GridAdapter(int layoutId, ArrayList<OrderCategoryBean> data) {
            super(layoutId, data);
        }

        protected void bindItem(BaseViewHolder holder, OrderCategoryBean bean) {
            TextView textView = ((TextView) holder.getView(R.id.name));
            textView.setText(bean.getChannel());
            // TextUtils.equals treats two nulls as equal, so while selectedPlatType is null, items
            // whose plat type is null show as selected; after a reset the empty string matches
            // only items with an empty plat type.
            if (TextUtils.equals(bean.getPlatType(), selectedPlatType)) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }

    }
}
