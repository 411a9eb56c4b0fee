/*
 * Builds one pager page per Today_Classify and answers the FragmentStatePagerAdapterEx hooks
 * through the classify helpers: item data by position, equality by title, position lookup by
 * title, and fragment creation. Because identity is the title, after a list replacement an item
 * keeps matching a page with the same title, and a title no longer present looks up as -1.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.sybezo.ljxh.a_new2022.page.index.home.HomeCategoryFragment;
import com.sybezo.ljxh.a_new2022.page.index.home.HomePickFragment;
import com.sybezo.ljxh.a_new2022.page.index.home.HomeWebActivityFragment;
import com.sybezo.ljxh.a_new2022.widget.FragmentStatePagerAdapterEx;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_common.database.table.Today_Classify;

import java.util.List;

public class IndexHomeFragmentAdapterEx extends FragmentStatePagerAdapterEx {
    private List<Today_Classify> classifies;

    @Override
    public int getDataPosition(Object object) {
        return indexOfClassify((Today_Classify) object);
    }

    @Override
    public boolean isSameItem(Object object1, Object object2) {
        return isSameClassify((Today_Classify) object1, (Today_Classify) object2);
    }

    @Override
    public Object getItemData(int position) {
        return getClassifyAt(position);
    }

    @Override
    public Fragment createFragment(int position) {
        return buildFragment(position);
    }

    public IndexHomeFragmentAdapterEx(FragmentManager fm) {
        super(fm);
    }

    public void setClassifies(List<Today_Classify> classifies) {
        this.classifies = classifies;
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return classifies.get(position).getTitle();
    }

    @Override
    public int getCount() {
        // Zero while no list has been set.
        return classifies == null ? 0 : classifies.size();
    }

    public Today_Classify getClassifyAt(int position) {
        // Returns null for positions past the end instead of throwing.
        if (position >= classifies.size()) return null;
        return classifies == null ? null : classifies.get(position);
    }

    public boolean isSameClassify(Today_Classify object1, Today_Classify object2) {
        // Null on either side never matches; two items with equal titles match even if their other
        // fields differ, and TextUtils.equals treats two null titles as equal.
        if (object1 == null || object2 == null) return false;
        return TextUtils.equals(object1.getTitle(), object2.getTitle());
    }

    public int indexOfClassify(Today_Classify classify) {
        int result = -1;
        // A linear scan returning the first match, so among duplicate titles only the first is
        // ever found; -1 when nothing matches.
        for (int i = 0; i < classifies.size(); i++) {
            if (isSameClassify(classifies.get(i), classify)) {
                result = i;
                break;
            }
        }
        return result;
    }

    public Fragment buildFragment(int position) {
        Today_Classify classify = classifies.get(position);
        // pageType 1 gives a web page built from the title, the value 2 and pageValue. Otherwise a
        // cid of -1 gives a HomePickFragment, with the cid passed as the string -1 plus the
        // position and a fixed label, and any other cid gives a HomeCategoryFragment.
        if(classify.getPageType() == 1) {
            return HomeWebActivityFragment.newInstance(new IntentDataBean(classify.getTitle(), 2, classify.getPageValue()));
        } else {
            if (classify.getCid() == -1) {// 首页
                return HomePickFragment.newInstance(classify.getTitle(), classify.getCid() + "", position, "\u9996\u9875");
            } else {// 分类
                return HomeCategoryFragment.newInstance(classify);
            }
        }
    }
}
