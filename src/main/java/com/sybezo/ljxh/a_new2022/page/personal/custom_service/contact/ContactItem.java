/*
 * Holds one section of the customer service list: a view type that CustomServiceListAdapter maps
 * to a holder (0 top, 1 list, 2 WeChat code, 3 end, anything else empty), title, subtitle and tip
 * texts, and the section's ContactBean entries. Unset fields stay null, and the type stays 0.
 */
package com.sybezo.ljxh.a_new2022.page.personal.custom_service.contact;

import com.lordatix.lib_base.entity.ContactBean;

import java.util.List;

public class ContactItem {
    private int viewType;
    private String title;
    private String subtitle;
    private String tip;
    private List<ContactBean> items;
    public int getViewType() {
        return viewType;
    }
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public String getTip() {
        return tip;
    }
    public void setTip(String tip) {
        this.tip = tip;
    }
    public List<ContactBean> getItems() {
        return items;
    }
    public void setItems(List<ContactBean> items) {
        this.items = items;
    }
}
