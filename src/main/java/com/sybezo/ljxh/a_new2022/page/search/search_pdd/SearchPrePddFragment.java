/*
 * Shows the pre-search screen: the user's search history and a list of hot keywords, each laid out
 * as tags in a flow layout, with SearchPreFgTbPresenter supplying the data. initView registers
 * with EventBus, marks the fragment prepared and calls lazyLoad, which asks the presenter once for
 * history and hot keywords. The presenter answers through onHistorySearchList and onHotSearchList,
 * which build the tag adapters. Tapping a tag sends a SearchBean to the parent SearchPreFragment's
 * doSearch. A SearchPreHistoryChangePoster event reloads the history, and the EventBus
 * registration lasts until onDestroy.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_pdd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageButton;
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
import com.sybezo.ljxh.a_new2022.page.search.presenter.SearchPreFgTbPresenter;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchPreFgContract;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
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
import com.lordatix.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPrePddFragment extends BaseMvpLazyFragment<SearchPreFgTbPresenter> implements SearchPreFgContract.ITbView{

    @BindView(R.id.img_search_banner)
    SuperDraweeView img_search_banner;
    @BindView(R.id.linear_search_banner_base)
    LinearLayout linear_search_banner_base;
    @BindView(R.id.linear_search_history_base)
    LinearLayout linear_search_history_base;
    @BindView(R.id.flowlayout_search_history)
    TagFlowLayout flowlayout_search_history;
    @BindView(R.id.btn_search_history_expand)
    AppCompatImageButton btn_search_history_expand;
    @BindView(R.id.linear_search_clear_history)
    LinearLayout linear_search_clear_history;
    @BindView(R.id.linear_search_new_hot_base)
    LinearLayout linear_search_new_hot_base;
    @BindView(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayout_search_hot;

    /**
     * Parent fragment taken in initView; it can be null, and both tag click handlers check it
     * before starting a search.
     */
    private SearchPreFragment searchPreFragment;

    /**
     * Makes lazyLoad fetch history and hot keywords once each time the view is built.
     */
    private boolean isFirstLoad = true;

    /**
     * Adapter of the history tags, built in setSearchHistoryData; changeArrow redraws it after
     * changing the line limit.
     */
    private TagAdapter historyAdapter = null;
    /**
     * 2 while history is collapsed and 3 while expanded; it stays 0 until the history is measured
     * at more than two lines, and at 0 changeArrow does nothing.
     */
    private int historyFlowMaxLine;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }


    /**
     * Builds the fragment with an empty argument Bundle.
     */
    public static SearchPrePddFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchPrePddFragment searchPrePddFragment = new SearchPrePddFragment();
        searchPrePddFragment.setArguments(bundle);
        return searchPrePddFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_2022_search_fragemnt_search_pre_tb;
    }

    @Override
    protected SearchPreFgTbPresenter buildPresenter() {
        return new SearchPreFgTbPresenter();
    }

    @Override
    protected void initView(View view) {
        // Any other kind of parent fragment would fail this cast.
        searchPreFragment = (SearchPreFragment)getParentFragment();
        // The isRegistered check stops a second registration when the view is built again, since
        // unregistering happens only in onDestroy and EventBus rejects a subscriber registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initListener();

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

        // 预备加载设置
        isPrepared = true;
        isFirstLoad = true;
        // isPrepared must be set first, or lazyLoad would skip the first load; a newly created
        // view loads its data again.
        lazyLoad();
    }

    /**
     * Toggles the history between two lines with a down arrow and three lines with an up arrow;
     * notifyDataChanged lays the tags out again under the new limit.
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

    /**
     * A flag of -1, the value onHistorySearchList passes, turns on the delayed check that
     * collapses long history to two lines.
     */
    private void setSearchHistoryData(final int flag, final List<Goods_Search_History> list) {
        if (list != null && !list.isEmpty()) {
            linear_search_history_base.setVisibility(View.VISIBLE);
            // The history starts at three lines, so the delayed getTotalLine call sees up to three
            // lines of tags.
            flowlayout_search_history.setMaxLine(3);

            historyAdapter = new TagAdapter<Goods_Search_History>(list) {
                @Override
                public View getView(FlowLayout parent, int position, Goods_Search_History history) {
                    return setHistoryFlowView(history);
                }
            };

            flowlayout_search_history.setAdapter(historyAdapter);
            flowlayout_search_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Looks up the tapped entry by position in the list that built the adapter.
                    onHistoryClick(list.get(position));
                    return true;
                }
            });
            flowlayout_search_history.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {

                }
            });

            // The 10 ms post reads getTotalLine only after the new adapter has had time to lay out
            // its tags.
            if (flag == -1)
                flowlayout_search_history.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (flag == -1) {
                            // More than two lines collapses the history to two with a down arrow;
                            // four lines of tags, for example, show two, and a tap on the arrow
                            // shows three.
                            if (flowlayout_search_history.getTotalLine() > 2) {
                                btn_search_history_expand.setPadding(DensityUtil.dp2px(16.0), DensityUtil.dp2px(2.0), DensityUtil.dp2px(16.0), DensityUtil.dp2px(15.0));
                                btn_search_history_expand.setVisibility(View.VISIBLE);
                                btn_search_history_expand.setImageResource(R.drawable.view_arrow_gray_down);
                                historyFlowMaxLine = 2;
                                flowlayout_search_history.setMaxLine(2);
                                historyAdapter.notifyDataChanged();
                            } else {
                                btn_search_history_expand.setPadding(0, 0, 0, 0);
                                // INVISIBLE keeps the button's place in the layout while padding
                                // is cleared; historyFlowMaxLine is not changed here.
                                btn_search_history_expand.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }, 10);
        } else {
            // A null or empty history hides the whole history section.
            linear_search_history_base.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one history tag against the flow layout without attaching it, so the adapter can
     * place it, and shows the entry's keyword.
     */
    private View setHistoryFlowView(Goods_Search_History history) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.new_2022_search_layout_modules_init_item_history,
                flowlayout_search_history, false);
        LinearLayout linear_history_text_bac = (LinearLayout) view.findViewById(R.id.linear_item_search_new_history_text_bac);
        TextView tv_history_name = (TextView) view.findViewById(R.id.tv_item_search_new_history_name);

        linear_history_text_bac.setBackgroundResource(R.drawable.shape_search_new_flow_item_bg);
        tv_history_name.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_title));
        String tagName = history.getKeyword();
        Logger.logDebug("GoodsSearchNewAcPresenter--setHistoryFlowView--tagName-->" + tagName);
        tv_history_name.setText(tagName);
        return view;
    }

    /**
     * Records a statistics event carrying the keyword under "kw", then searches with the keyword
     * as both text values and 0 as the last SearchBean argument.
     */
    private void onHistoryClick(Goods_Search_History history) {
        Properties properties = new Properties();
        properties.put("kw", history.getKeyword());
        StatUtil.trackEvent(GuideApplication.getInstance(), "Search_history", "\u70b9\u51fb\u5386\u53f2\u641c\u7d22\u8bcd", properties);
        if (searchPreFragment != null) {
            searchPreFragment.doSearch(new SearchBean(history.getKeyword(), history.getKeyword(), 0));
        }
    }

    private void setSearchHotData(final List<Goods_Search_Hot_New> list) {
        if (list != null && !list.isEmpty()) {
            linear_search_new_hot_base.setVisibility(View.VISIBLE);

            // Each hot entry is drawn by setHotFlowView, and a tap searches with the entry at that
            // position.
            flowlayout_search_hot.setAdapter(new TagAdapter<Goods_Search_Hot_New>(list) {
                @Override
                public View getView(FlowLayout parent, int position, Goods_Search_Hot_New hot) {
                    return setHotFlowView(hot);
                }
            });

            flowlayout_search_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    onHotSearchClick(list.get(position));
                    return true;
                }
            });

            flowlayout_search_hot.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {

                }
            });
        } else {
            // With no hot keywords to show, the section is hidden; the list is requested again only when none was given.
            linear_search_new_hot_base.setVisibility(View.GONE);
            if (list == null) {
                getPresenter().loadHotSearch(getActivity().getApplicationContext());
            }
        }
    }

    /**
     * Builds one hot tag: its name, an optional text colour and background tint parsed from colour
     * strings, and a badge that only a non-empty tag shows.
     */
    private View setHotFlowView(Goods_Search_Hot_New hot) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.new_2022_search_modules_init_item_hot,
                flowlayout_search_hot, false);
        RelativeLayout relative_hot_base = (RelativeLayout) view.findViewById(R.id.relative_item_search_new_hot_base);
        LinearLayout linear_hot_text_base = (LinearLayout) view.findViewById(R.id.linear_item_search_new_hot_text_base);
        TextView tv_hot_name = (TextView) view.findViewById(R.id.tv_item_search_new_hot_name);
        tv_hot_name.setText(hot.getName());

        String colorOri = hot.getText_color();
        if (!TextUtils.isEmpty(colorOri)) {
            tv_hot_name.setTextColor(ColorUtil.parseColor(colorOri));
        }

        LinearLayout linear_hot_text_bac = (LinearLayout) view.findViewById(R.id.linear_item_search_new_hot_text_bac);
        String bgoriColor = hot.getBg_color();
        if (!TextUtils.isEmpty(bgoriColor)) {
            ViewCompat.setBackgroundTintList(linear_hot_text_bac, ColorUtil.toColorStateList(ColorUtil.parseColor(bgoriColor)));
        }

        LinearLayout linear_hot_tag_base = (LinearLayout) view.findViewById(R.id.linear_item_search_new_hot_tag_base);
        // The badge starts hidden and is shown only in the non-empty tag branch below.
        linear_hot_tag_base.setVisibility(View.GONE);
        TextView tv_hot_tag_name = (TextView) view.findViewById(R.id.tv_item_search_new_hot_tag_name);
        String tag = hot.getTag();
        // With a badge the base gets 10dp of right padding and the text 16dp; without one the base
        // gets none and the text 12dp.
        if (!TextUtils.isEmpty(tag)) {
            relative_hot_base.setPadding(0, 0, DensityUtil.dp2px(10.0), 0);
            linear_hot_text_base.setPadding(0, 0, DensityUtil.dp2px(16.0), 0);
            linear_hot_tag_base.setVisibility(View.VISIBLE);
            tv_hot_tag_name.setText(tag);

            String colortagOri = hot.getTag_color();
            if (!TextUtils.isEmpty(colortagOri)) {
                tv_hot_tag_name.setTextColor(ColorUtil.parseColor(colortagOri));
            }

            String tagoriColor = hot.getTag_tint();
            if (!TextUtils.isEmpty(tagoriColor)) {
                ViewCompat.setBackgroundTintList(linear_hot_tag_base, ColorUtil.toColorStateList(ColorUtil.parseColor(tagoriColor)));
            }
        } else {
            relative_hot_base.setPadding(0, 0, 0, 0);
            linear_hot_text_base.setPadding(0, 0, DensityUtil.dp2px(12.0), 0);
            linear_hot_tag_base.setVisibility(View.GONE);
        }
        return view;
    }

    private void onHotSearchClick(Goods_Search_Hot_New hot) {
        // The entry's name is replaced by its describe text, and the search uses describe with 1
        // as the last argument, where history searches pass 0.
        hot.setName(hot.getDescribe());
        if (searchPreFragment != null) {
            searchPreFragment.doSearch(new SearchBean(hot.getDescribe(), hot.getDescribe(), 1));
        }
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
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the view is built (isPrepared), the fragment is visible and this view
        // has not loaded yet.
        if (isVisible && isPrepared && isFirstLoad) {
            getPresenter().loadHistory(getActivity().getApplicationContext());
            getPresenter().loadHotSearch(getActivity().getApplicationContext());
            // Cleared after loading, so later visibility changes do not fetch again until initView
            // sets it back to true.
            isFirstLoad = false;
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only hiding is forwarded here; becoming visible again does not call onVisible from this
        // method.
        if (hidden) onInvisible();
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
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onHistorySearchList(List<Goods_Search_History> historyList) {
        // Passes -1 so that history longer than two lines collapses after layout.
        setSearchHistoryData(-1, historyList);
    }

    @Override
    public void onSearchBannerList(BasePhpAdBean searchPhpList) {

    }

    @Override
    public void onHotSearchList(List<Goods_Search_Hot_New> hotNewList) {
        // A null or empty hot list is ignored, leaving the hot section as it was.
        if (hotNewList != null && !hotNewList.isEmpty()) {
            List<Goods_Search_Hot_New> currentHotList = new ArrayList<>();
            for (Goods_Search_Hot_New hot : hotNewList) {
                // Entries whose assign value is 1 are left out; if every entry has it, the empty
                // result hides the section.
                if (hot.getAssign() != 1) {
                    currentHotList.add(hot);
                }
            }
            setSearchHotData(currentHotList);
        }
    }

    @Override
    public void onSearchRankList(List<SearchRankBean> rankList) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchPreHistoryChangePoster poster) {
            if (poster.isChange()) {
                getPresenter().loadHistory(getActivity().getApplicationContext());
            }
    }

    @Override
    public void onDestroy() {
        // Unregisters in onDestroy, so one registration covers every rebuild of the view, which
        // matches the isRegistered check in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initListener() {

    }
}
