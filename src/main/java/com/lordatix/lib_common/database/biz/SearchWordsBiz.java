/*
 * Stores search history and hot search words through one SearchWordsDao. History keywords are
 * encoded with KeywordUtil before they are written or matched, and decoded after they are read.
 * That way the table holds encoded text while callers see plain text. Saving a keyword already
 * present updates its rank and time in place instead of adding another row.
 */
package com.lordatix.lib_common.database.biz;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import com.lordatix.lib_base.utinity.KeywordUtil;
import com.lordatix.lib_common.database.biz.ibiz.ISearchWordsBiz;
import com.lordatix.lib_common.database.dao.SearchWordsDao;
import com.lordatix.lib_common.database.dao.idao.ISearchWordsDao;
import com.lordatix.lib_common.database.table.Goods_Search_History;
import com.lordatix.lib_common.database.table.Goods_Search_Hot_New;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：Search_Words表业务实现类
 */
public class SearchWordsBiz implements ISearchWordsBiz {

    /**
     * 声明业务实体
     */
    private ISearchWordsDao dao;

    public SearchWordsBiz() {
        //初始化数据操作实现类对象
        dao = new SearchWordsDao();
    }

    @Override
    public void saveHistory(Goods_Search_History history) {
        // Encoding first makes the lookup below compare against the stored form. The caller's
        // history object is changed in place and keeps the encoded keyword.
        history.setKeyword(KeywordUtil.encode(history.getKeyword()));
        String pamams = "keyword" + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(history.getKeyword()));
        ContentValues values = new ContentValues();
        values.put("rank_id", Integer.valueOf(history.getRank_id()));
        values.put("rank_type", history.getRank_type());
        // Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff, so sorting search_time as text
        // follows time order.
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        history.setSearch_time(timestamp.toString());
        values.put("search_time", timestamp.toString());
        ArrayList<Goods_Search_History> histories = dao.findSearchHistoryOrdered(pamams, "search_time");
        // On a match only rank_id, rank_type and search_time are rewritten. Otherwise the whole
        // history object, now carrying the encoded keyword and new time, is inserted.
        if (histories.size() > 0) {
            dao.updateSearchHistory(values, pamams);
        } else {
            dao.saveSearchHistory(history);
        }
    }

    @Override
    public ArrayList<Goods_Search_History> findLimitedHistory(int limit, String order) {
        ArrayList<Goods_Search_History> histories = dao.findSearchHistoryLimit(limit, order);
        // Decoding changes the objects the dao returned. A null or empty result is swapped for a
        // new empty list, so this never returns null.
        if (histories != null && histories.isEmpty() == false) {
            for (Goods_Search_History history : histories) {
                history.setKeyword(KeywordUtil.decode(history.getKeyword()));
            }
        } else {
            histories = new ArrayList<Goods_Search_History>();
        }
        return histories;
    }

    @Override
    public ArrayList<Goods_Search_History> findAllHistory(String order) {
        // Same decode-or-empty handling as findLimitedHistory, without the row limit.
        ArrayList<Goods_Search_History> histories = dao.findSearchHistory(order);
        if (histories != null && histories.isEmpty() == false) {
            for (Goods_Search_History history : histories) {
                history.setKeyword(KeywordUtil.decode(history.getKeyword()));
            }
        } else {
            histories = new ArrayList<Goods_Search_History>();
        }
        return histories;
    }

    /**
     * Passes an empty where clause, and the history rows deleted depend on how the dao treats
     * that.
     */
    @Override
    public int deleteAllHistory() {
        return dao.deleteSearchHistory("");
    }

    @Override
    public void saveAllHotSearches(List<Goods_Search_Hot_New> goods_Search_Hot_News) {
        dao.saveAllSearchHotNew(goods_Search_Hot_News);
    }

    @Override
    public ArrayList<Goods_Search_Hot_New> findAllHotSearches(String order) {
        return dao.findSearchHotNew(order);
    }

    @Override
    public int deleteAllHotSearches() {
        return dao.deleteAllSearchHotNew();
    }

}
