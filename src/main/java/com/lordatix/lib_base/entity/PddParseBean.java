/*
 * Nested holders that mirror the link-conversion result in two branches. The goods branch holds a
 * list of PromotionUrlListBean, and the resource branch holds a single one. Both branches reuse
 * the same link bean, which offers a schema_url and a mobile_url.
 */
package com.lordatix.lib_base.entity;

import java.util.List;

/**
 * 拼多多转链结果: 商品推广链接列表或活动页链接.
 */
public class PddParseBean {

    /**
     * Either top-level branch may be null when the data only fills the other, so callers must
     * check before descending.
     */
    private GoodsPromotionUrlGenerateResponse goods_promotion_url_generate_response;
    private ResourceUrlResponse resource_url_response;

    public GoodsPromotionUrlGenerateResponse getGoods_promotion_url_generate_response() {
        return goods_promotion_url_generate_response;
    }

    public void setGoods_promotion_url_generate_response(GoodsPromotionUrlGenerateResponse goods_promotion_url_generate_response) {
        this.goods_promotion_url_generate_response = goods_promotion_url_generate_response;
    }

    public ResourceUrlResponse getResource_url_response() {
        return resource_url_response;
    }

    public void setResource_url_response(ResourceUrlResponse resource_url_response) {
        this.resource_url_response = resource_url_response;
    }

    public static class GoodsPromotionUrlGenerateResponse {

        /**
         * This list may be null or empty, so reading the first entry needs a size check.
         */
        private List<PromotionUrlListBean> goods_promotion_url_list;

        public List<PromotionUrlListBean> getGoods_promotion_url_list() {
            return goods_promotion_url_list;
        }

        public void setGoods_promotion_url_list(List<PromotionUrlListBean> goods_promotion_url_list) {
            this.goods_promotion_url_list = goods_promotion_url_list;
        }
    }

    public static class ResourceUrlResponse {

        /**
         * Despite its name, this field holds one PromotionUrlListBean, not a list.
         */
        private PromotionUrlListBean single_url_list;

        public PromotionUrlListBean getSingle_url_list() {
            return single_url_list;
        }

        public void setSingle_url_list(PromotionUrlListBean single_url_list) {
            this.single_url_list = single_url_list;
        }
    }

    public static class PromotionUrlListBean {

        /**
         * Each entry carries two link strings, and either may be absent.
         */
        private String schema_url;
        private String mobile_url;

        public String getSchema_url() {
            return schema_url;
        }

        public void setSchema_url(String schema_url) {
            this.schema_url = schema_url;
        }

        public String getMobile_url() {
            return mobile_url;
        }

        public void setMobile_url(String mobile_url) {
            this.mobile_url = mobile_url;
        }
    }
}
