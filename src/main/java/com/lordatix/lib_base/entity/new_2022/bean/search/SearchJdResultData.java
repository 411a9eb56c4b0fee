/*
 * Pairs one page of OpenApiGoodsJd items with totalNum. The two are set separately, so list.size()
 * and totalNum need not agree, and list may be null.
 */
package com.lordatix.lib_base.entity.new_2022.bean.search;

import com.lordatix.lib_base.entity.new_2022.bean.OpenApiGoodsJd;
import java.util.List;

/**
 * 京东搜索结果: 总数和本页商品.
 */
public class SearchJdResultData {

    private int totalNum;
    private List<OpenApiGoodsJd> list;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<OpenApiGoodsJd> getList() {
        return list;
    }

    public void setList(List<OpenApiGoodsJd> list) {
        this.list = list;
    }
}
