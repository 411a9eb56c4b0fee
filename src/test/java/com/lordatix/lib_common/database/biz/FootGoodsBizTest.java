/*
 * Robolectric tests of the browse-history table through FootGoodsBiz. Rows saved with different
 * browsing times come back in the order and page size asked for, and a lookup by goods id finds
 * the right row. A where clause naming a missing column reads as empty, and the delete calls
 * report how many rows they removed.
 */
package com.lordatix.lib_common.database.biz;

import static org.junit.Assert.assertEquals;

import com.lordatix.lib_common.database.table.Foot_Goods_Local;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FootGoodsBizTest {

    private final FootGoodsBiz biz = new FootGoodsBiz();

    /**
     * Builds a row whose title comes from its id, so the title check below can tell rows apart.
     */
    private static Foot_Goods_Local foot(String goodsId, String browsingTime) {
        Foot_Goods_Local foot = new Foot_Goods_Local();
        foot.setGoods_id(goodsId);
        foot.setTitle("goods " + goodsId);
        foot.setBrowsing_time(browsingTime);
        return foot;
    }

    private static List<String> ids(List<Foot_Goods_Local> rows) {
        List<String> ids = new ArrayList<>();
        for (Foot_Goods_Local row : rows) {
            ids.add(row.getGoods_id());
        }
        return ids;
    }

    @Test
    public void savedRowsComeBackInTheOrderAsked() {
        biz.saveFootGoods(foot("1", "2024-05-01 10:00:00"));
        biz.saveFootGoods(foot("2", "2024-05-03 09:00:00"));
        biz.saveFootGoods(foot("3", "2024-05-02 18:30:00"));

        // the browse history asks for the newest first, a page of at most N rows from the start
        assertEquals(Arrays.asList("2", "3", "1"), ids(biz.findFootGoodsPaged("id = id", "browsing_time DESC", 100, 0)));
        // A limit of 2 keeps only the two newest.
        assertEquals(Arrays.asList("2", "3"), ids(biz.findFootGoodsPaged("id = id", "browsing_time DESC", 2, 0)));
        // Plain ascending order on the text column works because the times are zero-padded and
        // start with the year.
        assertEquals(Arrays.asList("1", "3", "2"), ids(biz.findAllFootGoods("browsing_time")));
        assertEquals("goods 3", biz.findFootGoods("goods_id = '3'", "id").get(0).getTitle());
    }

    @Test
    public void deletesReportTheirCountAndAMalformedWhereReadsAsEmpty() {
        biz.replaceAllFootGoods(Arrays.asList(foot("1", "2024-05-01 10:00:00"), foot("2", "2024-05-02 10:00:00")));

        // A where clause naming a missing column gives an empty list instead of throwing.
        assertEquals(0, biz.findFootGoods("no_such_column = 1", "id").size());
        assertEquals(1, biz.deleteFootGoods("goods_id = '1'"));
        // After one of the two rows was deleted above, deleting all reports the single row that
        // remained.
        assertEquals(1, biz.deleteAllFootGoods());
        assertEquals(0, biz.findAllFootGoods("id").size());
    }
}
