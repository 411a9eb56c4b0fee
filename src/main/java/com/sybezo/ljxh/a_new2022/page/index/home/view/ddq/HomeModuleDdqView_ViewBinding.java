/*
 * Wires HomeModuleDdqView's @BindView fields to the views in its inflated layout.
 * ButterKnife.bind(this) finds this class by the target's class name and builds it with the view
 * as both target and source. Each lookup is required and type-checked, so a missing id or a wrong
 * view type throws during binding. unbind clears the fields once, and calling it a second time
 * throws.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.ddq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.NoViewPager;
import com.lordatix.lib_view.tablayout.CustomTabLayout;

public class HomeModuleDdqView_ViewBinding implements Unbinder {

    private HomeModuleDdqView target;

    @UiThread
    public HomeModuleDdqView_ViewBinding(HomeModuleDdqView target) {
        // A view binds to itself, so the same object is also the root that the ids are searched
        // under.
        this(target, target);
    }

    @UiThread
    public HomeModuleDdqView_ViewBinding(HomeModuleDdqView target, View source) {
        this.target = target;

        // The description string names the field in the exception raised when the id is missing or
        // belongs to another view type.
        target.img_index_home_pick_modules_ddq_cabinet_bac = Utils.findRequiredViewAsType(source,
                R.id.img_index_home_pick_modules_ddq_cabinet_bac, "field 'img_index_home_pick_modules_ddq_cabinet_bac'", ImageView.class);
        target.linear_home_modules_ddq_title_base = Utils.findRequiredViewAsType(source,
                R.id.linear_home_modules_ddq_title_base, "field 'linear_home_modules_ddq_title_base'", LinearLayout.class);
        target.tv_home_modules_ddq_desc = Utils.findRequiredViewAsType(source,
                R.id.tv_home_modules_ddq_desc, "field 'tv_home_modules_ddq_desc'", TextView.class);
        target.linear_ani_1_base = Utils.findRequiredViewAsType(source,
                R.id.linear_ani_1_base, "field 'linear_ani_1_base'", LinearLayout.class);
        target.rec_home_module_ddq_ani = Utils.findRequiredViewAsType(source,
                R.id.rec_home_module_ddq_ani, "field 'rec_home_module_ddq_ani'", RecyclerView.class);
        target.custom_tab_home_modules_ddq = Utils.findRequiredViewAsType(source,
                R.id.custom_tab_home_modules_ddq, "field 'custom_tab_home_modules_ddq'", CustomTabLayout.class);
        target.vp_index_home_modules_hidden = Utils.findRequiredViewAsType(source,
                R.id.vp_index_home_modules_hidden, "field 'vp_index_home_modules_hidden'", NoViewPager.class);
        target.vp_index_home_modules_ddq = Utils.findRequiredViewAsType(source,
                R.id.vp_index_home_modules_ddq, "field 'vp_index_home_modules_ddq'", NoViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeModuleDdqView target = this.target;
        // The target reference is dropped before the fields are cleared, so a second call fails at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the target no longer holds any of the eight bound views.
        target.img_index_home_pick_modules_ddq_cabinet_bac = null;
        target.linear_home_modules_ddq_title_base = null;
        target.tv_home_modules_ddq_desc = null;
        target.linear_ani_1_base = null;
        target.rec_home_module_ddq_ani = null;
        target.custom_tab_home_modules_ddq = null;
        target.vp_index_home_modules_hidden = null;
        target.vp_index_home_modules_ddq = null;

    }
}
