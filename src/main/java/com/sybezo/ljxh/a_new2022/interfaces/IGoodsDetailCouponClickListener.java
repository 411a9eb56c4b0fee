package com.sybezo.ljxh.a_new2022.interfaces;

/**
 * Callbacks for the coupon and copy actions on a goods detail page.
 */
public interface IGoodsDetailCouponClickListener {
    void onCouponClick();

    void onCopyClick();
}
