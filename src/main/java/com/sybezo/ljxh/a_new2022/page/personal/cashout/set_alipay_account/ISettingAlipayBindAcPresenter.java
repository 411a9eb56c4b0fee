/*
 * Presenter contract for the Alipay binding screen, adding a one-time init step.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.set_alipay_account;

import com.sybezo.ljxh.a_new2022.base.BasePresenter;

public interface ISettingAlipayBindAcPresenter extends BasePresenter {
    void init();
}
