/*
 * Keeps one fragment per ViewPager page and lets pages follow their data when the list is
 * reordered or items are removed. Each page is a PageInfo holding its fragment, the data it was
 * built from and the slot it should occupy. During notifyDataSetChanged, getItemPosition compares
 * each page's stored data with the current data and records the slot that data moved to.
 * reorganizeItems then rebuilds mItems from those recorded slots and removes fragments whose data
 * is gone. Adds and removals collect in one shared transaction that finishUpdate commits, and
 * saved fragment states and live fragments are written to a Bundle under "states" and "f<index>"
 * keys.
 */
package com.sybezo.ljxh.a_new2022.widget;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 扩展 FragmentStatePagerAdapter 增加更新不同子Item的逻辑, 重排List
 *
 * @param <T>
 */
public abstract class FragmentStatePagerAdapterEx<T> extends PagerAdapter {
    private static final String TAG = "FragmentStatePagerAdapt";
    private static final boolean DEBUG = false;

    /**
     * Supplies the transactions and fragment state saving; all fragments are added to and removed
     * from this manager.
     */
    private final FragmentManager mFragmentManager;
    /**
     * Opened on demand by instantiateItem, destroyItem and reorganizeItems, so one update pass
     * collects all its changes; finishUpdate commits it and sets it back to null.
     */
    private FragmentTransaction mCurTransaction = null;

    /**
     * Saved fragment states indexed by page position, padded with nulls; instantiateItem uses an
     * entry to restore a page that is rebuilt at the same index.
     */
    private ArrayList<Fragment.SavedState> mSavedStates = new ArrayList<Fragment.SavedState>();
    /**
     * Slot i holds the page shown at position i, or null where no page exists; during a data
     * change a page's own position field can differ from its slot until reorganizeItems runs.
     */
    private ArrayList<PageInfo<T>> mItems = new ArrayList<>();
    private Fragment mCurrentPrimaryItem = null;
    /**
     * Set by each getItemPosition call, so reorganizeItems rebuilds the list only after a
     * data-change pass and only once per pass.
     */
    private boolean mNeedsRefresh = false;

    public FragmentStatePagerAdapterEx(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * 获取当前显示的 Fragment
     *
     * @return 当前显示的 Fragment
     */
    protected Fragment getCurrentPrimaryItem() {
        return mCurrentPrimaryItem;
    }

    /**
     * 当前索引下位置的 Fragment
     *
     * @param index
     * @return
     */
    protected Fragment getFragmentByPosition(int index) {
        if (index >= 0 && index < mItems.size()) {
            PageInfo<T> pageInfo = mItems.get(index);
            return pageInfo != null ? pageInfo.fragment : null;
        }
        return null;
    }

    /**
     * 用于返回 Fragment 与 data 绑定的数据
     * @param position
     * @return
     */
    public abstract T getItemData(int position);

    /**
     * 根据位置创建 Fragment
     * @param position
     * @return
     */
    public abstract Fragment createFragment(int position);

    /**
     * 判断两个项是相同的
     * @param oldData
     * @param newData
     * @return
     */
    public abstract boolean isSameItem(T oldData, T newData);

    /**
     * 根据数据找到其对应的新位置
     * @param data
     * @return
     */
    public abstract int getDataPosition(T data);

    /**
     * 获取绑定数据的 Fragment
     * @param i
     * @return
     */
    protected Fragment getCachedItem(int i) {
        // Returns null when i is past the end of the list or the slot holds no page.
        return mItems.size() > i && mItems.get(i) != null ? mItems.get(i).fragment : null;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are later added into the container by its id, so a container without an id
        // cannot host them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // An existing page whose recorded position matches is reused; a mismatch means a data
        // change is still pending, so the list is rebuilt before a new page is made.
        if (mItems.size() > position) {
            PageInfo<T> pageInfo = mItems.get(position);
            if (pageInfo != null) {
                if (pageInfo.position == position) {
                    return pageInfo;
                }
                reorganizeItems();
            }
        }

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        Fragment fragment = createFragment(position);
        // A fragment rebuilt at an index that was destroyed earlier gets that index's saved state
        // back.
        if (mSavedStates.size() > position) {
            Fragment.SavedState fss = mSavedStates.get(position);
            if (fss != null) {
                fragment.setInitialSavedState(fss);
            }
        }
        // Pads with nulls so mItems.set works for a position past the current end.
        while (mItems.size() <= position) {
            mItems.add(null);
        }
        // New pages start hidden; setPrimaryItem makes only the current page's menu and visible
        // hint true.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);

        // Binds the data current at this position, which getItemPosition later compares against to
        // detect changes.
        PageInfo pageInfo = new PageInfo<T>(fragment, getItemData(position), position);
        mItems.set(position, pageInfo);
        mCurTransaction.add(container.getId(), fragment);
        return pageInfo;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PageInfo pageInfo = (PageInfo) object;

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        while (mSavedStates.size() <= position) {
            mSavedStates.add(null);
        }
        // A fragment that was never added has no state to save, so its slot stores null.
        mSavedStates.set(position, pageInfo.fragment.isAdded()
                ? mFragmentManager.saveFragmentInstanceState(pageInfo.fragment) : null);
        // Looked up by the page itself: while a data change is under way, position may already be
        // the page's new one and mItems is not rebuilt yet.
        mItems.set(mItems.indexOf(pageInfo), null);

        mCurTransaction.remove(pageInfo.fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = ((PageInfo) object).fragment;
        // Switches the visible flags only when the primary page actually changes, moving them from
        // the old fragment to the new one.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Runs the transaction right away and without throwing after state saving, so the
            // added fragments have views before isViewFromObject matches them.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page object matches a view only when that view is its fragment's root view.
        return ((PageInfo) object).fragment.getView() == view;
    }

    /**
     * 返回项的新位置, 数据未变时返回 POSITION_UNCHANGED
     *
     * @param object
     * @return 新的位置, 如果不存在, 返回 PositionNone
     */
    @Override
    public int getItemPosition(Object object) {
        // Marks that a data-change pass is under way so notifyDataSetChanged knows to rebuild
        // mItems.
        mNeedsRefresh = true;
        PageInfo<T> pageInfo = (PageInfo<T>) object;
        int indexOf = mItems.indexOf(object);
        if (indexOf >= 0) { // 持有
            T oldItem = pageInfo.data; // 持有的数据
            T newItem = getItemData(indexOf); // 新数据
            // When the bound data is unchanged, the method returns POSITION_UNCHANGED, so the
            // page stays in place.
            if (!isSameItem(oldItem, newItem)) {
                PageInfo<T> info = mItems.get(indexOf);
                // Example: a page in slot 2 built from X now sees Y at index 2; if
                // getDataPosition(X) returns 0 its position becomes 0, and if it returns -1 it
                // becomes POSITION_NONE and the page is dropped.
                int newPosition = getDataPosition(oldItem);
                if (newPosition < 0) { // 不存在, 将其删除掉
                    newPosition = POSITION_NONE;
                }
                if (info != null) {
                    info.position = newPosition;
                }
                // mItems is rebuilt once the whole pass is over (notifyDataSetChanged), so the
                // other pages are still looked up at their old positions.
                return newPosition;
            }
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        reorganizeItems();
    }


    /**
     * 重 new List, 移除被删除的 Fragment
     */
    private void reorganizeItems() {
        // With no pending data change, the list is left as it is, so instantiateItem's call is
        // harmless outside a data change.
        if (!mNeedsRefresh) {
            return;
        }
        mNeedsRefresh = false;

        // Starts as an all-null list the size of the old one and grows if a page's new position
        // lies beyond it.
        ArrayList<PageInfo<T>> list = new ArrayList<>(mItems.size());
        for (int i = 0; i < mItems.size(); i++) {
            list.add(null);
        }

        for (PageInfo<T> item : mItems) {
            if (item == null) {
                continue;
            }
            // Pages moved by getItemPosition go to their new slot; negative positions, such as
            // POSITION_NONE, mark pages whose data is gone.
            if (item.position >= 0) {
                while (list.size() <= item.position) {
                    list.add(null);
                }
                list.set(item.position, item);
            } else {
                // 从 Fragment 堆栈中删除被删除的项
                Fragment fragment = item.fragment;
                if (mCurTransaction == null) {
                    mCurTransaction = mFragmentManager.beginTransaction();
                }
                mCurTransaction.remove(fragment);
            }
        }
        // Pages left null in the new list are rebuilt by instantiateItem when the ViewPager asks
        // for them.
        mItems = list;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = null;
        // The Bundle is created only when there is something to save, so with no states and no
        // added fragments the method returns null.
        if (mSavedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[mSavedStates.size()];
            mSavedStates.toArray(fss);
            state.putParcelableArray("states", fss);
        }

        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) != null) {
                Fragment f = mItems.get(i).fragment;
                if (f != null && f.isAdded()) {
                    if (state == null) {
                        state = new Bundle();
                    }
                    // The key carries the page index, for example "f3" for slot 3, and
                    // restoreState parses it back.
                    String key = "f" + i;
                    mFragmentManager.putFragment(state, key, f);
                }
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            // Restoring replaces any pages and states the adapter already holds.
            mSavedStates.clear();
            mItems.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    mSavedStates.add((Fragment.SavedState) fss[i]);
                }
            }
            Iterator<String> keys = bundle.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                // Only "f<index>" keys name fragments; for "f3", substring(1) gives "3" and the
                // fragment is placed at slot 3.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = mFragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while (mItems.size() <= index) {
                            mItems.add(null);
                        }
                        f.setMenuVisibility(false);
                        // The page is bound to the data now at that index, so later change checks
                        // compare against data from restore time.
                        PageInfo<T> pageInfo = new PageInfo<T>(f, getItemData(index), index);
                        mItems.set(index, pageInfo);
                    } else {
                        Log.w(TAG, "Bad fragment at key " + key);
                    }
                }
            }
        }
    }

    /**
     * A page record whose position is rewritten by getItemPosition and read by reorganizeItems to
     * choose its new slot.
     */
    static class PageInfo<D> {

        Fragment fragment;
        D data; // Fragment 绑定的数据
        int position;

        public PageInfo(Fragment fragment, D data, int position) {
            this.fragment = fragment;
            this.data = data;
            this.position = position;
        }
    }
}
