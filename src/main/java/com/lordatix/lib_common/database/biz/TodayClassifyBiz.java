/*
 * Delegates each Today_Classify table operation one-to-one to a TodayClassifyDao built in the
 * constructor. There is no logic of its own between caller and dao.
 */
package com.lordatix.lib_common.database.biz;

import android.content.ContentValues;

import com.lordatix.lib_common.database.biz.ibiz.ITodayClassifyBiz;
import com.lordatix.lib_common.database.dao.TodayClassifyDao;
import com.lordatix.lib_common.database.dao.idao.ITodayClassifyDao;
import com.lordatix.lib_common.database.table.Today_Classify;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：Today_Classify表业务实现类
 */
public class TodayClassifyBiz implements ITodayClassifyBiz {

    /**
     * 声明业务实体
     */
    private ITodayClassifyDao dao;

    /**
     * Every instance creates a separate dao object, so building the biz is the only setup a caller
     * needs before any method.
     */
    public TodayClassifyBiz(){
        //初始化数据操作实现类对象
        dao = new TodayClassifyDao();
    }

    @Override
    public void saveTodayClassify(Today_Classify today_Classify) {
        dao.saveTodayClassify(today_Classify);
    }

    @Override
    public void saveAllTodayClassify(List<Today_Classify> datas) {
        dao.saveAllTodayClassify(datas);
    }

    @Override
    public ArrayList<Today_Classify> findTodayClassify(String params, String order) {
        // params goes to the dao as a raw where clause and order as a raw order-by column.
        return dao.findTodayClassify(params,order);
    }

    @Override
    public void updateTodayClassify( ContentValues values, String whereParams) {
        // values holds the columns to set and whereParams picks the rows; both reach the dao
        // unchanged.
        dao.updateTodayClassify(values,whereParams);
    }

    @Override
    public int deleteTodayClassify(String whereParams) {
        return dao.deleteTodayClassify(whereParams);
    }

    @Override
    public int deleteAllTodayClassify() {
        return dao.deleteAllTodayClassify();
    }

}
