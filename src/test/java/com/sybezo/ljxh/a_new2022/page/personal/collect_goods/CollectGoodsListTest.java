package com.sybezo.ljxh.a_new2022.page.personal.collect_goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.index.favorite.IndexCollectFragment;
import com.sybezo.ljxh.a_new2022.page.personal.collect_goods.adapter.RecCollectListAdapter;
import com.sybezo.ljxh.a_new2022.page.personal.collect_goods.model.CollectItem;
import com.lordatix.lib_base.entity.BaseResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CollectGoodsListTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** 用短信验证码登录（与登录页相同的接口），保存登录用户 */
    private static void login(String phone) {
        Map<String, String> send = new HashMap<>();
        send.put("phone", phone);
        send.put("scenario", "login");
        BaseResult<JsonElement> sent = ExPhpApiHelper.INSTANCE.getVerificationCode(ParamSigner.sign(send)).blockingFirst();
        Map<String, String> login = new HashMap<>();
        login.put("phone", phone);
        login.put("code", sent.getData().getAsJsonObject().get("code").getAsString());
        UserInfoManager.getInstance().setUserInfo(ExPhpApiHelper.INSTANCE.userLogin(ParamSigner.sign(login)).blockingFirst().getData());
    }

    /** 商品详情页的收藏接口 */
    private static void collect(String id) {
        assertEquals(0, ExPhpApiHelper.INSTANCE.addCollectGoods(Collections.singletonMap("id", id)).blockingFirst().getCode());
    }

    /** 首页收藏tab：装进页面，像ViewPager那样设为可见 */
    private static IndexCollectFragment openTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexCollectFragment tab = IndexCollectFragment.newInstance("收藏");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        return tab;
    }

    private static RecCollectListAdapter adapterOf(ICollectGoodsListActivity page) {
        TestServer.await(() -> page.getGoodsListRecyclerView().getAdapter() != null);
        return (RecCollectListAdapter) page.getGoodsListRecyclerView().getAdapter();
    }

    /** 列表各行的类型，收藏商品行带上标题 */
    private static List<String> rows(RecCollectListAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            CollectItem item = adapter.getItem(i);
            rows.add(item.getNormGoods() != null ? item.getType() + ":" + item.getNormGoods().getTitle() : item.getType());
        }
        return rows;
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void collectedGoodsShowAndOneIsRemovedInEditMode() {
        login("13900001101");
        collect("30001");
        collect("30002");

        IndexCollectFragment tab = openTab();
        RecCollectListAdapter adapter = adapterOf(tab);
        TestServer.await(() -> rows(adapter).contains("type_valid:纯棉短袖T恤男宽松圆领"));
        List<String> rows = rows(adapter);
        assertEquals("type_valid:连衣裙女夏季新款碎花雪纺裙", rows.get(0));
        assertEquals("type_valid:纯棉短袖T恤男宽松圆领", rows.get(1));
        assertEquals("type_recommend_title", rows.get(2));
        assertEquals(View.GONE, tab.linearNotLogin().getVisibility());
        RecyclerView list = tab.getGoodsListRecyclerView();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(list, new ArrayList<>()).contains("为你推荐"));

        // 管理：选中第一件，删除并确认
        tab.linearCollectManage().performClick();
        assertEquals("完成", tab.tvCollectManage().getText().toString());
        assertEquals("2", tab.tvAllNum().getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(tab.cbxAll().isChecked());
        tab.linearCollectDelete().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.lordatix.lib_view.R.id.view_custom_dialog_positive).performClick();
        TestServer.await(() -> !rows(adapter).contains("type_valid:连衣裙女夏季新款碎花雪纺裙"));

        // 重新打开（我的页进入的收藏列表）：只剩一件
        CollectGoodsListActivity reopened = Robolectric.buildActivity(CollectGoodsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectGoodsListActivity.class)).setup().get();
        RecCollectListAdapter again = adapterOf(reopened);
        TestServer.await(() -> rows(again).contains("type_recommend_title"));
        assertEquals("type_valid:纯棉短袖T恤男宽松圆领", rows(again).get(0));
        assertEquals("type_recommend_title", rows(again).get(1));
    }

    @Test
    public void emptyCollectionShowsEmptyViewAndRecommendationsAndLoggedOutAsksLogin() {
        // 未登录：不请求，显示登录提示，并拉起登录页
        UserInfoManager.getInstance().clearUserInfo();
        IndexCollectFragment loggedOut = openTab();
        assertEquals(View.VISIBLE, loggedOut.linearNotLogin().getVisibility());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getClassName().endsWith("LoginActivity"));

        // 没有收藏：空状态一行，然后推荐标题和推荐商品
        login("13900001102");
        IndexCollectFragment tab = openTab();
        RecCollectListAdapter adapter = adapterOf(tab);
        List<String> rows = rows(adapter);
        assertEquals("type_collect_empty", rows.get(0));
        assertEquals("type_recommend_title", rows.get(1));
        assertEquals(4, Collections.frequency(rows, "type_recommend"));
        assertEquals(View.INVISIBLE, tab.linearCollectManage().getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(tab.getGoodsListRecyclerView(), new ArrayList<>()).contains("暂无收藏商品"));
    }
}
