/*
 * Holds three separate lists: valid and invalid collected goods of type NormGoodsBean, and
 * recommendations of type BaseOpenApiGoods, so items cannot move between the two kinds without
 * conversion.
 */
package com.lordatix.lib_base.entity.new_2022.bean.user;

import com.lordatix.lib_base.entity.goods.NormGoodsBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;

import java.util.List;

/**
 * description: 收藏商品列表
 **/
public class CollectGoodsBean {
    /**
     * Each list stays null until its setter runs, so a reader must allow for null as well as an
     * empty list.
     */
    private List<NormGoodsBean> valid;   //有效商品
    private List<NormGoodsBean> invalid; //失效商品
    private List<BaseOpenApiGoods> recommend;//推荐商品

    public List<NormGoodsBean> getValid() {
        return valid;
    }

    public void setValid(List<NormGoodsBean> valid) {
        this.valid = valid;
    }

    public List<NormGoodsBean> getInvalid() {
        return invalid;
    }

    public void setInvalid(List<NormGoodsBean> invalid) {
        this.invalid = invalid;
    }

    public List<BaseOpenApiGoods> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<BaseOpenApiGoods> recommend) {
        this.recommend = recommend;
    }
}
