/*
 * Shows a share sheet pinned to the bottom of the screen, lists ShareItems in a grid, and hands
 * the chosen item to ShareHandler. The constructor saves the activity's navigation bar color and
 * builds the popup, grid and cancel row once. setTitle must be called before show, because show
 * reads the title to hide or fill the title bar. show dims the activity window to 0.7 alpha,
 * recolors the navigation bar and attaches a dismiss listener that undoes both. Closing by item
 * pick, by cancel or by an outside touch all run that listener.
 */
package com.sybezo.ljxh.a_new2022.widget.share;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.constants.TipTexts;
import com.sybezo.ljxh.a_new2022.widget.share.model.ShareItem;
import com.sybezo.ljxh.a_new2022.widget.share.handler.ShareHandler;
import com.lordatix.lib_base.log.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗
 */
public class SharePopup implements AdapterView.OnItemClickListener {

    private Context context;
    private Activity activity;
    private View anchorView;
    protected PopupWindow popupWindow;
    private TextView titleView;
    private LinearLayout titleBar;
    private LinearLayout cancelView;

    /**
     * Only set on API 21 and above; it stays 0 otherwise, and on those versions it is never read.
     */
    private int navBarColor;

    private List<ShareItem> shareItems;
    private ShareGridAdapter adapter;

    private GridView gridView;

    /**
     * Null or empty hides the title bar in show.
     */
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public SharePopup(Activity activity, View anchorView, List<ShareItem> shareItems) {
        this.activity = activity;
        // The application context is used for inflation and for the adapter, while the activity
        // itself is kept for window changes and for ShareHandler.
        this.context = activity.getApplicationContext();
        this.anchorView = anchorView;
        this.shareItems = shareItems;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            navBarColor = this.activity.getWindow().getNavigationBarColor();
        }
        initView();
    }


    /**
     * Builds four items with action types 1 to 4, each with flag 1, the shared message text as
     * source, and its own title and icon. The popup is shown without a title, since setTitle is
     * never called on this instance.
     */
    public static void showDefault(Activity activity, View anchorView) {
        String shareText = TipTexts.shareMessage;

        List<ShareItem> shareItems = new ArrayList<>();
        ShareItem shareItemDefault = new ShareItem();
        shareItemDefault.setTitle("QQ");
        shareItemDefault.setFlag(1);
        shareItemDefault.setActionType(1);
        shareItemDefault.setSource(shareText);
        shareItemDefault.setIconRes(R.drawable.share_qq);
        shareItems.add(shareItemDefault);
        // The variable gets a fresh ShareItem before each block, so each list entry is a separate
        // object.
        shareItemDefault = new ShareItem();
        shareItemDefault.setTitle("微信");
        shareItemDefault.setFlag(1);
        shareItemDefault.setActionType(2);
        shareItemDefault.setSource(shareText);
        shareItemDefault.setIconRes(R.drawable.share_weixin);
        shareItems.add(shareItemDefault);
        shareItemDefault = new ShareItem();
        shareItemDefault.setTitle("微博");
        shareItemDefault.setFlag(1);
        shareItemDefault.setActionType(3);
        shareItemDefault.setSource(shareText);
        shareItemDefault.setIconRes(R.drawable.share_weibo);
        shareItems.add(shareItemDefault);
        shareItemDefault = new ShareItem();
        shareItemDefault.setTitle("复制链接");
        shareItemDefault.setFlag(1);
        shareItemDefault.setActionType(4);
        shareItemDefault.setSource(shareText);
        shareItemDefault.setIconRes(R.drawable.share_copy_link);
        shareItems.add(shareItemDefault);

        new SharePopup(activity, anchorView, shareItems).show();

    }

    /**
     * No title is set here either; a caller that wants one must construct the popup, call
     * setTitle, and then call show.
     */
    public static void showWithItems(Activity activity, View anchorView, List<ShareItem> shareItems) {
        new SharePopup(activity, anchorView, shareItems).show();
    }

    private void initView() {

        final View contentView = LayoutInflater.from(context).inflate(R.layout.layout_pop_share, null, false);

        // Full width and content height, so the sheet spans the bottom edge and sizes itself to
        // its rows.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setAnimationStyle(R.style.SharePopStyle);

        gridView = contentView.findViewById(R.id.grid_pop_share);
        adapter = new ShareGridAdapter(context, shareItems);
        gridView.setAdapter(adapter);
        // Grid clicks come back to onItemClick on this same instance.
        gridView.setOnItemClickListener(this);

        titleView = contentView.findViewById(R.id.tv_pop_share_title);
        titleBar = contentView.findViewById(R.id.linear_pop_share_title_base);

        cancelView = contentView.findViewById(R.id.linear_pop_share_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void show() {
        if (TextUtils.isEmpty(title)) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        // Focusable together with outside touchable lets a tap outside the sheet or the back key
        // close it, and DismissListener still runs.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Dims the whole activity window behind the sheet; onDismiss sets it back to 1.0.
        setWindowAlpha(0.7f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The bar color is changed only while the sheet is up; onDismiss restores the value
            // held in navBarColor.
            activity.getWindow().
                    setNavigationBarColor(activity.getResources().getColor(R.color.color_xbtj_goods_bac));
        }
        // Gravity.BOTTOM with zero offsets pins the sheet to the bottom of the anchor's window;
        // the anchor only supplies which window that is.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new DismissListener());
    }

    public void dismiss() {
        // The guard makes dismiss a no-op on a closed popup, so DismissListener does not run a
        // second time.
        if (popupWindow.isShowing()) popupWindow.dismiss();
    }

    class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Restores the color saved in the constructor, not the current one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setNavigationBarColor(navBarColor);
            }
            Logger.logDebug("onSharePopDismissListener_onDismiss---->关闭事件");
            setWindowAlpha(1.0f);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions map straight into the same list the adapter was built with.
        ShareItem shareItem = adapter.getItemAt(position);

        ShareHandler.share(activity, shareItem);

        // ShareHandler is called first; the popup then closes and its listener restores the window
        // alpha and the bar color.
        dismiss();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // The attributes object is edited and then passed back, because the new alpha takes effect
        // only through setAttributes.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = bgAlpha;
        activity.getWindow().setAttributes(params);
    }
}
