package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

/**
 * Home hot goods row (table today_goods_hot).
 */
public class Today_Goods_Hot extends DataSupport {

    /**
     * LitePal builds loaded rows through this public no-argument constructor.
     */
    public Today_Goods_Hot() {
    }
}
