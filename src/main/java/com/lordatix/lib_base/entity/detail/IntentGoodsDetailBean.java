/*
 * Bundles the identifiers needed to open a goods detail screen in a serializable bean. Three
 * constructors cover the common cases, and the remaining values come through setters.
 */
package com.lordatix.lib_base.entity.detail;

import java.io.Serializable;

public class IntentGoodsDetailBean implements Serializable {
    private static final long serialVersionUID = 5103676367657890024L;

    private int tbSceneId;
    private String goodsId;
    private String dtkGoodsId;
    private String platType;
    private String searchId;

    /**
     * Every constructor writes 0 to tbSceneId explicitly, the same value an int field gets anyway.
     * None of them sets searchId, which stays null.
     */
    public IntentGoodsDetailBean() {
        this.tbSceneId = 0;
    }

    public IntentGoodsDetailBean(String goodsId, String platType) {
        this.tbSceneId = 0;
        this.goodsId = goodsId;
        this.platType = platType;
    }

    /**
     * Here the second argument is dtkGoodsId, while in the two-argument form the second is
     * platType. Switching constructors without reordering the arguments stores values in the wrong
     * fields.
     */
    public IntentGoodsDetailBean(String goodsId, String dtkGoodsId, String platType) {
        this.tbSceneId = 0;
        this.dtkGoodsId = dtkGoodsId;
        this.goodsId = goodsId;
        this.platType = platType;
    }

    public int getTbSceneId() {
        return tbSceneId;
    }

    public void setTbSceneId(int tbSceneId) {
        this.tbSceneId = tbSceneId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDtkGoodsId() {
        return dtkGoodsId;
    }

    public void setDtkGoodsId(String dtkGoodsId) {
        this.dtkGoodsId = dtkGoodsId;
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
}
