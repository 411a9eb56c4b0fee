/*
 * LitePal row that keeps the upper price bound of a filter range as text, readable only through
 * getPrice_high.
 */
package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

/**
 * Goods filter price range (table filter_price_rang).
 */
public class Filter_Price_Rang extends DataSupport {

    private String price_high;

    public Filter_Price_Rang() {
    }

    public String getPrice_high() {
        return price_high;
    }
}
