/*
 * Holds a summary with an order count and total income, plus a list of per-channel details, each
 * with its own count and income.
 */
package com.lordatix.lib_base.entity;

import java.util.List;

/**
 * 收益子明细: 订单总数、总收益和订单列表.
 */
public class ProxyEarningSubDetailsBean {

    /**
     * The totals are stored as given; nothing here sums them from orderDetail, so they can
     * disagree with the list.
     */
    private int orderAllNum;
    /**
     * The total income is a String while the per-channel income is a double, so combining the two
     * needs a conversion.
     */
    private String orderAllIncome;
    /**
     * Null until set, so iterate only after a null check.
     */
    private List<OrderDetailBean> orderDetail;

    public int getOrderAllNum() {
        return orderAllNum;
    }

    public void setOrderAllNum(int orderAllNum) {
        this.orderAllNum = orderAllNum;
    }

    public String getOrderAllIncome() {
        return orderAllIncome;
    }

    public void setOrderAllIncome(String orderAllIncome) {
        this.orderAllIncome = orderAllIncome;
    }

    public List<OrderDetailBean> getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(List<OrderDetailBean> orderDetail) {
        this.orderDetail = orderDetail;
    }

    public static class OrderDetailBean {

        private String channel;
        private int orderNum;
        /**
         * A double, so sums of many channels can carry rounding error.
         */
        private double income;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }
    }
}
