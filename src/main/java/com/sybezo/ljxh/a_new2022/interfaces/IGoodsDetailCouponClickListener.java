package com.sybezo.ljxh.a_new2022.interfaces;

/**
 * Callbacks for the coupon and upgrade actions on a goods detail page.
 */
public interface IGoodsDetailCouponClickListener {
    void onGetCouponClick();

    void onUpgradeClick();

    void onUpgradeRebateClick();
}
