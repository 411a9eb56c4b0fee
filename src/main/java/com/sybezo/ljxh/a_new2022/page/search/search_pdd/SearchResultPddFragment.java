/*
 * Shows one tab of search results, either as a two-column grid or as a one-column list, fed by a
 * SearchPddPresenter through the IPddView callbacks. The parent SearchResultFragment supplies the
 * current query, the grid toggle and a back-to-top button, and EventBus events switch the layout,
 * mark this tab visible or reset its state. doSearch always requests page 0 with the stored sort
 * order and filters, and scrolling to the end calls loadPddMore. Results come back in onDoSearch
 * or onSearchLoadMore, which set the footer status that gates the next load. initView must finish
 * and set isPrepared before lazyLoad will search.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_pdd;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.page.search.SearchActivity;
import com.sybezo.ljxh.a_new2022.page.search.SearchResultFragment;
import com.sybezo.ljxh.a_new2022.page.search.adapter.OpenApiGoodsListAdapter;
import com.sybezo.ljxh.a_new2022.page.search.bean.SearchGoodsItem;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchResultFgContract;
import com.sybezo.ljxh.a_new2022.page.search.view.SearchOrderFilterBarView;
import com.sybezo.ljxh.a_new2022.util.MapUtils;
import com.sybezo.ljxh.a_new2022.util.base.ActivityCloser;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.recycler.SpaceItemDecoration;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_base.entity.SearchResultFatherVisibleChangePoster;
import com.lordatix.lib_base.entity.SearchResultFgVisibleChangePoster;
import com.lordatix.lib_base.entity.SearchResultLayoutChangePoster;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BaseMvpLazyFragment;
import com.lordatix.lib_view.dialog.CustomDialog;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultPddFragment extends BaseMvpLazyFragment<SearchPddPresenter> implements SearchResultFgContract.IPddView {

	@BindView(R.id.load_status_view)
	LoadStatusView loadStatusView;
	@BindView(R.id.search_order_by)
	SearchOrderFilterBarView orderByFilterView;

	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	@BindView(R.id.swipe_target)
	RecyclerView recyclerViewResult;

	private String eventRoute;

	/**
	 * Position of the last visible row, updated on every scroll and replayed to the back-to-top
	 * button in onVisible.
	 */
	private int lastVisibleItem;
	private boolean isGird = false;
	/**
	 * Sort key sent with every search; setDefaultData puts back the same "average" value.
	 */
	private String orderBy = "average";
	/**
	 * Extra query filters sent with every search; setDefaultData replaces the map with an empty
	 * one.
	 */
	private Map<String, String> filterMap = new HashMap<>();
	private int totalNum;
	/**
	 * Lets initView reset to defaults only on the first view creation, so a recreated view keeps
	 * the current sort order and filters.
	 */
	private boolean isFirstLoad = true;
	/**
	 * Forces lazyLoad to search even when results are already shown; it is set by setDefaultData
	 * and cleared after each visible lazyLoad.
	 */
	private boolean isDoSearch = true;

	private GridLayoutManager gridLayoutManagerResult;
	private RecyclerView.ItemDecoration itemDecorationResult;
	private OpenApiGoodsListAdapter searchResultGoodsListAdapter;

	private SearchResultFragment searchResultFragment;
	private SkeletonScreen skeletonScreen;
	private CustomDialog loadDialog;

	private boolean isAuth = false;

	public static SearchResultPddFragment newInstance() {
		Bundle args = new Bundle();
		SearchResultPddFragment fragment = new SearchResultPddFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.new_2022_search_fragemnt_search_result_tb;
	}

	@Override
	protected SearchPddPresenter buildPresenter() {
		return new SearchPddPresenter();
	}

	@Override
	protected void initView(View view) {
		// The parent fragment supplies the query, the grid toggle and the float button; several
		// later calls check it for null first.
		searchResultFragment = (SearchResultFragment) getParentFragment();
		// initView can run again when the view is recreated, so the fragment registers only if it
		// is not already subscribed; onDestroy unregisters it.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// Pull-to-refresh is turned off, so new searches come only from doSearch and further pages
		// come only from the scroll listener below.
		swipeToLoadLayout.setRefreshEnabled(false);
		loadStatusView.setRetryClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				doSearch();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		initRecycler();
		orderByFilterView.addOnTabSelectedListener(new SearchOrderFilterBarView.OnTabSelectedListener() {
			@Override
			public void onTabSelected(String order) {
				orderBy = order;
				doSearch();
			}
		});
		// 优惠券
		orderByFilterView.addOnCouponFilterChangeListener(new SearchOrderFilterBarView.OnCouponFilterChangeListener() {
			@Override
			public void onCouponChanged(boolean isCoupon) {
				// Stores "1" or "0" under withCoupon in filterMap, which doSearch sends along with
				// the new search.
				MapUtils.putIfNotEmpty(filterMap, "withCoupon", isCoupon ? "1" : "0");
				doSearch();
			}
		});
		if (isFirstLoad) {
			setDefaultData();
			isFirstLoad = false;
		}
		// Tells lazyLoad that the bound views and the adapter now exist.
		isPrepared = true;
	}

	private void initRecycler() {
		recyclerViewResult.setHasFixedSize(true);
		// This first manager is only temporary, because setLayoutSwitch below builds a new one
		// with the span rules for the current mode.
		gridLayoutManagerResult = new GridLayoutManager(getActivity().getApplicationContext(), 2);
		recyclerViewResult.setLayoutManager(gridLayoutManagerResult);
		gridLayoutManagerResult.setRecycleChildrenOnDetach(true);
		searchResultGoodsListAdapter = new OpenApiGoodsListAdapter(getActivity(), new ArrayList<>(), isGird);
		setLayoutSwitch();
		searchResultGoodsListAdapter.setOnItemClickListener(new OpenApiGoodsListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Rows whose item holds no goods object are ignored on click; otherwise the goods
				// id and search id open the detail page.
				BaseOpenApiGoods baseOpenApiGoods = searchResultGoodsListAdapter.getGoodsItem(position).getGoods();
				if (baseOpenApiGoods != null) {
					IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean(baseOpenApiGoods.getGoodsId(), "pdd");
					intentGoodsDetailBean.setSearchId(baseOpenApiGoods.getSearchId());
					PageNavigator.goGoodsDetail(getActivity(), intentGoodsDetailBean);
				}
			}
		});
		recyclerViewResult.setAdapter(searchResultGoodsListAdapter);
		recyclerViewResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					lastVisibleItem = gridLayoutManagerResult.findLastVisibleItemPosition();
					// With a single row in the adapter, the footer is set to the bottom line and
					// no further page is requested.
					if (gridLayoutManagerResult.getItemCount() == 1) {
						searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_BOTTOM_LINE);
					} else if (gridLayoutManagerResult.getItemCount() == lastVisibleItem + 1) {
						// Setting the footer to IDLE before calling loadPddMore means a second
						// idle scroll at the end does nothing until onSearchLoadMore or
						// onLoadMoreError changes the status again, which prevents duplicate page
						// requests.
						if (searchResultGoodsListAdapter.getFooterStatus() != FooterViewHolder.STATUS_IDLE && searchResultGoodsListAdapter.getFooterStatus() != FooterViewHolder.STATUS_BOTTOM_LINE) {
							searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_IDLE);
							// 加载更多
							getPresenter().loadPddMore(getActivity().getApplicationContext());
						}
					}
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				lastVisibleItem = gridLayoutManagerResult.findLastVisibleItemPosition();
				setFloatBtnVisible(lastVisibleItem);
			}
		});
	}

	public void setFloatBtnVisible(int position) {
		if (searchResultFragment != null) {
			// Hands the last visible position and the list to the parent's back-to-top view; it is
			// skipped when there is no parent fragment.
			searchResultFragment.getFloatViewBackTop().bindRecyclerScrollPosition(10, position, recyclerViewResult);
		}
	}

	private void setLayoutSwitch() {
		if (searchResultGoodsListAdapter != null) {
			// The first fully visible row is captured before the manager is replaced, and the last
			// step scrolls back to it. For example, if row 6 was at the top in grid mode, list
			// mode opens at row 6.
			int firstCompletelyVisibleItemPosition = 0;
			if (recyclerViewResult.getLayoutManager() != null) {
				firstCompletelyVisibleItemPosition = ((GridLayoutManager) recyclerViewResult.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
			}
			if (searchResultFragment.getLayoutSwitchTgGrid() != null) {
				// When the parent's toggle exists, its checked state wins over the value of isGird
				// set before this call, including the value set by the layout-change event.
				isGird = searchResultFragment.getLayoutSwitchTgGrid().isChecked();
			}
			recyclerViewResult.setHasFixedSize(true);
			gridLayoutManagerResult = new GridLayoutManager(getActivity().getApplicationContext(), 2);
			gridLayoutManagerResult.setRecycleChildrenOnDetach(true);
			if (itemDecorationResult != null) {
				// The previous spacing decoration is removed so that switching modes does not
				// stack spacings.
				recyclerViewResult.removeItemDecoration(itemDecorationResult);
			}
			if (isGird) {
				// In grid mode, goods rows take one of the two columns, so two goods sit side by
				// side.
				gridLayoutManagerResult.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
					@Override
					public int getSpanSize(int position) {
						// Items of view type 1004 take one column, everything else spans the full row
						if (searchResultGoodsListAdapter.getItemViewType(position) != OpenApiGoodsListAdapter.TYPE_GOODS) {
							return 2;
						}
						return 1;
					}
				});
				itemDecorationResult = new SpaceItemDecoration(getActivity().getApplicationContext(), 2, 7);
			} else {
				gridLayoutManagerResult.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
					@Override
					public int getSpanSize(int position) {
						// In list mode, every row spans both columns, so the two-column grid shows
						// one item per row.
						if (searchResultGoodsListAdapter.getItemViewType(position) != OpenApiGoodsListAdapter.TYPE_GOODS) {
							return 2;
						}
						return 2;
					}
				});
				itemDecorationResult = new SpaceItemDecoration(getActivity().getApplicationContext(), 1, 0);
			}
			recyclerViewResult.removeItemDecoration(itemDecorationResult);
			recyclerViewResult.addItemDecoration(itemDecorationResult);
			recyclerViewResult.setLayoutManager(gridLayoutManagerResult);
			// The adapter is set again after the layout manager is swapped, so the list rebinds
			// its rows under the new spans before the adapter switches its own grid mode.
			recyclerViewResult.setAdapter(searchResultGoodsListAdapter);
			searchResultGoodsListAdapter.setGridMode(isGird);
			recyclerViewResult.scrollToPosition(firstCompletelyVisibleItemPosition);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		setFloatBtnVisible(lastVisibleItem);
	}

	@Override
	protected void lazyLoad() {
		Logger.logDebug("searchResultGoodsListAdapter--lazyLoad--isVisible--pdd->" + isVisible);
		Logger.logDebug("searchResultGoodsListAdapter--lazyLoad---isPrepared--pdd->" + isPrepared);
		// Nothing is loaded until the tab is visible and initView has run. A search runs when the
		// adapter holds two rows or fewer, or when isDoSearch is set. Clearing isDoSearch
		// afterwards lets later visibility changes keep the existing results.
		if (isVisible && isPrepared) {
			Logger.logDebug("searchResultGoodsListAdapter--lazyLoad--getItemCount--pdd->" + searchResultGoodsListAdapter.getItemCount());
			Logger.logDebug("searchResultGoodsListAdapter--lazyLoad--isDoSearch--pdd->" + isDoSearch);
			if (searchResultGoodsListAdapter.getItemCount() <= 2 || isDoSearch) {
				this.doSearch();
			}
			isDoSearch = false;
		}
	}

	private void doSearch() {
		if (searchResultFragment != null) {
			// With no parent or no current query, the call does nothing and no loading state is
			// shown.
			if (searchResultFragment.getCurrentSearch() != null) {
				// Page 0 makes this a fresh search. Load-more goes through loadPddMore instead.
				getPresenter().doPddSearch(getActivity().getApplicationContext(),
						0,
						searchResultFragment.getCurrentSearch(),
						filterMap,
						orderBy);
			}
		}
	}

	private boolean setDefaultData() {
		try {
			// Any exception is logged and swallowed, the steps after the failing one are skipped,
			// and the method returns true in every case.
			isDoSearch = true;
			totalNum = 0;
			searchResultGoodsListAdapter.setGoodsList(new ArrayList<>());
			orderBy = "average";
			filterMap = new HashMap<>();
			orderByFilterView.setDefaultData();
		} catch (Exception e) {
			Logger.logError("setDefaultData-pdd->" + Log.getStackTraceString(e));
		}
		return true;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(SearchResultLayoutChangePoster poster) {
		// setLayoutSwitch may then replace this value with the toggle's state.
		isGird = poster.isGid();
		setLayoutSwitch();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(SearchResultFgVisibleChangePoster poster) {
		// The tab is treated as visible only when the parent reports this fragment's tag string.
		// isVisible is set here by hand so that lazyLoad passes its check.
		if ("拼多多".equals(poster.getCurrentFgTag())) {
			isVisible = true;
			lazyLoad();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(SearchResultFatherVisibleChangePoster poster) {
		if (!poster.isVisible()) {
			// The event resets this tab only when its id matches the hosting SearchActivity's
			// eventId, so events from other search screens are ignored; getActivity() must be a
			// SearchActivity.
			if (poster.getEventId() == ((SearchActivity) getActivity()).eventId) {
				setDefaultData();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(LoginPoster poster) {
		// After a login, the current query is searched again so the results reflect the logged-in
		// state.
		doSearch();
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only hiding is forwarded, and showing again relies on the visibility event instead.
		if (hidden) {
			onInvisible();
		}
	}

	@Override
	public void onDestroy() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	@Override
	public void onDoSearch(List<SearchGoodsItem> itemList, int total) {
		// A fresh result set is shown from the top. The count is compared with total, so 20 items
		// of 20 end with the bottom line, while 20 of 57 leave the footer in a state that allows
		// loading more.
		ActivityCloser.moveToPosition(recyclerViewResult, 0);
		hideLoading();
		recyclerViewResult.scrollTo(0, 0);
		this.totalNum = total;
		if (itemList != null && !itemList.isEmpty()) {
			searchResultGoodsListAdapter.setGoodsList(itemList);
			if (itemList.size() == totalNum) {
				searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_BOTTOM_LINE);
			} else {
				searchResultGoodsListAdapter.setFooterStatus(3);
			}
		} else {
			// An empty or null list shows the empty state instead of the list.
			searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_EMPTY);
			onEmpty();
		}
	}

	@Override
	public void onSearchLoadMore(List<SearchGoodsItem> itemList) {
		if (itemList != null && !itemList.isEmpty()) {
			searchResultGoodsListAdapter.addGoods(itemList);
			searchResultGoodsListAdapter.setFooterStatus(3);
		} else {
			// An empty or null page sets the bottom line, which the scroll listener treats as the
			// end, so no further page is requested.
			searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_BOTTOM_LINE);
		}
	}

	@Override
	public void showToast(String toastTxt) {
		hideLoading();
		ToastUtil.show(toastTxt);
	}

	@Override
	public void showLoading(String loadTxt) {
		// Any skeleton already shown is hidden first, and the skeleton layout is chosen to match
		// the current grid or list mode.
		hideLoading();
		if (isGird) {
			skeletonScreen = Skeleton.bind(loadStatusView).load(R.layout.view_layout_skeleton_search_gird).shimmer(false).show();
		} else {
			skeletonScreen = Skeleton.bind(loadStatusView).load(R.layout.view_layout_skeleton_search_linear).shimmer(false).show();
		}
	}

	@Override
	public void hideLoading() {
		if (skeletonScreen != null) {
			skeletonScreen.hide();
		}
		loadStatusView.loadComplete();
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		hideLoading();
		// A failed first search replaces the list with the error state, whose retry button calls
		// doSearch.
		loadStatusView.error();
	}

	public void onEmpty() {
		loadStatusView.empty();
	}

	@Override
	public void onLoadMoreError() {
		if (searchResultGoodsListAdapter != null) {
			// The network-error status is neither IDLE nor the bottom line, so the next idle
			// scroll at the end of the list tries loadPddMore again.
			searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_NETWORK_ERROR);
		}
	}

	private void showDialog() {
		// Any previous dialog is dismissed first, so only one loading dialog is shown; touching
		// outside the dialog does not close it.
		dismissDialog();
		CustomDialog.CommonDialogBuilder commonDialogBuilder = new CustomDialog.CommonDialogBuilder(getContext());
		commonDialogBuilder.setMessage("加载中");
		loadDialog = commonDialogBuilder.build();
		loadDialog.setCanceledOnTouchOutside(false);
		loadDialog.show();
	}

	private void dismissDialog() {
		if (loadDialog != null) {
			loadDialog.dismiss();
		}
	}
}
