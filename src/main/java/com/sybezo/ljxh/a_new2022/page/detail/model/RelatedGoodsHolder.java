package com.sybezo.ljxh.a_new2022.page.detail.model;

import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;

import java.util.List;

/**
 * Mutable holder for one list of goods; the field is package-visible and null until set.
 */
public class RelatedGoodsHolder {
   List<BaseOpenApiGoods>goods;

    public List<BaseOpenApiGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<BaseOpenApiGoods> goods) {
        this.goods = goods;
    }
}
