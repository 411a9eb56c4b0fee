package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

/**
 * Goods filter source row (table filter_goods_source).
 */
public class Filter_Goods_Source extends DataSupport {

    /**
     * LitePal builds loaded rows through this public no-argument constructor.
     */
    public Filter_Goods_Source() {
    }
}
