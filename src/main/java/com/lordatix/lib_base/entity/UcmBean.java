/*
 * Plain holder for a level configuration: two int values plus a map from level keys to names,
 * filled through setters and read back through getters with no checks.
 */
package com.lordatix.lib_base.entity;

import java.util.Map;

/**
 * 用户等级配置: hierarchy 与等级编号到名称的映射.
 */
public class UcmBean {

    /**
     * Both int fields read as 0 when never set, so a missing value and a real 0 look the same.
     */
    private int id;
    private int hierarchy;
    /**
     * The map is kept by reference, so later changes made through the caller's map or through
     * getUserLevel show up here; it is null if never set.
     */
    private Map<String, String> userLevel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(int hierarchy) {
        this.hierarchy = hierarchy;
    }

    public Map<String, String> getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Map<String, String> userLevel) {
        this.userLevel = userLevel;
    }
}
