/*
 * There is only a default constructor, so visible reads false and eventId reads 0 until their
 * setters run.
 */
package com.lordatix.lib_base.entity;

/**
 * EventBus 事件: 搜索结果父页面显示/隐藏, eventId 标识发出事件的搜索页.
 */
public class SearchResultFatherVisibleChangePoster {

    private boolean visible;
    private int eventId;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
