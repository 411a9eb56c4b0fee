// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner), which is not served here: the click on a page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
