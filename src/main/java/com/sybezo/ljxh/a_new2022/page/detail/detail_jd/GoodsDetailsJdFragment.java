/*
 * Shows a JD goods detail page in a fragment: the detail object passed through newInstance's
 * arguments goes to a GoodDetailJdAdapter list, and a top bar fades in as the list scrolls.
 * initView sizes a status-bar placeholder and wires the back and more buttons. It then calls
 * initData to build the adapter, layout manager and scroll listener, and only after that calls
 * handleArguments to feed the data. On each scroll event, setIndicatorAlphaChange turns the
 * estimated distance from getScrollYDistancePro into bar alpha, icon colour, clickability and the
 * back-to-top button, and setIndicatorChange then highlights a tab from the first visible
 * position. Tapping the detail tab detaches the scroll listener for 200 ms while the list jumps to
 * item 3.
 */
package com.sybezo.ljxh.a_new2022.page.detail.detail_jd;

import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sybezo.ljxh.a_new2022.manager.UserManager;
import com.sybezo.ljxh.a_new2022.page.detail.GoodsDetailActivity;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.GoodDetailJdAdapter;
import com.sybezo.ljxh.a_new2022.page.detail.detail_pdd.GoodsDetailJdPddFgContract;
import com.sybezo.ljxh.a_new2022.page.detail.jd.GoodsDetailJdPresenter;
import com.sybezo.ljxh.a_new2022.util.jump.JumpUtil;
import com.sybezo.ljxh.a_new2022.util.base.ScreenUtil;
import com.sybezo.ljxh.a_new2022.view.morepopup.MorePopupWindow;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiJdGoodsDetail;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_view.recycler.BetterRecyclerView;
import com.elrador.ljxh.R;

public class GoodsDetailsJdFragment extends BaseMvpFragment<GoodsDetailJdPresenter> implements GoodsDetailJdPddFgContract.View {
    /**
     * GoodsDetailActivity
     */
    private GoodsDetailActivity goodsDetailActivity ;
    /**
     * 适配器
     */
    private GoodDetailJdAdapter detailAdapter;
    /**
     * layoutManager
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * 状态栏Fix
     */
    @BindView(R.id.view_title_bar_fix)
    View view_title_bar_fix;
    /**
     * 商品详情Base
     */
    @BindView(R.id.relative_goods_detail_top_base)
    RelativeLayout relative_goods_detail_top_base;
    /**
     * 顶部bar - Base
     */
    @BindView(R.id.linear_title_bac)
    LinearLayout linearTitleBac;
    /**
     * 顶部bar - 底线
     */
    @BindView(R.id.view_title_cut_line)
    View viewTitleCutLine;
    /**
     * 顶部bar - 导航1
     */
    @BindView(R.id.linear_detail_indicator1)
    LinearLayout linear_detail_indicator1;
    @BindView(R.id.tv_detail_indicator1)
    TextView tv_detail_indicator1;
    @BindView(R.id.view_detail_indicator1)
    View view_detail_indicator1;
    /**
     * 顶部bar - 导航3
     */
    @BindView(R.id.linear_detail_indicator3)
    LinearLayout linear_detail_indicator3;
    @BindView(R.id.tv_detail_indicator3)
    TextView tv_detail_indicator3;
    @BindView(R.id.view_detail_indicator3)
    View view_detail_indicator3;
    @BindView(R.id.v_detail_indicator3_cut)
    View v_detail_indicator3_cut;
    /**
     * 顶部bar - 导航4（隐藏）
     */
    @BindView(R.id.linear_detail_indicator4)
    LinearLayout linear_detail_indicator4;
    @BindView(R.id.tv_detail_indicator4)
    TextView tv_detail_indicator4;
    @BindView(R.id.view_detail_indicator4)
    View view_detail_indicator4;
    /**
     * 顶部bar - 返回按钮
     */
    @BindView(R.id.relative_title_back)
    RelativeLayout relative_title_back;
    @BindView(R.id.view_title_left_bac)
    View viewTitleLeftBac;
    @BindView(R.id.image_title_left)
    ImageView imageTitleLeft;
    /**
     * 顶部bar - 更多
     */
    @BindView(R.id.relative_title_more)
    RelativeLayout relative_title_more;
    @BindView(R.id.view_title_right_bac)
    View viewTitleRightBac;
    @BindView(R.id.image_title_right)
    ImageView imageTitleRight;
    /**
     * 列表
     */
    @BindView(R.id.recycler_goods_detail)
    BetterRecyclerView recycler_goods_detail;
    /**
     * 返回顶部按钮
     */
    @BindView(R.id.linear_float_to_top)
    LinearLayout linearFloatBtnToTop;

    /**
     * 记录第一个item高度
     */
    private int firstItemHeight = 0;

    /**
     * Stores the detail under "intent_data_goods_detail", the same key handleArguments reads, so
     * the two strings must stay identical. The detail travels as a Serializable in the arguments,
     * so it is still there when Android recreates the fragment.
     */
    public static GoodsDetailsJdFragment newInstance(OpenApiJdGoodsDetail goodsDetail) {
        GoodsDetailsJdFragment fragment = new GoodsDetailsJdFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data_goods_detail", goodsDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected GoodsDetailJdPresenter buildPresenter() {
        return new GoodsDetailJdPresenter();
    }

    @Override
    protected int getLayoutId() {
        // Every id bound in the binding class is a required lookup, so each of them must exist in
        // this layout.
        return R.layout.new_2022_detail_fragment_goods_tb;
    }

    @Override
    protected void initView(View rootView) {

        // The host is kept only when it is a GoodsDetailActivity; otherwise the field stays null
        // and coupon clicks do nothing.
        if (getActivity() instanceof GoodsDetailActivity){
            goodsDetailActivity = (GoodsDetailActivity) getActivity();
        }

        // 设置顶部占位高度参数
        int statsuBarHeight = ScreenUtil.getStatusBarHeight();
        // The cast requires the placeholder's parent to be a RelativeLayout; its height becomes
        // the status bar height, so the bar below it clears the status bar.
        RelativeLayout.LayoutParams topFixParams = (RelativeLayout.LayoutParams) view_title_bar_fix.getLayoutParams();
        topFixParams.height = statsuBarHeight;
        topFixParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view_title_bar_fix.setLayoutParams(topFixParams);

        /**
         * 顶部bar - back
         */
        relative_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        /**
         * 顶部bar - more
         */
        relative_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MorePopupWindow.showMorePopup(getActivity(), relative_title_more);
            }
        });
        // initData must run first because it creates detailAdapter, which handleArguments writes
        // into; swapping these two calls would hit a null adapter.
        initData();
        handleArguments(getArguments());
    }

    private void handleArguments(Bundle bundle) {

        OpenApiJdGoodsDetail goodsDetail = (OpenApiJdGoodsDetail) bundle.getSerializable("intent_data_goods_detail");
        // A null detail leaves the adapter without data instead of failing.
        if (null != goodsDetail){
            detailAdapter.setGoodsDetail(goodsDetail);
        }

    }

    /**
     * 初始化数据
     */
    private void initData() {

        detailAdapter = new GoodDetailJdAdapter(getActivity());
        detailAdapter.setCouponItemClicked(new GoodDetailJdAdapter.CouponItemClicked() {
            @Override
            public void onCouponItemClicked() {
                if (null != goodsDetailActivity){
                    // This runs only when the host is a GoodsDetailActivity; it passes 1 to its
                    // onBuyClick.
                    goodsDetailActivity.onBuyClick(1);
                }
            }
        });

        detailAdapter.setRebateItemClicked(new GoodDetailJdAdapter.RebateItemClicked() {
            @Override
            public void onRebateItemClicked() {
                // The jump target is read from the UserManager singleton at click time, not when
                // the adapter is built.
                JumpUtil.jump(getActivity(), UserManager.getInstance().getRebateJumpBean());
            }
        });

        recycler_goods_detail.setHasFixedSize(true);
        // The layout is vertical and not reversed, so the positions 0 and 3 used below count from
        // the top.
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recycler_goods_detail.setLayoutManager(linearLayoutManager);
        recycler_goods_detail.setAdapter(detailAdapter);
        /**
         * 列表滚动监听
         */
        recOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both steps recompute from the current layout rather than adding up dy, so a
                // missed event does no harm; dy is used only for its sign.
                setIndicatorAlphaChange(dy);
                setIndicatorChange(dy);
            }
        };
        // addRecListener removes before adding, so the listener is never registered twice.
        addRecListener();
        // 定位偏移：状态栏高度 + 顶部bar高度
        int indicatorOffset = ScreenUtil.getStatusBarHeight() + ScreenUtil.dpToPx(48.0);
        // Indicator - 1 - 回到列表顶部
        linear_detail_indicator1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab is highlighted before the jump; after the jump, onScrolled recomputes
                // the state from item 0.
                setIndicator(0);
                // stopScroll cancels a running fling so it does not carry on after the jump.
                recycler_goods_detail.stopScroll();
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        // Indicator - 3 - 定位到第4个item
        linear_detail_indicator3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_goods_detail.stopScroll();
                setIndicator(3);
                // Detaching the listener keeps setIndicatorChange from overriding the chosen tab
                // with positions passed during the jump; it is reattached 200 ms later.
                removeRecListener();
                linearLayoutManager.scrollToPositionWithOffset(3, indicatorOffset);
                recycler_goods_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addRecListener();
                        // A dy of 1 counts as a downward scroll and refreshes bar alpha, icons and
                        // clickability for the new position without waiting for the user to
                        // scroll.
                        setIndicatorAlphaChange(1);
                    }
                } , 200);
            }
        });
        // Indicator - 3 - 详情
        linear_detail_indicator3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_goods_detail.stopScroll();
                setIndicator(3);
                removeRecListener();
                linearLayoutManager.scrollToPositionWithOffset(3, indicatorOffset);
                recycler_goods_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addRecListener();
                        setIndicatorAlphaChange(1);
                    }
                } , 200);
            }
        });

        /**
         * 隐藏部分元素
         */
        linear_detail_indicator1.setClickable(false);
        linear_detail_indicator3.setClickable(false);
        // Only tabs 1 and 3 are shown; tab 4 and the separator after tab 3 are hidden.
        tv_detail_indicator3.setText("详情");
        linear_detail_indicator4.setVisibility(View.GONE);
        v_detail_indicator3_cut.setVisibility(View.GONE);
    }

    /**
     * 列表滚动监听（点击导航定位时临时移除）
     */
    private RecyclerView.OnScrollListener recOnScrollListener;
    /**
     * 设置添加监听
     */
    private void addRecListener(){
        try {
            // Removing first makes the call idempotent, so calling it twice does not double the
            // callbacks; any exception is swallowed so adding or removing never crashes.
            recycler_goods_detail.removeOnScrollListener(recOnScrollListener);
            recycler_goods_detail.addOnScrollListener(recOnScrollListener);
        } catch (Exception e){
        }
    }
    /**
     * 设置移除监听
     */
    private void removeRecListener(){
        try {
            recycler_goods_detail.removeOnScrollListener(recOnScrollListener);
        } catch (Exception e){
        }
    }

    /**
     * 切换位置改变Indicator
     *
     * @param dy
     */
    private void setIndicatorChange(int dy) {
        // The first fully visible row is preferred over the first partly visible one. For example,
        // with item 2 half under the top and item 3 fully shown, the position is 3 and the detail
        // tab is highlighted.
        int firstPositionVisible =
                linearLayoutManager.findFirstVisibleItemPosition();
        int firstPositionCompletely =
                linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int firstPosition = firstPositionCompletely != RecyclerView.NO_POSITION ? firstPositionCompletely : firstPositionVisible;
        // All three branches do the same thing, so the result depends only on the position, not on
        // the direction.
        if (dy > 0) {
            setIndicator(firstPosition);
        } else if (dy < 0) {
            setIndicator(firstPosition);
        } else {
            setIndicator(firstPosition);
        }
    }

    /**
     * 设置顶部透明度
     */
    private void setIndicatorAlphaChange(int dy) {
        // The field is null after the bindings are cleared, so a late scroll callback just
        // returns.
        if (null == linearTitleBac) {
            return;
        }

        // 计算滚动位移
        int scrollYDistancePro = getScrollYDistancePro();
        // Alpha is the distance clamped to 0..600 divided by 600; for example 300 gives 0.5, 600
        // or more gives 1, and a negative distance gives 0.
        float totalAlphaDistance = 600;
        float alphaProgress =
                ((float) Math.min(Math.max(scrollYDistancePro, 0), (int) totalAlphaDistance)) / totalAlphaDistance;
        double alphaPrecent = alphaProgress;
        // Above 0.3 the bar and all three tabs become enabled or clickable; at 0.3 or below they
        // are set back to not clickable.
        if (alphaPrecent > 0.3) {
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
        // 设置Bar / 标题透明度
        setTitleAlpha(alphaProgress);

        // The button backgrounds fade out over the first 350 px and never exceed 0.3. For example,
        // a distance of 0 gives 1, capped to 0.3; 280 gives 0.2; 350 or more gives 0.
        float btnLeftBacAlpha = 1 - Math.min(Math.max(scrollYDistancePro, 0), 350) / 350f;
        btnLeftBacAlpha = (float) Math.min(btnLeftBacAlpha, 0.3);
        viewTitleLeftBac.setAlpha(btnLeftBacAlpha);
        viewTitleRightBac.setAlpha(btnLeftBacAlpha);
        if (alphaPrecent >= 0.4 && alphaPrecent <= 0.6) {
            if (dy > 0) {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
            } else {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
            }
        }
        // 退出首屏
        if (alphaPrecent >= 0.55) {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
        } else {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
        }

        // 设置标题底线
        if (alphaProgress >= 1f) {
            viewTitleCutLine.setVisibility(View.VISIBLE);
        } else {
            viewTitleCutLine.setVisibility(View.GONE);
        }

        // 设置返回顶部状态
        if (scrollYDistancePro > 5000) {
            linearFloatBtnToTop.setVisibility(View.VISIBLE);
            linearFloatBtnToTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recycler_goods_detail.stopScroll();
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            });
        } else {
            linearFloatBtnToTop.setVisibility(View.GONE);
        }
    }

    // 设置标题透明度
    private void setTitleAlpha(@FloatRange(from = 0, to = 1.0) float alpha) {
        if (null != linearTitleBac) {
            // The bar and the status-bar placeholder fade together, so the strip above the bar
            // always matches it.
            linearTitleBac.setAlpha(alpha);
            view_title_bar_fix.setAlpha(alpha);
        }
    }

    // 按第一个item高度估算列表纵向滚动距离
    private int getScrollYDistancePro() {
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // With an empty list the position is -1 and no view is found; the distance then counts
        // as 0.
        View firstVisibleItem = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
        if (firstVisibleItem == null) {
            return 0;
        }
        // The height is cached only while item 0 is the first visible row, and later rows are
        // assumed to be the same height, so the result is an estimate.
        if (firstVisibleItemPosition == 0) {
            firstItemHeight = firstVisibleItem.getHeight();
        }
        // For example, position 2 with a cached height of 800 and a top of -100 gives 2*800+100 =
        // 1700. Before item 0 has been measured, firstItemHeight is 0 and the result is just -top.
        return firstVisibleItemPosition * firstItemHeight - firstVisibleItem.getTop();
    }

    /**
     * 切换顶部导航选中状态
     *
     * @param position
     */
    private void setIndicator(int position) {
        // NO_POSITION (-1) and positions 0 to 2 highlight tab 1, and 3 highlights tab 3; 4 and
        // above change nothing, so the previous highlight stays.
        if (position < 3) {
            tv_detail_indicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tv_detail_indicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator1.setTextSize(15);
            tv_detail_indicator3.setTextSize(14);
            tv_detail_indicator4.setTextSize(14);
            // Only this branch sets the tab texts visible.
            tv_detail_indicator1.setVisibility(View.VISIBLE);
            tv_detail_indicator3.setVisibility(View.VISIBLE);
            tv_detail_indicator4.setVisibility(View.VISIBLE);
            view_detail_indicator1.setVisibility(View.VISIBLE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            view_detail_indicator4.setVisibility(View.INVISIBLE);
        } else if (3 == position) {
            tv_detail_indicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tv_detail_indicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator1.setTextSize(14);
            tv_detail_indicator3.setTextSize(15);
            tv_detail_indicator4.setTextSize(14);
            view_detail_indicator1.setVisibility(View.INVISIBLE);
            view_detail_indicator3.setVisibility(View.VISIBLE);
            view_detail_indicator4.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onError(Throwable e) {
        // This only delegates to the base fragment's handling.
        super.onError(e);
    }
}
