package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

/**
 * Start page row (table start_page).
 */
public class Start_Page extends DataSupport {

    /**
     * LitePal builds loaded rows through this public no-argument constructor.
     */
    public Start_Page() {
    }
}
