/*
 * Scrollable tab bar kept in step with a ViewPager. setViewPager registers a page listener and
 * builds one tab view per indicator or adapter page inside a single horizontal strip.
 * selectedPosition and selectedOffset are shared by the page listener, click handling and onDraw.
 * Dragging updates them so the underline slides, while a page selection restyles every tab and
 * scrolls the chosen one into place. Style setters rerun updateTabStyles over the existing tabs,
 * whereas data changes rebuild the strip through populateTabs.
 */
package com.lordatix.lib_view.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordatix.lib_view.R;

import org.json.JSONObject;

import java.util.List;

/**
 * 与ViewPager联动的横向滚动Tab栏：每页一个Tab（标题、可选副标题或图片），选中Tab文字放大并在下方画指示条，
 * 或者在设置了背景资源时切换选中/未选中背景。点击Tab切换页面，或（setCustomTabClick(true)时）只回调点击。
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * The only child of the scroll view; a child's index equals its page position, which getTabAt,
     * scrollToTab and onDraw rely on.
     */
    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager viewPager;
    private List<IndicatorBean> indicators;
    /**
     * Page at the left of the current scroll, or the selected page; clamped into range whenever
     * tabs are rebuilt.
     */
    private int selectedPosition;
    /**
     * Fraction from 0 to 1 of the way the pager has moved from selectedPosition toward the next
     * page; onDraw uses it to slide the underline.
     */
    private float selectedOffset;

    private float selectedTextSize = 14f;
    private float normalTextSize = 14f;
    private ColorStateList tabTextColor;
    private int normalBacRes;
    private int selectedBacRes;
    private int scrollOffset;
    private final int indicatorHeight;
    private final int indicatorWidth;

    private boolean customTabClick;
    private OnTabClickListener onTabClickListener;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called repeatedly while a page is dragged or settling; only the underline moves
            // here, and text styles wait for onPageSelected.
            selectedPosition = position;
            selectedOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // Needed so this ViewGroup runs onDraw, where the underline is painted.
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Tab text color follows the selected state that updateTabStyles sets on each tab view,
        // which passes that state on to its child text views.
        tabTextColor = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.parseColor("#FF313E"), Color.parseColor("#333333")});
        indicatorPaint.setColor(Color.parseColor("#FF313E"));
        indicatorHeight = dp(2);
        indicatorWidth = dp(16);
    }

    /**
     * 绑定ViewPager并按 indicators 生成Tab；indicators 为 null 时按页数生成、标题取适配器的页标题。
     */
    public void setViewPager(ViewPager viewPager, List<IndicatorBean> indicators) {
        // Detaching from the previous pager stops two pagers from driving the same bar after a
        // rebind.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        this.indicators = indicators;
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Starts from the pager's current page with no drag offset, so binding a pager already on
        // page 2 underlines tab 2.
        selectedPosition = viewPager.getCurrentItem();
        selectedOffset = 0;
        populateTabs();
    }

    /**
     * 数据或颜色变化后重新生成Tab，保留当前选中项。
     */
    public void updateIndicator(List<IndicatorBean> indicators) {
        this.indicators = indicators;
        populateTabs();
    }

    /**
     * @param selectedSize 选中Tab文字大小（sp）
     * @param normalSize   未选中Tab文字大小（sp）
     */
    public void setTextSize(float selectedSize, float normalSize) {
        this.selectedTextSize = selectedSize;
        this.normalTextSize = normalSize;
        updateTabStyles();
    }

    /**
     * 同 setTextSize
     */
    public void setTabTextSize(float selectedSize, float normalSize) {
        setTextSize(selectedSize, normalSize);
    }

    /**
     * 设置后每个Tab的 custom_tab_bac 按选中状态切换背景，不再画下方指示条。
     */
    public void setBacRsId(int normalRes, int selectedRes) {
        this.normalBacRes = normalRes;
        this.selectedBacRes = selectedRes;
        updateTabStyles();
    }

    /**
     * 选中Tab滚动停靠时距左边的距离（像素）
     */
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setDefaultTabTextColor(ColorStateList colorStateList) {
        this.tabTextColor = colorStateList;
        updateTabStyles();
    }

    public void setSelectedIndicatorColors(int... colors) {
        if (colors != null && colors.length > 0) {
            indicatorPaint.setColor(colors[0]);
            invalidate();
        }
    }

    /**
     * true：点击Tab只回调 OnTabClickListener，不切换ViewPager。
     */
    public void setCustomTabClick(boolean customTabClick) {
        this.customTabClick = customTabClick;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * @return 第 position 个Tab的View，不存在时为 null
     */
    public View getTabAt(int position) {
        // Out-of-range positions, such as selectedPosition + 1 on the last tab, give null rather
        // than throwing.
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return null;
        }
        return tabStrip.getChildAt(position);
    }

    private void populateTabs() {
        // Old tabs are always dropped, so a bar with no pager bound ends up empty.
        tabStrip.removeAllViews();
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        // A non-null indicators list fixes the tab count, even when the adapter has a different
        // number of pages.
        int count = indicators != null ? indicators.size() : (adapter != null ? adapter.getCount() : 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            View tab = inflater.inflate(R.layout.view_item_custom_tab, tabStrip, false);
            IndicatorBean bean = indicators != null ? indicators.get(i) : null;
            CharSequence title = bean != null ? bean.getTitle() : (adapter != null ? adapter.getPageTitle(i) : null);
            bindTab(tab, bean, title);
            final int position = i;
            tab.setOnClickListener(v -> onTabClicked(position));
            tabStrip.addView(tab);
        }
        if (selectedPosition >= count) {
            // Clamped after a rebuild: position 5 with 3 tabs becomes 2, and with no tabs it
            // becomes 0.
            selectedPosition = Math.max(0, count - 1);
        }
        updateTabStyles();
        // Posted so the scroll runs after the new tabs are laid out; before that, every tab's
        // getLeft() is still 0.
        post(() -> scrollToTab(selectedPosition));
    }

    private void bindTab(View tab, IndicatorBean bean, CharSequence title) {
        TextView titleView = tab.findViewById(R.id.custom_tab_title);
        TextView title2View = tab.findViewById(R.id.custom_tab_title2);
        ImageView iconView = tab.findViewById(R.id.custom_tab_icon);
        titleView.setText(title);
        String title2 = bean != null ? bean.getTitle2() : null;
        title2View.setText(title2);
        title2View.setVisibility(TextUtils.isEmpty(title2) ? GONE : VISIBLE);

        String iconJson = bean != null ? bean.getIconJson() : null;
        // The text title is the default; an image tab replaces it only when the JSON holds a
        // non-empty img.
        iconView.setVisibility(GONE);
        titleView.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(iconJson)) {
            try {
                // 图片Tab：图片代替标题，按给定宽高（dp）显示
                JSONObject icon = new JSONObject(iconJson);
                String img = icon.optString("img");
                if (!TextUtils.isEmpty(img)) {
                    ViewGroup.LayoutParams lp = iconView.getLayoutParams();
                    int width = icon.optInt("width");
                    int height = icon.optInt("height");
                    // With both sizes positive, the height is fixed at 20 dp and the width keeps
                    // the aspect ratio. For example, width 60 and height 20 at density 2 give 40
                    // px tall and 40 * 60 / 20 = 120 px wide. Otherwise the layout's own size is
                    // kept.
                    if (width > 0 && height > 0) {
                        lp.height = dp(20);
                        lp.width = lp.height * width / height;
                        iconView.setLayoutParams(lp);
                    }
                    iconView.setVisibility(VISIBLE);
                    titleView.setVisibility(GONE);
                    // Protocol-relative URLs starting with // get an https: prefix before loading.
                    Glide.with(getContext()).load(img.startsWith("//") ? "https:" + img : img).into(iconView);
                }
            } catch (Exception e) {
                // Bad JSON falls back to the text title.
                iconView.setVisibility(GONE);
                titleView.setVisibility(VISIBLE);
            }
        }
    }

    private void onTabClicked(int position) {
        // Custom mode only takes effect with a listener set; without one, the click switches pages
        // as in normal mode.
        if (customTabClick && onTabClickListener != null) {
            onTabClickListener.onTabClick(position);
            return;
        }
        if (viewPager != null) {
            // A page change reaches selectTab through onPageSelected; this method does not restyle
            // tabs itself.
            viewPager.setCurrentItem(position);
        }
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(position);
        }
    }

    private void selectTab(int position) {
        selectedPosition = position;
        selectedOffset = 0;
        updateTabStyles();
        scrollToTab(position);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            boolean selected = i == selectedPosition;
            tab.setSelected(selected);
            TextView titleView = tab.findViewById(R.id.custom_tab_title);
            TextView title2View = tab.findViewById(R.id.custom_tab_title2);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
            titleView.setTextColor(tabTextColor);
            title2View.setTextColor(tabTextColor);
            // Backgrounds are only touched in background mode, where either resource is non-zero;
            // then each tab's layout needs a custom_tab_bac view, and a zero resource clears that
            // state's background.
            if (normalBacRes != 0 || selectedBacRes != 0) {
                tab.findViewById(R.id.custom_tab_bac).setBackgroundResource(selected ? selectedBacRes : normalBacRes);
            }
        }
        invalidate();
    }

    private void scrollToTab(int position) {
        View tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        int target = tab.getLeft();
        // Tabs after the first stop scrollOffset pixels from the left edge: a tab at 300 px with
        // an offset of 100 scrolls to 200. The first tab scrolls to its own left.
        if (position > 0) {
            target -= scrollOffset;
        }
        smoothScrollTo(target, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With tab backgrounds the background shows the selection; otherwise a short bar under the tab.
        if (normalBacRes != 0 || selectedBacRes != 0) {
            return;
        }
        View tab = getTabAt(selectedPosition);
        if (tab == null) {
            return;
        }
        // The underline is centred on the tab and moves toward the next tab's centre by the drag
        // fraction: centres of 100 and 250 with an offset of 0.4 give 160.
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = getTabAt(selectedPosition + 1);
        if (next != null && selectedOffset > 0f) {
            float nextCenter = next.getLeft() + next.getWidth() / 2f;
            center += (nextCenter - center) * selectedOffset;
        }
        // The bar sits 4 dp above the bottom padding edge, with corners of half its height for
        // rounded ends.
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRoundRect(center - indicatorWidth / 2f, bottom - indicatorHeight - dp(4),
                center + indicatorWidth / 2f, bottom - dp(4), indicatorHeight / 2f, indicatorHeight / 2f, indicatorPaint);
    }

    private int dp(float value) {
        // The int cast truncates: 2 dp at density 1.5 gives 3 px, and 16 dp at density 2.75 gives
        // 44 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
