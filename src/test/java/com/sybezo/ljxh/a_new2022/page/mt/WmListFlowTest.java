/*
 * Runs the takeaway list presenter and detail presenter against the TestServer, using a plain
 * recording object in place of their views. The list is refreshed and then asked for its next
 * page. The first item's activity id and title then go to the detail presenter while a user with
 * authorisation info is stored, and the resulting link and share text are checked. Every wait
 * polls a field that one of the recording object's callbacks fills in.
 */
package com.sybezo.ljxh.a_new2022.page.mt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_base.mvp.BaseView;
import com.sybezo.ljxh.GuideApplication;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.mt.contract.WmDetailAcContract;
import com.sybezo.ljxh.a_new2022.page.mt.contract.WmListAcContract;
import com.sybezo.ljxh.a_new2022.page.mt.entity.MtListItem;
import com.sybezo.ljxh.a_new2022.page.mt.presenter.WmDetailPresenter;
import com.sybezo.ljxh.a_new2022.page.mt.presenter.WmListPresenter;

import io.reactivex.Flowable;
import io.reactivex.FlowableConverter;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The takeaway list and the conversion of one of its activities, through the app's presenters and
 * repositories against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WmListFlowTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * One object serves as the view for both presenters; each callback only stores its argument or
     * sets error. bindAutoDispose passes the stream through unchanged, so no lifecycle ends a
     * request early.
     */
    static class Recorder implements WmListAcContract.View, WmDetailAcContract.View {
        List<MtListItem> list;
        List<MtListItem> appended;
        ConvertTbActivity activity;
        boolean error;

        @Override public void showLoading(String msg) { }
        @Override public void hideLoading() { }
        @Override public void showToast(String msg) { }
        @Override public void onError(Throwable throwable) { error = true; }
        @Override public <T> FlowableConverter<T, Flowable<T>> bindAutoDispose() { return upstream -> upstream; }
        @Override public void showErrorMessage(String msg) { }
        @Override public void showList(List<MtListItem> items) { list = items; }
        @Override public void showEmpty() { }
        @Override public void appendList(List<MtListItem> items) { appended = items; }
        @Override public void showActivity(ConvertTbActivity data) { activity = data; }
    }

    @Test
    public void theListLoadsAndAnItemConvertsToItsLink() {
        Recorder view = new Recorder();
        WmListPresenter list = new WmListPresenter();
        list.attachView(view);
        // refresh reports through showList and loadMore through appendList, so the two fields tell
        // the pages apart.
        list.refresh(GuideApplication.getAppContext());
        TestServer.await(() -> view.list != null);
        // Two activities, the first shown as an ordinary item row.
        assertEquals(2, view.list.size());
        assertEquals("饿了么外卖红包", view.list.get(0).getBean().getItemTitle());
        assertEquals(MtListItem.TYPE_ITEM, view.list.get(0).getItemType());

        // the next page: the server's two activities all came on page 1
        list.loadMore(GuideApplication.getAppContext());
        TestServer.await(() -> view.appended != null);
        // appended stays null until appendList runs; an empty list rather than null means the
        // second page was answered with nothing.
        assertTrue(view.appended.isEmpty());

        // converting an activity needs the user's Taobao authorisation
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        user.setInvoke_token("stub-token-13800000000");
        user.setIs_authorized(1);
        UserInfoBean.AuthInfo auth = new UserInfoBean.AuthInfo();
        auth.setTb_auth_id("auth-1");
        auth.setTb_pid("mm_1_2_3");
        user.setAuth_info(auth);
        // Set before the detail presenter is created, and cleared in finally so a failed assertion
        // cannot leave the user stored for other tests.
        UserInfoManager.getInstance().setUserInfo(user);
        try {
            WmDetailPresenter detail = new WmDetailPresenter();
            detail.attachView(view);
            detail.loadActivity(view.list.get(0).getBean().getActivityId(), view.list.get(0).getBean().getItemTitle());
            // Waits for either outcome, so a failed conversion ends the wait through onError
            // instead of timing out, and assertFalse reports it.
            TestServer.await(() -> view.activity != null || view.error);
            assertFalse(view.error);
            assertNotNull(view.activity.getLink());
            // The link doubles as the failure message, so a bad result shows what came back.
            assertTrue(view.activity.getLink(), view.activity.getLink().length() > 0);
            // the share text carries the activity's title once
            assertTrue(view.activity.getNewTpwd(), view.activity.getNewTpwd().endsWith(":/ 饿了么外卖红包"));
        } finally {
            UserInfoManager.getInstance().clearUserInfo();
        }
    }
}
