/*
 * Binds the first header of a category list: an optional banner image and a grid of subcategories
 * parsed from the category's subclass JSON. When there are subcategories, the grid gets an
 * explicit height from its row count and a 5dp divider below it, and tapping a cell opens
 * OpenApiGoodsListActivity with that subcategory's name and id. With no subcategories the grid is
 * hidden and the divider shrinks to a 1dp white line. Each bind builds a new grid adapter and
 * click listener.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.SubcategoryGridAdapter;
import com.sybezo.ljxh.a_new2022.page.list.OpenApiGoodsListActivity;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.widget.NoScrollGridView;
import com.lordatix.lib_base.entity.new_2022.bean.category.CategoryProBean;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_common.database.table.Today_Classify;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 分类首页-列表头-分类图片&推荐的二级分类
 */
public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {
    public static int sequence = 0;
    @BindView(R.id.image_category_list_header1)
    ImageView ivCategoryBanner;
    @BindView(R.id.grid_category_level_2)
    NoScrollGridView gridCategoryLevel2;
    @BindView(R.id.v_divide)
    View vDivide;
    private Context context;
    private Activity activity;
    private SubcategoryGridAdapter subcategoryAdapter;

    /**
     * ButterKnife fills the three annotated views from itemView before anything else can use them.
     */
    public TodayCategoryListHeader1VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    public void bind(Today_Classify classify) {
        // 图 banner
        String pic = classify.getApp_pic();
        // An empty or null picture hides the banner entirely instead of leaving a blank space.
        if (!TextUtils.isEmpty(pic)) {
            ivCategoryBanner.setVisibility(View.VISIBLE);
            PicLoadUtil.loadImage(context, pic, ivCategoryBanner);
        } else {
            ivCategoryBanner.setVisibility(View.GONE);
        }

        // classify.getSubclass() holds a JSON array, which Gson turns into a list of subcategory
        // entries.
        List<CategoryProBean.SubcategoriesDTO> subcategories = GsonHolder.getGson().fromJson(classify.getSubclass(), new TypeToken<List<CategoryProBean.SubcategoriesDTO>>() {
        }.getType());

        // 布局需要根据网格计算格式
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vDivide.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;

        // When the subclass JSON parses to null, it is handled as an empty list.
        if (subcategories == null) {
            subcategories = new ArrayList<>();
        }
        if (subcategories != null) {
            Logger.logDebug("TodayCategoryListHeader1VH-bindItem---->" + subcategories.size());
            if (subcategories.size() > 0) {
                // 网格布局
                gridCategoryLevel2.setVisibility(View.VISIBLE);
                // 分割条
                vDivide.setBackgroundColor(context.getResources().getColor(R.color.color_norm_bac));
                layoutParams.height = DensityUtil.dp2px(5);
                vDivide.setLayoutParams(layoutParams);
                // 网格布局高度计算
                ViewGroup.LayoutParams gridParm = gridCategoryLevel2.getLayoutParams();
                // Four columns of 85dp cells plus 20dp. For 6 subcategories, rows is 1.5; if
                // PriceUtil.roundUp gives 2, the height is 2 * 85 + 20 = 190dp before conversion
                // to pixels.
                double colSpan = 4.0;
                double itemHeight = 85.0;
                double rows = (double) (subcategories.size()) / colSpan;
                double gridHeight = (PriceUtil.roundUp(rows) * itemHeight + 20.0);
                gridHeight = DensityUtil.dp2px(gridHeight);
                gridParm.height = (int) gridHeight;

                subcategoryAdapter = new SubcategoryGridAdapter(context, subcategories);
                gridCategoryLevel2.setAdapter(subcategoryAdapter);
                gridCategoryLevel2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        CategoryProBean.SubcategoriesDTO subcategory = subcategoryAdapter.getSubcategory(position);
                        //跳转至OpenApiGoodsListActivity

                        Intent mIntent = new Intent(activity, OpenApiGoodsListActivity.class);
                        mIntent.putExtra("intent_title", subcategory.getSubcname());
                        Map<String, String> param = new HashMap<>();
                        param.put("subcid", subcategory.getSubcid() + "");
                        mIntent.putExtra("intent_param_map", (Serializable) param);
                        activity.startActivity(mIntent);
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    }
                });
            } else {
                // 分割线高度1dp
                gridCategoryLevel2.setVisibility(View.GONE);
                vDivide.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                layoutParams.height = DensityUtil.dp2px(1);
                vDivide.setLayoutParams(layoutParams);
            }
        }

    }
}
