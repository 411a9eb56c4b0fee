/*
 * Builds one pager page per flash-sale round. Each page parses the round's goods JSON string into
 * GoodsListDTO items and shows them in a horizontal list with a bound scroll bar. Tapping an item
 * records Sensors tracking with its goods id and opens that item's goods detail page. The home
 * module passes a single wrapped round, so in that use there is one page.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.ddq;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.recycler.SpaceItemDecoration;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeModuleDdq;
import com.lordatix.lib_view.RecScrollBar;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:抢购商品分页适配器
 */
public class PagerDdqAdapter extends PagerAdapter {
    private final Activity activity;
    /**
     * Application context, used only for the item spacing decoration; the Activity drives
     * inflation and navigation.
     */
    private final Context context;

    // 主页：场数据
    private final List<HomeModuleDdq.RoundsListDTO> rounds;


    public PagerDdqAdapter(Activity activity, List<HomeModuleDdq.RoundsListDTO> rounds) {
        this.activity = activity;
        context = activity.getApplicationContext();
        this.rounds = rounds;
    }

    @Override
    public int getCount() {
        // A null or empty rounds list yields zero pages.
        if (rounds != null && rounds.size() > 0) {
            return rounds.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged,
        // so the pages are rebuilt from the current rounds.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent so it can be added to the container at the end; the page is
        // added even when it has no goods.
        View page = LayoutInflater.from(activity).inflate(R.layout.new_2022_home_module_ddq_pager_item, null);

        // 商品数据适配
        List<HomeModuleDdq.GoodsListDTO> goodsList = new ArrayList<>();
        String jsonStr = rounds.get(position).getRoundsGoodsListStr();
        try {
            // A parse failure is printed and leaves the empty list. Gson gives null for a null
            // string, and the check below then skips the list setup.
            goodsList = GsonHolder.getGson().fromJson(jsonStr, new TypeToken<List<HomeModuleDdq.GoodsListDTO>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (goodsList != null && goodsList.size() > 0) {
            RecyclerView recycler_home_modules_ddq_goods = page.findViewById(R.id.recycler_home_modules_ddq_goods);
            RecScrollBar recBar = page.findViewById(R.id.rec_bar_home_ddq);

            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_home_modules_ddq_goods.setLayoutManager(manager);
            // 统一设置Rec间距
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(context, 4, 9);
            recycler_home_modules_ddq_goods.removeItemDecoration(spaceItemDecoration);
            if (recycler_home_modules_ddq_goods.getItemDecorationCount() == 0) {
                // The decoration is added only to a list that has none.
                recycler_home_modules_ddq_goods.addItemDecoration(spaceItemDecoration);
            }
            // 抢购商品列表适配器
            RecDdqGoodsAdapter goodsAdapter = new RecDdqGoodsAdapter(activity, goodsList);
            goodsAdapter.setOnItemClickListener(new RecDdqGoodsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // 神策埋点：场次中的商品
                    SensorsDataAPI.sharedInstance().setViewID(view, "bi_goods_item");
                    JSONObject extra = new JSONObject();
                    try {
                        // The extra carries the item's goods id and a fixed platform value of
                        // taobao.
                        extra.put("gid", goodsAdapter.getItem(position).getGoodsId());
                        extra.put("platform", "taobao");
                    } catch (
                            JSONException e) {
                        e.printStackTrace();
                    }
                    SensorsDataAPI.sharedInstance().setViewProperties(view, PropertyBuilder.newInstance().
                            append("extra", extra.toString()).toJSONObject());

                    // The item is looked up through the adapter by the clicked position, the same
                    // lookup used for the tracking id.
                    openGoodsDetail(goodsAdapter.getItem(position));
                }
            });
            recycler_home_modules_ddq_goods.setAdapter(goodsAdapter);

            //支持 RecyclerView 的滚动条
            recBar.bindRecyclerView(recycler_home_modules_ddq_goods);
            //设置背景颜色
            recBar.setBgColor(Color.parseColor("#E0E0E0"));
            //设置进度颜色
            recBar.setIndicatorColor(Color.parseColor("#FE3738"));
        }

        container.addView(page);
        return page;
    }

    // 拼接参数，跳转商品详情页面
    private void openGoodsDetail(HomeModuleDdq.GoodsListDTO ddqGoods) {
        // A null item is ignored; the detail request pairs the goods id with the item's own id and
        // the taobao platform.
        if (ddqGoods != null) {
            IntentGoodsDetailBean goodsDetail = new IntentGoodsDetailBean(ddqGoods.getGoodsId(), ddqGoods.getId(), "taobao");
            PageNavigator.goGoodsDetail(activity, goodsDetail);
        }
    }
}
