package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

/**
 * Home new goods row (table today_goods_news).
 */
public class Today_Goods_News extends DataSupport {

    /**
     * LitePal builds rows by reflection through this no-argument constructor, so keep it.
     */
    public Today_Goods_News() {
    }
}
