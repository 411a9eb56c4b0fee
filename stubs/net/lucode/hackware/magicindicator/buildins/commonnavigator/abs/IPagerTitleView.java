// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served here: a title of a
// CommonNavigator, told when its page gets selected or deselected and how far it is entered or left
// while the pages scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** @param leavePercent 0 while its page is fully shown, 1 once it is left */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** @param enterPercent 0 while its page is away, 1 once it is fully shown */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
