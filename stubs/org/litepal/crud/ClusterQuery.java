// Stand-in for LitePal 1.x's org.litepal.crud.ClusterQuery, which is not served here: the chained
// query that DataSupport.where(...) and DataSupport.select(...) start.
package org.litepal.crud;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class ClusterQuery {

    String[] mColumns;
    String[] mConditions;
    String mOrderBy;
    String mLimit;
    String mOffset;

    public ClusterQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        mLimit = String.valueOf(value);
        return this;
    }

    public ClusterQuery offset(int value) {
        mOffset = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String[] columns = mColumns == null || (mColumns.length == 1 && "*".equals(mColumns[0])) ? null : mColumns;
        String limit = mLimit == null ? null : mOffset == null ? mLimit : mOffset + "," + mLimit;
        List<T> list = new ArrayList<>();
        try (Cursor cursor = DataSupport.database(modelClass).query(DataSupport.table(modelClass), columns,
                DataSupport.clause(mConditions), DataSupport.args(mConditions), null, null, mOrderBy, limit)) {
            while (cursor.moveToNext()) {
                list.add(DataSupport.fromCursor(modelClass, cursor));
            }
        }
        return list;
    }
}
