/*
 * Describes one list entry as a serializable bean, with index and detail images, an activity id,
 * an int type and a title.
 */
package com.lordatix.lib_base.entity.new_2022.bean;

import java.io.Serializable;

public class CpsMtListBean implements Serializable {


    /**
     * These three constants name type values 1, 2 and 3. Nothing here checks that type holds one
     * of them, and a fresh instance has type 0, which matches none.
     */
    public static final int ITEM_TYPE_MT = 1;
    public static final int ITEM_TYPE_ELM_WM = 2;
    public static final int ITEM_TYPE_ELM_GS = 3;

    /**
     * index_img and detail_img are separate image strings, and either may be null if never set.
     */
    private String index_img;
    private String detail_img;
    private String activityId;
    private int type;
    private String pid;
    private String rid;
    private String itemTitle;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getDetail_img() {
        return detail_img;
    }

    public void setDetail_img(String detail_img) {
        this.detail_img = detail_img;
    }

    public String getIndex_img() {
        return index_img;
    }

    public void setIndex_img(String index_img) {
        this.index_img = index_img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
}
