/*
 * Plain holder for two ad lists, one for the top and one for the bottom, with getters and setters
 * and no checks.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.obj;

import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;

import java.util.List;

public class HomeAdGroup {
    /**
     * Both lists stay null until a setter runs.
     */
    List<BasePhpAdBean> topAdList;
    List<BasePhpAdBean> bottomAdList;

    public List<BasePhpAdBean> getTopAdList() {
        return topAdList;
    }

    public void setTopAdList(List<BasePhpAdBean> topAdList) {
        this.topAdList = topAdList;
    }

    public List<BasePhpAdBean> getBottomAdList() {
        return bottomAdList;
    }

    public void setBottomAdList(List<BasePhpAdBean> bottomAdList) {
        this.bottomAdList = bottomAdList;
    }
}
