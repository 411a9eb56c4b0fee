/*
 * Pairs a style key with its display text for one text label; both strings are stored and returned
 * unchanged.
 */
package com.lordatix.lib_base.entity.goods;

/**
 * 文字标签: type 为标签样式 (primary, goodsCoupon, jdSale ...), val 为文字.
 */
public class StrLabelBean {

    private String type;
    private String val;

    public StrLabelBean() {
    }

    /**
     * Sets both fields at once; the no-argument constructor leaves both null for setter-based
     * filling.
     */
    public StrLabelBean(String type, String val) {
        this.type = type;
        this.val = val;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
