/*
 * Serves fragment pages to a ViewPager from two index-aligned lists, fragments for content and
 * IndicatorBean entries for titles; setPagesData and replacePagesData both swap the two lists and
 * notify.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lordatix.lib_view.tablayout.IndicatorBean;

import java.util.List;

public class IndexHomeFragmentAdapter extends FragmentPagerAdapter {

    private List<IndicatorBean> titles;
    private List<Fragment> fragments;

    public IndexHomeFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setPagesData(List<IndicatorBean> titles, List<Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void replacePagesData(List<IndicatorBean> titles, List<Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Throws until setPagesData or replacePagesData has supplied fragments; titles must be at
        // least this long for getPageTitle.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTitle();
    }
}
