/*
 * Plain data holder for one tab. CustomTabLayout reads the title, the subtitle and the icon JSON,
 * parsing img, width and height from the last; type is only stored and returned here.
 */
package com.lordatix.lib_view.tablayout;

/**
 * 一个Tab的数据：标题、副标题（如场次状态）、类型，以及图片Tab的图片信息（JSON：img、width、height）。
 */
public class IndicatorBean {

    private String title;
    private String title2;
    private int type;
    private String iconJson;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIconJson() {
        return iconJson;
    }

    public void setIconJson(String iconJson) {
        this.iconJson = iconJson;
    }
}
