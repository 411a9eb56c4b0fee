/*
 * Hands every Start_Page table operation unchanged to a StartPageDao created in the constructor.
 * This class adds no validation, caching or error handling.
 */
package com.lordatix.lib_common.database.biz;

import android.content.ContentValues;

import com.lordatix.lib_common.database.biz.ibiz.IStartPageBiz;
import com.lordatix.lib_common.database.dao.StartPageDao;
import com.lordatix.lib_common.database.dao.idao.IStartPageDao;
import com.lordatix.lib_common.database.table.Start_Page;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：Start_Page表业务实现类
 */
public class StartPageBiz implements IStartPageBiz {

    /**
     * 声明业务实体
     */
    private IStartPageDao dao;

    public StartPageBiz(){
        //初始化数据操作实现类对象
        dao = new StartPageDao();
    }

    @Override
    public void saveStartPage(Start_Page start_Page) {
        dao.saveStartPage(start_Page);
    }

    @Override
    public void saveAllStartPages(List<Start_Page> datas) {
        // The whole list is passed to the dao in a single call.
        dao.saveAllStartPage(datas);
    }

    @Override
    public ArrayList<Start_Page> findStartPages(String params, String order) {
        // The where and order strings go on as raw text. Callers escape values in them themselves,
        // as other classes here do with DatabaseUtils.sqlEscapeString.
        return dao.findStartPage(params,order);
    }

    @Override
    public void updateStartPages( ContentValues values, String whereParams) {
        dao.updateStartPage(values,whereParams);
    }

    @Override
    public int deleteStartPages(String whereParams) {
        return dao.deleteStartPage(whereParams);
    }

    @Override
    public int deleteAllStartPages() {
        // Returns the dao's deleted-row count as is.
        return dao.deleteAllStartPage();
    }

}
