/*
 * Plain holder for a title and a description string, both null until set and stored as given.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.obj;

public class HomeTextInfo {

    String title;
    String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
