/*
 * Plain data holder saved by LitePal and passed as a Serializable extra, so its fields must stay
 * serializable; all of them are Strings or ints. search_type only has a setter, and text_color,
 * bg_color, tag_color and tag_tint only have getters. Those four cannot be set through this class,
 * so their values come only from the stored row or the deserialized object.
 */
package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * Hot search word (table goods_search_hot_new), also handed to the search page as a
 * Serializable extra.
 */
public class Goods_Search_Hot_New extends DataSupport implements Serializable {

    private String name; // shown text
    private String describe; // searched keyword
    private int type;
    private int assign;
    private int search_type;
    /**
     * The color fields are kept as text; ColorUtil.parseColor turns such strings into ints and
     * returns transparent for null or bad text.
     */
    private String text_color;
    private String bg_color;
    private String tag;
    private String tag_color;
    private String tag_tint;

    public Goods_Search_Hot_New() {
    }

    /**
     * For words built in code: the int fields stay 0, and the color and tag fields stay null.
     */
    public Goods_Search_Hot_New(String name, String describe) {
        this.name = name;
        this.describe = describe;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public void setSearch_type(int search_type) {
        this.search_type = search_type;
    }

    public String getText_color() {
        return text_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag_color() {
        return tag_color;
    }

    public String getTag_tint() {
        return tag_tint;
    }
}
