// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which is not served here: told when
// the user pulls the list down far enough (or setRefreshing(true) is called) to load it again.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
