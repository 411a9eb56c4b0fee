/*
 * Shows the pre-search panel with two tag clouds, one of past search keywords and one of hot
 * search words, and turns a tap on either into a search on the parent SearchPreFragment. Data
 * comes from SearchPreFgTbPresenter: lazyLoad requests history and hot words once per created view
 * when the fragment is visible and prepared, and a main-thread EventBus event reloads history when
 * it reports a change. The presenter answers through the ITbView callbacks, which filter the lists
 * and bind them into TagFlowLayout adapters. After binding, the history cloud is measured, and if
 * it runs past two lines it collapses to two, with an arrow that toggles between two and three
 * lines.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_jd;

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
import com.lordatix.lib_base.entity.SearchBean;
import com.lordatix.lib_base.entity.SearchPreHistoryChangePoster;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchRankBean;
import com.lordatix.lib_base.mvp.BaseMvpLazyFragment;
import com.lordatix.lib_base.utinity.ColorUtil;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.table.Goods_Search_History;
import com.lordatix.lib_common.database.table.Goods_Search_Hot_New;
import com.lordatix.lib_view.flowview.FlowLayout;
import com.lordatix.lib_view.flowview.TagAdapter;
import com.lordatix.lib_view.flowview.TagFlowLayout;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_stat.util.StatUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc 搜索页预加载页面
 */
public class SearchPreJdFragment extends BaseMvpLazyFragment<SearchPreFgTbPresenter> implements SearchPreFgContract.ITbView {

    /**
     * Assigned from the inflated layout by SearchPreJdFragment_ViewBinding, and set back to null
     * when it unbinds.
     */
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

    /**
     * Ensures lazyLoad fetches history and hot words only once per created view; later history
     * refreshes arrive through the event bus instead.
     */
    private boolean isFirstLoad = true;
    /**
     * Parent fragment that receives the SearchBean when a tag is tapped; it is null when there is
     * no parent, and then taps start no search.
     */
    private SearchPreFragment searchPreFragment;
    // 搜索历史flow适配器
    private TagAdapter historyAdapter = null;
    // 搜索历史flow最大行数,2,3
    private int historyFlowMaxLine;

    /**
     * Creates the fragment with an empty arguments Bundle; this class reads no arguments.
     */
    public static SearchPreJdFragment newInstance() {
        Bundle args = new Bundle();
        SearchPreJdFragment fragment = new SearchPreJdFragment();
        fragment.setArguments(args);
        return fragment;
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
        // Throws ClassCastException if the parent is not a SearchPreFragment; with no parent, the
        // field is null.
        searchPreFragment = ((SearchPreFragment) getParentFragment());
        // The registration lasts until onDestroy, so when initView runs again for a new view, an
        // unguarded register would hit EventBus's rejection of double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 清楚所有搜索历史
        linear_search_clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // This fragment changes no views here; the history cloud only changes through a
                // later onHistorySearchList call.
                getPresenter().clearHistory(getActivity().getApplicationContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 展开收起搜索历史
        btn_search_history_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                changeArrow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        initListener();
        // Set before lazyLoad so its prepared check passes when the fragment is already visible,
        // and so a newly created view loads its data again.
        isPrepared = true;
        isFirstLoad = true;
        lazyLoad();
    }

    /**
     * 更换展开收起
     */
    private void changeArrow() {
        // historyFlowMaxLine starts at 0, so neither branch runs until setSearchHistoryData has
        // measured more than two lines. After that, each tap swaps the limit: 2 becomes 3 with an
        // up arrow, and 3 goes back to 2 with a down arrow. notifyDataChanged then re-lays the
        // tags under the new limit.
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
     * 设置历史flow数据
     *
     * @param index
     * @param historyList
     */
    private void setSearchHistoryData(final int index, final List<Goods_Search_History> historyList) {
        // A null or empty list hides the whole history section; every non-empty delivery replaces
        // the adapter and the listeners.
        if (null != historyList && !historyList.isEmpty()) {
            linear_search_history_base.setVisibility(View.VISIBLE);
            // Binds with a three-line limit first; the delayed check below may cut it to two.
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
                    // Reads from the same list the adapter was built on, so tapped positions line
                    // up with the tags.
                    onHistoryClick(historyList.get(position));
                    return true;
                }
            });
            flowlayout_search_history.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {

                }
            });
            // onHistorySearchList, the only caller in this class, always passes -1, so the
            // measurement runs on every delivery.
            if (index == -1) {
                // The 10 ms delay lets the flow layout place the new tags before getTotalLine is
                // read. For example, tags that wrap onto four lines give 4 > 2, so the cloud
                // collapses to two lines with a down arrow. At two lines or fewer, the button is
                // made INVISIBLE, which keeps its space, and its padding is set to zero.
                flowlayout_search_history.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (index == -1) {
                            if (flowlayout_search_history.getTotalLine() > 2) {
                                btn_search_history_expand.setPadding(DensityUtil.dp2px(16.0), DensityUtil.dp2px(2.0), DensityUtil.dp2px(16.0), DensityUtil.dp2px(15.0));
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
                }, 10);
            }
        } else {
            linear_search_history_base.setVisibility(View.GONE);
        }
    }

    /**
     * 单个设置历史flow子view属性
     *
     * @param history
     * @return
     */
    private View setHistoryFlowView(Goods_Search_History history) {
        // Inflated with the flow layout as parent so that its layout params apply, but not
        // attached; the view is handed back through getView.
        RelativeLayout historyFlowRelative = (RelativeLayout) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.new_2022_search_layout_modules_init_item_history, flowlayout_search_history, false);
        LinearLayout historyFlowItemTextBac = (LinearLayout) historyFlowRelative.findViewById(R.id.linear_item_search_new_history_text_bac);
        TextView historyFlowItemName = (TextView) historyFlowRelative.findViewById(R.id.tv_item_search_new_history_name);
        historyFlowItemTextBac.setBackgroundResource(R.drawable.shape_search_new_flow_item_bg);
        historyFlowItemName.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_title));
        String tagName = history.getKeyword();
        Logger.logDebug("GoodsSearchNewAcPresenter--setHistoryFlowView--tagName-->" + tagName);
        historyFlowItemName.setText(tagName);
        return historyFlowRelative;
    }

    /**
     * 点击历史搜索词条
     *
     * @param history
     */
    private void onHistoryClick(Goods_Search_History history) {
        // Tracks the tapped keyword under the kw property. It then searches with the keyword as
        // both text fields of the SearchBean and 0 as the third argument, where hot-word taps pass
        // 2.
        Properties properties = new Properties();
        properties.put("kw", history.getKeyword());
        StatUtil.trackEvent(GuideApplication.getAppContext(), "Search_history", "点击历史搜索词", properties);
        if (searchPreFragment != null) {
            searchPreFragment.doSearch(new SearchBean(history.getKeyword(), history.getKeyword(), 0));
        }
    }

    /**
     * 设置热门flow数据
     *
     * @param data
     */
    private void setSearchHotData(final List<Goods_Search_Hot_New> data) {
        if (null != data && !data.isEmpty()) {
            linear_search_new_hot_base.setVisibility(View.VISIBLE);
            // A new adapter is built on each call, so the tag views are recreated for the filtered
            // list.
            flowlayout_search_hot.setAdapter(new TagAdapter<Goods_Search_Hot_New>(data) {
                @Override
                public View getView(FlowLayout parent, int position, Goods_Search_Hot_New gshn) {
                    return setHotFlowView(gshn);
                }
            });
            flowlayout_search_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    onHotSearchClick(data.get(position));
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
            // onHotSearchList passes no empty filtered list, so this request does not repeat
            // for a source that keeps returning nothing.
            getPresenter().loadHotSearch(getActivity().getApplicationContext());
        }
    }

    /**
     * 单个设置热门flow子view属性
     *
     * @param gshn
     * @return
     */
    private View setHotFlowView(Goods_Search_Hot_New gshn) {
        RelativeLayout flowRelative = (RelativeLayout) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.new_2022_search_modules_init_item_hot, flowlayout_search_hot, false);
        RelativeLayout hotFlowRelativeBase = (RelativeLayout) flowRelative.findViewById(R.id.relative_item_search_new_hot_base);
        LinearLayout hotFlowItemTextBase = (LinearLayout) flowRelative.findViewById(R.id.linear_item_search_new_hot_text_base);
        // 热搜词
        TextView hotFlowItemName = (TextView) flowRelative.findViewById(R.id.tv_item_search_new_hot_name);
        hotFlowItemName.setText(gshn.getName());
        // Text color and background tint are applied only for non-empty color strings; otherwise
        // the layout's defaults stay.
        String textColor = gshn.getText_color();
        if (!TextUtils.isEmpty(textColor)) {
            hotFlowItemName.setTextColor(ColorUtil.parseColor(textColor));
        }
        // 热搜词背景
        LinearLayout hotFlowItemTextBac = (LinearLayout) flowRelative.findViewById(R.id.linear_item_search_new_hot_text_bac);
        String bgColor = gshn.getBg_color();
        if (!TextUtils.isEmpty(bgColor)) {
            ViewCompat.setBackgroundTintList(hotFlowItemTextBac, ColorUtil.toColorStateList(ColorUtil.parseColor(bgColor)));
        }
        // 标签
        LinearLayout hotFlowTagBar = (LinearLayout) flowRelative.findViewById(R.id.linear_item_search_new_hot_tag_base);
        // The tag badge starts hidden and is shown only when the word has a non-empty tag.
        hotFlowTagBar.setVisibility(View.GONE);
        TextView hotFlowTagName = (TextView) flowRelative.findViewById(R.id.tv_item_search_new_hot_tag_name);
        String tileTag = gshn.getTag();
        // With a tag, the row gets 10dp of right padding and the text area 16dp; without one, they
        // get 0 and 12dp.
        if (!TextUtils.isEmpty(tileTag)) {
            hotFlowRelativeBase.setPadding(0, 0, DensityUtil.dp2px(10.0), 0);
            hotFlowItemTextBase.setPadding(0, 0, DensityUtil.dp2px(16.0), 0);
            hotFlowTagBar.setVisibility(View.VISIBLE);
            hotFlowTagName.setText(tileTag);
            String tileTagColor = gshn.getTag_color();
            if (!TextUtils.isEmpty(tileTagColor)) {
                hotFlowTagName.setTextColor(ColorUtil.parseColor(tileTagColor));
            }
            String tileTagBgColor = gshn.getTag_tint();
            if (!TextUtils.isEmpty(tileTagBgColor)) {
                ViewCompat.setBackgroundTintList(hotFlowTagBar, ColorUtil.toColorStateList(ColorUtil.parseColor(tileTagBgColor)));
            }
        } else {
            hotFlowRelativeBase.setPadding(0, 0, 0, 0);
            hotFlowItemTextBase.setPadding(0, 0, DensityUtil.dp2px(12.0), 0);
            hotFlowTagBar.setVisibility(View.GONE);
        }
        return flowRelative;
    }

    /**
     * 点击热门搜索词条
     *
     * @param gshn
     */
    private void onHotSearchClick(Goods_Search_Hot_New gshn) {
        // The search uses the describe text rather than the shown name, and that text is also
        // written into the name of the bean held in the hot list.
        gshn.setName(gshn.getDescribe());
        if (searchPreFragment != null) {
            searchPreFragment.doSearch(new SearchBean(gshn.getDescribe(), gshn.getDescribe(), 2));
        }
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
    }

    @Override
    protected void lazyLoad() {
        // Returns until the fragment is both visible and prepared; isVisible and isPrepared are
        // base-class state, and initView sets isPrepared.
        if (!isVisible || !isPrepared || !isFirstLoad) {
            return;
        }
        getPresenter().loadHistory(getActivity().getApplicationContext());
        getPresenter().loadHotSearch(getActivity().getApplicationContext());
        // Cleared once both requests are issued, not when they return, so this method does not
        // retry a failed request.
        isFirstLoad = false;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding forwards to onInvisible; showing the fragment again does not call onVisible
        // from here.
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
    public void onError(Throwable t) {
        super.onError(t);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onHistorySearchList(List<Goods_Search_History> historySearchList) {
        // Passing -1 makes setSearchHistoryData measure the cloud and choose between the collapsed
        // arrow and the invisible one.
        setSearchHistoryData(-1, historySearchList);
    }

    @Override
    public void onHotSearchList(List<Goods_Search_Hot_New> hotSearchList) {
        // Entries whose assign is 1 are dropped; for example, five entries with two such entries
        // give three tags. If every entry is dropped, or the list is null or empty, nothing is
        // bound and the hot section keeps its current state.
        if (hotSearchList != null && !hotSearchList.isEmpty()) {
            List<Goods_Search_Hot_New> dataList = new ArrayList<>();
            for (Goods_Search_Hot_New gshn : hotSearchList) {
                if (gshn.getAssign() == 1) {
                    continue;
                } else {
                    dataList.add(gshn);
                }
            }
            if (!dataList.isEmpty()) {
                setSearchHotData(dataList);
            }
        }
    }

    @Override
    public void onSearchBannerList(BasePhpAdBean adBeanList) {

    }

    @Override
    public void onSearchRankList(List<SearchRankBean> rankList) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchPreHistoryChangePoster data) {
        if (data.isChange()) {
            getPresenter().loadHistory(getActivity().getApplicationContext());
        }
    }

    private void initListener() {

    }

    @Override
    public void onDestroy() {
        // Unregistered in onDestroy rather than when the view goes, matching the guarded register
        // in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
