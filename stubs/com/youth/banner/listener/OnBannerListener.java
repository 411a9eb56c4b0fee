// Stand-in for banner 1.x (com.youth.banner), which is not served here: the click on a page.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** @param position index of the clicked item in the list given to the banner */
    void OnBannerClick(int position);
}
