/*
 * Pairs a priority with a style name. The only constructor requires both values, and no range is
 * enforced on priority. Both fields stay mutable through their setters.
 */
package com.lordatix.lib_base.entity;

/**
 * 等待显示的弹窗: priority 越大越先显示, style 为弹窗类型 (DialogManager 的 STYLE_*).
 */
public class DialogDisplayerBean {

    private int priority;
    private String style;

    public DialogDisplayerBean(int priority, String style) {
        this.priority = priority;
        this.style = style;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
