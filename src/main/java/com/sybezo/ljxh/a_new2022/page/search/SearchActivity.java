/*
 * Runs product search. Edits in the search box request suggestion words from the presenter, and a
 * content frame switches between a preview fragment and a result fragment. doSearch is the one
 * place a search starts, whether from typed text, the keyboard action, a suggestion click or a
 * keyword passed in the intent. It stores the SearchBean, then hides and reshows the result
 * fragment. Result children are told to clear through an EventBus poster tagged with this page's
 * eventId. Public getters expose the tab list, chosen tab, current search and grid mode. Back
 * closes suggestions first, then returns from results to preview, then leaves the page.
 */
package com.sybezo.ljxh.a_new2022.page.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.constants.TipTexts;
import com.sybezo.ljxh.a_new2022.page.search.adapter.SearchCompleteListAdapter;
import com.sybezo.ljxh.a_new2022.page.search.bean.SearchTab;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchAcContract;
import com.sybezo.ljxh.a_new2022.page.search.presenter.SearchAcPresenter;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.SearchBean;
import com.lordatix.lib_base.entity.SearchResultFatherVisibleChangePoster;
import com.lordatix.lib_base.entity.SearchResultLayoutChangePoster;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchWordRelativeBean;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_common.database.table.Goods_Search_Hot_New;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索页：顶部搜索框（联想词、列表/网格切换），下方为搜索预览页（历史、热搜、榜单）与搜索结果页（各平台 tab）。
 * 由 PageNavigator.goSearch 打开：intent_search_data_from 带入要直接搜索的词，INTENT_FROM_TYPE 为初始平台
 * （taobao / jd / pdd）。
 */
public class SearchActivity extends BaseMvpActivity<SearchAcPresenter> implements SearchAcContract.IView {
    /**
     * Static, so it is shared by every instance of this page in the process. Each initView takes
     * the next value, so the second search page opened gets id 2.
     */
    private static int eventCounter = 0;

    /**
     * 本页发出的 SearchResultFatherVisibleChangePoster 的标识，结果页子 fragment 只处理本页的事件
     */
    public int eventId;
    /**
     * Set equal to eventId in initView and not changed anywhere in this class.
     */
    public int fatherEventId;

    private EditText editSearch;
    private ToggleButton tgLayoutSwitch;
    private ListView listComplete;
    private SearchCompleteListAdapter completeListAdapter;

    private SearchPreFragment searchPreFragment;
    private SearchResultFragment searchResultFragment;

    /**
     * Replaced as a whole by showCategories. setInitialTab only finds a tab if this list is
     * already filled when it runs; otherwise currentTabPosition stays 0.
     */
    private List<SearchTab> searchTabs = new ArrayList<>();
    private int currentTabPosition = 0;
    private SearchBean currentSearch;
    // 程序设置搜索框文字时不请求联想词
    private boolean settingText = false;

    @Override
    protected int buildLayoutId() {
        return R.layout.new_2022_activity_search;
    }

    @Override
    protected SearchAcPresenter buildPresenter() {
        return new SearchAcPresenter();
    }

    @Override
    protected void initView() {
        // Pre-increment, so the first page gets id 1 and never 0.
        eventId = ++eventCounter;
        fatherEventId = eventId;
        editSearch = findViewById(R.id.edit_search_input);
        tgLayoutSwitch = findViewById(R.id.tg_search_layout_switch);
        listComplete = findViewById(R.id.list_search_complete);
        editSearch.setHint(TipTexts.searchHint);

        findViewById(R.id.linear_search_back).setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.img_search_clear).setOnClickListener(v -> {
            editSearch.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.tv_search_go).setOnClickListener(v -> {
            searchInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Either the IME search action or an Enter key event runs the search. Returning true
        // consumes the event.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                searchInput();
                return true;
            }
            return false;
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // settingText skips the request while doSearch writes the box. Empty input hides
                // the list instead of asking for suggestions.
                if (settingText || TextUtils.isEmpty(keyword)) {
                    listComplete.setVisibility(View.GONE);
                    return;
                }
                // One request is made per change. showRelativeWords drops replies for text the box
                // no longer holds.
                getPresenter().loadRelativeWords(getApplicationContext(), keyword);
            }
        });

        completeListAdapter = new SearchCompleteListAdapter(this, new ArrayList<>());
        completeListAdapter.setOnItemClickListener((view, position) -> {
            String kw = completeListAdapter.getItemAt(position).getKw();
            // Every search started on this page passes 2 as the third argument: typed, suggestion
            // and intent searches alike.
            doSearch(new SearchBean(kw, kw, 2));
        });
        // 箭头：把联想词填入搜索框继续编辑
        completeListAdapter.setOnItemUpArrowClickListener((view, position) -> {
            String kw = completeListAdapter.getItemAt(position).getKw();
            editSearch.setText(kw);
            // Moves the cursor to the end so typing continues after the word. This setText does
            // trigger a new suggestion request, because settingText is false here.
            editSearch.setSelection(kw.length());
        });
        listComplete.setAdapter(completeListAdapter);

        // Hidden while the preview shows. doSearch shows it, and going back to the preview hides
        // it again.
        tgLayoutSwitch.setVisibility(View.GONE);
        tgLayoutSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SearchResultLayoutChangePoster poster = new SearchResultLayoutChangePoster();
            poster.setGid(isChecked);
            // Posted without an event id, so every subscriber gets it whichever page instance sent
            // it.
            EventBus.getDefault().post(poster);
        });

        getPresenter().loadInitialData(getApplicationContext());
        // The initial tab is chosen from the intent's platform string right after the presenter's
        // first load is started.
        setInitialTab(getIntent().getStringExtra("INTENT_FROM_TYPE"));

        searchPreFragment = SearchPreFragment.newInstance();
        // commitNow attaches the preview at once, so a search triggered by the intent below can
        // hide it in its own transaction.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_search_content, searchPreFragment).commitNow();

        // A keyword passed in the intent is searched at once when its describe text is not empty.
        Goods_Search_Hot_New bean = (Goods_Search_Hot_New) getIntent().getSerializableExtra("intent_search_data_from");
        if (bean != null && !TextUtils.isEmpty(bean.getDescribe())) {
            doSearch(new SearchBean(bean.getDescribe(), bean.getDescribe(), 2));
        }
    }

    /**
     * 按平台名选中 tab（平台名与 tab 的 type 对应：taobao 0，pdd 1，jd 2）
     */
    private void setInitialTab(String platType) {
        // A null or unknown platform falls back to type 0.
        int type = 0;
        if ("pdd".equals(platType)) {
            type = 1;
        } else if ("jd".equals(platType)) {
            type = 2;
        }
        // There is no break, so if several tabs share the type the last one wins. If none match,
        // currentTabPosition keeps its current value.
        for (int i = 0; i < searchTabs.size(); i++) {
            if (searchTabs.get(i).getType() == type) {
                currentTabPosition = i;
            }
        }
    }

    private void searchInput() {
        String keyword = editSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show("请输入搜索内容");
            return;
        }
        doSearch(new SearchBean(keyword, keyword, 2));
    }

    /**
     * 执行搜索：显示搜索结果页；结果页已显示时先隐藏（子页清空结果）再显示，按新词重新搜索
     */
    public void doSearch(SearchBean searchBean) {
        // A null bean or empty desc is ignored, and the page stays as it is.
        if (searchBean == null || TextUtils.isEmpty(searchBean.getDesc())) {
            return;
        }
        currentSearch = searchBean;
        // A TextWatcher runs inside setText, so raising the flag only around this call keeps
        // afterTextChanged from requesting suggestions for the chosen word.
        settingText = true;
        editSearch.setText(searchBean.getDesc());
        editSearch.setSelection(editSearch.getText().length());
        settingText = false;
        listComplete.setVisibility(View.GONE);
        hideKeyboard();

        // If results are showing, they are hidden and the children are told to clear, then shown
        // again below. Searching "a" and then "b" gives hide, clear, show.
        hideResult();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(searchPreFragment);
        // Created lazily on the first search and kept afterwards. Later searches only show it.
        if (searchResultFragment == null) {
            searchResultFragment = SearchResultFragment.newInstance();
            transaction.add(R.id.frame_search_content, searchResultFragment);
        } else {
            transaction.show(searchResultFragment);
        }
        transaction.commitNow();
        tgLayoutSwitch.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏结果页并通知其子页清空
     */
    private boolean hideResult() {
        // Returns true only when it actually hid the results. onBackPressed uses that to fall back
        // to the preview.
        if (searchResultFragment == null || searchResultFragment.isHidden()) {
            return false;
        }
        getSupportFragmentManager().beginTransaction().hide(searchResultFragment).commitNow();
        SearchResultFatherVisibleChangePoster poster = new SearchResultFatherVisibleChangePoster();
        poster.setVisible(false);
        // The id lets child fragments ignore events posted by other search pages.
        poster.setEventId(eventId);
        EventBus.getDefault().post(poster);
        return true;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Order of back handling: an open suggestion list closes first, then results return to the
        // preview, and only then does the page close.
        if (listComplete.getVisibility() == View.VISIBLE) {
            listComplete.setVisibility(View.GONE);
            return;
        }
        // 结果页返回到预览页
        if (hideResult()) {
            getSupportFragmentManager().beginTransaction().show(searchPreFragment).commitNow();
            tgLayoutSwitch.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showCategories(List<SearchTab> list) {
        searchTabs = list != null ? list : new ArrayList<>();
    }

    /**
     * 联想词：只显示与当前输入一致的那次请求的结果
     */
    @Override
    public void showRelativeWords(String keyword, List<SearchWordRelativeBean> list) {
        // Drops stale replies. If the reply for "a" arrives after the box already reads "ab", the
        // keywords differ and the list is hidden. An empty or null list also hides it.
        if (!keyword.equals(editSearch.getText().toString().trim()) || list == null || list.isEmpty()) {
            listComplete.setVisibility(View.GONE);
            return;
        }
        completeListAdapter.updateWords(keyword, list);
        listComplete.setVisibility(View.VISIBLE);
    }

    public List<SearchTab> getSearchTabs() {
        return searchTabs;
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    public void setCurrentTabPosition(int currentTabPosition) {
        this.currentTabPosition = currentTabPosition;
    }

    public SearchBean getCurrentSearch() {
        return currentSearch;
    }

    public boolean isLayoutGrid() {
        // Grid mode is simply the toggle's checked state.
        return tgLayoutSwitch.isChecked();
    }

    public ToggleButton getLayoutSwitchTgGrid() {
        return tgLayoutSwitch;
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
