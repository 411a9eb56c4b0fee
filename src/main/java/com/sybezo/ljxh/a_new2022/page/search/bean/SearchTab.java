/*
 * Holds a search tab's display name and an int type, with three fixed platform labels given as
 * constants.
 */
package com.sybezo.ljxh.a_new2022.page.search.bean;

public class SearchTab {
    /**
     * The labels are plain text; the constructor does not check name against them.
     */
    public static final String TAOBAO = "淘宝";
    public static final String JD = "京东";
    public static final String PINDUODUO = "拼多多";

    private String name;
    private int type;

    public SearchTab(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
