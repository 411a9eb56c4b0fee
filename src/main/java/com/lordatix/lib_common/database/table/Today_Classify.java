package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * Home top category (table today_classify), also handed to HomeCategoryFragment as a Serializable
 * argument. cid -1 is the fixed "精选" tab; pageType 1 is a web page tab opening pageValue.
 */
public class Today_Classify extends DataSupport implements Serializable {

    /**
     * No serialVersionUID is declared, so the default one changes whenever the fields change.
     */
    private int cid;
    private String title;
    private String icon;
    private String app_pic;
    private int pageType;
    private String pageValue;
    private String subclass; // subcategories as JSON

    /**
     * LitePal builds loaded rows through this public no-argument constructor.
     */
    public Today_Classify() {
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * No setter; filled only when LitePal loads a row.
     */
    public String getApp_pic() {
        return app_pic;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getPageValue() {
        return pageValue;
    }

    public void setPageValue(String pageValue) {
        this.pageValue = pageValue;
    }

    public String getSubclass() {
        return subclass;
    }

    public void setSubclass(String subclass) {
        this.subclass = subclass;
    }
}
