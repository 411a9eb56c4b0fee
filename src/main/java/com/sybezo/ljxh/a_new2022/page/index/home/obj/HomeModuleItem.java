/*
 * Holds one home module entry: an int type code, a title and a checked flag.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.obj;

/**
 * 首页模块项
 */
public class HomeModuleItem {

    int moduleType;

    String moduleTitle;
    /**
     * New items start unchecked, and the getter is named getChecked rather than isChecked.
     */
    boolean checked = false;

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
