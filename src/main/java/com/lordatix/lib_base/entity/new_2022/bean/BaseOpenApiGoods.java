/*
 * Serves as one shared goods model carrying ids, titles, images, prices, coupon data, sales, shop
 * flags, promotion data and shop ratings. The class holds values and does no computing: each
 * setter stores its argument and each getter returns it, so any relation between fields has to
 * come from whoever fills them. Because it implements Serializable, any list instances placed in
 * marketGroup or specialText must be serializable for the object to be serialized.
 */
package com.lordatix.lib_base.entity.new_2022.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 开放平台的商品 (淘宝为主, 京东/拼多多搜索结果也转成它): 列表、详情、品牌、收藏和店铺页共用.
 * 价格为元; platType 为空时表示淘宝, 否则为 jd / pdd.
 */
public class BaseOpenApiGoods implements Serializable {

    /** 平台内部商品 id (大淘客 id) */
    private String id;
    /** 商品在电商平台的 id */
    private String goodsId;
    /**
     * Read this before choosing which of the platform-specific fields below apply; fields for
     * other platforms are usually left at null or 0.
     */
    private String platType;
    /** 拼多多搜索结果的 searchId */
    private String searchId;
    /**
     * title holds the full title and dtitle the short one; they are set independently, so either
     * may be null.
     */
    private String title;
    /** 短标题 */
    private String dtitle;
    /**
     * mainPic is the single lead image, separate from the list in imgs.
     */
    private String mainPic;
    private String desc;
    /**
     * video is a string and is null when the goods has none.
     */
    private String video;
    /**
     * originalPrice and originPrice are different fields, so code reading the original price must
     * pick the one the data source fills; the other stays 0.
     */
    private double originalPrice;
    /** 品牌模块使用的原价 */
    private double originPrice;
    /** 券后价 */
    private double actualPrice;
    /**
     * No setter recomputes another price: for example, setting couponPrice to 10 leaves
     * actualPrice and originalPrice unchanged, so the values must be supplied consistently.
     */
    private double couponPrice;
    /** 折扣, 如 7.5 折 */
    private double discount;
    /**
     * The coupon id and its start and end times are strings; nothing here parses the times or
     * checks that the start comes before the end.
     */
    private String couponId;
    private String couponStartTime;
    private String couponEndTime;
    /**
     * The commission rate is text and must be parsed before any arithmetic.
     */
    private String commissionRate;
    /**
     * monthSales is an int, while pddSaleStr carries sales as display text; a goods item usually
     * has only one of them set.
     */
    private int monthSales;
    /** 拼多多的销量文字 */
    private String pddSaleStr;
    /**
     * shopName and sellerId identify the shop and are not checked against each other.
     */
    private String shopName;
    private String sellerId;
    /** 京东自营标记, g 为自营 */
    private String owner;
    /** 1 为天猫 */
    private int shopType;
    /** 1 为天猫超市 */
    private int tchaoshi;
    /** 1 为天猫国际 */
    private int haitao;
    /** 3 为聚划算 */
    private int activityType;
    /** 参与的活动 id */
    private List<Integer> marketGroup;
    /** 预售定金 */
    private int quanMLink;
    /** 定金膨胀: 定金 quanMLink 可抵 quanMLink + hzQuanOver */
    private int hzQuanOver;
    /**
     * The activity end time is a string and is not parsed here.
     */
    private String activityEndTime;
    /** 满减: 满 discountFull 减 discountCut */
    private double discountFull;
    private double discountCut;
    /** 商品特色文案 */
    private List<String> specialText;
    /** 商品图, 逗号分隔 */
    private String imgs;
    /** 详情图, JSON 数组 */
    private String detailPics;
    /**
     * sales24h is an int and is 0 when not supplied, so no data looks the same as no sales.
     */
    private int sales24h;
    /** 细分类目排名 */
    private int subdivisionRank;
    private String subdivisionName;
    /**
     * shopLogo and the six rating fields below have the same names and types as in
     * OpenApiStoreBean, so shop data can be copied field by field.
     */
    private String shopLogo;
    /** 描述评分 */
    private double dsrScore;
    /** 描述评分与同行比较 */
    private double dsrPercent;
    private double serviceScore;
    private double servicePercent;
    private double shipScore;
    private double shipPercent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPlatType() {
        return platType;
    }

    public void setPlatType(String platType) {
        this.platType = platType;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDtitle() {
        return dtitle;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public int getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(int monthSales) {
        this.monthSales = monthSales;
    }

    public String getPddSaleStr() {
        return pddSaleStr;
    }

    public void setPddSaleStr(String pddSaleStr) {
        this.pddSaleStr = pddSaleStr;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getTchaoshi() {
        return tchaoshi;
    }

    public void setTchaoshi(int tchaoshi) {
        this.tchaoshi = tchaoshi;
    }

    public int getHaitao() {
        return haitao;
    }

    public void setHaitao(int haitao) {
        this.haitao = haitao;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public List<Integer> getMarketGroup() {
        return marketGroup;
    }

    public void setMarketGroup(List<Integer> marketGroup) {
        this.marketGroup = marketGroup;
    }

    public int getQuanMLink() {
        return quanMLink;
    }

    public void setQuanMLink(int quanMLink) {
        this.quanMLink = quanMLink;
    }

    public int getHzQuanOver() {
        return hzQuanOver;
    }

    public void setHzQuanOver(int hzQuanOver) {
        this.hzQuanOver = hzQuanOver;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public double getDiscountFull() {
        return discountFull;
    }

    public void setDiscountFull(double discountFull) {
        this.discountFull = discountFull;
    }

    public double getDiscountCut() {
        return discountCut;
    }

    public void setDiscountCut(double discountCut) {
        this.discountCut = discountCut;
    }

    public List<String> getSpecialText() {
        return specialText;
    }

    public void setSpecialText(List<String> specialText) {
        this.specialText = specialText;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getDetailPics() {
        return detailPics;
    }

    public void setDetailPics(String detailPics) {
        this.detailPics = detailPics;
    }

    public int getSales24h() {
        return sales24h;
    }

    public void setSales24h(int sales24h) {
        this.sales24h = sales24h;
    }

    public int getSubdivisionRank() {
        return subdivisionRank;
    }

    public void setSubdivisionRank(int subdivisionRank) {
        this.subdivisionRank = subdivisionRank;
    }

    public String getSubdivisionName() {
        return subdivisionName;
    }

    public void setSubdivisionName(String subdivisionName) {
        this.subdivisionName = subdivisionName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public double getDsrScore() {
        return dsrScore;
    }

    public void setDsrScore(double dsrScore) {
        this.dsrScore = dsrScore;
    }

    public double getDsrPercent() {
        return dsrPercent;
    }

    public void setDsrPercent(double dsrPercent) {
        this.dsrPercent = dsrPercent;
    }

    public double getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(double serviceScore) {
        this.serviceScore = serviceScore;
    }

    public double getServicePercent() {
        return servicePercent;
    }

    public void setServicePercent(double servicePercent) {
        this.servicePercent = servicePercent;
    }

    public double getShipScore() {
        return shipScore;
    }

    public void setShipScore(double shipScore) {
        this.shipScore = shipScore;
    }

    public double getShipPercent() {
        return shipPercent;
    }

    public void setShipPercent(double shipPercent) {
        this.shipPercent = shipPercent;
    }
}
