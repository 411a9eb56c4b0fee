/*
 * Supplies a caller-built list of fragments to a ViewPager under fixed tab titles, in list order.
 * getItemPosition returns POSITION_NONE, so every page is dropped and rebuilt on
 * notifyDataSetChanged.
 */
package com.sybezo.ljxh.a_new2022.page.personal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lordatix.lib_base.mvp.BaseMvpFragment;

import java.util.ArrayList;

public class FansTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Titles are looked up by position, so the fragment list may hold at most three entries, or
     * getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    private String[] TAB_TITLES = new String[]{"全部", "直属", "间接"};

    private ArrayList<BaseMvpFragment> fragments = new ArrayList<>();

    public FansTabPagerAdapter(FragmentManager fm, ArrayList<BaseMvpFragment> fragments) {
        super(fm);
        // The caller's list is kept by reference in place of the empty default, so changes to it
        // show after notifyDataSetChanged.
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        super.destroyItem(container, position, object);

    }

    @Override
    public int getItemPosition(Object object) {
        /**
         * 在Adapter的getItemPosition方法中返回POSITION_NONE即可
         */
        return POSITION_NONE;
    }
}
