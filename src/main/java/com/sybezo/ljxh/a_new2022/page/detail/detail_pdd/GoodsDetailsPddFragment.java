/*
 * Shows a goods detail passed in through the arguments as a vertical list, and drives a fading
 * title bar from the scroll position. newInstance stores the detail in a Bundle. initView sizes
 * the status-bar spacer, wires the back and more buttons, calls initData to build the adapter,
 * list and scroll listener, and then hands the detail to the adapter. On each scroll event, the
 * distance estimated by getScrollYDistancePro sets the title alpha, icon colour, cut line and
 * back-to-top button, and the first visible position picks the highlighted tab. Tapping a tab
 * scrolls the list to position 0 or 3; the second tab detaches the scroll listener for 200 ms
 * while it jumps.
 */
package com.sybezo.ljxh.a_new2022.page.detail.detail_pdd;

import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sybezo.ljxh.a_new2022.manager.UserManager;
import com.sybezo.ljxh.a_new2022.page.detail.GoodsDetailActivity;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.GoodDetailPddAdapter;
import com.sybezo.ljxh.a_new2022.util.base.DisplayUtil;
import com.sybezo.ljxh.a_new2022.util.jump.JumpUtil;
import com.sybezo.ljxh.a_new2022.view.morepopup.MorePopupWindow;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiPddGoodsDetail;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_view.recycler.BetterRecyclerView;
import com.elrador.ljxh.R;

/**
 * 详情页面 - 拼多多
 */
public class GoodsDetailsPddFragment extends BaseMvpFragment<GoodsDetailJdPresenter> implements GoodsDetailJdPddFgContract.View {

    @BindView(R.id.view_title_bar_fix)
    View view_title_bar_fix;// 状态栏间隔 - 高度 / 沉浸式状态栏
    @BindView(R.id.relative_goods_detail_top_base)
    RelativeLayout relative_goods_detail_top_base;

    // 标题切换部分
    @BindView(R.id.linear_title_bac)
    LinearLayout linearTitleBac;

    @BindView(R.id.view_title_cut_line)
    View viewTitleCutLine;

    @BindView(R.id.linear_detail_indicator1)
    LinearLayout linear_detail_indicator1;
    @BindView(R.id.tv_detail_indicator1)
    TextView tv_detail_indicator1;
    @BindView(R.id.view_detail_indicator1)
    View view_detail_indicator1;

    @BindView(R.id.linear_detail_indicator3)
    LinearLayout linear_detail_indicator3;
    @BindView(R.id.tv_detail_indicator3)
    TextView tv_detail_indicator3;
    @BindView(R.id.view_detail_indicator3)
    View view_detail_indicator3;
    @BindView(R.id.v_detail_indicator3_cut)
    View v_detail_indicator3_cut;

    @BindView(R.id.linear_detail_indicator4)
    LinearLayout linear_detail_indicator4;
    @BindView(R.id.tv_detail_indicator4)
    TextView tv_detail_indicator4;
    @BindView(R.id.view_detail_indicator4)
    View view_detail_indicator4;

    // 返回和更多部分
    @BindView(R.id.relative_title_back)
    RelativeLayout relative_title_back;
    @BindView(R.id.view_title_left_bac)
    View viewTitleLeftBac;
    @BindView(R.id.image_title_left)
    ImageView imageTitleLeft;

    @BindView(R.id.relative_title_more)
    RelativeLayout relative_title_more;
    @BindView(R.id.view_title_right_bac)
    View viewTitleRightBac;
    @BindView(R.id.image_title_right)
    ImageView imageTitleRight;


    // 详情列表
    @BindView(R.id.recycler_goods_detail)
    BetterRecyclerView recycler_goods_detail;
    // 返回顶部
    @BindView(R.id.linear_float_to_top)
    LinearLayout linearFloatBtnToTop;

    // 滑动控制
    private LinearLayoutManager linearLayoutManager;
    //  item 高度 / 仅第一个 item
    private int firstItemHeight = 0;

    /**
     * Stores the detail under the key "intent_data_goods_detail", which handleArguments reads
     * back, so the two keys must match.
     */
    public static GoodsDetailsPddFragment newInstance(OpenApiPddGoodsDetail openApiPddGoodsDetail) {
        GoodsDetailsPddFragment goodsDetailsFragment = new GoodsDetailsPddFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data_goods_detail", openApiPddGoodsDetail);
        goodsDetailsFragment.setArguments(bundle);
        return goodsDetailsFragment;
    }

    @Override
    protected int getLayoutId() {
        // Every id bound in GoodsDetailsPddFragment_ViewBinding must exist in this layout, or
        // binding throws when the view is created.
        return R.layout.new_2022_detail_fragment_goods_tb;
    }

    @Override
    protected GoodsDetailJdPresenter buildPresenter() {
        return new GoodsDetailJdPresenter();
    }

    /**
     * Set only when the host activity is a GoodsDetailActivity; otherwise it stays null and coupon
     * clicks do nothing.
     */
    private GoodsDetailActivity goodsDetailActivity;
    private GoodDetailPddAdapter detailAdapter;

    @Override
    protected void initView(View view) {

        // The instanceof check keeps the cast from failing when the fragment sits in another
        // activity.
        if (getActivity() instanceof GoodsDetailActivity) {
            goodsDetailActivity = (GoodsDetailActivity) getActivity();
        }

        // 通知栏间隔 显示
        int statusBarHeight = DisplayUtil.getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParams_view_title_bar_fix = (RelativeLayout.LayoutParams) view_title_bar_fix.getLayoutParams();
        // Giving the spacer the status bar's height pushes the title row below the status bar, and
        // setTitleAlpha fades the spacer together with the title.
        layoutParams_view_title_bar_fix.height = statusBarHeight;
        // A MATCH_PARENT width makes the spacer span the full width; only its height is set from
        // the status bar.
        layoutParams_view_title_bar_fix.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        view_title_bar_fix.setLayoutParams(layoutParams_view_title_bar_fix);

        // 返回
        relative_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // 更多
        relative_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored to the more button, so it opens next to that button.
                MorePopupWindow.showMorePopup(getActivity(), relative_title_more);
            }
        });
        // initData must run before handleArguments, because handleArguments calls setData on
        // detailAdapter, which initData creates; in the other order that call hits a null adapter.
        initData();
        // 获取参数
        handleArguments(getArguments());
    }

    /**
     * 为上一个页面获取的参数赋值
     *
     * @param arguments bundle 参数
     */
    private void handleArguments(Bundle arguments) {
        // Expects the arguments Bundle from newInstance; if the detail is absent or null, the
        // adapter is never given data.
        OpenApiPddGoodsDetail goodsDetail = (OpenApiPddGoodsDetail) arguments.getSerializable("intent_data_goods_detail");
        if (goodsDetail != null) {
            detailAdapter.setData(goodsDetail);
        }
    }

    /**
     * 数据初始化
     */
    private void initData() {
        detailAdapter = new GoodDetailPddAdapter(getActivity());
        // 领券点击
        detailAdapter.setCouponItemClicked(new GoodDetailPddAdapter.CouponItemClicked() {
            @Override
            public void onItemClicked() {
                if (goodsDetailActivity != null) {
                    // Hands the coupon tap to the host activity's buy handler with the argument 1.
                    goodsDetailActivity.onBuyClick(1);
                }
            }
        });
        // 返佣点击
        detailAdapter.setRebateItemClicked(new GoodDetailPddAdapter.RebateItemClicked() {
            @Override
            public void onItemClicked() {
                // The jump target comes from the rebate jump bean held by the UserManager
                // singleton.
                JumpUtil.jump(getActivity(), UserManager.getInstance().getRebateJumpBean());
            }
        });

        // Declares that the list's own size does not depend on the adapter's contents, so content
        // changes need not resize the RecyclerView.
        recycler_goods_detail.setHasFixedSize(true);
        // The layout manager is kept in a field because the tab clicks, the back-to-top button and
        // the scroll-distance math all query it or scroll through it.
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recycler_goods_detail.setLayoutManager(linearLayoutManager);
        recycler_goods_detail.setAdapter(detailAdapter);

        // 滑动监听器
        recOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // 指示器根据滑动实时变化
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Alpha is updated before the indicator on every scroll callback; dy also picks
                // the icon colour in the 0.4–0.6 alpha band.
                setIndicatorAlphaChange(dy);
                setIndicatorChange(dy);
            }
        };

        addRecListener();


        // The offset is the status bar height plus 48dp from DisplayUtil, so a jumped-to item
        // lands just below the title bar instead of under it.
        final int titleBarOffset = DisplayUtil.getStatusBarHeight() + DisplayUtil.dp2px(48d); // 标题间隔
        linear_detail_indicator1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tab highlights itself first and then jumps to the top; the listener
                // stays attached, so the scroll callbacks also refresh alpha and indicator.
                setIndicator(0);
                recycler_goods_detail.stopScroll();
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        linear_detail_indicator3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        recycler_goods_detail.stopScroll();
                        setIndicator(3);
                        // Detaching the listener keeps scroll callbacks caused by the jump from
                        // recomputing the tab or the title during the 200 ms window.
                        removeRecListener();
                        linearLayoutManager.scrollToPositionWithOffset(3, titleBarOffset);
                        recycler_goods_detail.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Re-attaching goes through addRecListener, which removes the
                                // listener first, so it is never registered twice; the call with
                                // dy 1 then refreshes the title once for the new position.
                                addRecListener();
                                setIndicatorAlphaChange(1);
                            }
                        }, 200);
                    }
                });

        // Both tabs start unclickable, matching the transparent title at distance 0;
        // setIndicatorAlphaChange enables them once alpha passes 0.3, which is 180 px of scroll.
        linear_detail_indicator1.setClickable(false);
        linear_detail_indicator3.setClickable(false);

        // 修改参数
        tv_detail_indicator3.setText("详情");
        linear_detail_indicator4.setVisibility(View.GONE);
        v_detail_indicator3_cut.setVisibility(View.GONE);


    }

    /**
     * A single shared instance is needed, because removeOnScrollListener can only detach the exact
     * object that was added.
     */
    private RecyclerView.OnScrollListener recOnScrollListener;

    /**
     * 添加滑动监听器
     */
    private void addRecListener() {
        // Removing before adding keeps one registration even after repeated calls; adding again
        // without removing would register a second copy and run every callback twice.
        try {
            // 先尝试删除
            recycler_goods_detail.removeOnScrollListener(recOnScrollListener);
            recycler_goods_detail.addOnScrollListener(recOnScrollListener);
        } catch (Exception ignored) {
        }
    }

    /**
     * 移除滑动监听器
     */
    private void removeRecListener() {
        try {
            recycler_goods_detail.removeOnScrollListener(recOnScrollListener);
        } catch (Exception ignored) {
        }
    }

    /**
     * 滑动时根据当前位置改变指示器状态
     *
     * @param dy 滑动距离
     */
    private void setIndicatorChange(int dy) {
        // When some item is fully on screen, that item is preferred over a partly scrolled-off
        // one; for example, with item 2 half hidden and item 3 fully shown, position 3 is used.
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int firstCompletelyVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstCompletelyVisiblePosition != RecyclerView.NO_POSITION) {
            firstPosition = firstCompletelyVisiblePosition;
        }
        if (dy > 0) {
            setIndicator(firstPosition);
        } else if (dy < 0) {
            setIndicator(firstPosition);
        } else {
            setIndicator(firstPosition);
        }

    }

    /**
     * 滑动时改变 透明度
     *
     * @param dy 偏移位置
     */
    private void setIndicatorAlphaChange(int dy) {
        // The 200 ms delayed runnable can fire after unbind has nulled the bound views, so a null
        // title returns before any of them is touched.
        if (null == linearTitleBac) {
            return;
        }
        final int scrollYDistancePro = getScrollYDistancePro();
        // Distance is clamped to 0..600 px and scaled to 0..1; for example, 300 px gives alpha 0.5
        // and anything past 600 px gives 1.
        final float alpha_ = Math.min(Math.max(scrollYDistancePro, 0), 600) / 600f;
        // Above 0.3 (180 px) the title and tabs become clickable; at or below it they are not, so
        // taps on a nearly transparent title do nothing.
        if (alpha_ > 0.3) {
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
        setTitleAlpha(alpha_);
        // The button backdrops stay at most 0.3 and fade out later in the scroll: 0 to 245 px
        // gives 0.3, 300 px gives about 0.14, and 350 px or more gives 0.
        final float titleViewALpha = Math.min(1f - Math.min(Math.max(scrollYDistancePro, 0), 350) / 350f, 0.3f);
        viewTitleLeftBac.setAlpha(titleViewALpha);
        viewTitleRightBac.setAlpha(titleViewALpha);
        if (alpha_ >= 0.4 && alpha_ <= 0.6) {
            if (dy > 0) {
                // 向上滑动
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
            } else {
                // 向下滑动
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
            }
        }
        // From alpha 0.55 (330 px) the back and more icons are black; below that they are white.
        if (alpha_ >= 0.55) {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
        } else {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
        }

        // The cut line under the title appears only once the title is fully opaque, at 600 px or
        // more.
        if (alpha_ >= 1) {
            viewTitleCutLine.setVisibility(View.VISIBLE);
        } else {
            viewTitleCutLine.setVisibility(View.GONE);
        }
        // Past 5000 px the back-to-top button shows and its click listener is set again; the click
        // stops any fling first so that the jump to position 0 sticks.
        if (scrollYDistancePro > 5000) {
            linearFloatBtnToTop.setVisibility(View.VISIBLE);
            linearFloatBtnToTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recycler_goods_detail.stopScroll();
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            });
        } else {
            linearFloatBtnToTop.setVisibility(View.GONE);
        }
    }

    /**
     * 设置头部部分的透明度
     */
    private void setTitleAlpha(@FloatRange(from = 0d, to = 1d) final float alpha) {
        // Skips both views once binding is cleared; the title and the status-bar spacer always
        // share the same alpha.
        if (linearTitleBac != null) {
            linearTitleBac.setAlpha(alpha);
            // 通知栏
            view_title_bar_fix.setAlpha(alpha);
        }
    }


    /**
     * 以第一个 item 的高度计算滑动距离
     *
     * @return 距离
     */
    private int getScrollYDistancePro() {
        // Estimates scrolled distance as position times the first item's height, minus the first
        // visible child's top. With a cached height of 800, position 0 at top -200 gives 200, and
        // position 2 at top -50 gives 1650.
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiblChildView = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
        // Returns 0 when nothing is laid out, which keeps the title transparent.
        if (firstVisiblChildView == null) {
            return 0;
        }
        // The height is cached only while item 0 is on screen; until then it stays 0, so only the
        // negative top counts.
        if (findFirstVisibleItemPosition == 0) {
            firstItemHeight = firstVisiblChildView.getHeight();
        }
        return findFirstVisibleItemPosition * firstItemHeight - firstVisiblChildView.getTop();
    }

    /**
     * 设置 Indicator 状态
     *
     * @param indicatorFrom RecyclerView 中当前显示的第一个 item 位置
     */
    private void setIndicator(int indicatorFrom) {
        // Positions 0 to 2 highlight the first tab and position 3 highlights the third; positions
        // above 3 leave the tabs as they were.
        if (indicatorFrom < 3) {
            // The highlighted tab gets the big-title colour, 15 sp text and a visible underline;
            // the other tabs get the goods-name colour, 14 sp text and hidden underlines.
            tv_detail_indicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tv_detail_indicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator1.setTextSize(15);
            tv_detail_indicator3.setTextSize(14);
            tv_detail_indicator4.setTextSize(14);

            tv_detail_indicator1.setVisibility(View.VISIBLE);
            tv_detail_indicator3.setVisibility(View.VISIBLE);
            tv_detail_indicator4.setVisibility(View.VISIBLE);

            view_detail_indicator1.setVisibility(View.VISIBLE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            view_detail_indicator4.setVisibility(View.INVISIBLE);
        } else if (3 == indicatorFrom) {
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
    public void onError(Throwable throwable) {
        super.onError(throwable);

    }
}
