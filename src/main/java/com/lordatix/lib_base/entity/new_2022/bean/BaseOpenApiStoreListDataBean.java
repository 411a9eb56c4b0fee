/*
 * Wraps one page of store results with a page token, a total count and the list of stores.
 */
package com.lordatix.lib_base.entity.new_2022.bean;

import java.util.List;

public class BaseOpenApiStoreListDataBean {


    private String pageId;
    private int totalNum;
    private List<OpenApiStoreBean> list;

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

    /**
     * Returns the stored reference without copying; it is null until setList is called.
     */
    public List<OpenApiStoreBean> getList() {
        return list;
    }

    public void setList(List<OpenApiStoreBean> list) {
        this.list = list;
    }
}
