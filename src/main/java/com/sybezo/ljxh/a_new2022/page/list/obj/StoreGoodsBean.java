/*
 * Wraps either one store or one goods item so that a single list can hold a store header followed
 * by goods; the constructor used sets the type to MODULE_STORE or MODULE_GOODS and fills only the
 * matching field, leaving the other null.
 */
package com.sybezo.ljxh.a_new2022.page.list.obj;

import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.OpenApiStoreBean;

import java.io.Serializable;

public class StoreGoodsBean implements Serializable {
    public static final int MODULE_STORE = 1;
    public static final int MODULE_GOODS = 2;
    private OpenApiStoreBean storeBean;
    private BaseOpenApiGoods goodsBean;
    /**
     * Set only by the constructor unless setType is called; the bean setters never change it.
     */
    private int type;

    public StoreGoodsBean(OpenApiStoreBean storeBean) {
        this.type = MODULE_STORE;
        this.storeBean = storeBean;
    }

    public StoreGoodsBean(BaseOpenApiGoods goodsBean) {
        this.type = MODULE_GOODS;
        this.goodsBean = goodsBean;
    }

    public BaseOpenApiGoods getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(BaseOpenApiGoods goodsBean) {
        this.goodsBean = goodsBean;
    }

    public OpenApiStoreBean getStoreBean() {
        return storeBean;
    }

    public void setStoreBean(OpenApiStoreBean storeBean) {
        this.storeBean = storeBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
