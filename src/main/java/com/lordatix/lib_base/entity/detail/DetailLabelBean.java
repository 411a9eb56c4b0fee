/*
 * Describes how one detail-page label is drawn: background, icon, main text, a two-line ranking
 * block, a countdown and a price-cut message, each style kept as a raw string or int. Values only
 * pass in through setters and out through getters. The class does no parsing of colors or times,
 * so whatever reads it must cope with null strings and zero numbers.
 */
package com.lordatix.lib_base.entity.detail;

import java.io.Serializable;

public class DetailLabelBean implements Serializable {
    /**
     * Changing this id makes instances serialized under the old id fail to deserialize.
     */
    private static final long serialVersionUID = 8631881468360588444L;


    /**
     * An int rather than a boolean, so any value is stored as given; this class never interprets
     * it.
     */
    private int show_label;
    private String bg_image;
    private String bg_color;
    private String image;
    /**
     * text, text_color and text_font form one style triple of a string, a color string and an int
     * size. The same pattern repeats for the ranking top, ranking bottom and countdown texts.
     */
    private String text;
    private String text_color;
    private int text_font;
    /**
     * Stored without any range check, and no constant here names its allowed values.
     */
    private int component;
    private String ranking_top_text;
    private int ranking_top_font;
    private String ranking_top_color;
    private String ranking_bottom_text;
    private int ranking_bottom_font;
    private String ranking_bottom_color;
    /**
     * Kept apart from the ranking top and bottom texts; nothing in this class combines the number
     * with either line.
     */
    private int ranking;
    private String count_down_text;
    private int count_down_font;
    private String count_down_color;
    /**
     * The only long field, so it keeps a full 64-bit value; a fresh instance holds 0 until the
     * setter runs, and its unit is not fixed here.
     */
    private long count_down_end;
    /**
     * A second image string, independent of image; either may be null on its own.
     */
    private String image_right;
    /**
     * Kept as a String, not a number, so any arithmetic on the price needs parsing by the caller,
     * and the value may be null.
     */
    private String cut_price;
    private String cut_msg;

    public int getShow_label() {
        return show_label;
    }

    public void setShow_label(int show_label) {
        this.show_label = show_label;
    }

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public int getText_font() {
        return text_font;
    }

    public void setText_font(int text_font) {
        this.text_font = text_font;
    }

    public int getComponent() {
        return component;
    }

    public void setComponent(int component) {
        this.component = component;
    }

    public String getRanking_top_text() {
        return ranking_top_text;
    }

    public void setRanking_top_text(String ranking_top_text) {
        this.ranking_top_text = ranking_top_text;
    }

    public int getRanking_top_font() {
        return ranking_top_font;
    }

    public void setRanking_top_font(int ranking_top_font) {
        this.ranking_top_font = ranking_top_font;
    }

    public String getRanking_top_color() {
        return ranking_top_color;
    }

    public void setRanking_top_color(String ranking_top_color) {
        this.ranking_top_color = ranking_top_color;
    }

    public String getRanking_bottom_text() {
        return ranking_bottom_text;
    }

    public void setRanking_bottom_text(String ranking_bottom_text) {
        this.ranking_bottom_text = ranking_bottom_text;
    }

    public int getRanking_bottom_font() {
        return ranking_bottom_font;
    }

    public void setRanking_bottom_font(int ranking_bottom_font) {
        this.ranking_bottom_font = ranking_bottom_font;
    }

    public String getRanking_bottom_color() {
        return ranking_bottom_color;
    }

    public void setRanking_bottom_color(String ranking_bottom_color) {
        this.ranking_bottom_color = ranking_bottom_color;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getCount_down_text() {
        return count_down_text;
    }

    public void setCount_down_text(String count_down_text) {
        this.count_down_text = count_down_text;
    }

    public int getCount_down_font() {
        return count_down_font;
    }

    public void setCount_down_font(int count_down_font) {
        this.count_down_font = count_down_font;
    }

    public String getCount_down_color() {
        return count_down_color;
    }

    public void setCount_down_color(String count_down_color) {
        this.count_down_color = count_down_color;
    }

    public long getCount_down_end() {
        return count_down_end;
    }

    public void setCount_down_end(long count_down_end) {
        this.count_down_end = count_down_end;
    }

    public String getImage_right() {
        return image_right;
    }

    public void setImage_right(String image_right) {
        this.image_right = image_right;
    }

    public String getCut_price() {
        return cut_price;
    }

    public void setCut_price(String cut_price) {
        this.cut_price = cut_price;
    }

    public String getCut_msg() {
        return cut_msg;
    }

    public void setCut_msg(String cut_msg) {
        this.cut_msg = cut_msg;
    }
}
