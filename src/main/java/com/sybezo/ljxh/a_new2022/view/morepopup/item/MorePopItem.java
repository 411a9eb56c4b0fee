/*
 * Holds one entry of the more popup: its label, icon drawable id, url, code and the type that
 * MorePopupWindow.onItemClick switches on to choose an action.
 */
package com.sybezo.ljxh.a_new2022.view.morepopup.item;

public class MorePopItem {
    private String title;   //标题
    private int type;       //类型,决定点击后执行的操作
    private String url;     //地址
    private int code;
    /**
     * Drawable resource id that MorePopAdapter sets as the row icon's background.
     */
    private int iconRes;    //图标

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
