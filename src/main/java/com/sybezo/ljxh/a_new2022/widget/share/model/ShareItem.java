/*
 * Holds one share option as a plain mutable bean. The grid shows title and iconRes, and the popup
 * passes the whole item to ShareHandler. The default set fills title, iconRes, actionType, flag
 * and source; url, description and content stay null there unless a caller sets them.
 */
package com.sybezo.ljxh.a_new2022.widget.share.model;

/**
 * 分享选项
 */
public class ShareItem {
    private String title;
    private int iconRes;
    /**
     * Numbered 1 to 4 in the default set, and 0 if never set.
     */
    private int actionType;
    private String source;
    private int flag;

    private String url;
    private String description;

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }


    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
