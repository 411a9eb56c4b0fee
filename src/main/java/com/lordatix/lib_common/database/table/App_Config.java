package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

/**
 * Client config row (table app_config): the about, protocol and privacy policy page URLs.
 */
public class App_Config extends DataSupport {

    /**
     * No setters, so these are filled only when LitePal loads a row.
     */
    private String about;
    private String protocol;
    private String policy;

    public App_Config() {
    }

    public String getAbout() {
        return about;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getPolicy() {
        return policy;
    }
}
