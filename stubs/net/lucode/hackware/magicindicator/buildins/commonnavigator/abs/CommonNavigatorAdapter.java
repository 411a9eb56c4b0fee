// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served here: gives a CommonNavigator
// its titles, one per page, and its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The title of the page at this index; a View implementing IPagerTitleView. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator (a View implementing IPagerIndicator), or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
