/*
 * Shows a small dropdown menu under an anchor view and turns a tap on an entry into a page
 * navigation. showMorePopup builds the fixed list of entries. The constructor inflates the popup
 * and attaches a MorePopAdapter, with this object as its click listener. showAsDropDown places the
 * popup right-aligned to the anchor. onItemClick picks the action from the tapped item's type, and
 * each action navigates and then dismisses the popup. The application context is used for
 * inflation and resources, and the activity for most navigation.
 */
package com.sybezo.ljxh.a_new2022.view.morepopup;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.set.feedback.UserFeedbackActivity;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.view.morepopup.item.MorePopItem;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.log.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MorePopupWindow implements AdapterView.OnItemClickListener {

    protected PopupWindow popupWindow;

    private Activity activity;
    private Context context;
    private List<MorePopItem> items;

    private View anchorView;

    private ListView listView;
    private MorePopAdapter adapter;

    public MorePopupWindow(Activity activity, View anchorView, List<MorePopItem> items) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.anchorView = anchorView;
        this.items = items;
        setupPopup();
    }

    /**
     * Entries carry types 1, 2, 4, 6 and 7, which onItemClick matches; the customer-service entry
     * leaves its url unset, and openCustomerService does not read it.
     */
    public static void showMorePopup(Activity activity, View anchorView) {
        List<MorePopItem> moreItem = new ArrayList<MorePopItem>();
        MorePopItem morePopItem;
        morePopItem = new MorePopItem();
        morePopItem.setTitle("首页");
        morePopItem.setIconRes(R.drawable.icon_more_pop_home);
        morePopItem.setCode(1);
        morePopItem.setType(1);
        morePopItem.setUrl("");
        moreItem.add(morePopItem);

        morePopItem = new MorePopItem();
        morePopItem.setTitle("搜索");
        morePopItem.setIconRes(R.drawable.icon_more_pop_search);
        morePopItem.setCode(1);
        morePopItem.setType(2);
        morePopItem.setUrl("");
        moreItem.add(morePopItem);

        morePopItem = new MorePopItem();
        morePopItem.setTitle("客服");
        morePopItem.setIconRes(R.drawable.icon_more_pop_service);
        morePopItem.setCode(1);
        morePopItem.setType(4);
        moreItem.add(morePopItem);

        morePopItem = new MorePopItem();
        morePopItem.setTitle("反馈");
        morePopItem.setIconRes(R.drawable.icon_more_pop_feed);
        morePopItem.setCode(1);
        morePopItem.setType(6);
        morePopItem.setUrl("");
        moreItem.add(morePopItem);

        morePopItem = new MorePopItem();
        morePopItem.setTitle("我的");
        morePopItem.setIconRes(R.drawable.icon_more_pop_wode);
        morePopItem.setCode(1);
        morePopItem.setType(7);
        morePopItem.setUrl("");
        moreItem.add(morePopItem);

        MorePopupWindow morePopupWin = new MorePopupWindow(activity, anchorView, moreItem);
        morePopupWin.showAsDropDown();
    }

    private void setupPopup() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_pop_more_new, null, false);

        // Width is fixed at 120dp and height wraps the list; showAsDropDown relies on this fixed
        // width when it computes its offset.
        popupWindow = new PopupWindow(popupView, DensityUtil.dp2px(120.0), ViewGroup.LayoutParams.WRAP_CONTENT);

        Resources resources = context.getResources();
        // A background drawable is what lets the outside-touch setting in showAsDropDown dismiss
        // the popup on older platform versions.
        popupWindow.setBackgroundDrawable(resources.getDrawable(R.drawable.detail_more_bg));
        listView = (ListView) popupView.findViewById(R.id.list_view_more_pop_new);
        adapter = new MorePopAdapter(context, items);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void openHome() {
        PageNavigator.goHome(activity, new BaseJump("main"));
        dismissPopup();
    }

    private void openSearch() {
        PageNavigator.goSearch(activity, null, "taobao");
        dismissPopup();
    }

    /**
     * Reached only for type 3, which showMorePopup does not create, so it runs only with a list
     * passed to the constructor.
     */
    private void openBrowseHistory() {
        PageNavigator.goBrowseHistory(activity);
        dismissPopup();
    }

    private void openCustomerService(String url) {
        PageNavigator.goCustomService(activity);
        dismissPopup();
    }

    private void openFeedback() {
        Intent intent = UserFeedbackActivity.createIntent(activity, 0, null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        dismissPopup();
    }

    private void openMine() {
        // Uses the application context rather than the activity, unlike openHome.
        PageNavigator.goHome(context, new BaseJump("OwnPage"));
        dismissPopup();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void showAsDropDown() {
        // A popup that is both focusable and outside-touchable closes on a tap outside it or on
        // the back key.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // Right-aligns the popup with the anchor: for an anchor 400 px wide and a popup 360 px
        // wide, x is 40, so with left gravity the popup's right edge meets the anchor's; a
        // narrower anchor gives a negative x and shifts the popup left.
        int offSetX = anchorView.getWidth() - popupWindow.getWidth() - DensityUtil.dp2px(0.0);
        Logger.logDebug("PopupWindowMoreNew---offSetX->" + offSetX);
        // Moves the popup up by 7dp so it overlaps the anchor's bottom edge.
        int offSetY = DensityUtil.dp2px(-7.0);
        Logger.logDebug("PopupWindowMoreNew---offSetX->" + offSetX);
        // The overload that takes a gravity exists only from KITKAT on; older versions use the
        // overload with the default gravity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(anchorView, offSetX, offSetY, Gravity.LEFT);
        } else {
            popupWindow.showAsDropDown(anchorView, offSetX, offSetY);
        }
    }

    public void dismissPopup() {
        // Checks isShowing so that calls after dismissal do nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        MorePopItem item = adapter.getItemAt(position);
        // Any other type, including 5, falls through without navigating or dismissing, but the
        // click is still tracked below.
        switch (item.getType()) {
            case 1:
                openHome();
                break;
            case 2:
                openSearch();
                break;
            case 3:
                openBrowseHistory();
                break;
            case 4:
                openCustomerService(item.getUrl());
                break;
            case 6:
                openFeedback();
                break;
            case 7:
                openMine();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

}
