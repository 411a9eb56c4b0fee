/*
 * Supplies the pages and tab titles for a ViewPager of order list pages. setData replaces both
 * lists and addData appends to them, and each call ends with notifyDataSetChanged so the pager
 * re-reads its count. The count comes from the fragment list, and titles are read at the same
 * position, so both lists must stay the same length and in step.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sybezo.ljxh.a_new2022.page.personal.order.order_list.order_list_frag.OrderListFragment;

import java.util.List;

/**
 * @desc 我的订单 ViewPager Adapter
 */
public class OrderFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Null until setData runs, so setData has to be called before the pager asks for a count or a
     * title.
     */
    private List<String> titles;
    private List<OrderListFragment> fragments;

    public OrderFragmentAdapter(FragmentManager fm, Activity context) {
        super(fm);
    }

    /**
     * 设置数据
     *
     * @param strings
     */
    public void setData(List<String> strings, List<OrderListFragment> fragments) {
        this.titles = strings;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Appends into the lists passed to setData, so those lists must accept add; titles and
     * fragments are added in the same order so each position keeps its own title.
     */
    public void addData(List<String> titles, List<OrderListFragment> fragments) {
        for (String title : titles) {
            this.titles.add(title);
        }
        for (OrderListFragment fragment : fragments) {
            this.fragments.add(fragment);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count follows the fragment list only; a title list shorter than this would make
        // getPageTitle fail at the missing positions.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
