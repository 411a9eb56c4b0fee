/*
 * Carries one boolean, set at construction and changeable by setter.
 */
package com.lordatix.lib_base.entity;

/**
 * EventBus 事件: 搜索历史有变化, 搜索前置页刷新历史.
 */
public class SearchPreHistoryChangePoster {

    private boolean change;

    public SearchPreHistoryChangePoster(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
