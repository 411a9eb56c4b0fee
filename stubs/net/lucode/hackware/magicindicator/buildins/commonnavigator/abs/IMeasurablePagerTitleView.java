// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served here: a title that tells
// where its content (the text) lies inside it, in its parent's coordinates, for indicators that fit the
// text rather than the whole title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
