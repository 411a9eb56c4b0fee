package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

/**
 * Latest app version (table update_info), read by Gson from the update check and saved as the
 * only row.
 */
public class Update_Info extends DataSupport {

    /**
     * Field names must match the update-check JSON keys exactly. Gson fills them by reflection,
     * and there are no setters.
     */
    private String version;
    private String content;
    private String down_url;
    private int must_upgrade; // 1 = forced update
    private int popup; // 1 = show the update dialog

    public Update_Info() {
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getDown_url() {
        return down_url;
    }

    public int getMust_upgrade() {
        return must_upgrade;
    }

    public int getPopup() {
        return popup;
    }
}
