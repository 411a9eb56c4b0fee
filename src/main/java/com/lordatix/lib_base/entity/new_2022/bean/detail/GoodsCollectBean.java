/*
 * Carries one int collect flag; as an int it defaults to 0, so an instance whose flag was never
 * set reads as not collected under the 1/0 convention.
 */
package com.lordatix.lib_base.entity.new_2022.bean.detail;

import java.io.Serializable;

/**
 * 商品是否被收藏的bean
 *
 */
public class GoodsCollectBean implements Serializable {

    /**
     * 是否收藏，1收藏，0未收藏
     */
    int is_collect;

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
