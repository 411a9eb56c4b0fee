/*
 * Holds one row of the collect list: a type string, which chooses the adapter's row layout, plus
 * the goods data that row needs. The adapter reads openApiGoods for recommendation rows.
 */
package com.sybezo.ljxh.a_new2022.page.personal.collect_goods.model;

import com.lordatix.lib_base.entity.goods.NormGoodsBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;

public class CollectItem {
    /**
     * Valid and invalid map to the goods row, and the other three map to the empty notice,
     * recommendation item and recommendation title rows.
     */
    public static final String TYPE_VALID = "type_valid";
    public static final String TYPE_INVALID = "type_invalid";
    public static final String TYPE_COLLECT_EMPTY = "type_collect_empty";
    public static final String TYPE_RECOMMEND = "type_recommend";
    public static final String TYPE_RECOMMEND_TITLE = "type_recommend_title";

    /**
     * Has no default, so it must be set before the item reaches the adapter.
     */
    private String type;
    private int index;
    private int count;
    private NormGoodsBean normGoods;
    private BaseOpenApiGoods openApiGoods;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public NormGoodsBean getNormGoods() {
        return normGoods;
    }

    public void setNormGoods(NormGoodsBean normGoods) {
        this.normGoods = normGoods;
    }

    public BaseOpenApiGoods getOpenApiGoods() {
        return openApiGoods;
    }

    public void setOpenApiGoods(BaseOpenApiGoods openApiGoods) {
        this.openApiGoods = openApiGoods;
    }
}
