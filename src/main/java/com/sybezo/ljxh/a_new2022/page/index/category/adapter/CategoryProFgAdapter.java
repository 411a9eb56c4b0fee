/*
 * Pages second-level category fragments for a DummyViewPager, one page per top-level
 * CategoryProBean. Each page receives its subcategory list serialised to JSON with Gson, together
 * with the category name, page index, pager and key. setCategories swaps the list and notifies the
 * pager. Because getItemPosition reports every page as gone, all pages are then rebuilt from the
 * new list.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sybezo.ljxh.a_new2022.page.index.category.CategoryLevel2Fragment;
import com.sybezo.ljxh.a_new2022.page.index.category.view.viewpager.vertical.DummyViewPager;
import com.lordatix.lib_base.entity.new_2022.bean.category.CategoryProBean;
import com.lordatix.lib_base.mvp.BaseFragment;
import com.google.gson.Gson;

import java.util.List;

public class CategoryProFgAdapter extends FragmentStatePagerAdapter {
    private List<CategoryProBean> categories;
    private final DummyViewPager viewPager;
    private final String key;
    public CategoryProFgAdapter(FragmentManager fm, List<CategoryProBean> categories, DummyViewPager viewPager,
                                String key) {
        super(fm);
        this.categories = categories;
        this.viewPager = viewPager;
        this.key = key;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    public BaseFragment createFragment(int position) {
        Gson gson = new Gson();
        // Subcategories travel to the fragment as a JSON string, not as objects. position must be
        // a valid index into categories, or get throws.
        String json = gson.toJson(categories.get(position).getSubcategories());

        return CategoryLevel2Fragment.newInstance(categories.get(position).getCname(),
                position, json,
                viewPager, key);
    }

    public void setCategories(List<CategoryProBean> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return null != categories ? categories.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getCname();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so a new category
        // list is never shown on fragments built from the old one.
        return POSITION_NONE;
    }
}
