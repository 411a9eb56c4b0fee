/*
 * Presenter contract for the settings screen: loading its data and refreshing its reminder texts.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set;

import com.sybezo.ljxh.a_new2022.base.BasePresenter;

public interface ISettingNewAcPresenter extends BasePresenter {
    /**
     * 加载设置数据
     */
    void loadSettings();

    /**
     * 刷新提醒
     */
    void refreshRemind();
}
