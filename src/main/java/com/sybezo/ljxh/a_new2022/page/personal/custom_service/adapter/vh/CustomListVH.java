/*
 * Binds one contact-list row of the customer service page: it sets the row title and fills a grid
 * with the row's contact entries through a CustomListAdapter. The constructor looks up the two
 * views once. bindData either creates the adapter on the first bind or hands the new entries to
 * the existing one, so a recycled holder keeps a single adapter for its grid.
 */
package com.sybezo.ljxh.a_new2022.page.personal.custom_service.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.custom_service.adapter.CustomListAdapter;
import com.sybezo.ljxh.a_new2022.page.personal.custom_service.contact.ContactItem;
import com.lordatix.lib_view.MyGridView;

/**
 * 客服页联系方式列表：标题 + 每个联系方式一行（CustomListAdapter 绑定复制/拨打/查看二维码）。
 */
public class CustomListVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;
    private TextView titleText;
    private MyGridView listView;
    private CustomListAdapter adapter;

    public CustomListVH(View itemView, Context context, Activity activity) {
        super(itemView);
        this.context = context;
        this.activity = activity;
        titleText = itemView.findViewById(R.id.tv_service_list_title);
        listView = itemView.findViewById(R.id.grid_service_list);
    }

    /**
     * position is not used; everything shown comes from item.
     */
    public void bindData(int position, ContactItem item) {
        titleText.setText(item.getTitle());
        // The activity is kept for the phone and QR code actions, which open a dialer or a dialog.
        if (adapter == null) {
            adapter = new CustomListAdapter(activity, context, item.getItems());
            listView.setAdapter(adapter);
        } else {
            adapter.setData(item.getItems());
        }
    }
}
