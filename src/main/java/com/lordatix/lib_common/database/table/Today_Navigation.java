package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

/**
 * Home navigation row (table today_navigation).
 */
public class Today_Navigation extends DataSupport {

    /**
     * LitePal builds rows by reflection through this no-argument constructor, so keep it.
     */
    public Today_Navigation() {
    }
}
