// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which is not served here:
// an item of a BaseMultiItemQuickAdapter names its view type, which picks the layout registered for it.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
