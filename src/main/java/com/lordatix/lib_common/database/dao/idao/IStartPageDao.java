/*
 * Declares storage for Start_Page rows. In StartPageDao, both delete methods return 101 when the
 * database call throws.
 */
package com.lordatix.lib_common.database.dao.idao;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.Start_Page;

import java.util.ArrayList;
import java.util.List;

public interface IStartPageDao {

    
     void saveStartPage(Start_Page start_page);


     void saveAllStartPage(List<Start_Page> list);

    
     ArrayList<Start_Page> findStartPage(String whereStr, String orderStr);


     void updateStartPage(ContentValues contentValues, String whereStr);

    
     /**
      * whereStr is a raw SQL condition.
      */
     int deleteStartPage(String whereStr);

    
     int deleteAllStartPage();
}
