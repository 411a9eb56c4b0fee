package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.account_safe;

/**
 * Presenter contract. initData() runs once after the views are bound. refresh() runs on each
 * resume and on event code 10005.
 */
public interface ISettingAccountSafeAcPresenter {
    void initData();

    void refresh();
}
