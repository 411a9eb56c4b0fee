/*
 * Records three goods as browsing footprints through GoodsDetailTbRepository, the way opening
 * their detail would, and then opens the browse history through PageNavigator. The history must
 * list them newest first, with readable full-width rows. A confirmed clear must empty the list and
 * show the empty page with its recommendations. openGoods waits for each detail answer and pauses
 * afterwards, so that the three footprints get distinct times.
 */
package com.sybezo.ljxh.a_new2022.page.personal.browse_goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.page.detail.tb.GoodsDetailTbRepository;
import com.sybezo.ljxh.a_new2022.page.personal.adapter.RecBrowseGoodsListAdapter;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiTbGoodsDetail;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseGoodsActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** 打开淘宝商品详情时详情页仓库做的事：取详情并记下足迹 */
    private static String openGoods(String id) throws InterruptedException {
        GoodsDetailTbRepository repository = new GoodsDetailTbRepository();
        // A one-element array lets the subscriber lambda hand back its result, since a lambda can
        // only capture effectively final locals.
        OpenApiTbGoodsDetail[] got = new OpenApiTbGoodsDetail[1];
        repository.getGoodsDetail(RuntimeEnvironment.getApplication(), id, id, "").subscribe(result -> got[0] = result.getData());
        TestServer.await(() -> got[0] != null);
        OpenApiTbGoodsDetail detail = got[0];
        // The footprint is saved from the fetched detail, so its goods id is the one the server
        // returned.
        repository.saveFootprint(detail);
        Thread.sleep(1100); // 浏览时间精确到秒
        return detail.getGoodsId();
    }

    /**
     * Collects the goods ids from the top of the adapter. getGoodsItem throws
     * IndexOutOfBoundsException once the index passes the goods rows, which ends the loop. The
     * result therefore holds only goods rows, never the clear row or the footer.
     */
    private static List<String> rows(RecBrowseGoodsListAdapter adapter) {
        List<String> ids = new ArrayList<>();
        // 未失效商品在列表最前面，其后是失效商品、清空项和底部
        for (int i = 0; i < adapter.getItemCount(); i++) {
            try {
                ids.add(adapter.getGoodsItem(i).getGoods_id());
            } catch (IndexOutOfBoundsException end) {
                break;
            }
        }
        return ids;
    }

    @Test
    public void history_listsOpenedGoodsNewestFirst_andClearEmptiesIt() throws Exception {
        // Each call sleeps 1.1 s after saving, giving the three footprints distinct times. The
        // newest-first order expected below relies on this: third, second, then first.
        String first = openGoods("30001");
        String second = openGoods("30002");
        String third = openGoods("30003");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.goBrowseHistory(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        BrowseGoodsActivity page = Robolectric.buildActivity(BrowseGoodsActivity.class, started).setup().get();
        RecyclerView list = page.findViewById(R.id.swipe_target);
        RecBrowseGoodsListAdapter adapter = (RecBrowseGoodsListAdapter) list.getAdapter();
        // Only the first three rows are compared, so any older footprints listed after them do not
        // affect the check.
        assertEquals(Arrays.asList(third, second, first), rows(adapter).subList(0, 3));
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_browse_clear).getVisibility());
        // 有记录时“加载中…”收起，列表露出
        assertFalse(page.findViewById(R.id.view_load_status_text).isShown());
        assertTrue(list.isShown());
        // 每行占满列表宽度，商品名显示，店铺名一行
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The 100 ms idle before this lets layout run, so the row at position 0 exists and has its
        // final width.
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals(list.getWidth(), row.getWidth());
        TextView name = row.findViewById(R.id.tv_rec_goods_name);
        assertTrue(name.isShown());
        assertEquals(adapter.getGoodsItem(0).getTitle(), name.getText().toString());
        assertEquals(1, ((TextView) row.findViewById(R.id.tv_rec_goods_shop_name)).getLineCount());

        // 清空：确认后列表为空，显示空页面和推荐商品
        page.findViewById(R.id.linear_browse_clear).performClick();
        // The clear button opens a confirm dialog, and the latest dialog is that one. Its positive
        // button performs the clear.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.view_custom_dialog_positive).performClick();
        // The rows are checked right after the click, so the clear must empty the adapter
        // synchronously.
        assertEquals(0, rows(adapter).size());
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_browse_empty_base).getVisibility());
        RecyclerView recommend = page.findViewById(R.id.rec_browse_empty_recommend);
        // The recommendations come from the server, so the test waits for their adapter to exist
        // and to have items.
        TestServer.await(() -> recommend.getAdapter() != null && recommend.getAdapter().getItemCount() > 0);
    }
}
