// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served here: the mark under the
// selected title of a CommonNavigator; it gets the titles' positions and follows the page events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title lies, by index, after the navigator was laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
