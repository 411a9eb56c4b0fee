/*
 * Writes one search history row per recorded search into the local search-words store.
 */
package com.sybezo.ljxh.a_new2022.page.search.repository;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.page.search.contract.SearchResultFgContract;
import com.lordatix.lib_base.entity.SearchBean;
import com.lordatix.lib_common.database.biz.SearchWordsBiz;
import com.lordatix.lib_common.database.biz.ibiz.ISearchWordsBiz;
import com.lordatix.lib_common.database.table.Goods_Search_History;

public class SearchResultFgRepository implements SearchResultFgContract.IRepository {
    private ISearchWordsBiz searchWordsBiz;

    public SearchResultFgRepository(){
        searchWordsBiz = new SearchWordsBiz();
    }

    @Override
    public void saveSearchRecord(Context context, SearchBean bean) {
        // A null bean is ignored and nothing is saved.
        if (bean != null) {
            Goods_Search_History history = new Goods_Search_History();
            // The bean's desc becomes the stored keyword, and its rank id and rank type are stored
            // with it.
            history.setKeyword(bean.getDesc());
            history.setRank_id(bean.getRankId());
            // String concatenation stores the rank type as text whatever its type, so a value of 3
            // is saved as "3".
            history.setRank_type("" + bean.getRankType());
            searchWordsBiz.saveHistory(history);
        }
    }
}
