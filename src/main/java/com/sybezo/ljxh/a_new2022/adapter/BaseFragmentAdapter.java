/*
 * Feeds a fragment pager from two parallel lists, page titles and fragments, both read by the same
 * position. setData replaces both lists and addData appends to them. Each then calls
 * notifyDataSetChanged so the pager refreshes.
 */
package com.sybezo.ljxh.a_new2022.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseFragmentAdapter extends FragmentStatePagerAdapter {
    private List<String> pageTitles;
    private List<Fragment> fragments;
    /**
     * The activity argument is accepted but not stored.
     */
    public BaseFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
    }

    /**
     * Must run before the pager queries the adapter, because both lists start null and getCount
     * reads fragments.
     */
    public void setData(List<String> titles, List<Fragment> fragments) {
        this.pageTitles = titles;
        this.fragments = fragments;
        this.notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Appends to the very lists given to setData, so those must be mutable; both should grow by
     * the same count so that each page position keeps a title.
     */
    public void addData(List<String> titles, List<Fragment> newFragments) {
        for (String item : titles) {
            this.pageTitles.add(item);
        }
        for (Fragment item : newFragments) {
            this.fragments.add(item);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }

}
