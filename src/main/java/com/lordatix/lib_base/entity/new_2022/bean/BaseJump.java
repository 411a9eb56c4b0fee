/*
 * Describes a navigation target: a type string that picks the destination and an optional
 * JumpValue that carries its parameters. Both classes implement Serializable, so a BaseJump
 * together with its nested JumpValue can be written out as one object graph; this works because
 * JumpValue is serializable too. Callers build one with the constructor that fits, then read
 * jump_type first and take only the JumpValue fields that type needs.
 */
package com.lordatix.lib_base.entity.new_2022.bean;

import java.io.Serializable;

/**
 * 跳转数据: jump_type 为跳转类型 (main, details, webview, search_list ...), jump_value 为参数.
 */
public class BaseJump implements Serializable {

    private String jump_type;
    private JumpValue jump_value;

    /**
     * The three constructors give an empty jump, a jump with only a type, and a jump with a type
     * and its parameters.
     */
    public BaseJump() {
    }

    /**
     * Leaves jump_value null, so callers handling a type-only jump must not assume parameters
     * exist.
     */
    public BaseJump(String jump_type) {
        this.jump_type = jump_type;
    }

    public BaseJump(String jump_type, JumpValue jump_value) {
        this.jump_type = jump_type;
        this.jump_value = jump_value;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public JumpValue getJump_value() {
        return jump_value;
    }

    public void setJump_value(JumpValue jump_value) {
        this.jump_value = jump_value;
    }

    /**
     * Holds every parameter any jump type might use; for a given jump only a subset is filled, and
     * the rest stay null or 0. It implements Serializable so that a BaseJump holding it can still
     * be serialized.
     */
    public static class JumpValue implements Serializable {

        /**
         * url and title are used together for page-style targets; title may be replaced by the
         * page title when autotitle is 1.
         */
        private String url;
        private String title;
        /**
         * hiddennavigator and mustlogin are int flags; unset means 0, so a jump that never sets
         * them has both flags off.
         */
        private int hiddennavigator;
        private int mustlogin;
        /**
         * These three ids identify goods and are the fields filled by the three-argument
         * constructor.
         */
        private String goodsid;
        private String dtkgoodsid;
        private String platform;
        /**
         * keyword, activity_id and activity_link are only set for jump types that need them and
         * are otherwise null.
         */
        private String keyword;
        private String activity_id;
        private String activity_link;
        private String desc;
        /** 1 时标题取网页标题 */
        private int autotitle;
        /** 状态栏颜色 */
        private String bgcolor;
        /** 1 时状态栏文字为白色 */
        private int textiswhite;
        /** 滑块验证结果 */
        private String sessionId;
        /**
         * sig, token and scene are held with sessionId as part of the same verification result and
         * are set separately; nothing checks that all four are present.
         */
        private String sig;
        private String token;
        private String scene;

        public JumpValue() {
        }

        /**
         * Fills only the goods fields and leaves every other parameter null or 0, which suits a
         * goods-details jump.
         */
        public JumpValue(String goodsid, String dtkgoodsid, String platform) {
            this.goodsid = goodsid;
            this.dtkgoodsid = dtkgoodsid;
            this.platform = platform;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getHiddennavigator() {
            return hiddennavigator;
        }

        public void setHiddennavigator(int hiddennavigator) {
            this.hiddennavigator = hiddennavigator;
        }

        public int getMustlogin() {
            return mustlogin;
        }

        public void setMustlogin(int mustlogin) {
            this.mustlogin = mustlogin;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getDtkgoodsid() {
            return dtkgoodsid;
        }

        public void setDtkgoodsid(String dtkgoodsid) {
            this.dtkgoodsid = dtkgoodsid;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_link() {
            return activity_link;
        }

        public void setActivity_link(String activity_link) {
            this.activity_link = activity_link;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getAutotitle() {
            return autotitle;
        }

        public void setAutotitle(int autotitle) {
            this.autotitle = autotitle;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }

        public int getTextiswhite() {
            return textiswhite;
        }

        public void setTextiswhite(int textiswhite) {
            this.textiswhite = textiswhite;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSig() {
            return sig;
        }

        public void setSig(String sig) {
            this.sig = sig;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }
    }
}
