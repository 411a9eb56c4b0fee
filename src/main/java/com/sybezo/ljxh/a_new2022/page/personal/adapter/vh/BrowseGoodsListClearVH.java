/*
 * Holds the row between the goods and failure rows: it shows a clear button only when failure
 * items exist, and passes the button's click to the adapter's clear listener together with this
 * row's position.
 */
package com.sybezo.ljxh.a_new2022.page.personal.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.adapter.RecBrowseGoodsListAdapter;
import com.lordatix.lib_common.database.dao.FootGoodsDao;
import com.lordatix.lib_common.database.dao.idao.IFootGoodsDao;
import com.lordatix.lib_common.database.table.Foot_Goods_Local;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class BrowseGoodsListClearVH extends RecyclerView.ViewHolder {
    private LinearLayout clearLayout;
    private Button clearButton;

    private IFootGoodsDao footGoodsDao;

    private Activity activity;
    private Context appContext;

    public BrowseGoodsListClearVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext= activity.getApplicationContext();
        this.activity= activity;
        footGoodsDao= new FootGoodsDao();
        clearButton= (Button) itemView.findViewById(R.id.item_browse_btn_clear_failure);
        // The views used by bind are found directly with findViewById instead of through bound
        // fields.
        clearLayout= (LinearLayout) itemView.findViewById(R.id.item_browse_linear_clear_failure);
    }

    public void bind(List<Foot_Goods_Local> failure_goods_localList, RecBrowseGoodsListAdapter.OnItemClickListener clickListener) {

        // An empty list hides the whole clear area; a listener from an earlier bind stays on the
        // button, but a GONE layout receives no taps.
        if (failure_goods_localList.size() == 0) {
            clearLayout.setVisibility(View.GONE);
        } else {
            clearLayout.setVisibility(View.VISIBLE);
            clearButton.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so it reflects where the row sits
                    // now, which in RecBrowseGoodsListAdapter is goodsList.size().
                    clickListener.onItemClick(v, getLayoutPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
