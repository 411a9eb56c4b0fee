/*
 * Reuses the parent image-detail holder unchanged and only adds setPicsVisible, which forwards the
 * flag to the parent's setContainerVisible.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb;

import android.app.Activity;
import android.view.View;

import com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.jd.GoodsDetailJdPicDetailHolder;

/**
 * 淘宝商品详情--图文详情图片条目VH：与京东/拼多多共用同一布局和加载逻辑（宽度铺满、只加载一次），
 * 展开/收起由图文标题的箭头控制
 */
public class GoodsDetailTbPicDetailHolder extends GoodsDetailJdPicDetailHolder {

    public GoodsDetailTbPicDetailHolder(View itemView, Activity activity) {
        super(itemView, activity);
    }

    public void setPicsVisible(boolean visible) {
        setContainerVisible(visible);
    }
}
