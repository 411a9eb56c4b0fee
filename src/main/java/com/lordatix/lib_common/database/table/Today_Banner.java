package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

/**
 * Home banner row (table today_banner).
 */
public class Today_Banner extends DataSupport {

    /**
     * LitePal builds loaded rows through this public no-argument constructor.
     */
    public Today_Banner() {
    }
}
