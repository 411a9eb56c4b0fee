/*
 * Wraps one page of goods results: a page token, a total count, a scroll flag and the item list.
 */
package com.lordatix.lib_base.entity.new_2022.bean;

import java.util.List;

public class BaseOpenApiGoodsListDataBean {
    private String pageId;
    private int totalNum;
    private boolean goScroll;
    private List<BaseOpenApiGoods> list;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public boolean getGoScroll() {
        return goScroll;
    }

    public void setGoScroll(boolean goScroll) {
        this.goScroll = goScroll;
    }

    /**
     * Returns the stored list itself rather than a copy, so callers that modify it change this
     * bean's contents; the result is null if the list was never set.
     */
    public List<BaseOpenApiGoods> getList() {
        return list;
    }

    public void setList(List<BaseOpenApiGoods> list) {
        this.list = list;
    }
}
