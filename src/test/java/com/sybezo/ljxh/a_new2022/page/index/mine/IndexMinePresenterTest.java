package com.sybezo.ljxh.a_new2022.page.index.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lordatix.lib_base.entity.PersonalWeChatRemindBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.MineInfoBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.SignInfoBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_common.database.table.Update_Info;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;

import io.reactivex.Flowable;
import io.reactivex.FlowableConverter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mine tab's presenter and repository against the stand-in server (MineFragment itself waits
 * for screens of other issues before it compiles; this view records what the tab would show).
 */
@RunWith(RobolectricTestRunner.class)
public class IndexMinePresenterTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logout() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    private static void login(String phone, String token) {
        UserInfoBean user = new UserInfoBean();
        user.setPhone(phone);
        user.setInvoke_token(token);
        UserInfoManager.getInstance().setUserInfo(user);
    }

    static class TabView implements IndexMineContract.View {
        MineInfoBean info;
        Throwable error;

        @Override public void getMineInfoSuccess(MineInfoBean mineInfoBean) { info = mineInfoBean; }
        @Override public void onHaveNewUpdate(Update_Info updateInfo) { }
        @Override public void onGetSignInfo(SignInfoBean signInfoBean) { }
        @Override public void onGetWeChatRemindInfo(PersonalWeChatRemindBean bean) { }
        @Override public void onSetWeChatSuccess() { }
        @Override public void showLoading(String msg) { }
        @Override public void hideLoading() { }
        @Override public void showToast(String msg) { }
        @Override public void onError(Throwable throwable) { error = throwable; }
        @Override public <T> FlowableConverter<T, Flowable<T>> bindAutoDispose() { return upstream -> upstream; }
    }

    @Test
    public void theUserAndEarningsComeFromTheServer() {
        login("13800000000", "stub-token-13800000000");
        TabView view = new TabView();
        IndexMinePresenter presenter = new IndexMinePresenter();
        presenter.attachView(view);
        presenter.loadMineInfo();
        TestServer.await(() -> view.info != null);

        assertEquals("小鲸用户", view.info.getUser_info().getNick());
        assertEquals("LJ8888", view.info.getUser_info().getInvite_code());
        assertEquals("25", view.info.getIncome_info().getWithdrawable_day());
        // the tutor's WeChat is set for this user, so the tools list offers it
        assertEquals(1, view.info.getMy_service().getWechat());
    }

    @Test
    public void anUnknownTokenGetsNoMineInfo() throws Exception {
        login("13900008888", "stub-token-unknown");
        TabView view = new TabView();
        IndexMinePresenter presenter = new IndexMinePresenter();
        presenter.attachView(view);
        presenter.loadMineInfo();
        Thread.sleep(1500);
        TestServer.await(() -> true);
        assertNull(view.info);
    }
}
