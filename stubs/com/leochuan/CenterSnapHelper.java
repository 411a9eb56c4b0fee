// Stand-in for ViewPagerLayoutManager (com.leochuan), which is not served here: stops the list with one item centred,
// a fling moving at most one page.
package com.leochuan;

import android.support.v7.widget.RecyclerView;

public class CenterSnapHelper extends RecyclerView.OnFlingListener {

    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && rv.getLayoutManager() instanceof ViewPagerLayoutManager) {
                int delta = ((ViewPagerLayoutManager) rv.getLayoutManager()).getOffsetToCenter();
                if (delta != 0) {
                    rv.smoothScrollBy(delta, 0);
                }
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
            this.recyclerView.setOnFlingListener(null);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.setOnFlingListener(this);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof ViewPagerLayoutManager)) {
            return false;
        }
        // Only velocityX and horizontal scrolling are used, so a vertical list never snaps here.
        // The library's helper follows the layout manager's orientation and can fling across
        // several pages.
        if (Math.abs(velocityX) < recyclerView.getMinFlingVelocity()) {
            return false;
        }
        ViewPagerLayoutManager manager = (ViewPagerLayoutManager) recyclerView.getLayoutManager();
        int target = manager.getCurrentPosition() + (velocityX > 0 ? 1 : -1);
        target = Math.max(0, Math.min(target, manager.getItemCount() - 1));
        recyclerView.smoothScrollBy(manager.getOffsetToPosition(target), 0);
        return true;
    }
}
