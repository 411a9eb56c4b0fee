/*
 * Robolectric tests that pin the text the goods cards show: price and sales formatting, rebate
 * arithmetic, date and countdown formats, and ParamDecoder's encode and decode round trip,
 * including its empty result for bad or null input.
 */
package com.lordatix.lib_base.utinity;

import static org.junit.Assert.assertEquals;

import com.lordatix.lib_base.time.TimeFormatUtil;
import com.lordatix.lib_base.util.ParamDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GoodsFiguresTest {

    @Test
    public void pricesSalesAndRebatesAsTheGoodsCardsShowThem() {
        assertEquals("19.9", PriceUtil.formatPrice("19.90"));
        assertEquals("20", PriceUtil.formatPrice(19.999));
        assertEquals("0", PriceUtil.formatPrice("not a price"));
        assertEquals("9876", PriceUtil.formatSales("9876"));
        // 12345 sales are shortened to ten-thousands with one decimal, while 9876 stays as
        // written.
        assertEquals("1.2万", PriceUtil.formatSales("12345"));
        // rebate = (price - coupon) x goods rate % x user rate %
        assertEquals("4.5", RebateUtil.calculateRebate("100", "10", "10", 50));
        // A coupon larger than the price gives a rebate of exactly 0 rather than a negative
        // amount.
        assertEquals(0, RebateUtil.calculate("10", "20", 10, 50), 0);
    }

    @Test
    public void timesAndCountdownsAreFormattedForTheCards() {
        // The expected strings depend on the zone, so the default zone is fixed before any
        // conversion.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        long millis = TimeUtil.toMillis("2024-05-31 23:59:59");
        assertEquals("2024.05.31", TimeUtil.formatDate(millis));
        assertEquals("2024年05月", TimeUtil.formatMonthDisplay(millis));
        assertEquals("2024-05", TimeUtil.formatMonthQuery(millis));
        // A date without a time parses to midnight, which is 86399 seconds before 23:59:59 on the
        // same day.
        assertEquals(millis - 86399000L, TimeUtil.parseMillis("2024-05-31"));
        assertEquals(0L, TimeUtil.parseTime(""));
        assertEquals("2024-05-31 23:59:59", FrequencyUtil.format(millis));
        // The argument is in seconds; 2 days plus an hour gives 2, so a partial day is dropped.
        assertEquals(2, FrequencyUtil.toDays(2 * 86400 + 3600));
        assertEquals("01:01:05", TimeFormatUtil.formatSeconds(3665));
        // Negative seconds format as zero.
        assertEquals("00:00:00", TimeFormatUtil.formatSeconds(-5));
    }

    @Test
    public void convertParamsRoundTripThroughParamDecoder() {
        String json = "{\"goodsid\":\"600100015838\",\"title\":\"连衣裙 +/=\"}";
        String encoded = ParamDecoder.encode(json);
        assertEquals(json, ParamDecoder.decode(encoded));
        assertEquals("", ParamDecoder.decode("%%%"));
        assertEquals("", ParamDecoder.decode(null));
    }
}
