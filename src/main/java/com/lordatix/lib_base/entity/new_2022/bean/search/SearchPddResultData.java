/*
 * Pairs one page of OpenApiGoodsPdd items with totalCount. Its names differ from the JD and Taobao
 * holders (totalCount and goodsList instead of totalNum and list), so shared paging code cannot
 * read all three by the same names.
 */
package com.lordatix.lib_base.entity.new_2022.bean.search;

import com.lordatix.lib_base.entity.new_2022.bean.OpenApiGoodsPdd;
import java.util.List;

/**
 * 拼多多搜索结果: 总数和本页商品.
 */
public class SearchPddResultData {

    private int totalCount;
    private List<OpenApiGoodsPdd> goodsList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<OpenApiGoodsPdd> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OpenApiGoodsPdd> goodsList) {
        this.goodsList = goodsList;
    }
}
