/*
 * Wraps one fans-list result: two count strings and the list of UserFansEntity items, each passed
 * straight through its setter and getter.
 */
package com.lordatix.lib_base.entity;

import java.util.ArrayList;

/**
 * 粉丝列表接口的数据: 总人数、有效人数和列表.
 */
public class UserFansResponse {

    /**
     * The counts are strings, so callers must parse them before doing arithmetic; a null means the
     * value was never set.
     */
    private String allNum;
    private String effectiveNum;
    /**
     * The list is held by reference and may be null; an empty list and a null list are different
     * states.
     */
    private ArrayList<UserFansEntity> fansList;

    public String getAllNum() {
        return allNum;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public String getEffectiveNum() {
        return effectiveNum;
    }

    public void setEffectiveNum(String effectiveNum) {
        this.effectiveNum = effectiveNum;
    }

    public ArrayList<UserFansEntity> getFansList() {
        return fansList;
    }

    public void setFansList(ArrayList<UserFansEntity> fansList) {
        this.fansList = fansList;
    }
}
