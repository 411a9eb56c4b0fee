/*
 * Drives a detail page's title bar from the scroll of a RecyclerView, fading the bar in, swapping
 * icon colors and highlighting the tab for the visible section. The constructor inflates the
 * layout and sizes a top spacer to the status bar; setLinearLayoutManagerAndRecv must be called
 * before any scrolling, since it stores the layout manager, list, back-to-top view and platform
 * name that every scroll and click path reads. Each scroll event first recomputes opacity,
 * clickability and icons from an estimated scroll distance, then picks the tab from the first
 * visible item. Tab clicks jump the list to a fixed adapter position and detach the scroll
 * listener for 200 ms. setDetailPicSize supplies the item count that bounds the middle tab's
 * range.
 */
package com.sybezo.ljxh.a_new2022.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.view.morepopup.MorePopupWindow;
import com.lordatix.lib_base.entity.new_2022.bean.detail.DetailPic;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class DetailTopView extends LinearLayout {
    View view_title_bar_fix;
    LinearLayout linearTitleBac;
    View viewTitleCutLine;
    /**
     * Each tab has a container, a label whose color and size mark selection, and an underline
     * shown only under the selected tab; tab 3 also has a separator view that updateIndicator
     * shows and hides along with it.
     */
    LinearLayout linear_detail_indicator1;
    TextView tv_detail_indicator1;
    View view_detail_indicator1;
    LinearLayout linear_detail_indicator3;
    TextView tv_detail_indicator3;
    View view_detail_indicator3;
    View v_detail_indicator3_cut;
    LinearLayout linear_detail_indicator4;
    TextView tv_detail_indicator4;
    View view_detail_indicator4;

    RelativeLayout relative_title_back;
    View viewTitleLeftBac;
    ImageView imageTitleLeft;

    RelativeLayout relative_title_more;
    View viewTitleRightBac;
    ImageView imageTitleRight;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Height of adapter item 0, read only while that item is first visible and used as the height
     * of every item above the current one; it stays 0 until then.
     */
    private int itemHeight = 0;
    private String platform;

    /**
     * Number of picture items; on the platform named in setIndicator, positions 4 through 3 + this
     * count belong to the middle tab.
     */
    private int detailPicSize = 0;
    /**
     * Back-to-top button supplied by the caller, shown once the estimated scroll passes 5000 px.
     */
    private LinearLayout linearBackToTop;

    public DetailTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.new_2022_detail_layout_title_fg_tb, this);

        view_title_bar_fix = (View) findViewById(R.id.view_title_bar_fix);
        linearTitleBac = (LinearLayout) findViewById(R.id.linear_title_bac);
        viewTitleCutLine = (View) findViewById(R.id.view_title_cut_line);
        linear_detail_indicator1 = (LinearLayout) findViewById(R.id.linear_detail_indicator1);
        tv_detail_indicator1 = (TextView) findViewById(R.id.tv_detail_indicator1);
        view_detail_indicator1 = (View) findViewById(R.id.view_detail_indicator1);
        linear_detail_indicator3 = (LinearLayout) findViewById(R.id.linear_detail_indicator3);
        tv_detail_indicator3 = (TextView) findViewById(R.id.tv_detail_indicator3);
        view_detail_indicator3 = (View) findViewById(R.id.view_detail_indicator3);
        v_detail_indicator3_cut = (View) findViewById(R.id.v_detail_indicator3_cut);
        linear_detail_indicator4 = (LinearLayout) findViewById(R.id.linear_detail_indicator4);
        tv_detail_indicator4 = (TextView) findViewById(R.id.tv_detail_indicator4);
        view_detail_indicator4 = (View) findViewById(R.id.view_detail_indicator4);

        relative_title_back = (RelativeLayout) findViewById(R.id.relative_title_back);
        viewTitleLeftBac = (View) findViewById(R.id.view_title_left_bac);
        imageTitleLeft = (ImageView) findViewById(R.id.image_title_left);

        relative_title_more = (RelativeLayout) findViewById(R.id.relative_title_more);
        viewTitleRightBac = (View) findViewById(R.id.view_title_right_bac);
        imageTitleRight = (ImageView) findViewById(R.id.image_title_right);

        // The spacer is made exactly as tall as the status bar, and setTitleAlpha fades it with
        // the bar; the cast requires the spacer's parent in the layout to be a RelativeLayout.
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParamsTitle = (RelativeLayout.LayoutParams) view_title_bar_fix.getLayoutParams();
        layoutParamsTitle.height = statusBarHeight;
        layoutParamsTitle.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view_title_bar_fix.setLayoutParams(layoutParamsTitle);
    }

    /**
     * Wires the scroll listener and every click handler, so it must run before any scroll or tap;
     * platformName chooses both the tab layout and the position ranges used by setIndicator.
     */
    public void setLinearLayoutManagerAndRecv(Activity activity,
                                              LinearLayoutManager layoutManager,
                                              RecyclerView recyclerView,
                                              LinearLayout linearBackToTop,
                                              String platformName) {
        this.platform = platformName;
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
        this.linearBackToTop = linearBackToTop;
        // Only onScrolled does work; its dy is passed on so the opacity step can tell scrolling
        // down (positive) from up.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Opacity and clickability are updated before the highlight on each scroll event.
                setIndicatorAlphaChange(dy);
                setIndicatorChange(dy);
            }
        };
        // Attaching removes any earlier registration of this listener first, so it is never added
        // twice.
        attachScrollListener();
        // Pixel offset that tab jumps leave above the target item: status bar plus 48 dp, e.g. a
        // 75 px status bar at density 3 gives 75 + 144 = 219 px.
        int offset = DensityUtil.getStatusBarHeight() + DensityUtil.dp2px(48.0);
        linear_detail_indicator1.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The first tab jumps to position 0 without detaching the listener, so the scroll
                // callbacks from the jump recompute opacity and highlight normally.
                setIndicator(0);
                recyclerView.stopScroll();
                layoutManager.scrollToPositionWithOffset(0, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        linear_detail_indicator3.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                recyclerView.stopScroll();
                // The targets match setIndicator's ranges: position 4 is the first middle-tab item
                // for the named platform, and position 3 is the only middle-tab position
                // otherwise.
                int positionTop = platformName.equals("taobao") ? 4 : 3;
                setIndicator(positionTop);
                // The listener stays detached while the jump settles and is re-added 200 ms later;
                // the delayed step recomputes only opacity with dy = 1, so the highlight set here
                // lasts until the next real scroll.
                detachScrollListener();
                layoutManager.scrollToPositionWithOffset(positionTop, offset);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        attachScrollListener();
                        setIndicatorAlphaChange(1);
                    }
                }, 200);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        linear_detail_indicator4.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                recyclerView.stopScroll();
                // For the named platform, position 6 reaches the last tab's range only when
                // detailPicSize is 2 or less; with 3 pictures, 6 < 3 + 4, so setIndicator(6)
                // highlights the middle tab instead.
                int positionTop = 6;
                setIndicator(positionTop);
                detachScrollListener();
                layoutManager.scrollToPositionWithOffset(positionTop, offset);
                // Opacity is applied at once here as well as after reattaching, since no scroll
                // callback will run while the listener is detached.
                setIndicatorAlphaChange(1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        attachScrollListener();
                        setIndicatorAlphaChange(1);
                    }
                }, 200);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // All tabs start unclickable and only become clickable when scroll opacity passes 0.3; the
        // other platform also hides tab 4 and the separator and relabels the middle tab.
        if (platformName.equals("taobao")) {
            linear_detail_indicator1.setClickable(false);
            linear_detail_indicator3.setClickable(false);
            linear_detail_indicator4.setClickable(false);
        } else {
            linear_detail_indicator1.setClickable(false);
            linear_detail_indicator3.setClickable(false);
            tv_detail_indicator3.setText("详情");
            linear_detail_indicator4.setVisibility(View.GONE);
            v_detail_indicator3_cut.setVisibility(View.GONE);
        }

        relative_title_back.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Back closes the hosting activity.
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        relative_title_more.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the shared more-actions popup anchored to this button.
                MorePopupWindow.showMorePopup(activity, relative_title_more);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Removing before adding keeps a single registration; any exception thrown by either call is
     * ignored.
     */
    private void attachScrollListener() {
        try {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
        } catch (Exception e) {
        }
    }

    private void detachScrollListener() {
        try {
            recyclerView.removeOnScrollListener(scrollListener);
        } catch (Exception e) {
        }
    }

    /**
     * Prefers the first fully visible item and falls back to the first partly visible one when
     * none is fully visible, e.g. an item taller than the list; dy is not read. On an empty list
     * the fallback passes -1, which leaves the named platform's highlight unchanged and selects
     * the first tab otherwise.
     */
    private void setIndicatorChange(int dy) {
        final int first = layoutManager.findFirstVisibleItemPosition();
        int firstCompleteVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstCompleteVisiblePos != -1){
            setIndicator(firstCompleteVisiblePos);
        }else {
            setIndicator(first);
        }
    }

    /**
     * Bar opacity is the scroll distance clamped to 0..600 px over 600, e.g. 300 px gives 0.5.
     */
    private void setIndicatorAlphaChange(int dy) {
        int scrolledY = getScrollYDistancePro();
        float alpha = Math.min(Math.max(scrolledY, 0), 600) / (float) 600;
        // Above 0.3 opacity (more than 180 px) the bar and all three tabs accept taps; below it
        // they are disabled.
        if (alpha > 0.3) {
            linearTitleBac.setEnabled(true);
            linearTitleBac.setClickable(true);
            linear_detail_indicator1.setClickable(true);
            linear_detail_indicator3.setClickable(true);
            linear_detail_indicator4.setClickable(true);
        } else {
            linearTitleBac.setEnabled(false);
            linearTitleBac.setClickable(false);
            linear_detail_indicator1.setClickable(false);
            linear_detail_indicator3.setClickable(false);
            linear_detail_indicator4.setClickable(false);
        }
        setTitleAlpha(alpha);
        // Button backdrops use 1 - min(y, 350)/350 capped at 0.3: they hold 0.3 up to 245 px,
        // reach 0.2 at 280 px and 0 from 350 px.
        float buttonBackdropAlpha = (float) Math.min(1 - Math.min(Math.max(scrolledY, 0), 350) / (float) 350, 0.3);
        viewTitleLeftBac.setAlpha(buttonBackdropAlpha);
        viewTitleRightBac.setAlpha(buttonBackdropAlpha);
        if (alpha >= 0.4 && alpha <= 0.6) {
            if (dy > 0) {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
            } else {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
            }
        }
        // This check runs after the direction-based one and sets both icons on every call, so the
        // icons shown end up dark from opacity 0.55 (330 px) and light below it.
        if (alpha >= 0.55) {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
        } else {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
        }
        // The cut line under the bar appears only at full opacity, from 600 px on.
        if (alpha >= 1.0f) {
            viewTitleCutLine.setVisibility(View.VISIBLE);
        } else {
            viewTitleCutLine.setVisibility(View.GONE);
        }

        // While past 5000 px a new click listener is installed on each scroll event; its tap jumps
        // to position 0 without detaching the scroll listener.
        if (scrolledY > 5000) {
            linearBackToTop.setVisibility(VISIBLE);
            linearBackToTop.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    recyclerView.stopScroll();
                    layoutManager.scrollToPositionWithOffset(0, 0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            linearBackToTop.setVisibility(GONE);
        }

    }

    /**
     * 设置标题的透明度
     *
     * @param alpha
     */
    public void setTitleAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        // Fades the status-bar spacer together with the bar so the two read as one surface.
        if (linearTitleBac != null) {
            linearTitleBac.setAlpha(alpha);
            view_title_bar_fix.setAlpha(alpha);
        }
    }

    /**
     * 获得滚动的距离
     *
     * @return
     */
    private int getScrollYDistancePro() {
        // Estimates distance as position × item-0 height minus the first child's top, e.g. height
        // 800, position 2, top -100 gives 1600 + 100 = 1700; it needs a laid-out first visible
        // child.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (position == 0) {
            // Refreshed only while item 0 is on screen, so a list first seen past item 0 estimates
            // with height 0.
            itemHeight = firstVisiableChildView.getHeight();
        }
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * The selected tab gets color_big_title at 15 sp and a visible underline; the others get
     * color_goods_name at 14 sp with their underline INVISIBLE, which keeps its space. For the
     * named platform with 5 pictures: 0–3 first tab, 4–8 middle, 9 and up last; negative positions
     * change nothing. Otherwise positions below 3 select the first tab, 3 the middle one, and
     * above 3 keep the last highlight.
     */
    public void setIndicator(int position) {
        if (platform.equals("taobao")) {
            if (position >= 0 && position < 4) {
                tv_detail_indicator1.setTextColor(getResources().getColor(R.color.color_big_title));
                tv_detail_indicator3.setTextColor(getResources().getColor(R.color.color_goods_name));
                tv_detail_indicator4.setTextColor(getResources().getColor(R.color.color_goods_name));
                tv_detail_indicator1.setTextSize(15);
                tv_detail_indicator3.setTextSize(14);
                tv_detail_indicator4.setTextSize(14);
                // Only the first-tab branches make the three labels visible again.
                tv_detail_indicator1.setVisibility(View.VISIBLE);
                tv_detail_indicator3.setVisibility(View.VISIBLE);
                tv_detail_indicator4.setVisibility(View.VISIBLE);
                view_detail_indicator1.setVisibility(View.VISIBLE);
                view_detail_indicator3.setVisibility(View.INVISIBLE);
                view_detail_indicator4.setVisibility(View.INVISIBLE);
            } else if (4 <= position && position < (detailPicSize + 4)) {
                tv_detail_indicator1.setTextColor(getResources().getColor(R.color.color_goods_name));
                tv_detail_indicator3.setTextColor(getResources().getColor(R.color.color_big_title));
                tv_detail_indicator4.setTextColor(getResources().getColor(R.color.color_goods_name));
                tv_detail_indicator1.setTextSize(14);
                tv_detail_indicator3.setTextSize(15);
                tv_detail_indicator4.setTextSize(14);
                view_detail_indicator1.setVisibility(View.INVISIBLE);
                view_detail_indicator3.setVisibility(View.VISIBLE);
                view_detail_indicator4.setVisibility(View.INVISIBLE);
            } else if (position >= (detailPicSize + 4)) {
                tv_detail_indicator1.setTextColor(getResources().getColor(R.color.color_goods_name));
                tv_detail_indicator3.setTextColor(getResources().getColor(R.color.color_goods_name));
                tv_detail_indicator4.setTextColor(getResources().getColor(R.color.color_big_title));
                tv_detail_indicator1.setTextSize(14);
                tv_detail_indicator3.setTextSize(14);
                tv_detail_indicator4.setTextSize(15);
                view_detail_indicator1.setVisibility(View.INVISIBLE);
                view_detail_indicator3.setVisibility(View.INVISIBLE);
                view_detail_indicator4.setVisibility(View.VISIBLE);
            }
        } else {
            if (position < 3) {
                tv_detail_indicator1.setTextColor(getResources().getColor(R.color.color_big_title));
                tv_detail_indicator3.setTextColor(getResources().getColor(R.color.color_goods_name));
                tv_detail_indicator4.setTextColor(getResources().getColor(R.color.color_goods_name));
                tv_detail_indicator1.setTextSize(15);
                tv_detail_indicator3.setTextSize(14);
                tv_detail_indicator4.setTextSize(14);
                tv_detail_indicator1.setVisibility(View.VISIBLE);
                tv_detail_indicator3.setVisibility(View.VISIBLE);
                tv_detail_indicator4.setVisibility(View.VISIBLE);
                view_detail_indicator1.setVisibility(View.VISIBLE);
                view_detail_indicator3.setVisibility(View.INVISIBLE);
                view_detail_indicator4.setVisibility(View.INVISIBLE);
            } else if (3 == position) {
                tv_detail_indicator1.setTextColor(getResources().getColor(R.color.color_goods_name));
                tv_detail_indicator3.setTextColor(getResources().getColor(R.color.color_big_title));
                tv_detail_indicator4.setTextColor(getResources().getColor(R.color.color_goods_name));
                tv_detail_indicator1.setTextSize(14);
                tv_detail_indicator3.setTextSize(15);
                tv_detail_indicator4.setTextSize(14);
                view_detail_indicator1.setVisibility(View.INVISIBLE);
                view_detail_indicator3.setVisibility(View.VISIBLE);
                view_detail_indicator4.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows the middle tab and its separator only for a non-null, non-empty picture list; tabs 1
     * and 4 are made visible in every case.
     */
    public void updateIndicator(List<DetailPic> detailPics) {
        if (detailPics != null && detailPics.size() > 0) {
            linear_detail_indicator3.setVisibility(View.VISIBLE);
            v_detail_indicator3_cut.setVisibility(View.VISIBLE);
        } else {
            linear_detail_indicator3.setVisibility(View.GONE);
            v_detail_indicator3_cut.setVisibility(View.GONE);
        }
        linear_detail_indicator1.setVisibility(View.VISIBLE);
        linear_detail_indicator4.setVisibility(View.VISIBLE);
    }

    /**
     * Also resets the bar to fully transparent; the new count applies to the highlight from the
     * next scroll or tab click.
     */
    public void setDetailPicSize(int detailPicSize) {
        this.detailPicSize = detailPicSize;
        setTitleAlpha(0);
    }
}
