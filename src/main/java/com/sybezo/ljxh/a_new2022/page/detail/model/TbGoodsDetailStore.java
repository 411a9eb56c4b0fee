package com.sybezo.ljxh.a_new2022.page.detail.model;

import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiTbGoodsDetail;

/**
 * Holds one detail object through a getter and a setter; it stays null until setDetail is called.
 */
public class TbGoodsDetailStore {
    private OpenApiTbGoodsDetail detail;

    public TbGoodsDetailStore() {
    }

    public OpenApiTbGoodsDetail getDetail() {
        return detail;
    }

    public void setDetail(OpenApiTbGoodsDetail detail) {
        this.detail = detail;
    }
}
