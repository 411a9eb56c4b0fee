/*
 * Shows the pre-search page with four sections: search history, hot searches, a banner and a
 * ranking list. Each section is filled by its own presenter callback. Once the view exists and the
 * page is visible, lazyLoad requests all four, and each on* callback shows its section or hides
 * it. Tapping a history tag, hot tag or rank row passes a SearchBean to the parent
 * SearchPreFragment's doSearch. History changes posted on EventBus reload only the history
 * section. History tags that need more than two lines collapse to two, and an arrow button toggles
 * between two and three lines.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_tb;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sybezo.ljxh.GuideApplication;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.search.SearchPreFragment;
import com.sybezo.ljxh.a_new2022.page.search.adapter.SearchRankListAdapter;
import com.sybezo.ljxh.a_new2022.page.search.presenter.SearchPreFgTbPresenter;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchPreFgContract;
import com.sybezo.ljxh.a_new2022.page.search.view.NoAutoSlideScrollView;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.SearchBean;
import com.lordatix.lib_base.entity.SearchPreHistoryChangePoster;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchRankBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BaseMvpLazyFragment;
import com.lordatix.lib_base.utinity.ColorUtil;
import com.lordatix.lib_common.database.table.Goods_Search_History;
import com.lordatix.lib_common.database.table.Goods_Search_Hot_New;
import com.lordatix.lib_stat.util.StatUtil;
import com.lordatix.lib_view.flowview.FlowLayout;
import com.lordatix.lib_view.flowview.TagAdapter;
import com.lordatix.lib_view.flowview.TagFlowLayout;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view side of the contract. The presenter reports results through
 * onHistorySearchList, onHotSearchList, onSearchBannerList and onSearchRankList, and messages
 * through showToast.
 */
public class SearchPreTbFragment extends BaseMvpLazyFragment<SearchPreFgTbPresenter> implements SearchPreFgContract.ITbView {

    @BindView(R.id.scroll_search_hot_history_rank)
    NoAutoSlideScrollView scroll_search_hot_history_rank;

    @BindView(R.id.linear_search_pre_tb_example)
    LinearLayout linear_search_pre_tb_example;

    @BindView(R.id.linear_search_history_base)
    LinearLayout linear_search_history_base;
    @BindView(R.id.linear_search_clear_history)
    LinearLayout linear_search_clear_history;
    @BindView(R.id.flowlayout_search_history)
    TagFlowLayout flowlayout_search_history;
    @BindView(R.id.btn_search_history_expand)
    AppCompatImageButton btn_search_history_expand;

    @BindView(R.id.linear_search_new_hot_base)
    LinearLayout linear_search_new_hot_base;
    @BindView(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayout_search_hot;

    @BindView(R.id.linear_search_banner_base)
    LinearLayout linear_search_banner_base;
    @BindView(R.id.img_search_banner)
    SuperDraweeView img_search_banner;


    @BindView(R.id.linear_search_rank_base)
    LinearLayout linear_search_rank_base;
    @BindView(R.id.list_search_rank)
    RecyclerView list_search_rank;
    private SearchRankListAdapter searchRankAdapter;

    private SearchPreFragment searchPreFragment;


    /**
     * The arguments are an empty Bundle, and nothing in this class reads them.
     */
    public static SearchPreTbFragment newInstance() {
        Bundle args = new Bundle();
        SearchPreTbFragment fragment = new SearchPreTbFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SearchPreFgTbPresenter buildPresenter() {
        return new SearchPreFgTbPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_2022_search_fragemnt_search_pre_tb;
    }

    /**
     * Guards lazyLoad so the four presenter loads run once per created view. Later visibility
     * changes only reset the scroll position.
     */
    boolean isFirstLoad = true;

    @Override
    protected void initView(View rootView) {
        // The cast requires this fragment to be nested inside a SearchPreFragment, otherwise
        // initView throws ClassCastException. The click handlers still null-check the field,
        // because getParentFragment returns null for a fragment that is not nested.
        searchPreFragment = (SearchPreFragment) getParentFragment();

        //EventBus注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        linear_search_clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().clearHistory(getActivity().getApplicationContext());
            }
        });
        btn_search_history_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeArrow();
            }
        });

        linear_search_pre_tb_example.setVisibility(View.VISIBLE);
        // The list cannot scroll itself and takes no part in nested scrolling. All its rows are
        // laid out in full inside the outer scroll view, which scrolls the whole page as one.
        list_search_rank.setNestedScrollingEnabled(false);
        list_search_rank.setHasFixedSize(true);
        initListener();

        list_search_rank.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter starts empty. setSearchRankData later fills it through updateRankList, and
        // clicks look up the tapped row by position through getRankAt.
        searchRankAdapter = new SearchRankListAdapter(getActivity().getApplicationContext(), new ArrayList<>());
        list_search_rank.setAdapter(searchRankAdapter);
        searchRankAdapter.setOnItemClickListener(new SearchRankListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onRankListItemClick(searchRankAdapter.getRankAt(position));
            }
        });

        // isPrepared must be set before lazyLoad, because lazyLoad does nothing until both views
        // and visibility are ready. A newly created view loads its data again.
        isPrepared = true;
        isFirstLoad = true;
        lazyLoad();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // The pager can mark the page visible before its view exists.
        if (scroll_search_hot_history_rank != null) {
            scroll_search_hot_history_rank.scrollTo(0, 0);
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            if (isFirstLoad) {
                // Scrolls back to the top before loading, so the page starts at its first section.
                scroll_search_hot_history_rank.scrollTo(0, 0);

                getPresenter().loadHistory(getActivity().getApplicationContext());
                getPresenter().loadHotSearch(getActivity().getApplicationContext());
                getPresenter().loadBanner(getActivity().getApplicationContext());
                getPresenter().loadRanks(getActivity().getApplicationContext());

                isFirstLoad = false;
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is forwarded. Becoming shown again through onHiddenChanged does not call
        // onVisible here.
        if (hidden) {
            onInvisible();
        }
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
    }

    @Override
    public void showToast(String msg) {
        // Messages go straight to ToastUtil rather than to the base class.
        ToastUtil.showToast(msg);
    }

    @Override
    public void onHistorySearchList(List<Goods_Search_History> historyList) {
        // The value -1 selects first-load handling in setSearchHistoryData, which measures the
        // laid-out tags and decides whether to collapse them behind the expand arrow.
        setSearchHistoryData(-1, historyList);
    }

    /**
     * Holds the current line limit of the history tags: 2 when collapsed and 3 when expanded. Any
     * other value, including the initial 0, makes changeArrow do nothing.
     */
    private int historyFlowMaxLine;

    //历史搜索加载
    private TagAdapter historyAdapter = null;

    /**
     * A null or empty list hides the whole history section. Otherwise a new adapter is built over
     * the list, and clicks read the tapped item from that same list by position.
     */
    private void setSearchHistoryData(final int type, final List<Goods_Search_History> historyList) {
        if (historyList != null && !historyList.isEmpty()) {
            linear_search_history_base.setVisibility(View.VISIBLE);

            // The tags are first laid out with up to three lines, so the delayed check below can
            // count how many lines they need.
            flowlayout_search_history.setMaxLine(3);
            historyAdapter = new TagAdapter<Goods_Search_History>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, Goods_Search_History history) {
                    return setHistoryFlowView(history);
                }
            };
            flowlayout_search_history.setAdapter(historyAdapter);
            flowlayout_search_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    onHistoryClick(historyList.get(position));
                    return true;
                }
            });
            flowlayout_search_history.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {

                }
            });

            if (type == -1) {
                // The 10 ms delay lets the flow layout lay out the new tags before getTotalLine is
                // read. With more than two lines, the section collapses to two lines and shows a
                // down arrow. Otherwise the arrow becomes INVISIBLE with zero padding, so it keeps
                // its place in the layout.
                flowlayout_search_history.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (type == -1) {
                            if (flowlayout_search_history.getTotalLine() > 2) {
                                btn_search_history_expand.setPadding(DensityUtil.dip2px(16.0), DensityUtil.dip2px(2.0), DensityUtil.dip2px(16.0), DensityUtil.dip2px(15.0));
                                btn_search_history_expand.setVisibility(View.VISIBLE);

                                btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_down);
                                historyFlowMaxLine = 2;
                                flowlayout_search_history.setMaxLine(2);
                                historyAdapter.notifyDataChanged();
                            } else {
                                btn_search_history_expand.setPadding(0, 0, 0, 0);
                                btn_search_history_expand.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }, 10L);
            }
        } else {
            linear_search_history_base.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one history tag. The flow layout is passed only as the parent for layout params,
     * and the view is returned unattached. The text shows the stored keyword.
     */
    private View setHistoryFlowView(Goods_Search_History history) {
        RelativeLayout flowBaseView = (RelativeLayout) LayoutInflater.from(getActivity().getApplicationContext())
                .inflate(R.layout.new_2022_search_layout_modules_init_item_history, flowlayout_search_history, false);
        LinearLayout flowTextBacView = flowBaseView.findViewById(R.id.linear_item_search_new_history_text_bac);
        TextView flowNameView = flowBaseView.findViewById(R.id.tv_item_search_new_history_name);

        flowTextBacView.setBackgroundResource(R.drawable.shape_search_new_flow_item_bg);
        flowNameView.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_title));

        String tagName = history.getKeyword();
        Logger.logDebug("GoodsSearchNewAcPresenter--setHistoryFlowView--tagName-->" + tagName);

        flowNameView.setText(tagName);

        return flowBaseView;
    }

    /**
     * Switches between two and three lines and flips the arrow to match. notifyDataChanged follows
     * each setMaxLine so the tags are laid out again under the new limit. historyAdapter must
     * already exist, and it does only after a non-empty history list has been shown.
     */
    private void changeArrow() {
        if (historyFlowMaxLine == 2) {
            btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_up);
            flowlayout_search_history.setMaxLine(3);
            historyAdapter.notifyDataChanged();
            historyFlowMaxLine = 3;
        } else if (historyFlowMaxLine == 3) {
            btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_down);
            flowlayout_search_history.setMaxLine(2);
            historyAdapter.notifyDataChanged();
            historyFlowMaxLine = 2;
        }
    }

    private void onHistoryClick(Goods_Search_History history) {
        // Records the tapped keyword as a stat event before searching. The keyword is passed as
        // both of the first two SearchBean arguments, with 0 as the third.
        Properties properties = new Properties();
        properties.put("kw", history.getKeyword());
        StatUtil.trackEvent(GuideApplication.getInstance(), "Search_history", "点击历史搜索词", properties);

        if (searchPreFragment != null) {
            searchPreFragment.doSearch(new SearchBean(history.getKeyword(), history.getKeyword(), 0));
        }
    }

    @Override
    public void onHotSearchList(List<Goods_Search_Hot_New> hotList) {
        // Items whose assign is 1 are dropped; for example, items with assign 1, 0 and 1 leave one
        // tag. A null or empty list changes nothing, so the section keeps its current visibility.
        // A list in which every item is dropped hides the section.
        if (hotList != null && !hotList.isEmpty()) {
            List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
            for (Goods_Search_Hot_New item : hotList) {
                if (item.getAssign() != 1) {
                    hotSearchList.add(item);
                }
            }
            if (hotSearchList.isEmpty()) {
                linear_search_new_hot_base.setVisibility(View.GONE);
            } else {
                setSearchHotData(hotSearchList);
            }
        }
    }

    //热门搜索加载
    private void setSearchHotData(final List<Goods_Search_Hot_New> hotList) {
        if (hotList != null && !hotList.isEmpty()) {
            linear_search_new_hot_base.setVisibility(View.VISIBLE);

            // Each tag view is built through setHotFlowView. Clicks read the item from hotList by
            // position, so the tags and the list share the same order.
            flowlayout_search_hot.setAdapter(new TagAdapter<Goods_Search_Hot_New>(hotList) {
                @Override
                public View getView(FlowLayout parent, int position, Goods_Search_Hot_New gshn) {
                    return setHotFlowView(gshn);
                }
            });
            flowlayout_search_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    onHotSearchClick(hotList.get(position));
                    return true;
                }
            });
            flowlayout_search_hot.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {

                }
            });
        } else {
            linear_search_new_hot_base.setVisibility(View.GONE);

            getPresenter().loadHotSearch(getActivity().getApplicationContext());//再次重新加载
        }
    }

    /**
     * Text color, background tint, tag text color and tag tint are each applied only when their
     * string is non-empty; otherwise the layout default stays. With a tag, the corner label is
     * shown, the outer view gets 10 dp of right padding and the text block 16 dp. Without a tag,
     * the outer view gets no padding and the text block 12 dp.
     */
    private View setHotFlowView(Goods_Search_Hot_New gshn) {
        RelativeLayout flowBaseView = (RelativeLayout) LayoutInflater.from(getActivity().getApplicationContext())
                .inflate(R.layout.new_2022_search_modules_init_item_hot, flowlayout_search_hot, false);
        RelativeLayout flowHotBaseView = flowBaseView.findViewById(R.id.relative_item_search_new_hot_base);

        LinearLayout flowTextBaseView = flowBaseView.findViewById(R.id.linear_item_search_new_hot_text_base);
        TextView flowTextNameView = flowBaseView.findViewById(R.id.tv_item_search_new_hot_name);
        flowTextNameView.setText(gshn.getName());//设置关键字
        String text_color = gshn.getText_color();
        if (!TextUtils.isEmpty(text_color)) {
            flowTextNameView.setTextColor(ColorUtil.parseColor(text_color));//设置字体色值
        }

        LinearLayout flowTextBacView = flowBaseView.findViewById(R.id.linear_item_search_new_hot_text_bac);
        String bg_color = gshn.getBg_color();
        if (!TextUtils.isEmpty(bg_color)) {
            ViewCompat.setBackgroundTintList(flowTextBacView, ColorUtil.toColorStateList(ColorUtil.parseColor(bg_color)));//设置背景色值
        }

        LinearLayout flowTagBaseView = flowBaseView.findViewById(R.id.linear_item_search_new_hot_tag_base);
        // The label is hidden first and shown again below only when the item has a tag.
        flowTagBaseView.setVisibility(View.GONE);

        TextView flowTagNameView = flowBaseView.findViewById(R.id.tv_item_search_new_hot_tag_name);
        String tag = gshn.getTag();
        if (!TextUtils.isEmpty(tag)) {
            flowHotBaseView.setPadding(0, 0, DensityUtil.dip2px(10.0), 0);
            flowTextBaseView.setPadding(0, 0, DensityUtil.dip2px(16.0), 0);

            flowTagBaseView.setVisibility(View.VISIBLE);

            flowTagNameView.setText(tag);

            String tag_color = gshn.getTag_color();
            if (!TextUtils.isEmpty(tag_color)) {
                flowTagNameView.setTextColor(ColorUtil.parseColor(tag_color));//设置角标色值
            }

            String tag_tint = gshn.getTag_tint();
            if (!TextUtils.isEmpty(tag_tint)) {
                ViewCompat.setBackgroundTintList(flowTagBaseView, ColorUtil.toColorStateList(ColorUtil.parseColor(tag_tint)));//设置角标背景色值
            }
        } else {
            flowHotBaseView.setPadding(0, 0, 0, 0);
            flowTextBaseView.setPadding(0, 0, DensityUtil.dip2px(12.0), 0);

            flowTagBaseView.setVisibility(View.GONE);
        }
        return flowBaseView;
    }

    private void onHotSearchClick(Goods_Search_Hot_New gshn) {
        // The tapped item's name is overwritten with its describe value, and the search then uses
        // describe. The item keeps that text if its tag view is built again. Unlike history and
        // rank clicks, no stat event is sent here.
        gshn.setName(gshn.getDescribe());

        if (searchPreFragment != null) {
            searchPreFragment.doSearch(new SearchBean(gshn.getDescribe(), gshn.getDescribe(), 0));
        }
    }

    @Override
    public void onSearchBannerList(BasePhpAdBean bannerData) {
        // A null banner is ignored, so the section keeps its current visibility. setSearchBanner
        // hides the section when the image URL is empty.
        if (bannerData != null) {
            setSearchBanner(bannerData);
        }
    }

    //Banner加载
    private void setSearchBanner(final BasePhpAdBean bean) {
        if (bean != null) {
            String image_url = bean.getImage_url();

            if (!TextUtils.isEmpty(image_url)) {
                int width = bean.getWidth();
                int height = bean.getHeight();

                // Height keeps the image's aspect ratio at full screen width. For example, 750x200
                // at a 1080px screen gives aspectRatio 3.75 and round(288 + 0.5) = 289. The extra 0.5
                // before rounding pushes the result up by one pixel at exact halves. A height of 0
                // makes aspectRatio infinite and picHeight 0. A width of 0 makes aspectRatio 0, and the rounded
                // height is then capped at Integer.MAX_VALUE.
                double aspectRatio = width * 1.0d / height * 1.0d;
                int picWidth = DensityUtil.getScreenWidth();
                int picHeight = (int) Math.round((picWidth / aspectRatio) + 0.5);

                // 设置宽高值
                setBannerSize(picWidth, picHeight);

                ImageLoader.with(getActivity().getApplicationContext()).displayImage(image_url, img_search_banner);

                linear_search_banner_base.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click does nothing when the banner has no jump target.
                        if (bean.getJump() != null) {
                            JumpHelper.openJump(getActivity(), bean.getJump());
                        }
                    }
                });
                // The section is shown only after its size, image and click handler have been set.
                linear_search_banner_base.setVisibility(View.VISIBLE);
            } else {
                linear_search_banner_base.setVisibility(View.GONE);
            }
        } else {
            linear_search_banner_base.setVisibility(View.GONE);
        }
    }

    // 设置宽高值
    private void setBannerSize(int width, int height) {
        // The cast requires the banner image's parent to be a LinearLayout. Both width and height
        // are replaced with the computed pixel sizes.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_search_banner.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        img_search_banner.setLayoutParams(layoutParams);
    }

    @Override
    public void onSearchRankList(List<SearchRankBean> rankList) {
        // A null or empty list leaves the rank section as it is.
        if (rankList != null && !rankList.isEmpty()) {
            setSearchRankData(rankList);
        }
    }

    //搜索排行加载
    private void setSearchRankData(final List<SearchRankBean> rankList) {
        if (rankList != null && !rankList.isEmpty()) {
            linear_search_rank_base.setVisibility(View.VISIBLE);

            // Replaces the adapter's rows instead of creating a new adapter, so the click listener
            // set in initView keeps working.
            searchRankAdapter.updateRankList(rankList);
        } else {
            linear_search_rank_base.setVisibility(View.GONE);
        }

    }

    private void onRankListItemClick(SearchRankBean rankBean) {
        // Records the tapped word as a stat event. Unlike history clicks, the search uses the
        // four-argument SearchBean, with 1 and 0 after the repeated words.
        Properties properties = new Properties();
        properties.put("kw", rankBean.getWords());
        StatUtil.trackEvent(GuideApplication.getInstance(), "Search_hot", "点击热搜词", properties);

        if (searchPreFragment != null) {
            searchPreFragment.doSearch(new SearchBean(rankBean.getWords(), rankBean.getWords(), 1, 0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchPreHistoryChangePoster poster) {
        if (poster.isChange()) {
            getPresenter().loadHistory(getActivity().getApplicationContext());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no further events reach this fragment. The check
        // skips unregister when the fragment was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initListener() {
    }

}
