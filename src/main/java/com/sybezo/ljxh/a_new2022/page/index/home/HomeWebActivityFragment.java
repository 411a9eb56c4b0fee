/*
 * Home web tab that uses EasyWebFragment with no changes.
 */
package com.sybezo.ljxh.a_new2022.page.index.home;

import com.sybezo.ljxh.a_new2022.page.web.EasyWebFragment;

public class HomeWebActivityFragment extends EasyWebFragment {
}
