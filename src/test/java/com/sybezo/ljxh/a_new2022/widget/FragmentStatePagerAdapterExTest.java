/*
 * Tests FragmentStatePagerAdapterEx through a title-list adapter. A ViewPager with an offscreen
 * limit of 3 creates fragments for all three titles. The list is then reordered and shrunk, and
 * the fragment made for "美食" must follow its title each time. The adapter identifies pages by
 * equal titles through isSameItem and finds their new positions through getDataPosition. titles()
 * reads each position's fragment title argument back to check the order.
 */
package com.sybezo.ljxh.a_new2022.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home pager's adapter keeps each page's fragment with its data when the data is reordered or shrinks. */
@RunWith(RobolectricTestRunner.class)
public class FragmentStatePagerAdapterExTest {

    /**
     * The test swaps the whole titles list and then notifies; each fragment carries its title as
     * an argument.
     */
    static class TitlesAdapter extends FragmentStatePagerAdapterEx<String> {
        List<String> titles = new ArrayList<>();

        TitlesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public String getItemData(int position) {
            // Returns null past the end instead of throwing, e.g. for position 2 after the list
            // drops to two titles.
            return position < titles.size() ? titles.get(position) : null;
        }

        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = new Fragment();
            Bundle args = new Bundle();
            args.putString("title", titles.get(position));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public boolean isSameItem(String oldData, String newData) {
            return oldData.equals(newData);
        }

        @Override
        public int getDataPosition(String data) {
            // Gives -1 for a title no longer in the list, such as "精选" after the shrink.
            return titles.indexOf(data);
        }

        @Override
        public int getCount() {
            return titles.size();
        }
    }

    @Test
    public void reorderedAndRemovedPagesKeepTheirFragments() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The pager needs a view id; FragmentStatePagerAdapter adds its fragments into the
        // container by that id.
        pager.setId(View.generateViewId());
        // With page 0 current and a limit of 3, all three pages are created on the first layout.
        pager.setOffscreenPageLimit(3);
        activity.setContentView(pager);
        TitlesAdapter adapter = new TitlesAdapter(activity.getSupportFragmentManager());
        adapter.titles.addAll(Arrays.asList("精选", "美食", "女装"));
        pager.setAdapter(adapter);
        // Idling runs the pager's fragment transactions, so fragments exist before lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment for "美食", at position 1 before any change.
        Fragment food = adapter.getFragmentByPosition(1);

        // Reorder: "美食" moves from position 1 to 2, and the same fragment must follow it.
        adapter.titles = new ArrayList<>(Arrays.asList("女装", "精选", "美食"));
        adapter.notifyDataSetChanged();
        assertEquals("[女装, 精选, 美食]", titles(adapter, 3));
        assertEquals(food, adapter.getFragmentByPosition(2));

        // Shrink: "精选" is dropped and "美食" moves from position 2 to 1; idling lets the removal
        // transaction run.
        adapter.titles = new ArrayList<>(Arrays.asList("女装", "美食"));
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[女装, 美食]", titles(adapter, 2));
        assertEquals(food, adapter.getFragmentByPosition(1));
    }

    private static String titles(TitlesAdapter adapter, int count) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Fragment fragment = adapter.getFragmentByPosition(i);
            // Records null where no fragment is held for a position.
            out.add(fragment == null ? null : fragment.getArguments().getString("title"));
        }
        return out.toString();
    }
}
