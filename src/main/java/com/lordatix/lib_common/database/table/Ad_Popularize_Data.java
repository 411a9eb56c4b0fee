package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

/**
 * Promotion ad row (table ad_popularize_data).
 */
public class Ad_Popularize_Data extends DataSupport {

    /**
     * LitePal builds loaded rows through this public no-argument constructor.
     */
    public Ad_Popularize_Data() {
    }
}
