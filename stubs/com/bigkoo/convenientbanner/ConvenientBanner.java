// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner), which is not served here: pages through its data with a ViewPager,
// each page made by a holder from the creator. With looping on, the pager holds many rounds of the
// data and starts in the middle, so pager positions taken modulo the data size give the item.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    private static final int LOOP_ROUNDS = 300;

    private final ViewPager viewPager;
    private final List<T> data = new ArrayList<>();
    private CBViewHolderCreator creator;
    private boolean canLoop = true;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        data.clear();
        if (datas != null) {
            data.addAll(datas);
        }
        viewPager.setAdapter(new CBPageAdapter());
        viewPager.setCurrentItem(firstItem(), false);
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop) {
            return;
        }
        this.canLoop = canLoop;
        if (viewPager.getAdapter() != null) {
            int item = data.isEmpty() ? 0 : viewPager.getCurrentItem() % data.size();
            viewPager.getAdapter().notifyDataSetChanged();
            viewPager.setCurrentItem(firstItem() + item, false);
        }
    }

    /** Pages are only turned by the user here (no automatic turning is ever started), so there is nothing to stop. */
    public void stopTurning() {
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    private boolean looping() {
        return canLoop && data.size() > 1;
    }

    private int firstItem() {
        return looping() ? data.size() * (LOOP_ROUNDS / 2) : 0;
    }

    private class CBPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return looping() ? data.size() * LOOP_ROUNDS : data.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = position % data.size();
            Holder<T> holder = creator.createHolder();
            View page = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), real, data.get(real));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
