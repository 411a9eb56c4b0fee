package com.sybezo.ljxh.a_new2022.page.detail.model;

import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiTbGoodsDetail;

/**
 * Mutable holder for one detail object; the field is package-visible and null until set.
 */
public class TbGoodsDetailHolder {
    OpenApiTbGoodsDetail detail;

    public OpenApiTbGoodsDetail getDetail() {
        return detail;
    }

    public void setDetail(OpenApiTbGoodsDetail detail) {
        this.detail = detail;
    }
}
