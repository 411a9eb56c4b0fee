/*
 * Presenter contract for the user info page: a single call that loads and wires the page.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.userinfo;

public interface ISettingUserInfoAcPresenter {
  /**
   * 加载数据
   */
  void loadData();
}
