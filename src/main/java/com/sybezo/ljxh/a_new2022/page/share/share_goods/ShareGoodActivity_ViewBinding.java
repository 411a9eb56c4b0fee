/*
 * Connects the share-goods screen's views to fields on ShareGoodActivity and later clears them.
 * The constructor looks up each view by id under a root view and assigns it to the matching
 * activity field, so the activity can use those fields only after this object exists. unbind
 * reverses that by setting every bound field to null. The stored target is the only state: it
 * marks whether the bindings are still live, and that makes unbind a one-time call.
 */
package com.sybezo.ljxh.a_new2022.page.share.share_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

/**
 * Every activity field written in the constructor is also cleared in unbind, so a field added on
 * one side must be added on the other.
 */
public class ShareGoodActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to detect a repeated call.
     */
    private ShareGoodActivity target;

    @UiThread
    public ShareGoodActivity_ViewBinding(ShareGoodActivity target) {
        // The decor view is the root of the whole window, so the lookups can reach the layout set
        // with setContentView; that layout must already be in place, or the required lookups below
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareGoodActivity_ViewBinding(ShareGoodActivity target, View source) {
        // Stored before the lookups so that unbind can later find the activity whose fields it
        // must clear.
        this.target = target;

        // Each lookup is required: a missing id or a view of a different class throws, and the
        // quoted field name appears in that error to show which binding failed.
        target.share_reason_rv = Utils.findRequiredViewAsType(source, R.id.share_reason_rv, "field 'share_reason_rv'", RecyclerView.class);
        target.share_template_rv = Utils.findRequiredViewAsType(source, R.id.share_template_rv, "field 'share_template_rv'", RecyclerView.class);
        target.template1_text = Utils.findRequiredViewAsType(source, R.id.template1_text, "field 'template1_text'", TextView.class);
        target.template2_text = Utils.findRequiredViewAsType(source, R.id.template2_text, "field 'template2_text'", TextView.class);
        target.share_pic_rv = Utils.findRequiredViewAsType(source, R.id.share_pic_rv, "field 'share_pic_rv'", RecyclerView.class);
        target.pic_num_text = Utils.findRequiredViewAsType(source, R.id.pic_num_text, "field 'pic_num_text'", TextView.class);
        target.reson_rv = Utils.findRequiredViewAsType(source, R.id.reson_rv, "field 'reson_rv'", RecyclerView.class);
        target.switch_img = Utils.findRequiredViewAsType(source, R.id.switch_img, "field 'switch_img'", ImageView.class);
        target.copy_reson_layout = Utils.findRequiredViewAsType(source, R.id.copy_reson_layout, "field 'copy_reson_layout'", LinearLayout.class);
        target.share_pic_text = Utils.findRequiredViewAsType(source, R.id.share_pic_text, "field 'share_pic_text'", TextView.class);
        target.load_status_view = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'load_status_view'", LoadStatusView.class);
        target.copy_template_layout = Utils.findRequiredViewAsType(source, R.id.copy_template_layout, "field 'copy_template_layout'", LinearLayout.class);
        target.rebate_amount_text = Utils.findRequiredViewAsType(source, R.id.rebate_amount_text, "field 'rebate_amount_text'", TextView.class);
        target.linear_left_back = Utils.findRequiredViewAsType(source, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
        target.template_layout = Utils.findRequiredViewAsType(source, R.id.template_layout, "field 'template_layout'", LinearLayout.class);
        target.poster_pic_rv = Utils.findRequiredViewAsType(source, R.id.poster_pic_rv, "field 'poster_pic_rv'", RecyclerView.class);
        target.first_img = Utils.findRequiredViewAsType(source, R.id.first_img, "field 'first_img'", SuperDraweeView.class);
        // Field names and ids do not always match, for example tvPricePre is bound to
        // tv_price_pre; renaming either side means editing this line and its counterpart in
        // unbind.
        target.tvPricePre = Utils.findRequiredViewAsType(source, R.id.tv_price_pre, "field 'tvPricePre'", AppCompatTextView.class);
        target.tv_tip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tv_tip1'", AppCompatTextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
        target.tvPriceOrigin = Utils.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'tvPriceOrigin'", AppCompatTextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
        target.imgGoodsChannel = Utils.findRequiredViewAsType(source, R.id.img_goods_channel, "field 'imgGoodsChannel'", AppCompatImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
        target.tvLimitDate = Utils.findRequiredViewAsType(source, R.id.tv_limit_date, "field 'tvLimitDate'", TextView.class);
        target.layoutGoodsInfo = Utils.findRequiredViewAsType(source, R.id.layout_goods_info, "field 'layoutGoodsInfo'", RelativeLayout.class);
        // The id here is img_qr_share1 while the field is imgQrShare, so a layout change to that
        // id must be reflected here.
        target.imgQrShare = Utils.findRequiredViewAsType(source, R.id.img_qr_share1, "field 'imgQrShare'", AppCompatImageView.class);
        target.poster_layout = Utils.findRequiredViewAsType(source, R.id.poster_layout, "field 'poster_layout'", LinearLayout.class);
    }

    /**
     * Subclasses that override unbind must call this implementation so these fields are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local and then nulling the stored target makes unbind one-shot: a second
        // call finds null and throws "Bindings already cleared."
        ShareGoodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind every one of these fields is null, so any activity code that runs later and
        // reads them will get null rather than a view.
        target.share_reason_rv = null;
        target.share_template_rv = null;
        target.template1_text = null;
        target.template2_text = null;
        target.share_pic_rv = null;
        target.pic_num_text = null;
        target.reson_rv = null;
        target.switch_img = null;
        target.copy_reson_layout = null;
        target.share_pic_text = null;
        target.load_status_view = null;
        target.copy_template_layout = null;
        target.rebate_amount_text = null;
        target.linear_left_back = null;
        target.template_layout = null;
        target.poster_pic_rv = null;
        target.first_img = null;
        target.tvPricePre = null;
        target.tv_tip1 = null;
        target.tvPrice = null;
        target.tvPriceOrigin = null;
        target.tvCoupon = null;
        target.layoutCoupon = null;
        target.imgGoodsChannel = null;
        target.tvGoodsName = null;
        target.tvLimitDate = null;
        target.layoutGoodsInfo = null;
        target.imgQrShare = null;
        target.poster_layout = null;
    }
}
