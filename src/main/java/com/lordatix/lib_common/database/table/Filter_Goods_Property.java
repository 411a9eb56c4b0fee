package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

/**
 * Goods filter property row (table filter_goods_property).
 */
public class Filter_Goods_Property extends DataSupport {

    /**
     * LitePal builds loaded rows through this public no-argument constructor.
     */
    public Filter_Goods_Property() {
    }
}
