/*
 * Connects HomeModuleBrandSaleView to its inflated views: the constructor finds each required view
 * by id under the source view and stores it, cast to its declared type, in the matching field of
 * the target, and unbind reverses this by nulling those fields. The binding keeps the target only
 * until unbind, so a second unbind throws.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sybezo.ljxh.R;

public class HomeModuleBrandSaleView_ViewBinding implements Unbinder {
    private HomeModuleBrandSaleView target;

    @UiThread
    public HomeModuleBrandSaleView_ViewBinding(HomeModuleBrandSaleView target) {
        // With no separate source, the view itself is searched, since its layout was inflated into
        // it.
        this(target, target);
    }

    @UiThread
    public HomeModuleBrandSaleView_ViewBinding(HomeModuleBrandSaleView target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type; the quoted field
        // name goes into that error message.
        target.img_home_modules_brand_sale_bac = Utils.findRequiredViewAsType(source, R.id.img_home_modules_brand_sale_bac, "field 'img_home_modules_brand_sale_bac'", ImageView.class);
        target.linear_home_modules_brand_sale_base = Utils.findRequiredViewAsType(source, R.id.linear_home_modules_brand_sale_base, "field 'linear_home_modules_brand_sale_base'", LinearLayout.class);
        target.linear_home_modules_brand_sale_title_base = Utils.findRequiredViewAsType(source, R.id.linear_home_modules_brand_sale_title_base, "field 'linear_home_modules_brand_sale_title_base'", LinearLayout.class);
        target.tv_home_module_brand_sale_add_num = Utils.findRequiredViewAsType(source, R.id.tv_home_module_brand_sale_add_num, "field 'tv_home_module_brand_sale_add_num'", TextView.class);
        target.linear_home_module_brand_sale_all = Utils.findRequiredViewAsType(source, R.id.linear_home_module_brand_sale_all, "field 'linear_home_module_brand_sale_all'", LinearLayout.class);
        target.banner_home_modules_brand_sale = Utils.findRequiredViewAsType(source, R.id.banner_home_modules_brand_sale, "field 'banner_home_modules_brand_sale'", ConvenientBanner.class);
        target.linear_home_modules_brand_sale_indicator_base = Utils.findRequiredViewAsType(source, R.id.linear_home_modules_brand_sale_indicator_base, "field 'linear_home_modules_brand_sale_indicator_base'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeModuleBrandSaleView target = this.target;
        // Clearing target first marks the binding spent; a repeat call finds null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the bound views be released while the target object lives
        // on; the target must not use these fields afterwards.
        target.img_home_modules_brand_sale_bac = null;
        target.linear_home_modules_brand_sale_base = null;
        target.linear_home_modules_brand_sale_title_base = null;
        target.tv_home_module_brand_sale_add_num = null;
        target.linear_home_module_brand_sale_all = null;
        target.banner_home_modules_brand_sale = null;
        target.linear_home_modules_brand_sale_indicator_base = null;
    }
}
