/*
 * Describes one advertisement slot as a serializable bean: image, size, click target, transition
 * styling and display time. The five-argument constructor fills the fields needed to show and
 * follow an ad, and everything else arrives through setters. No serialVersionUID is declared, so
 * the JVM derives one from the class shape.
 */
package com.lordatix.lib_base.entity.new_2022.bean;

import java.io.Serializable;

public class BasePhpAdBean implements Serializable {


    private String ad_name;
    private String image_url;
    private String c_type;
    private String jump_url;
    private BaseJump jump;
    private String transfer_pic;
    private String transfer_color;
    private int in;
    private String background_color;
    private int width;
    private int height;
    private int show_time;

    public BasePhpAdBean() {
    }

    /**
     * c_type, jump_url, the transfer and background values, in and show_time keep their defaults
     * of null or 0.
     */
    public BasePhpAdBean(String ad_name, String image_url, int width, int height, BaseJump jump) {
        this.ad_name = ad_name;
        this.image_url = image_url;
        this.jump = jump;
        this.width = width;
        this.height = height;
    }

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getC_type() {
        return c_type;
    }

    public void setC_type(String c_type) {
        this.c_type = c_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public BaseJump getJump() {
        return jump;
    }

    public void setJump(BaseJump jump) {
        this.jump = jump;
    }

    public String getTransfer_pic() {
        return transfer_pic;
    }

    public void setTransfer_pic(String transfer_pic) {
        this.transfer_pic = transfer_pic;
    }

    public String getTransfer_color() {
        return transfer_color;
    }

    public void setTransfer_color(String transfer_color) {
        this.transfer_color = transfer_color;
    }

    /**
     * The int field is autoboxed, so this never returns null; an unset value comes back as 0.
     */
    public Integer getIn() {
        return in;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException. A call with a plain int
     * picks the int overload further down instead, because an exact primitive match wins over
     * boxing.
     */
    public void setIn(Integer in) {
        this.in = in;
    }

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public void setIn(int in) {
        this.in = in;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        // width and height are ints with no bounds check; both are 0 when the no-argument
        // constructor is used.
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getShow_time() {
        return show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }
}
