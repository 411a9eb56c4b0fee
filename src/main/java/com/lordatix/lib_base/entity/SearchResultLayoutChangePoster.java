/*
 * One boolean with a default constructor, so it reads false until set.
 */
package com.lordatix.lib_base.entity;

/**
 * EventBus 事件: 搜索结果列表在网格 (gid=true) 与单列之间切换.
 */
public class SearchResultLayoutChangePoster {

    private boolean gid;

    public boolean isGid() {
        return gid;
    }

    public void setGid(boolean gid) {
        this.gid = gid;
    }
}
