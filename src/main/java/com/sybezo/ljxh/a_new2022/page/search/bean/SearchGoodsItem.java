/*
 * Pairs a goods record with an int that OpenApiGoodsListAdapter uses as the row's view type, where
 * 1004 selects a goods layout.
 */
package com.sybezo.ljxh.a_new2022.page.search.bean;

import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;

public class SearchGoodsItem {
    private int position;
    private BaseOpenApiGoods goods;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public BaseOpenApiGoods getGoods() {
        return goods;
    }

    public void setGoods(BaseOpenApiGoods goods) {
        this.goods = goods;
    }
}
