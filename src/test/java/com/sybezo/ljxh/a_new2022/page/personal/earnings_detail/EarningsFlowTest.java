/*
 * Logs in through TestServer and opens the earnings pages through PageNavigator or their own
 * intent builders. It checks the figures each page shows against the server's API answers, fetched
 * directly through ExPhpApiHelper, and against the other pages. The helper next() takes the intent
 * a click started, checks its target class and builds that activity. The result is that each tap
 * leads on to the next page. figures() reads six numbers in a fixed order (all, own, fans, each as
 * a count then an earning), and the cross-checks compare pages and rows through that list. Tests
 * that log in clear the user at their end, since this class has no @After.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail;

import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_detail_child_fragment.EarningsDetailByTypeFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.StubCodes;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.index.mine.MineFragment;
import com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout.EarningsWithdrawActivity;
import com.sybezo.ljxh.a_new2022.page.personal.cashout.set_alipay_account.SettingAlipayBindActivity;
import com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout.OtherEarningsWithDrawFragment;
import com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout.TaoEarningsWithDrawFragment;
import com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout_record.EarningsWithdrawListActivity;
import com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout_record.cashout_record_detail.WithDrawOrderDetailsActivity;
import com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_history.EarningsHistoryActivity;
import com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_sub_details.EarningsSubDetailsActivity;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsDetail;
import com.lordatix.lib_base.entity.ProxyEarningsHistory;
import com.lordatix.lib_base.entity.new_2022.bean.mine.ProxyEarningsWithdrawListEntity;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.edittext.VerificationCodeView;
import com.lordatix.lib_view.dialog.VerificationCodeDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EarningsFlowTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns. Each page a test opens therefore
        // has to be taken from its source exactly once, in the order the clicks happened.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    @Test
    public void earningsDetail_showsServerTotalsAndPeriods_opensSubDetailsAndHistory() {
        // Logs in with a phone that has orders, settlements and withdrawals in the server's data.
        TestServer.logIn("13800000000", null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.goEarningsDetail(host);
        EarningsDetailActivity page = next(host, EarningsDetailActivity.class);

        // 收益总览：本月预估 = 数据中本月订单的预估之和，累计结算 = 结算记录之和
        TestServer.await(() -> text(page, R.id.tv_proxy_details_this_month).length() > 0);
        // The total is fetched directly from the API. The page's settled sum must equal it after
        // the same PriceUtil.formatPrice formatting.
        BaseResult<?> total = ExPhpApiHelper.INSTANCE.getEarningsDetailTotal().blockingFirst();
        assertEquals(0, total.getCode());
        assertEquals(PriceUtil.formatPrice(((ProxyEarningsDetail) total.getData()).getTotalSettled()), text(page, R.id.tv_proxy_details_sum));
        assertFalse(text(page, R.id.tv_proxy_details_this_month).isEmpty());

        // 分类：今日 与 昨日 两页的数字来自服务器各自的统计
        List<Fragment> tabs = tabs(page);
        // Today's tab and yesterday's are taken by their position in the fragment manager's list.
        Fragment today = tabs.get(0);
        Fragment yesterday = tabs.get(1);
        // until the answer arrives a tab may show its loading skeleton in place of the figures
        TestServer.await(() -> orderNum(today).length() > 0 && orderNum(yesterday).length() > 0);
        // Today shows 3 orders with 16.24 estimated, and yesterday 4 orders, per the server's
        // data.
        assertEquals("3", ((TextView) today.getView().findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("16.24", ((TextView) today.getView().findViewById(R.id.tv_pre_earning)).getText().toString());
        assertEquals("4", ((TextView) yesterday.getView().findViewById(R.id.tv_order_num)).getText().toString());
        // 每页的全部、自购、粉丝的订单数和预估收益与各自的明细一致，全部 = 自购 + 粉丝
        for (Fragment tab : tabs) {
            // Each tab's cross-check waits until that tab shows its figures.
            TestServer.await(() -> orderNum(tab).length() > 0);
            assertAgreesWithDetails(page, tab.getView());
        }

        // 订单明细和历史记录
        today.getView().findViewById(R.id.tv_details_pre).performClick();
        // The sub-details of today's tab list 4 channels.
        EarningsSubDetailsActivity sub = next(page, EarningsSubDetailsActivity.class);
        RecyclerView channels = sub.findViewById(R.id.recycerview);
        TestServer.await(() -> channels.getAdapter().getItemCount() == 4);
        // Today's sub-details carry a day time string, yesterday's the day before, and the month
        // tab's a month alone.
        assertEquals("2026-12-12", text(sub, R.id.tv_time));
        // 每页的明细是该页自己的时段：昨日为前一天（数据中四单），本月为这个月
        yesterday.getView().findViewById(R.id.tv_details_pre).performClick();
        EarningsSubDetailsActivity yesterdaySub = next(page, EarningsSubDetailsActivity.class);
        // Yesterday's sub-details show 4 own orders.
        assertEquals("2026-12-11", text(yesterdaySub, R.id.tv_time));
        TestServer.await(() -> text(yesterdaySub, R.id.tv_own_order_num).length() > 0);
        assertEquals("4", text(yesterdaySub, R.id.tv_own_order_num));
        Fragment month = tabs.get(2);
        TestServer.await(() -> orderNum(month).length() > 0);
        // The month tab's fans button must also open a sub-detail for the month.
        month.getView().findViewById(R.id.tv_details_fans_pre).performClick();
        assertEquals("2026-12", text(next(page, EarningsSubDetailsActivity.class), R.id.tv_time));

        today.getView().findViewById(R.id.tv_more_data).performClick();
        EarningsHistoryActivity history = next(page, EarningsHistoryActivity.class);
        RecyclerView days = history.findViewById(R.id.recycerview);
        // The history lists at least 12 days.
        TestServer.await(() -> days.getAdapter().getItemCount() >= 12);
        // 历史记录：今日、昨日两行与其分页一致，本月各行之和即本月
        BaseQuickAdapter rows = (BaseQuickAdapter) days.getAdapter();
        // Sums the estimated earnings of every history row in the month tab's month. The total
        // must equal the month tab's figure once both go through formatPrice.
        double monthIncome = 0;
        for (int i = 0; i < rows.getData().size(); i++) {
            String date = ((ProxyEarningsHistory) rows.getItem(i)).getDate();
            // Each row is bound to a fresh holder, because rows off-screen have no view to read.
            RecyclerView.ViewHolder row = rows.createViewHolder(days, rows.getItemViewType(i));
            rows.bindViewHolder(row, i);
            // Only the two rows for today and yesterday are compared with their tabs. The row's
            // date doubles as the assertion message.
            if (date.equals("2026-12-12") || date.equals("2026-12-11")) {
                assertEquals(date, figures((date.equals("2026-12-12") ? today : yesterday).getView()), figures(row.itemView));
            }
            monthIncome += date.startsWith("2026-12") ? PriceUtil.parseDouble(text(row.itemView, R.id.tv_pre_earning)) : 0;
        }
        assertEquals(PriceUtil.formatPrice(monthIncome), text(month.getView(), R.id.tv_pre_earning));

        // 我的 tab：今日、昨日、本月预估与收益明细各页一致
        AppCompatActivity index = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // MineFragment is hosted in a bare AppCompatActivity. A non-empty invite code marks the
        // moment its answers are in.
        index.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow();
        View mine = index.getSupportFragmentManager().getFragments().get(0).getView();
        TestServer.await(() -> mine.findViewById(R.id.tv_invite_code) != null && text(mine, R.id.tv_invite_code).length() > 0);
        // Index 1 of figures() is the tab's total estimated earning, which the mine tab must show
        // unchanged.
        assertEquals(figures(today.getView()).get(1), text(mine, R.id.tv_today_predict));
        assertEquals(figures(yesterday.getView()).get(1), text(mine, R.id.tv_last_day_predict));
        assertEquals(figures(month.getView()).get(1), text(mine, R.id.tv_month_predict));
    }

    /** 新用户没有订单、结算和提现：各处数字为 0，历史和提现记录为空 */
    @Test
    public void aNewUserSeesNoEarningsHistoryOrWithdrawals() {
        // This phone has no orders, settlements or withdrawals.
        TestServer.logIn("15820261147", "LJ0001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.goEarningsDetail(host);
        EarningsDetailActivity page = next(host, EarningsDetailActivity.class);
        // The header sums read "0", which cannot be told from the loaded state by waiting for
        // text. The test therefore waits for TestServer.awaitAnswers before reading them.
        TestServer.awaitAnswers();
        assertEquals(Arrays.asList("0", "0", "0"), Arrays.asList(text(page, R.id.tv_proxy_details_sum), text(page, R.id.tv_proxy_details_this_month), text(page, R.id.tv_proxy_details_last_month)));
        List<Fragment> tabs = tabs(page);
        for (Fragment tab : tabs) {
            TestServer.await(() -> orderNum(tab).length() > 0);
            // Every tab shows zero for all six figures.
            assertEquals(Arrays.asList("0", "0", "0", "0", "0", "0"), figures(tab.getView()));
        }
        tabs.get(0).getView().findViewById(R.id.tv_more_data).performClick();
        EarningsHistoryActivity history = next(page, EarningsHistoryActivity.class);
        // An empty history shows the "暂无数据" status text in place of rows.
        TestServer.await(() -> "暂无数据".equals(text(history, R.id.view_load_status_text)));

        AppCompatActivity index = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        index.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow();
        View mine = index.getSupportFragmentManager().getFragments().get(0).getView();
        TestServer.await(() -> mine.findViewById(R.id.tv_invite_code) != null && text(mine, R.id.tv_invite_code).length() > 0);
        assertEquals(Arrays.asList("0", "0", "0"), Arrays.asList(text(mine, R.id.tv_today_predict), text(mine, R.id.tv_last_day_predict), text(mine, R.id.tv_month_predict)));

        // Tab 0 of the withdrawal records is opened straight from its intent builder.
        EarningsWithdrawListActivity records = open(EarningsWithdrawListActivity.class, EarningsWithdrawListActivity.createIntentForTab(host, 0));
        TestServer.await(() -> "暂无数据".equals(text(records, R.id.view_load_status_text)));
        TestServer.awaitAnswers(); // the total comes in its own answer
        assertEquals("¥0", text(records, R.id.tv_withdraw_total));
        // Clears the logged-in user so that no later test inherits it.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** 今日、昨日、本月三页（同一管理器里可能还有别的 fragment，如 Glide 的） */
    private static List<Fragment> tabs(EarningsDetailActivity page) {
        // Keeps only the tabs, in the fragment manager's order: today, yesterday, then month.
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EarningsDetailByTypeFragment) {
                tabs.add(fragment);
            }
        }
        return tabs;
    }

    /**
     * The order sets the indices: 0 and 1 are all, 2 and 3 are own, 4 and 5 are fans.
     */
    private static final int[] FIGURES = {R.id.tv_order_num, R.id.tv_pre_earning, R.id.tv_own_order_num, R.id.tv_own_pre_earning, R.id.tv_fans_order_num, R.id.tv_fans_pre_earning};

    /** 一页（或历史记录的一行）的数字：全部、自购、粉丝各自的订单数和预估收益 */
    private static List<String> figures(View view) {
        List<String> out = new ArrayList<>();
        for (int id : FIGURES) {
            out.add(text(view, id));
        }
        return out;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** 点开一页的三个明细（全部、自购、粉丝），各自的订单数和预估收益即页上的数字 */
    private static void assertAgreesWithDetails(EarningsDetailActivity page, View tab) {
        List<String> shown = figures(tab);
        // The all order count must equal own plus fans exactly.
        assertEquals(PriceUtil.parseNumber(shown.get(0)), PriceUtil.parseNumber(shown.get(2)) + PriceUtil.parseNumber(shown.get(4)));
        // The earnings are compared within 0.001, since they are parsed as doubles.
        assertEquals(PriceUtil.parseDouble(shown.get(1)), PriceUtil.parseDouble(shown.get(3)) + PriceUtil.parseDouble(shown.get(5)), 0.001);
        // Pressing the i-th button opens the sub-details for one group, which must match figures
        // i×2 and i×2+1. For example, i = 1 (own) is compared with indices 2 and 3. Each sub page
        // shows its group's count and earning in its own-order views, whichever button opened it.
        int[] buttons = {R.id.tv_details_pre, R.id.tv_details_own_pre, R.id.tv_details_fans_pre};
        for (int i = 0; i < buttons.length; i++) {
            tab.findViewById(buttons[i]).performClick();
            EarningsSubDetailsActivity sub = next(page, EarningsSubDetailsActivity.class);
            TestServer.await(() -> text(sub, R.id.tv_own_order_num).length() > 0);
            // The sub page's time string is the assertion message, naming the period that failed.
            assertEquals(text(sub, R.id.tv_time), shown.subList(2 * i, 2 * i + 2), Arrays.asList(text(sub, R.id.tv_own_order_num), text(sub, R.id.tv_own_pre_earning)));
        }
    }

    @Test
    public void withdraw_afterBindingAlipay_lowersBalanceAndAddsRecord_refusesTooMuchAndTooLittle() {
        String phone = "13800000000";
        // Logs in without a phone number here. The bind below passes its own phone, which
        // StubCodes.codeFor uses to give the code for each scene.
        TestServer.logIn();
        // 绑定支付宝（绑定页的接口，带验证码）
        Map<String, String> bind = new HashMap<>();
        bind.put("name", "张三");
        bind.put("ali_account", "zhangsan@example.com");
        bind.put("phone_num", phone);
        bind.put("code", StubCodes.codeFor(phone, "bind_alipay"));
        bind.put("scenes", "bind_alipay");
        // The account is bound through the binding page's API, with code 0 required. Without a
        // bound account the withdraw page would have no account to show.
        assertEquals(0, ExPhpApiHelper.INSTANCE.bindOrEditAliAccount(ParamSigner.sign(bind)).blockingFirst().getCode());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EarningsWithdrawActivity page = open(EarningsWithdrawActivity.class, EarningsWithdrawActivity.newIntent(host));
        // The two withdraw fragments are taken by index: 0 is the TaoEarningsWithDrawFragment and
        // 1 the other-earnings one.
        TaoEarningsWithDrawFragment tao = (TaoEarningsWithDrawFragment) page.getSupportFragmentManager().getFragments().get(0);
        TextView balance = tao.getView().findViewById(R.id.tv_withdraw_total);
        TextView account = tao.getView().findViewById(R.id.tv_withdraw_alipay_account);
        // The bound account's text appears only after the answer. Once it shows, the balance
        // beside it has been read too.
        TestServer.await(() -> account.getText().length() > 0);
        double before = PriceUtil.parseDouble(balance.getText().toString());
        // A balance of at least 30 lets a 20 withdrawal go through and still leave a positive
        // balance.
        assertTrue(before >= 30);
        // 其他收益 shows its own balance (the data's 36.80), not the 淘宝收益 one
        OtherEarningsWithDrawFragment other = (OtherEarningsWithDrawFragment) page.getSupportFragmentManager().getFragments().get(1);
        TextView otherBalance = other.getView().findViewById(R.id.tv_withdraw_total);
        TestServer.await(() -> otherBalance.getText().length() > 0);
        // The other-earnings balance shows without trailing zeros.
        assertEquals("36.8", otherBalance.getText().toString());
        TextView commit = tao.getView().findViewById(R.id.tv_withdraw_commit);
        TextView amount = tao.getView().findViewById(R.id.edt_withdraw_for_amount);

        // 低于最低提现额（10元）不能提交；超过余额时输入框填回最大可提现金额
        amount.setText("5");
        // Below the minimum, the submit button stays disabled.
        assertFalse(commit.isEnabled());
        amount.setText("99999");
        // An amount above the balance is replaced with the balance text.
        assertEquals(balance.getText().toString(), amount.getText().toString());

        // 提现 20 元：获取短信验证码，输满验证码即提交
        amount.setText("20");
        assertTrue(commit.isEnabled());
        // Submitting opens the code dialog, found by its fragment tag.
        commit.performClick();
        TestServer.await(() -> page.getSupportFragmentManager().findFragmentByTag("verificationCodeDialogFragment") != null);
        VerificationCodeDialogFragment dialog = (VerificationCodeDialogFragment) page.getSupportFragmentManager().findFragmentByTag("verificationCodeDialogFragment");
        TestServer.await(() -> dialog.getView() != null);
        ((VerificationCodeView) dialog.getView().findViewById(R.id.ed_verify_code)).setContent(StubCodes.codeFor(phone, "withdraw"));
        // Entering the full code submits the request. The test polls the money API until the
        // balance drops, then requires exactly 20 less, within 0.001.
        TestServer.await(() -> PriceUtil.parseDouble(ExPhpApiHelper.INSTANCE.getUserMoney(new HashMap<>()).blockingFirst().getData().getAccount_amount()) < before);
        assertEquals(before - 20, PriceUtil.parseDouble(ExPhpApiHelper.INSTANCE.getUserMoney(new HashMap<>()).blockingFirst().getData().getAccount_amount()), 0.001);

        // 提现记录：最新一条是这次的 20 元，点开看详情
        EarningsWithdrawListActivity records = open(EarningsWithdrawListActivity.class, EarningsWithdrawListActivity.createIntentForTab(host, 0));
        RecyclerView list = records.findViewById(R.id.recycerview);
        // The wait covers both the adapter count and laid-out children, since getChildAt is used
        // below.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        ProxyEarningsWithdrawListEntity first = (ProxyEarningsWithdrawListEntity) ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getItem(0);
        // The newest record is listed first and shows this withdrawal's 20.00.
        assertEquals("20.00", first.getAmount());
        // the new record is in progress; of the data's, the 50.00 one succeeded (the total withdrawn) and the 20.00 one failed
        TestServer.awaitAnswers(); // the total comes in its own answer
        assertEquals("¥50", text(records, R.id.tv_withdraw_total));
        // The status checks read the first four children, so all four must be laid out.
        TestServer.await(() -> list.getChildCount() >= 4);
        String[] statuses = {"提现中", "提现成功", "提现中", "提现失败"};
        for (int i = 0; i < 4; i++) {
            assertEquals(statuses[i], ((TextView) list.getChildAt(i).findViewById(R.id.tv_withdraw_status_str)).getText().toString());
        }
        // The new record's detail shows it as still in progress.
        list.getChildAt(0).performClick();
        WithDrawOrderDetailsActivity detail = next(records, WithDrawOrderDetailsActivity.class);
        TestServer.await(() -> text(detail, R.id.tv_price).length() > 0);
        assertEquals("提现中", text(detail, R.id.tv_status));
        // The fourth row, the one that failed, shows its failure status and remark.
        list.getChildAt(3).performClick();
        WithDrawOrderDetailsActivity failed = next(records, WithDrawOrderDetailsActivity.class);
        TestServer.await(() -> text(failed, R.id.tv_price).length() > 0);
        assertEquals("提现失败", text(failed, R.id.tv_status));
        assertEquals("账户信息有误", text(failed, R.id.tv_remark));

        // 修改支付宝：姓名栏显示脱敏的“*三”，只换账号提交，服务器存的姓名仍是“张三”
        UserInfoManager.getInstance().updateUserInfo(ExPhpApiHelper.INSTANCE.getUserInfo().blockingFirst().getData());
        // The user info is refreshed before this page opens, so it can show the masked name of the
        // bound account holder.
        SettingAlipayBindActivity edit = open(SettingAlipayBindActivity.class, new Intent(host, SettingAlipayBindActivity.class));
        assertEquals("*三", text(edit, R.id.edt_alipay_real_name));
        ((TextView) edit.findViewById(R.id.edt_alipay_account)).setText("zhangsan2@example.com");
        ((TextView) edit.findViewById(R.id.edt_alipay_verification_code)).setText(StubCodes.codeFor(phone, "update_alipay"));
        // Only the account is changed before submitting. The page finishes once the update
        // succeeds.
        edit.findViewById(R.id.tv_alipay_binding).performClick();
        TestServer.await(edit::isFinishing);
        // The full name stored on the server is unchanged, which shows that the masked text shown
        // in the field was not sent back as the name.
        assertEquals("张三", ExPhpApiHelper.INSTANCE.getUserInfo().blockingFirst().getData().getAlipay_name());
        // Clears the logged-in user so that no later test inherits it.
        UserInfoManager.getInstance().clearUserInfo();
    }

    private static String orderNum(Fragment tab) {
        // Returns "" while the tab has no view yet or the view lacks the count field, as during
        // loading. The awaits that call this keep polling instead of throwing.
        TextView view = tab.getView() == null ? null : (TextView) tab.getView().findViewById(R.id.tv_order_num);
        return view == null ? "" : view.getText().toString();
    }
}
