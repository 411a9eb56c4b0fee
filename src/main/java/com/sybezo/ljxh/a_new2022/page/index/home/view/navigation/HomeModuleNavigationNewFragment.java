/*
 * Renders one page of navigation ads as a five-column grid. initView copies the ad list passed
 * under the "list" argument into adList, sets up the grid and attaches a
 * HomeModuleNavigationAdapter over that list. A tapped ad opens its jump through JumpHelper when
 * it has one. For Sensors analytics the fragment reports "bi_featured" as its screen and adds no
 * extra properties.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.navigation;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.HomeModuleNavigationAdapter;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.mvp.BaseFragment2;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SensorsDataIgnoreTrackAppViewScreen
public class HomeModuleNavigationNewFragment
        extends BaseFragment2
        implements ScreenAutoTracker {


    @BindView(R.id.recycler_home_modules_guidance_slide)
    RecyclerView recycler_home_modules_guidance_slide;

    /**
     * Owned by this fragment and handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<BasePhpAdBean> adList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();

        // The arguments and their "list" entry must be present: null arguments throw here, and a
        // null list makes addAll throw NullPointerException.
        List<BasePhpAdBean> itemList = (List<BasePhpAdBean>) getArguments().getSerializable("list");
        adList.clear();
        adList.addAll(itemList);

        // 设置布局管理器
        int layoutCol = 5;
        // Five spans in vertical orientation, so a page of 10 items fills two rows of five.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(
                getContext(), layoutCol, LinearLayoutManager.VERTICAL, false
        );
        recycler_home_modules_guidance_slide.setLayoutManager(mGridLayoutManager);

        HomeModuleNavigationAdapter moduleAdapter = new HomeModuleNavigationAdapter(getContext(), adList);
        recycler_home_modules_guidance_slide.setAdapter(moduleAdapter);
        moduleAdapter.setOnItemClickListener(new HomeModuleNavigationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BasePhpAdBean data) {
                BaseJump jumpData = data.getJump();
                // Ads without a jump do nothing when tapped.
                if (jumpData != null) {
                    JumpHelper.openJump(getContext(), jumpData);
                }
            }
        });


    }

    @Override
    public int setContentId() {
        return R.layout.home_module_navigation_fragment_layout;
    }

    @Override
    public String getScreenUrl() {
        return "bi_featured";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return null;
    }
}
