/*
 * Holds one detail image address, set through the constructor or the setter; Serializable so
 * instances can travel in an Intent or Bundle.
 */
package com.lordatix.lib_base.entity.new_2022.bean.detail;

import java.io.Serializable;

/**
 * 商品详情图.
 */
public class DetailPic implements Serializable {

    private String img;

    public DetailPic() {
    }

    public DetailPic(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
