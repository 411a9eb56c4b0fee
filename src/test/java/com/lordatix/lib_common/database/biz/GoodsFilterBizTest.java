/*
 * Runs GoodsFilterBiz on LitePal's database under Robolectric. fill puts one row in each of the
 * three filter tables. Each delete method must then remove its own row, return 1 and leave the
 * other tables alone, and clearGoodsFilters must remove all three at once.
 */
package com.lordatix.lib_common.database.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsFilterBizTest {

    private final GoodsFilterBiz biz = new GoodsFilterBiz();

    /** One row in each filter table (the tables have no columns the app writes, so plain inserts). */
    private void fill() {
        // reading makes the tables, as the app's first read does
        biz.getPriceRange();
        biz.findAllGoodsSources();
        biz.findAllGoodsProperties();
        // The price row carries '99' so that getPriceRange can show it survived the other deletes.
        LitePal.getDatabase().execSQL("insert into filter_price_rang (price_high) values ('99')");
        LitePal.getDatabase().execSQL("insert into filter_goods_source default values");
        LitePal.getDatabase().execSQL("insert into filter_goods_property default values");
    }

    @Test
    public void eachDeleteEmptiesItsOwnTableAndClearingEmptiesAll() {
        fill();
        assertEquals(1, biz.deleteAllGoodsSources());
        assertEquals(0, biz.findAllGoodsSources().size());
        assertEquals("99", biz.getPriceRange().getPrice_high());
        assertEquals(1, biz.findAllGoodsProperties().size());

        assertEquals(1, biz.deleteAllGoodsProperties());
        assertEquals(0, biz.findAllGoodsProperties().size());
        assertEquals(1, biz.deleteAllPriceRange());
        // An empty price table still yields an object from getPriceRange, only with a null
        // price_high.
        assertNull(biz.getPriceRange().getPrice_high());

        fill();
        // Refilled, the three tables hold one row each, so the combined count is 3.
        assertEquals(3, biz.clearGoodsFilters());
        assertNull(biz.getPriceRange().getPrice_high());
        assertEquals(0, biz.findAllGoodsSources().size() + biz.findAllGoodsProperties().size());
    }
}
