/*
 * Presenter contract for the notification page: load data, then react once it has loaded.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.notify;

public interface ISettingNotificationAcPresenter {
  /**
   * 加载数据
   */
  void loadData();

  void onDataLoaded();
}
