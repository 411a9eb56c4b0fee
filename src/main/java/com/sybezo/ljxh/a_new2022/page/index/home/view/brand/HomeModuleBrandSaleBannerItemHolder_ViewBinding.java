/*
 * Connects HomeModuleBrandSaleBannerItemHolder to its inflated page. The constructor looks up each
 * annotated view by id inside the source view, casts it to the field's type and assigns it to the
 * holder. unbind later drops those references. Binding must happen before the holder touches any
 * view, and unbind can succeed only once.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.widget.NoScrollGridView;
import com.lordatix.lib_view.imageview.SuperDraweeView;

public class HomeModuleBrandSaleBannerItemHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; unbind nulls it to mark the bindings as cleared.
     */
    private HomeModuleBrandSaleBannerItemHolder target;

    @UiThread
    public HomeModuleBrandSaleBannerItemHolder_ViewBinding(HomeModuleBrandSaleBannerItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the source view or the view has
        // another type; the quoted field name appears in that error.
        target.linear_brand_modules_recommend_base = Utils.findRequiredViewAsType(source, R.id.linear_brand_modules_recommend_base, "field 'linear_brand_modules_recommend_base'", LinearLayout.class);
        target.linear_brand_recommend_info_base = Utils.findRequiredViewAsType(source, R.id.linear_brand_recommend_info_base, "field 'linear_brand_recommend_info_base'", LinearLayout.class);
        target.img_brand_recommend_info_bac = Utils.findRequiredViewAsType(source, R.id.img_brand_recommend_info_bac, "field 'img_brand_recommend_info_bac'", ImageView.class);
        target.linear_brand_recommend_title_base = Utils.findRequiredViewAsType(source, R.id.linear_brand_recommend_title_base, "field 'linear_brand_recommend_title_base'", RelativeLayout.class);
        target.img_brand_recommend_icon = Utils.findRequiredViewAsType(source, R.id.img_brand_recommend_icon, "field 'img_brand_recommend_icon'", SuperDraweeView.class);
        target.tv_brand_recommend_title = Utils.findRequiredViewAsType(source, R.id.tv_brand_recommend_title, "field 'tv_brand_recommend_title'", TextView.class);
        target.tv_brand_recommend_main_word = Utils.findRequiredViewAsType(source, R.id.tv_brand_recommend_main_word, "field 'tv_brand_recommend_main_word'", AppCompatTextView.class);
        target.tv_brand_recommend_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_brand_recommend_sale_num, "field 'tv_brand_recommend_sale_num'", TextView.class);
        target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", AppCompatTextView.class);
        target.girdGoods = Utils.findRequiredViewAsType(source, R.id.gird_brand_goods, "field 'girdGoods'", NoScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeModuleBrandSaleBannerItemHolder target = this.target;
        // A second unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the holder from referencing the page's views, so they
        // are not kept reachable through it.
        target.linear_brand_modules_recommend_base = null;
        target.linear_brand_recommend_info_base = null;
        target.img_brand_recommend_info_bac = null;
        target.linear_brand_recommend_title_base = null;
        target.img_brand_recommend_icon = null;
        target.tv_brand_recommend_title = null;
        target.tv_brand_recommend_main_word = null;
        target.tv_brand_recommend_sale_num = null;
        target.tv_fans = null;
        target.girdGoods = null;
    }
}
