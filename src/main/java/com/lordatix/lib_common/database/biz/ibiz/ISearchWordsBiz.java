package com.lordatix.lib_common.database.biz.ibiz;

import com.lordatix.lib_common.database.table.Goods_Search_History;
import com.lordatix.lib_common.database.table.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索词保存接口
 */
public interface ISearchWordsBiz {
    /********************************* 搜索记录 start ******************************************/

    /**
     * 查找获取限定数量的历史数据
     */
    ArrayList<Goods_Search_History> findLimitedHistory(int limit, String order);

    /**
     * 获取所有历史数据
     */
    ArrayList<Goods_Search_History> findAllHistory(String order);

    /**
     * 保存 一个历史数据
     */
    void saveHistory(Goods_Search_History history);


    /**
     * 删除所有的搜索历史记录
     */
    int deleteAllHistory();
    /*********************************** 搜索记录 end *****************************************/



    /*****************************即时热搜 start ****************************************************/

    /**
     * 保存所有热搜数据
     */
    void saveAllHotSearches(List<Goods_Search_Hot_New> hotSearches);

    /**
     * 获取所有热搜数据
     */
    ArrayList<Goods_Search_Hot_New> findAllHotSearches(String order);


    /**
     * 删除所有热搜数据
     */
    int deleteAllHotSearches();

    /********************************* 即时热搜 end *****************************************/
}
