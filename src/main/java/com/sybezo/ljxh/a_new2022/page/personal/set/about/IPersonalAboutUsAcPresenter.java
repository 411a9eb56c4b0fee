/*
 * Operations the about page asks of its presenter: binding rows and sharing.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.about;

public interface IPersonalAboutUsAcPresenter {

    void loadData();

    void share();
}
