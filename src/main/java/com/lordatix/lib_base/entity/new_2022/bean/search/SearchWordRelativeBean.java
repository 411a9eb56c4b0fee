/*
 * Pairs a string kw with a long total, kept as long so counts beyond the int range still fit; both
 * are set and read without checks.
 */
package com.lordatix.lib_base.entity.new_2022.bean.search;

/**
 * description: 搜索词相关联想词实体
 **/
public class SearchWordRelativeBean {
    private String kw;
    private long total;

    public String getKw() {
        return kw;
    }

    public void setKw(String kw) {
        this.kw = kw;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
