package com.lordatix.lib_common.database.dao.idao;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.Goods_Search_History;
import com.lordatix.lib_common.database.table.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

public interface ISearchWordsDao {

    /*******************************************Goods_Search_History_Table********************************************************/

    //历史搜索
    void saveSearchHistory(Goods_Search_History goods_search_history);//保存历史搜索关键词

    ArrayList<Goods_Search_History> findSearchHistory(String order);//查询历史搜索关键词

    /**
     * Takes a raw SQL where clause and a raw SQL order clause.
     */
    ArrayList<Goods_Search_History> findSearchHistoryOrdered(String whereStr, String orderStr);

    /**
     * limit is the maximum number of rows returned, and orderStr decides which earlier searches
     * come first.
     */
    ArrayList<Goods_Search_History> findSearchHistoryLimit(int limit, String orderStr);//查取之前搜索记录，用于搜索历史的显示

    void updateSearchHistory(ContentValues contentValues, String whereStr);//修改历史搜索关键词

    int deleteSearchHistory(String whereStr);//根据条件删除历史搜索关键词

    int deleteAllSearchHotNew();//删除所有热搜词

    /*******************************************Goods_Search_Hot_New_Table********************************************************/

    //热词
    void saveAllSearchHotNew(List<Goods_Search_Hot_New> list);//保存热搜词

    /**
     * Only finding and batch saving exist here for hot words, and deleteAllSearchHotNew above
     * clears them; they cannot be updated.
     */
    ArrayList<Goods_Search_Hot_New> findSearchHotNew(String order);//查询热搜词

}
