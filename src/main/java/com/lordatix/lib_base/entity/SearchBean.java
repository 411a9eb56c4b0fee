/*
 * Records one search as a display string, the raw input, an int source type and ranking data, an
 * id and a type.
 */
package com.lordatix.lib_base.entity;

/**
 * 一次搜索: desc 为搜索词, searchWord 为原始输入, searchType 为来源 (0 历史, 1 热搜, 2 其他), rank 为热榜信息.
 */
public class SearchBean {

    private String desc;
    private String searchWord;
    private int searchType;
    /**
     * rankId starts as "0" rather than null, so readers get a non-null value unless a setter
     * clears it.
     */
    private String rankId = "0";
    private int rankType;

    /**
     * Leaves rankType at 0 and rankId at its "0" default.
     */
    public SearchBean(String desc, String searchWord, int searchType) {
        this.desc = desc;
        this.searchWord = searchWord;
        this.searchType = searchType;
    }

    /**
     * Delegates to the three-argument constructor first, then sets rankType; rankId keeps its
     * default.
     */
    public SearchBean(String desc, String searchWord, int searchType, int rankType) {
        this(desc, searchWord, searchType);
        this.rankType = rankType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }
}
