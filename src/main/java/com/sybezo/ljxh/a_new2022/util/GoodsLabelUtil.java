/*
 * Builds the text and image labels shown on goods cards, and picks the prices and coupon amounts
 * behind them. Goods are routed by their platform string: jd and pdd get platform-specific labels,
 * and every other value, including taobao, gets activity labels or Tmall-style icons. Coupon
 * labels append a formatted amount after any platform labels, and getTimeStatus sorts a time
 * window into three states for display.
 */
package com.sybezo.ljxh.a_new2022.util;

import android.text.TextUtils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.goods.ImgLabelBean;
import com.lordatix.lib_base.entity.goods.StrLabelBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.OpenApiGoodsJd;
import com.lordatix.lib_base.entity.new_2022.bean.OpenApiGoodsPdd;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_common.database.table.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品标签填充
 */
public class GoodsLabelUtil {

    public static final String TAOBAO_PLATFORM = "taobao";
    public static final String JD_PLATFORM = "jd";
    public static final String PDD_PLATFORM = "pdd";
    public static final int KIND_NONE = 0;
    public static final int KIND_SINGLE = 1;
    public static final int KIND_DOUBLE = 2;

    /**
     * Unknown strings map to KIND_NONE like taobao, but a null argument throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public static int getPlatformCode(String platformType) {
        switch (platformType) {
            case TAOBAO_PLATFORM:
                return KIND_NONE;
            case JD_PLATFORM:
                return KIND_SINGLE;
            case PDD_PLATFORM:
                return KIND_DOUBLE;
        }
        return KIND_NONE;
    }

    /**
     * Returns false for null or empty input without parsing. Otherwise it is true only when
     * PriceUtil.parseNumber gives a value above zero.
     */
    public static boolean isPositiveNumber(String numStr) {
        if (TextUtils.isEmpty(numStr)) {
            return false;
        }
        return PriceUtil.parseNumber(numStr) > 0;
    }

    public static double getJdCouponDiscount(OpenApiGoodsJd jdGoods) {
        double price = jdGoods.getLowestPrice();
        double discount = 0;
        // A zero lowest price or a missing or empty coupon list returns 0 immediately.
        if (price == 0 || jdGoods.getCouponList() == null || jdGoods.getCouponList().isEmpty()) {
            return discount;
        }
        OpenApiGoodsJd.CouponListDTO maxCoupon = new OpenApiGoodsJd.CouponListDTO();
        // Keeps the largest discount among coupons whose quota is no more than the lowest price.
        // For example, price 100 with coupons (quota 99, discount 10) and (quota 199, discount 30)
        // returns 10. The strict comparison keeps the first of equal discounts.
        for (OpenApiGoodsJd.CouponListDTO couponInfo : jdGoods.getCouponList()) {
            if (price >= couponInfo.getQuota()) {
                if (couponInfo.getDiscount() > discount) {
                    discount = couponInfo.getDiscount();
                    maxCoupon = couponInfo;
                }
            }
        }
        // When no coupon qualifies, this returns whatever discount a newly constructed
        // CouponListDTO holds.
        return maxCoupon.getDiscount();
    }

    /**
     * 京东券后价
     */
    public static double getJdDisplayPrice(OpenApiGoodsJd jdGoods){
        // Prefers the coupon price when positive, then the lowest price when positive, then the
        // list price. For example, coupon price 0 and lowest price 59.9 returns 59.9.
        if (jdGoods.getLowestCouponPrice() > 0) {
            return jdGoods.getLowestCouponPrice();
        } else {
            return jdGoods.getLowestPrice() > 0 ? jdGoods.getLowestPrice() : jdGoods.getPrice();
        }
    }

    /**
     * 足迹标签
     */
    public static List<StrLabelBean> getFootGoodsLabels(Foot_Goods_Local local) {
        // Footprint records reuse the activity-type rule, so only activity type 3 gets a label.
        return getActivityLabels(local.getActivityType());
    }

    /**
     * 商品标签
     */
    public static List<StrLabelBean> getGoodsLabels(BaseOpenApiGoods goods) {
        // A null goods yields an empty list. jd goods get the self-operated check built from the
        // owner value, pdd goods go through getPddLabels, and all other goods get activity labels.
        List<StrLabelBean> labelBeans = new ArrayList<>();
        if (goods != null) {
            if (JD_PLATFORM.equals(goods.getPlatType())) {
                return getJdSelfLabels(new OpenApiGoodsJd(goods.getOwner()));
            }
            else if (PDD_PLATFORM.equals(goods.getPlatType())) {
                return getPddLabels(new OpenApiGoodsPdd());
            }
            else {
               return getActivityLabels(goods.getActivityType());
            }
        }
        return labelBeans;
    }

    private static List<StrLabelBean> getActivityLabels(int activityType) {
        List<StrLabelBean> labels = new ArrayList<>();
        // Type 3 adds one primary-styled 聚划算 label; every other type returns an empty list.
        if (activityType == 3) {
            StrLabelBean label = new StrLabelBean();
            label.setVal("聚划算");
            label.setType("primary");
            labels.add(label);
        }
        return labels;
    }

    /**
     * 京东自营标签
     */
    public static List<StrLabelBean> getJdSelfLabels(OpenApiGoodsJd jdGoods) {
        List<StrLabelBean> labels = new ArrayList<>();
        if (jdGoods != null){
            // Only owner "g" earns the 自营 label, and a null owner throws NullPointerException
            // because equals is called on it.
            if (jdGoods.getOwner().equals("g")){
                labels.add(new StrLabelBean("jdSale", "自营"));
            }
        }
        return labels;
    }

    /**
     * 拼多多标签
     */
    public static List<StrLabelBean> getPddLabels(OpenApiGoodsPdd pddGoods) {
        List<StrLabelBean> labels = new ArrayList<>();
        return labels;
    }

    /**
     * Both hasDoubleCoupon branches build the same output. Platform labels are copied first when
     * non-null, then one goodsCoupon label is appended when couponDouble is above zero. For
     * example, two platform labels and couponDouble 5 give three labels, the last being
     * PriceUtil's formatting of 5.0 followed by 元.
     */
    public static List<StrLabelBean> buildCouponLabels(boolean hasDoubleCoupon, double couponDouble, List<StrLabelBean> platformLabels) {
        List<StrLabelBean> couponLabels = new ArrayList<>();
        if (platformLabels != null) {
            if (!hasDoubleCoupon) {
                couponLabels.addAll(platformLabels);
                if (couponDouble > 0) {
                    StrLabelBean labelDouble = new StrLabelBean();
                    labelDouble.setType("goodsCoupon");
                    labelDouble.setVal(PriceUtil.formatPrice(String.valueOf(couponDouble)) + "元");
                    couponLabels.add(labelDouble);
                }
            } else {
                couponLabels.addAll(platformLabels);
                if (couponDouble > 0) {
                    StrLabelBean labelDouble = new StrLabelBean();
                    labelDouble.setType("goodsCoupon");
                    labelDouble.setVal(PriceUtil.formatPrice(String.valueOf(couponDouble)) + "元");
                    couponLabels.add(labelDouble);
                }
            }
        } else {
            if (!hasDoubleCoupon) {
                if (couponDouble > 0) {
                    StrLabelBean labelDouble = new StrLabelBean();
                    labelDouble.setType("goodsCoupon");
                    labelDouble.setVal(PriceUtil.formatPrice(String.valueOf(couponDouble)) + "元");
                    couponLabels.add(labelDouble);
                }
            } else {
                if (couponDouble > 0) {
                    StrLabelBean labelDouble = new StrLabelBean();
                    labelDouble.setType("goodsCoupon");
                    labelDouble.setVal(PriceUtil.formatPrice(String.valueOf(couponDouble)) + "元");
                    couponLabels.add(labelDouble);
                }
            }
        }
        return couponLabels;
    }

    /**
     * jd and pdd goods get one platform icon each. Other goods get at most one Tmall-family icon,
     * checked in the order haitao, tchaoshi, shopType, so goods flagged both haitao and tchaoshi
     * show only the global icon.
     */
    public static List<ImgLabelBean> getGoodsImgLabels(BaseOpenApiGoods goods){
        List<ImgLabelBean> labelBeans = new ArrayList<>();
        if (goods != null){
            if (JD_PLATFORM.equals(goods.getPlatType())){
                return getJdImgLabels(new OpenApiGoodsJd());
            } else if (PDD_PLATFORM.equals(goods.getPlatType())){
                return getPddImgLabels(new OpenApiGoodsPdd());
            } else {
                if (goods.getHaitao() == 1){ // 天猫国际
                    labelBeans.add(new ImgLabelBean(200,65, R.drawable.new_2022_icon_platform_tmall_global));
                } else if (goods.getTchaoshi() == 1){ // 天猫超市
                    labelBeans.add(new ImgLabelBean(200,65, R.drawable.new_2022_icon_platform_tmall_market));
                } else if (goods.getShopType() == 1){ // 天猫
                    labelBeans.add(new ImgLabelBean(115,65, R.drawable.new_2022_icon_platform_tmall));

                }
            }
        }
        return labelBeans;
    }

    public static List<ImgLabelBean> getJdImgLabels(OpenApiGoodsJd jdGoods){
        List<ImgLabelBean> imgLabelBeans = new ArrayList<>();
        // Adds the jd icon for any non-null argument without inspecting its fields; the pdd method
        // below works the same way.
        if (jdGoods != null){
            imgLabelBeans.add(new ImgLabelBean(125,65,R.drawable.new_2022_icon_platform_jd));
        }
        return imgLabelBeans;
    }

    public static List<ImgLabelBean> getPddImgLabels(OpenApiGoodsPdd pddGoods){
        List<ImgLabelBean> imgLabelBeans = new ArrayList<>();
        if (pddGoods != null){
            imgLabelBeans.add(new ImgLabelBean(155,65,R.drawable.new_2022_icon_platform_pdd));
        }
        return imgLabelBeans;
    }

    /**
     * Returns 1 while curTime is strictly inside the window, 2 once it is past endTime, and 0
     * otherwise. For example, with start 100 and end 200, cur 150 gives 1, cur 250 gives 2, and
     * cur exactly 100 or 200 gives 0.
     */
    public static int getTimeStatus(long startTime,long curTime,long endTime) {
        int status = 0;
        if(curTime > startTime && curTime < endTime ) { // 当前时间在开始与结束之间
            status = 1;
        } else if (curTime >= startTime && curTime > endTime){ // 当前时间已过结束时间
            status = 2;
        }
        return status;
    }

}
