/*
 * Shows one paged list of fans: either the user's own fans filtered by a type, or the fans of one
 * chosen fan identified by agentId. initView reads the arguments, shows a skeleton placeholder,
 * and wires pull-to-refresh, retry and load-more before calling refresh. refresh asks
 * FansPresenter for page pageIndex, and the presenter answers through onGetFansResult,
 * onGetChildFansResult or onError. pageIndex and isDataRefresh are the shared paging state: a
 * non-null reply advances the page, and the flag decides whether the adapter's data is replaced or
 * appended. Lists of the user's own fans also get a header with totals and a help dialog.
 */
package com.sybezo.ljxh.a_new2022.page.personal.fans;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.constants.TipTexts;
import com.sybezo.ljxh.a_new2022.dialog.TextRemindDialog;
import com.sybezo.ljxh.a_new2022.page.personal.adapter.AllFansAdapter;
import com.lordatix.lib_base.entity.UserFansEntity;
import com.lordatix.lib_base.entity.UserFansResponse;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Locale;

/**
 * @Description 粉丝列表页面
 */
public class AllFansFragment extends BaseMvpFragment<FansPresenter> implements FansContract.View {

    /**
     * Bundle keys that handleArguments reads back; only the CHILD form of newInstance fills
     * RQ_AGENT_ID.
     */
    public static final String RQ_TYPE = "type";
    public static final String RQ_AGENT_ID = "agentId";
    public static final int All = 1;//全部粉丝
    public static final int DIRECT = 2;//直接粉丝
    public static final int INDIRECT = 3;//间接粉丝
    public static final int CHILD = 4;//粉丝的粉丝

    @BindView(R.id.load_status_view)
    LoadStatusView load_status_view;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.skeleton_root)
    RelativeLayout skeleton_root;

    /**
     * Placeholder rows shown over skeleton_root until the first reply or error hides them.
     */
    private SkeletonScreen skeletonScreen;

    /**
     * Header views; they stay null in CHILD mode because no header is inflated there.
     */
    private AppCompatTextView tv_all;
    private AppCompatImageView imgHelp;
    private AppCompatTextView tv_valiad;

    private int type;//全部 直接 间接 粉丝的粉丝
    private String agentId;//查看其粉丝的用户id

    private AllFansAdapter allFansAdapter;

    /**
     * Builds a list of the user's own fans; agentId stays unset, so handleArguments falls back to
     * an empty string.
     */
    public static AllFansFragment newInstance(int type) {
        AllFansFragment fragment = new AllFansFragment();
        Bundle args = new Bundle();
        args.putInt(RQ_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public static AllFansFragment newInstance(int type, String agentId) {
        AllFansFragment fragment = new AllFansFragment();
        Bundle args = new Bundle();
        args.putInt(RQ_TYPE, type);
        args.putString(RQ_AGENT_ID, agentId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_fans;
    }

    @Override
    protected FansPresenter buildPresenter() {
        return new FansPresenter();
    }

    @Override
    protected void initView(View rootView) {
        // Must run first, since type decides below whether a header is added and which request
        // refresh sends.
        handleArguments(getArguments());
        skeletonScreen = Skeleton.bind(skeleton_root)
                .load(R.layout.view_item_skeleton_fans_list) //item布局
                .shimmer(true)//是否显示闪光动画
                .duration(1000)//阴影滑动动画周期
                .color(R.color.skeleton_shimmer_color)//阴影滑动高亮的颜色
                .angle(30)
                .show();
        load_status_view.loading();
        // Pull-to-refresh restarts from page 1 and replaces the list, unlike retry and load-more.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            load_status_view.loading();
            refreshAll();
        });
        // Retry keeps the current pageIndex and isDataRefresh, so it re-requests the page that
        // failed.
        load_status_view.setRetryClickListener(v -> {
            refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Starts empty; rows arrive later through setNewData or addData.
        allFansAdapter = new AllFansAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Clears isDataRefresh so the next page is appended; pageIndex already points at the next
        // page because each non-null reply increments it.
        allFansAdapter.setOnLoadMoreListener(() -> {
            isDataRefresh = false;
            refresh();
        }, swipeTarget);
        // Only the count arrow reacts, and only for a fan who has fans of their own; the fan's
        // nickname and id become the child screen's title and agentId.
        allFansAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_count_arrow) {
                UserFansEntity item = (UserFansEntity) allFansAdapter.getItem(position);
                if (item != null && item.getFansNum() > 0) {
                    getActivity().startActivity(FansChildActivity.createIntent(getActivity(), item.getNickName(), item.getId()));
                }
            }
        });
        // The header exists only for own-fans lists, which is why onGetFansResult null-checks
        // tv_all and tv_valiad; the count check keeps a second header from being added.
        if (type != CHILD && allFansAdapter.getHeaderLayoutCount() == 0) {
            View header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_fans, null);
            tv_all = header.findViewById(R.id.tv_all);
            imgHelp = header.findViewById(R.id.tv_help);
            imgHelp.setOnClickListener(v -> {
                showHelpDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            tv_valiad = header.findViewById(R.id.tv_valiad);
            allFansAdapter.addHeaderView(header);
        }
        swipeTarget.setAdapter(allFansAdapter);
        // First request: pageIndex is 1 and isDataRefresh is true, so the first reply replaces the
        // list.
        refresh();
    }

    private void handleArguments(Bundle arguments) {
        if (arguments != null) {
            // If a key is missing, the type falls back to All and agentId to an empty string; with
            // an empty agentId the presenter sends no child request.
            type = arguments.getInt(RQ_TYPE, All);
            agentId = arguments.getString(RQ_AGENT_ID, "");
        }
    }


    /**
     * CHILD lists are fetched by agentId. The other types send type as text, for example DIRECT as
     * "2", and ignore agentId.
     */
    private void refresh() {
        if (type == CHILD) {
            getmPresenter().loadChildFans(getActivity(), pageIndex, agentId);
        } else {
            getmPresenter().loadFans(getActivity(), type + "", pageIndex);
        }
    }

    /**
     * pageIndex is the 1-based page to request next.
     */
    private final int DEFAULT_PAGE = 1;
    private int pageIndex = DEFAULT_PAGE;
    //加载方式是否是刷新的(下拉刷新、进入页面自动刷新哪些需要把适配器内数据清空)
    private boolean isDataRefresh = true;//是否刷新数据


    /**
     * Resets both paging fields before requesting, so the reply for page 1 replaces the old rows
     * instead of being appended.
     */
    private void refreshAll() {
        isDataRefresh = true;
        pageIndex = DEFAULT_PAGE;
        refresh();
    }

    @Override
    public void onGetFansResult(UserFansResponse fansResponse) {
        // The skeleton, status view and refresh spinner are cleared before the content is
        // examined, so they stop even for an empty page.
        skeletonScreen.hide();
        load_status_view.loadComplete();
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (fansResponse != null) {
            pageIndex++;
            ArrayList<UserFansEntity> fansList = fansResponse.getFansList();

            if (fansList == null || fansList.size() == 0) {
                // pageIndex was already incremented, so an empty first page gives 2 ==
                // DEFAULT_PAGE + 1 and shows the empty state. An empty third page gives 4 and
                // shows only the "no more" footer.
                if (pageIndex == DEFAULT_PAGE + 1) {
                    allFansAdapter.loadMoreEnd();
                    load_status_view.setEmptyAttention(R.drawable.view_ic_status_empty_no_fans, "您还没有自己的粉丝哦~");
                    load_status_view.empty();
                } else {
                    allFansAdapter.loadMoreEnd("没有更多粉丝了~");
                }
                return;
            }
            // Totals come from the response as "%s人"; for example, 12 becomes "12人". They update
            // only when the page has rows.
            if (tv_all != null) {
                tv_all.setText(String.format(Locale.CHINESE, "%s人", fansResponse.getAllNum()));
            }
            if (tv_valiad != null) {
                tv_valiad.setText(String.format(Locale.CHINESE, "%s人", fansResponse.getEffectiveNum()));
            }
            // Only the first reply after a refresh replaces the data; the flag is then cleared so
            // later pages append.
            if (isDataRefresh) {
                isDataRefresh = false;
                allFansAdapter.setNewData(fansList);
            } else {
                allFansAdapter.addData(fansList);
            }
            // Lets the adapter trigger load-more again when the user scrolls to the end.
            allFansAdapter.loadMoreComplete();
        } else {
            // A null response does not advance pageIndex, so the first page is detected here by
            // comparing with DEFAULT_PAGE.
            if (pageIndex == DEFAULT_PAGE) {
                allFansAdapter.loadMoreEnd();
                load_status_view.setEmptyAttention(R.drawable.view_ic_status_empty_no_fans, "您还没有自己的粉丝哦~");
                load_status_view.empty();
            } else {
                allFansAdapter.loadMoreEnd("没有更多粉丝了~");
            }
        }

    }

    @Override
    public void onGetChildFansResult(ArrayList<UserFansEntity> fansList) {
        skeletonScreen.hide();
        load_status_view.loadComplete();
        // Unlike onGetFansResult, this increments pageIndex even when the list is empty, and it
        // has no header totals to update.
        pageIndex++;
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (fansList == null || fansList.size() == 0) {
            if (pageIndex == DEFAULT_PAGE + 1) {
                allFansAdapter.loadMoreEnd();
                load_status_view.setEmptyAttention(R.drawable.view_ic_status_empty_no_fans, "您还没有自己的粉丝哦~");
                load_status_view.empty();
            } else {
                allFansAdapter.loadMoreEnd("没有更多粉丝了~");
            }
            return;
        }
        if (isDataRefresh) {
            isDataRefresh = false;
            allFansAdapter.setNewData(fansList);
        } else {
            allFansAdapter.addData(fansList);
        }
        allFansAdapter.loadMoreComplete();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        skeletonScreen.hide();
        // Shows the error state, whose retry button calls refresh for the same page.
        load_status_view.error();
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Explains the count terms with TipTexts.effectiveUserDescription; the close button dismisses
     * the dialog and records the event.
     */
    private void showHelpDialog() {
        TextRemindDialog.Builder builder = new TextRemindDialog.Builder(getActivity());
        builder.setCanceledOnTouchOutside(true);
        builder.setTitle("名词解释：");
        builder.setContent(TipTexts.effectiveUserDescription);
        builder.setCloseListener((dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        TextRemindDialog helpDialog = builder.build();
        // Applied after build(), so this is the last outside-touch setting made on the dialog.
        helpDialog.setCanceledOnTouchOutside(false);
        helpDialog.show();
    }

}
