/*
 * Holds one goods record as a flat set of fields, each with a getter and setter pair, and does no
 * computation, validation or conversion of its own. Callers fill an instance through the setters
 * and read it back through the getters. Each getter returns exactly the value or reference last
 * stored, or the field's default if nothing was set. Because it implements Serializable, a whole
 * instance can go through Java serialization, but only if every list placed in it is itself
 * serializable.
 */
package com.lordatix.lib_base.entity.new_2022.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 拼多多商品信息
 */
public class OpenApiGoodsPdd implements Serializable {

    /**
     * Primitive fields such as this one start at 0 or 0.0 when never set, so a reader cannot tell
     * an unset value from an explicit zero.
     */
    private int activityType;
    /**
     * The cltCpn fields form one group stored as given. Their start and end times are kept as
     * plain strings that are never parsed, so any text is accepted and any date comparison must
     * parse them outside this class.
     */
    private String cltCpnBatchSn;
    private double cltCpnDiscount;
    private String cltCpnEndTime;
    private double cltCpnMinAmt;
    /**
     * Quantities are declared double, so a count such as 100 comes back as 100.0, and callers
     * needing an integer must convert it themselves.
     */
    private double cltCpnQuantity;
    private double cltCpnRemainQuantity;
    private String cltCpnStartTime;
    /**
     * The coupon fields are a separate group from the cltCpn and mall coupon fields, and nothing
     * here keeps them consistent with each other or with hasCoupon.
     */
    private double couponDiscount;
    private String couponEndTime;
    private double couponMinOrderAmount;
    private double couponRemainQuantity;
    private String couponStartTime;
    private double couponTotalQuantity;
    /**
     * The field name keeps its underscore and its accessors follow it, as getCreate_at and
     * setCreate_at. Bean-style tools derive the property name from the accessor names, so renaming
     * only the accessors changes the property those tools see.
     */
    private String create_at;
    private String descTxt;
    private String goodsDesc;
    private String goodsImageUrl;
    private String goodsName;
    private String goodsSign;
    private String goodsThumbnailUrl;
    /**
     * hasCoupon and hasMallCoupon are Boolean wrappers that default to null. Using them directly
     * in a condition unboxes them and throws a NullPointerException when unset;
     * Boolean.TRUE.equals(value) treats null as false.
     */
    private Boolean hasCoupon;
    private Boolean hasMallCoupon;
    private String lgstTxt;
    /**
     * The mall coupon discount percentage and maximum discount amount are stored side by side, but
     * this class never combines them into an actual discount.
     */
    private double mallCouponDiscountPct;
    private String mallCouponEndTime;
    private String mallCouponId;
    private double mallCouponMaxDiscountAmount;
    private double mallCouponMinOrderAmount;
    private double mallCouponRemainQuantity;
    private String mallCouponStartTime;
    private double mallCouponTotalQuantity;
    private double mallCps;
    private String mallId;
    private String mallName;
    /**
     * merchantType, like activityType and planType, is a bare int with no range check, so any int
     * value is kept.
     */
    private int merchantType;
    /**
     * Prices are doubles stored without unit conversion. Arithmetic on them can carry binary
     * rounding; for example, 0.1 + 0.2 yields 0.30000000000000004 rather than 0.3.
     */
    private double minGroupPrice;
    private double minNormalPrice;
    /**
     * onlySceneAuth is a Boolean wrapper, so it is null until set, unlike the primitive fields.
     */
    private Boolean onlySceneAuth;
    private String optId;
    private String optName;
    private int planType;
    /**
     * The promotion and share rates are stored exactly as received; nothing here scales them or
     * relates one to another.
     */
    private double predictPromotionRate;
    private double promotionRate;
    private String salesTip;
    private String searchId;
    private String servTxt;
    private double shareRate;
    private String zsDuoId;
    /**
     * Every list field is null until its setter is called, because none is initialised to an empty
     * list, so readers must null-check before iterating.
     */
    private List<String> activityTags;
    private List<String> catIds;
    private List<String> categories;
    private List<String> goodsLabels;
    private List<String> optIds;
    private List<String> serviceTags;
    private List<String> unifiedTags;

    /**
     * Returns the stored list itself rather than a copy, so any change a caller makes to it also
     * changes this bean.
     */
    public List<String> getActivityTags() {
        return activityTags;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list appear
     * here; null is accepted and stored.
     */
    public void setActivityTags(List<String> activityTags) {
        this.activityTags = activityTags;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public List<String> getCatIds() {
        return catIds;
    }

    public void setCatIds(List<String> catIds) {
        this.catIds = catIds;
    }

    public String getCltCpnBatchSn() {
        return cltCpnBatchSn;
    }

    public void setCltCpnBatchSn(String cltCpnBatchSn) {
        this.cltCpnBatchSn = cltCpnBatchSn;
    }

    public double getCltCpnDiscount() {
        return cltCpnDiscount;
    }

    public void setCltCpnDiscount(double cltCpnDiscount) {
        this.cltCpnDiscount = cltCpnDiscount;
    }

    public String getCltCpnEndTime() {
        return cltCpnEndTime;
    }

    public void setCltCpnEndTime(String cltCpnEndTime) {
        this.cltCpnEndTime = cltCpnEndTime;
    }

    public double getCltCpnMinAmt() {
        return cltCpnMinAmt;
    }

    public void setCltCpnMinAmt(double cltCpnMinAmt) {
        this.cltCpnMinAmt = cltCpnMinAmt;
    }

    public double getCltCpnQuantity() {
        return cltCpnQuantity;
    }

    public void setCltCpnQuantity(double cltCpnQuantity) {
        this.cltCpnQuantity = cltCpnQuantity;
    }

    public double getCltCpnRemainQuantity() {
        return cltCpnRemainQuantity;
    }

    public void setCltCpnRemainQuantity(double cltCpnRemainQuantity) {
        this.cltCpnRemainQuantity = cltCpnRemainQuantity;
    }

    public String getCltCpnStartTime() {
        return cltCpnStartTime;
    }

    public void setCltCpnStartTime(String cltCpnStartTime) {
        this.cltCpnStartTime = cltCpnStartTime;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public double getCouponMinOrderAmount() {
        return couponMinOrderAmount;
    }

    public void setCouponMinOrderAmount(double couponMinOrderAmount) {
        this.couponMinOrderAmount = couponMinOrderAmount;
    }

    public double getCouponRemainQuantity() {
        return couponRemainQuantity;
    }

    public void setCouponRemainQuantity(double couponRemainQuantity) {
        this.couponRemainQuantity = couponRemainQuantity;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public double getCouponTotalQuantity() {
        return couponTotalQuantity;
    }

    public void setCouponTotalQuantity(double couponTotalQuantity) {
        this.couponTotalQuantity = couponTotalQuantity;
    }

    /**
     * Returns the raw creation-time string, which is null if never set; no format is imposed.
     */
    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getDescTxt() {
        return descTxt;
    }

    public void setDescTxt(String descTxt) {
        this.descTxt = descTxt;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public List<String> getGoodsLabels() {
        return goodsLabels;
    }

    public void setGoodsLabels(List<String> goodsLabels) {
        this.goodsLabels = goodsLabels;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSign() {
        return goodsSign;
    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
        this.goodsThumbnailUrl = goodsThumbnailUrl;
    }

    /**
     * Can return null, so avoid unboxing it straight into a boolean.
     */
    public Boolean getHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(Boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    /**
     * Same null behaviour as getHasCoupon; the two flags are independent.
     */
    public Boolean getHasMallCoupon() {
        return hasMallCoupon;
    }

    public void setHasMallCoupon(Boolean hasMallCoupon) {
        this.hasMallCoupon = hasMallCoupon;
    }

    public String getLgstTxt() {
        return lgstTxt;
    }

    public void setLgstTxt(String lgstTxt) {
        this.lgstTxt = lgstTxt;
    }

    public double getMallCouponDiscountPct() {
        return mallCouponDiscountPct;
    }

    public void setMallCouponDiscountPct(double mallCouponDiscountPct) {
        this.mallCouponDiscountPct = mallCouponDiscountPct;
    }

    public String getMallCouponEndTime() {
        return mallCouponEndTime;
    }

    public void setMallCouponEndTime(String mallCouponEndTime) {
        this.mallCouponEndTime = mallCouponEndTime;
    }

    public String getMallCouponId() {
        return mallCouponId;
    }

    public void setMallCouponId(String mallCouponId) {
        this.mallCouponId = mallCouponId;
    }

    public double getMallCouponMaxDiscountAmount() {
        return mallCouponMaxDiscountAmount;
    }

    public void setMallCouponMaxDiscountAmount(double mallCouponMaxDiscountAmount) {
        this.mallCouponMaxDiscountAmount = mallCouponMaxDiscountAmount;
    }

    public double getMallCouponMinOrderAmount() {
        return mallCouponMinOrderAmount;
    }

    public void setMallCouponMinOrderAmount(double mallCouponMinOrderAmount) {
        this.mallCouponMinOrderAmount = mallCouponMinOrderAmount;
    }

    public double getMallCouponRemainQuantity() {
        return mallCouponRemainQuantity;
    }

    public void setMallCouponRemainQuantity(double mallCouponRemainQuantity) {
        this.mallCouponRemainQuantity = mallCouponRemainQuantity;
    }

    public String getMallCouponStartTime() {
        return mallCouponStartTime;
    }

    public void setMallCouponStartTime(String mallCouponStartTime) {
        this.mallCouponStartTime = mallCouponStartTime;
    }

    public double getMallCouponTotalQuantity() {
        return mallCouponTotalQuantity;
    }

    public void setMallCouponTotalQuantity(double mallCouponTotalQuantity) {
        this.mallCouponTotalQuantity = mallCouponTotalQuantity;
    }

    public double getMallCps() {
        return mallCps;
    }

    public void setMallCps(double mallCps) {
        this.mallCps = mallCps;
    }

    public String getMallId() {
        return mallId;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public double getMinGroupPrice() {
        return minGroupPrice;
    }

    public void setMinGroupPrice(double minGroupPrice) {
        this.minGroupPrice = minGroupPrice;
    }

    public double getMinNormalPrice() {
        return minNormalPrice;
    }

    public void setMinNormalPrice(double minNormalPrice) {
        this.minNormalPrice = minNormalPrice;
    }

    /**
     * Can return null when the value was never set.
     */
    public Boolean getOnlySceneAuth() {
        return onlySceneAuth;
    }

    public void setOnlySceneAuth(Boolean onlySceneAuth) {
        this.onlySceneAuth = onlySceneAuth;
    }

    /**
     * optId and the optIds list are stored independently, so setting one does not update the
     * other.
     */
    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    /**
     * Returns the live list reference, or null if it was never set.
     */
    public List<String> getOptIds() {
        return optIds;
    }

    public void setOptIds(List<String> optIds) {
        this.optIds = optIds;
    }

    public String getOptName() {
        return optName;
    }

    public void setOptName(String optName) {
        this.optName = optName;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public double getPredictPromotionRate() {
        return predictPromotionRate;
    }

    public void setPredictPromotionRate(double predictPromotionRate) {
        this.predictPromotionRate = predictPromotionRate;
    }

    public double getPromotionRate() {
        return promotionRate;
    }

    public void setPromotionRate(double promotionRate) {
        this.promotionRate = promotionRate;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public List<String> getServiceTags() {
        return serviceTags;
    }

    public void setServiceTags(List<String> serviceTags) {
        this.serviceTags = serviceTags;
    }

    public String getServTxt() {
        return servTxt;
    }

    public void setServTxt(String servTxt) {
        this.servTxt = servTxt;
    }

    public double getShareRate() {
        return shareRate;
    }

    public void setShareRate(double shareRate) {
        this.shareRate = shareRate;
    }

    /**
     * Like the other list getters, this returns the stored reference, so callers share it with the
     * bean.
     */
    public List<String> getUnifiedTags() {
        return unifiedTags;
    }

    public void setUnifiedTags(List<String> unifiedTags) {
        this.unifiedTags = unifiedTags;
    }

    public String getZsDuoId() {
        return zsDuoId;
    }

    public void setZsDuoId(String zsDuoId) {
        this.zsDuoId = zsDuoId;
    }

    /**
     * categories and catIds are separate lists, and nothing here keeps them aligned in length or
     * order.
     */
    public List<String> getCategories() {
        return categories;
    }

    /**
     * Stores the given reference as is, including null, which makes getCategories return null.
     */
    public void setCategories(List<String> categories) {
        this.categories = categories;
    }
}
