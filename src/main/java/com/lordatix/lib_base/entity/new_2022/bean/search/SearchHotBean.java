/*
 * Wraps the hot search word list; hotWords is null when the data lacks it, so check before
 * iterating.
 */
package com.lordatix.lib_base.entity.new_2022.bean.search;

import java.util.List;

/**
 * 热搜词.
 */
public class SearchHotBean {

    private List<String> hotWords;

    public List<String> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<String> hotWords) {
        this.hotWords = hotWords;
    }
}
