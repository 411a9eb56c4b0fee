/*
 * Carries one string tag, set at construction. Nothing checks its value, so receivers must match
 * it exactly.
 */
package com.lordatix.lib_base.entity;

/**
 * EventBus 事件: 当前显示的搜索结果平台页 (淘宝 / 京东 / 拼多多).
 */
public class SearchResultFgVisibleChangePoster {

    private String currentFgTag;

    public SearchResultFgVisibleChangePoster(String currentFgTag) {
        this.currentFgTag = currentFgTag;
    }

    public String getCurrentFgTag() {
        return currentFgTag;
    }

    public void setCurrentFgTag(String currentFgTag) {
        this.currentFgTag = currentFgTag;
    }
}
