/*
 * Holds a flash-sale block as a rounds list and a goods list. Each round carries a time text, a
 * status code and its goods as a raw JSON string, while goodsList is already parsed into
 * GoodsListDTO objects. A caller that needs another round's goods must parse that string itself,
 * because nothing here does it.
 */
package com.lordatix.lib_base.entity.new_2022.bean.home;

import java.util.List;

/**
 * 首页限时抢购模块: 场次列表和当前场次的商品.
 */
public class HomeModuleDdq {

    private List<RoundsListDTO> roundsList;
    private List<GoodsListDTO> goodsList;

    public List<RoundsListDTO> getRoundsList() {
        return roundsList;
    }

    public void setRoundsList(List<RoundsListDTO> roundsList) {
        this.roundsList = roundsList;
    }

    public List<GoodsListDTO> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListDTO> goodsList) {
        this.goodsList = goodsList;
    }

    public static class RoundsListDTO {

        /**
         * Kept as text exactly as received; this class does no time parsing or ordering of rounds.
         */
        private String ddqTime;
        /** 1 正在疯抢, 2 即将开始, 其他 已开抢 */
        private int status;
        /** 本场商品列表 (JSON) */
        private String roundsGoodsListStr;

        public String getDdqTime() {
            return ddqTime;
        }

        public void setDdqTime(String ddqTime) {
            this.ddqTime = ddqTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRoundsGoodsListStr() {
            return roundsGoodsListStr;
        }

        public void setRoundsGoodsListStr(String roundsGoodsListStr) {
            this.roundsGoodsListStr = roundsGoodsListStr;
        }
    }

    public static class GoodsListDTO {

        /**
         * id and goodsId are two separate identifiers, and both are strings, so compare them with
         * equals rather than ==.
         */
        private String id;
        private String goodsId;
        private String dtitle;
        private String mainPic;
        /**
         * Prices are doubles that default to 0 when missing from the data.
         */
        private double actualPrice;
        private double originalPrice;
        /**
         * Unlike the coupon counts, monthSales is a primitive and reads 0 when absent.
         */
        private int monthSales;
        /**
         * couponTotalNum and couponReceiveNum are boxed Integer, so an absent value stays null
         * instead of 0. Unboxing one into an int while it is null throws NullPointerException, so
         * check both before computing, for example, total minus received.
         */
        private Integer couponTotalNum;
        private Integer couponReceiveNum;
        /**
         * May be null; an empty JSON array gives an empty list instead.
         */
        private List<String> specialText;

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

        public double getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(double actualPrice) {
            this.actualPrice = actualPrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getMonthSales() {
            return monthSales;
        }

        public void setMonthSales(int monthSales) {
            this.monthSales = monthSales;
        }

        public Integer getCouponTotalNum() {
            return couponTotalNum;
        }

        public void setCouponTotalNum(Integer couponTotalNum) {
            this.couponTotalNum = couponTotalNum;
        }

        public Integer getCouponReceiveNum() {
            return couponReceiveNum;
        }

        public void setCouponReceiveNum(Integer couponReceiveNum) {
            this.couponReceiveNum = couponReceiveNum;
        }

        public List<String> getSpecialText() {
            return specialText;
        }

        public void setSpecialText(List<String> specialText) {
            this.specialText = specialText;
        }
    }
}
