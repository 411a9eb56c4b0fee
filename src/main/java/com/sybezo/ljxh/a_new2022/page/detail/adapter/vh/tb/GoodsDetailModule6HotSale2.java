/*
 * Shows related goods as a two-column grid inside a goods detail list item and opens a goods
 * detail page when one is tapped. The constructor fixes the grid layout, with vertical scrolling
 * turned off, and adds a spacing decoration. bindData creates the adapter, its click handler and a
 * touch listener on the first non-empty list, and after that it only passes new lists to setGoods.
 * Each tap tags the item view for SensorsData with its goods id before navigating.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.RecNormalGoodsListGirdAdapter;
import com.sybezo.ljxh.a_new2022.page.detail.model.RelatedGoodsHolder;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.recycler.SpaceItemDecoration;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_view.recycler.BetterRecyclerView;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情 - 热销模块
 *
 */
public class GoodsDetailModule6HotSale2 extends RecyclerView.ViewHolder {
    private final Activity activity;
    private final Context context;
    /**
     * Two spans; canScrollVertically returns false, so this inner grid never scrolls vertically by
     * itself.
     */
    private final GridLayoutManager layoutManager;

    @BindView(R.id.linear_hot_sale_base)
    LinearLayout linear_hot_sale_base;

    @BindView(R.id.recycler_goods_detail_hot_sale)
    BetterRecyclerView hotRecyclerView;
    /**
     * Created on the first non-empty list and reused after that; once it exists, the click and
     * touch listeners are already attached.
     */
    private RecNormalGoodsListGirdAdapter goodsAdapter;
    /**
     * Created once per holder in the constructor, so rebinding adds no extra spacing.
     */
    private final RecyclerView.ItemDecoration spaceDecoration;//间距

    public GoodsDetailModule6HotSale2(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = activity.getApplicationContext();
        layoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };//禁止纵向滚动
        hotRecyclerView.setLayoutManager(layoutManager);

        spaceDecoration = new SpaceItemDecoration(context, 2, 7);
        hotRecyclerView.removeItemDecoration(spaceDecoration);
        hotRecyclerView.addItemDecoration(spaceDecoration);
    }

    /**
     * A null holder, a null list or an empty list returns without touching the grid, which keeps
     * showing its previous goods.
     */
    public void bindData(RelatedGoodsHolder relatedGoods) {
        if (null != relatedGoods && null != relatedGoods.getGoods()) {
            final List<BaseOpenApiGoods> goods = relatedGoods.getGoods();
            Logger.logDebug("GoodsDetailModule6HotSale2--->" + goods.size());
            if (goods.size() > 0) {
                // Reusing the adapter keeps one click listener and one touch listener per holder;
                // building a new adapter on each bind would attach another touch listener every
                // time.
                if (null != goodsAdapter) {
                    goodsAdapter.setGoods(goods);
                } else {
                    goodsAdapter = new RecNormalGoodsListGirdAdapter(activity, goods);
                    // The handler reads goodsAdapter and position at tap time, so it follows
                    // whatever list setGoods last received.
                    goodsAdapter.setOnItemClickListener(new RecNormalGoodsListGirdAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            SensorsDataAPI.sharedInstance().setViewID(v, "bi_goods_item");
                            JSONObject extraObj = new JSONObject();
                            try {
                                // A null item at this position leaves extra with only the platform
                                // key, {"platform":"taobao"}, instead of {"gid": goods id,
                                // "platform":"taobao"}.
                                final BaseOpenApiGoods clickedGoods = goodsAdapter.getGoods(position);
                                if (null != clickedGoods) {
                                    extraObj.put("gid", clickedGoods.getGoodsId());
                                }
                                extraObj.put("platform", "taobao");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Analytics properties go on the tapped view before navigation starts.
                            SensorsDataAPI.sharedInstance().setViewProperties(v, PropertyBuilder.newInstance().append("extra", extraObj.toString()).toJSONObject());
                            final BaseOpenApiGoods baseGoodsOpenApi = goodsAdapter.getGoods(position);
                            // Navigation needs a non-null item; the detail bean carries the goods
                            // id, the id and the platform string "taobao".
                            if (null != baseGoodsOpenApi) {
                                IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean(baseGoodsOpenApi.getGoodsId(),
                                        baseGoodsOpenApi.getId(),
                                        "taobao");
                                PageNavigator.goGoodsDetail(activity, detailBean);
                            }
                        }
                    });
                    hotRecyclerView.setAdapter(goodsAdapter);
                    // Runs only next to the first adapter creation, so it runs once per holder.
                    addPassThroughTouchListener();
                }


            }
        }
    }

    /**
     * The listener intercepts nothing and ignores every touch event, so touches still reach the
     * grid's item views.
     */
    public void addPassThroughTouchListener() {
        hotRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }
}
