/*
 * Holds the data for one tab of the index-page indicator: a title, an optional subtitle bubble
 * with its colours, the normal and selected icons, text colours, icon size flags and a jump type
 * and value. The icons come either as resource ids or as image URLs. Each constructor fills a
 * different subset of fields, and any field it skips keeps its Java default.
 * RecIndexIndicatorAdapter reads these fields through the getters when it binds a row, and
 * isCurrent decides which icon and which title colour are shown.
 */
package com.sybezo.ljxh.a_new2022.page.index;

import java.io.Serializable;
import java.util.List;

public class IndexIndicatorBean implements Serializable {
    String tabTitle;
    String tabSubTitle;
    /**
     * Subtitle colours are passed to Color.parseColor by the adapter; a null or unparsable value
     * leaves the text colour unchanged and gives the bubble a red fill.
     */
    String tabSubTitleColor;
    String tabSubTitleBgColor;
    /**
     * Icon URLs are used only while isResId is false and the URL is non-empty; otherwise the
     * adapter shows the matching resource id.
     */
    String tabIconUrl;
    String tabIconUrlSelected;
    String tabTvColor;
    String tabTvColorSelected;
    /**
     * Resource ids are 0 unless the resource constructor or a setter sets them, and the adapter
     * also falls back to them when a URL is empty.
     */
    int tabIconResId;
    int tabIconResIdSelected;
    boolean isResId; // true-加载本地资源  false-加载网络资源
    boolean isCurrent; // 是否选中
    boolean isBigIcon; // 是否是大icon
    /**
     * Width and height are stored as given by the URL constructors; nothing in this class derives
     * them.
     */
    int width;
    int height;
    /**
     * The colour lists are set only by the second URL constructor or the setters, and stay null
     * otherwise.
     */
    List<String> tvColorNorList; // 文字颜色平缓色
    List<String> tvColorSelectedList; // 选中的文字平缓色
    /**
     * Every parameterised constructor sets the jump pair, so a tab built by any of them carries
     * its own target.
     */
    int jumpType;
    String jumpValue;

    /**
     * Leaves every string and list null, every int 0 and every flag false, so the adapter would
     * fall back to resource id 0 for both icons.
     */
    public IndexIndicatorBean() {

    }

    /**
     * Builds a URL-icon tab with single title colours; isResId keeps its default false and the
     * colour lists stay null.
     */
    public IndexIndicatorBean(String tabTitle,
                              String tabTvColor, String tabTvColorSelected,
                              String tabIconUrl, String tabIconUrlSelected,
                              int width, int height,
                              int jumpType, String jumpValue) {
        this.tabTitle = tabTitle;
        this.tabIconUrl = tabIconUrl;
        this.tabIconUrlSelected = tabIconUrlSelected;
        this.tabTvColor = tabTvColor;
        this.tabTvColorSelected = tabTvColorSelected;
        this.width = width;
        this.height = height;
        this.jumpType = jumpType;
        this.jumpValue = jumpValue;
    }

    /**
     * Builds a URL-icon tab with colour lists instead of single colours, so tabTvColor and
     * tabTvColorSelected stay null and the adapter uses its default title colours.
     */
    public IndexIndicatorBean(String tabTitle,
                              String tabIconUrl, String tabIconUrlSelected,
                              int width, int height,
                              List<String> tvColorNorList, List<String> tvColorSelectedList,
                              int jumpType, String jumpValue) {
        this.tabTitle = tabTitle;
        this.tabIconUrl = tabIconUrl;
        this.tabIconUrlSelected = tabIconUrlSelected;
        this.width = width;
        this.height = height;
        this.tvColorNorList = tvColorNorList;
        this.tvColorSelectedList = tvColorSelectedList;
        // Set explicitly, so this path always loads icons by URL unless a URL is empty.
        isResId = false;
        this.jumpType = jumpType;
        this.jumpValue = jumpValue;
    }

    /**
     * Builds a resource-icon tab; with isResId true the adapter ignores any URL, and with null
     * text colours it uses the default title colours.
     */
    public IndexIndicatorBean(String tabTitle, int tabIconResId, int tabIconResIdSelected,
                              int jumpType, String jumpValue) {
        this.tabTitle = tabTitle;
        this.tabIconResId = tabIconResId;
        this.tabIconResIdSelected = tabIconResIdSelected;
        this.isResId = true;
        this.jumpType = jumpType;
        this.jumpValue = jumpValue;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String getTabIconUrl() {
        return tabIconUrl;
    }

    public void setTabIconUrl(String tabIconUrl) {
        this.tabIconUrl = tabIconUrl;
    }

    public String getTabIconUrlSelected() {
        return tabIconUrlSelected;
    }

    public void setTabIconUrlSelected(String tabIconUrlSelected) {
        this.tabIconUrlSelected = tabIconUrlSelected;
    }

    public int getTabIconResId() {
        return tabIconResId;
    }

    public void setTabIconResId(int tabIconResId) {
        this.tabIconResId = tabIconResId;
    }

    public int getTabIconResIdSelected() {
        return tabIconResIdSelected;
    }

    public void setTabIconResIdSelected(int tabIconResIdSelected) {
        this.tabIconResIdSelected = tabIconResIdSelected;
    }

    public boolean isResId() {
        return isResId;
    }

    /**
     * The setter drops the "is" prefix but writes the same isResId flag that the getter reads.
     */
    public void setResId(boolean resId) {
        isResId = resId;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    /**
     * The adapter reads this flag only at bind time, so after changing it the caller must refresh
     * the adapter, for example through setTabs.
     */
    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public String getTabTvColor() {
        return tabTvColor;
    }

    public void setTabTvColor(String tabTvColor) {
        this.tabTvColor = tabTvColor;
    }

    public String getTabTvColorSelected() {
        return tabTvColorSelected;
    }

    public void setTabTvColorSelected(String tabTvColorSelected) {
        this.tabTvColorSelected = tabTvColorSelected;
    }

    public String getTabSubTitle() {
        return tabSubTitle;
    }

    public void setTabSubTitle(String tabSubTitle) {
        this.tabSubTitle = tabSubTitle;
    }

    public String getTabSubTitleColor() {
        return tabSubTitleColor;
    }

    public void setTabSubTitleColor(String tabSubTitleColor) {
        this.tabSubTitleColor = tabSubTitleColor;
    }

    public String getTabSubTitleBgColor() {
        return tabSubTitleBgColor;
    }

    public void setTabSubTitleBgColor(String tabSubTitleBgColor) {
        this.tabSubTitleBgColor = tabSubTitleBgColor;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isBigIcon() {
        return isBigIcon;
    }

    /**
     * When true, the adapter sizes both icons at 50dp instead of 29dp.
     */
    public void setBigIcon(boolean bigIcon) {
        isBigIcon = bigIcon;
    }

    /**
     * Returns the stored list itself, so changes through it reach this bean.
     */
    public List<String> getTvColorNorList() {
        return tvColorNorList;
    }

    public void setTvColorNorList(List<String> tvColorNorList) {
        this.tvColorNorList = tvColorNorList;
    }

    public List<String> getTvColorSelectedList() {
        return tvColorSelectedList;
    }

    public void setTvColorSelectedList(List<String> tvColorSelectedList) {
        this.tvColorSelectedList = tvColorSelectedList;
    }
}
