package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

/**
 * Search history row (table goods_search_history). keyword is stored encoded; rows are matched
 * by keyword and ordered by search_time, and rank_id/rank_type/search_time are updated by ContentValues.
 */
public class Goods_Search_History extends DataSupport {

    /**
     * Holds KeywordUtil.encode output. Encode before matching and decode before showing, or
     * lookups miss.
     */
    private String keyword;
    private String rank_id; // numeric text, read back with Integer.valueOf
    private String rank_type;
    private String search_time; // Timestamp text, sorts as time

    public Goods_Search_History() {
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getRank_id() {
        return rank_id;
    }

    public void setRank_id(String rank_id) {
        this.rank_id = rank_id;
    }

    public String getRank_type() {
        return rank_type;
    }

    public void setRank_type(String rank_type) {
        this.rank_type = rank_type;
    }

    /**
     * No getter: search_time is only written and then used for ordering.
     */
    public void setSearch_time(String search_time) {
        this.search_time = search_time;
    }
}
