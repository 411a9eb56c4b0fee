/*
 * Supplies a FragmentPagerAdapter with a caller-built list of fragments. Each position maps to the
 * fragment at that index, and the page count is the list size.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class GoodsTopPageAdapter1 extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    public GoodsTopPageAdapter1(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Because the super call is skipped, fragments are not detached from the FragmentManager when
     * they leave the offscreen window.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are kept; nothing is destroyed here.
    }
}
