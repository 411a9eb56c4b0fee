/*
 * Serves the pager's pages from a list of fragment instances that the caller builds in advance,
 * with page titles from a parallel tab list. setData and replaceData store the caller's list
 * objects rather than copies, so the caller and the adapter share them. appendData adds into those
 * same shared lists.
 */
package com.sybezo.ljxh.a_new2022.page.index;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lordatix.lib_base.mvp.BaseFragment;

import java.util.List;

/**
 * 首页fragment适配器
 */
public class IndexFragmentAdapter extends FragmentPagerAdapter {

    private List<IndexTab> tabs;
    private List<BaseFragment> fragments;

    public IndexFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<IndexTab> tabs, List<BaseFragment> fragments) {
        this.tabs = tabs;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public BaseFragment getFragment(int position) {
        return this.fragments.get(position);
    }

    /**
     * Adds to the stored lists, which are the caller's own, so the caller's lists grow too.
     * setData must have run before this is called.
     */
    public void appendData(List<IndexTab> tabs, List<BaseFragment> fragments) {
        for (IndexTab tabCode : tabs) {
            this.tabs.add(tabCode);
        }
        for (BaseFragment fragment : fragments) {
            this.fragments.add(fragment);
        }
        notifyDataSetChanged();
    }

    public void replaceData(List<IndexTab> tabs, List<BaseFragment> fragments) {
        this.tabs = tabs;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the pre-built instance. FragmentPagerAdapter calls this only when the fragment
        // manager holds no fragment for that position yet.
        return getFragment(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments and the titles from tabs, so both lists must keep the
        // same length.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
