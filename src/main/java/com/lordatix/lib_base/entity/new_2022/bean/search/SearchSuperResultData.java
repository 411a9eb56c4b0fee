/*
 * Pairs one page of BaseOpenApiGoods items with totalNum. Its field names match
 * SearchJdResultData, but the element type differs, so the two holders are not interchangeable.
 */
package com.lordatix.lib_base.entity.new_2022.bean.search;

import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import java.util.List;

/**
 * 淘宝超级搜索结果: 总数和本页商品.
 */
public class SearchSuperResultData {

    private int totalNum;
    private List<BaseOpenApiGoods> list;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<BaseOpenApiGoods> getList() {
        return list;
    }

    public void setList(List<BaseOpenApiGoods> list) {
        this.list = list;
    }
}
