/*
 * Shows one goods detail page as a single vertical RecyclerView whose adapter is fed by separate
 * modules (main pictures, lab, goods info, shop, detail pictures, recommendations), with a fading
 * title bar and three tab indicators tied to scroll position. initView sizes the status-bar
 * spacer, wires the clicks, builds the adapter and list in initData, then reads the fragment
 * arguments; that order matters because every update method writes into the adapter. The goods
 * detail in the arguments fills most modules at once, while recommended goods and other-buyer
 * records arrive later through the view callbacks. On each scroll, an estimated scroll distance
 * drives the title alpha, the icon colours, whether the tabs can be clicked, and which tab is
 * highlighted.
 */
package com.sybezo.ljxh.a_new2022.page.detail.detail_tb;

import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sybezo.ljxh.a_new2022.manager.UserManager;
import com.sybezo.ljxh.a_new2022.page.detail.GoodsDetailActivity;
import com.sybezo.ljxh.a_new2022.page.detail.module.GoodsInfoModule;
import com.sybezo.ljxh.a_new2022.page.detail.module.LabModule;
import com.sybezo.ljxh.a_new2022.page.detail.module.MainPicModule;
import com.sybezo.ljxh.a_new2022.page.detail.module.PicDetailModule;
import com.sybezo.ljxh.a_new2022.page.detail.module.RecommendModule;
import com.sybezo.ljxh.a_new2022.page.detail.module.ShopModule;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.RecGoodDetailTbAdapter;
import com.sybezo.ljxh.a_new2022.util.jump.JumpUtil;
import com.sybezo.ljxh.a_new2022.util.base.ScreenUtil;
import com.sybezo.ljxh.a_new2022.util.CheckUtil;
import com.sybezo.ljxh.a_new2022.view.morepopup.MorePopupWindow;
import com.lordatix.lib_base.entity.DetailOthersBuyBean;
import com.lordatix.lib_base.entity.LocalGoodsResourceBean;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.detail.DetailPic;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiTbGoodsDetail;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_view.recycler.BetterRecyclerView;
import com.elrador.ljxh.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsTbFragment extends BaseMvpFragment<GoodsDetailTbPresenter> implements GoodsDetailTbFgContract.View {
    /**
     * Set only when the host is a GoodsDetailActivity; otherwise it stays null and coupon clicks
     * do nothing.
     */
    private GoodsDetailActivity goodsDetailActivity;
    // UI 组件
    @BindView(R.id.image_title_left)
    ImageView imageTitleLeft;
    @BindView(R.id.image_title_right)
    ImageView imageTitleRight;
    @BindView(R.id.view_title_cut_line)
    View viewTitleCutLine;
    @BindView(R.id.linear_float_to_top)
    LinearLayout linearFloatBtnToTop;
    @BindView(R.id.recycler_goods_detail)
    BetterRecyclerView recycler_goods_detail;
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
    // 标题 Bar
    @BindView(R.id.relative_goods_detail_top_base)
    RelativeLayout relative_goods_detail_top_base;
    @BindView(R.id.relative_title_back)
    RelativeLayout relative_title_back;
    @BindView(R.id.relative_title_more)
    RelativeLayout relative_title_more;
    @BindView(R.id.view_title_bar_fix)
    View view_title_bar_fix;
    @BindView(R.id.linear_title_bac)
    LinearLayout linearTitleBac;
    @BindView(R.id.view_title_left_bac)
    View viewTitleLeftBac;
    @BindView(R.id.view_title_right_bac)
    View viewTitleRightBac;

    // Adapter
    private RecGoodDetailTbAdapter detailAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Created once in initData and reused, so tab jumps can detach it and attach the same instance
     * again without registering a second copy.
     */
    private RecyclerView.OnScrollListener recOnScrollListener;
    // 数据 Json 实体类
    private IntentGoodsDetailBean intentGoodsDetailBean;
    private OpenApiTbGoodsDetail goodsDetailNewBean;

    // Constant & Data
    // Module
    private final MainPicModule moduleMainPic = new MainPicModule();
    private final GoodsInfoModule moduleGoodsInfo = new GoodsInfoModule();
    private final LabModule moduleLab = new LabModule();
    private final PicDetailModule modulePicDetail = new PicDetailModule();
    private final RecommendModule moduleRecommend = new RecommendModule();
    // 淘宝商品 Common
    private String tbGoodsId = "";
    private String dtkGoodsId = "";


    // 第一个 Item 的高度，用于计算滚动距离
    private int firstItemHeight = 0;
    //Detai Part 的数量，用于辅助计算
    private int detailPicSize = 0;

    //********************************************************UI*************************************************************
    public static GoodsDetailsTbFragment newInstance(IntentGoodsDetailBean intentGoodsDetailBean, OpenApiTbGoodsDetail goodsDetailBean) {
        GoodsDetailsTbFragment goodsDetailsFragment = new GoodsDetailsTbFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", intentGoodsDetailBean);
        bundle.putSerializable("intent_data_goods_detail", goodsDetailBean);
        goodsDetailsFragment.setArguments(bundle);
        return goodsDetailsFragment;
    }

    @Override
    protected GoodsDetailTbPresenter buildPresenter() {
        return new GoodsDetailTbPresenter();
    }

    @Override
    protected void initView(android.view.View view) {
        // Guards the cast so the fragment can still be created under another host, at the cost of
        // coupon clicks being ignored there.
        if (getActivity() instanceof GoodsDetailActivity) {
            goodsDetailActivity = (GoodsDetailActivity) getActivity();
        }

        // 动态设置 TitleBar 高度
        int titleBarHeight = ScreenUtil.getStatusBarHeight();
        // The spacer takes the status bar height so the title content sits below the status bar;
        // the cast requires the spacer's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_title_bar_fix.getLayoutParams();
        layoutParams.height = titleBarHeight;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view_title_bar_fix.setLayoutParams(layoutParams);

        // 点击事件
        relative_title_back.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                getActivity().finish();
            }
        });

        relative_title_more.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                MorePopupWindow.showMorePopup(getActivity(), relative_title_more);
            }
        });

        // 数据
        initData();

        // Intent 数据处理
        handleArguments(getArguments());

    }

    /**
     * Intent 数据处理
     */
    private void handleArguments(Bundle bundle) {
        // With no arguments nothing is loaded and the tabs keep the unclickable state set in
        // initData.
        if (bundle != null) {
            intentGoodsDetailBean = (IntentGoodsDetailBean) bundle.getSerializable("intentBean");
            if (intentGoodsDetailBean != null) {
                dtkGoodsId = intentGoodsDetailBean.getDtkGoodsId();
                tbGoodsId = intentGoodsDetailBean.getGoodsId();
            }

            goodsDetailNewBean = (OpenApiTbGoodsDetail) bundle.getSerializable("intent_data_goods_detail");
            // Every load below depends on the detail bean; without it neither presenter request is
            // made and no module is filled.
            if (goodsDetailNewBean != null) {
                //加载商品推荐数据
                getmPresenter().loadRecommendGoods(getActivity().getApplicationContext(), tbGoodsId);
                //更新前三个模块UI
                updateModule123(goodsDetailNewBean);
                //更新店铺信息UI
                updateShopModule(goodsDetailNewBean);
                //更新详情图资料UI
                updateDetailsPicModule(goodsDetailNewBean.getDetailPicList());
                // Other-buyer records are requested only when the detail's own id passes
                // CheckUtil.isValidId, although the request itself sends tbGoodsId.
                if (CheckUtil.isValidId(goodsDetailNewBean.getId())){
                    getmPresenter().loadOtherBuy(getActivity().getApplicationContext(), tbGoodsId);
                }
            }
        }
    }

    private void initData() {
        Logger.logDebug("GetDetailsTb-initData->",""+System.currentTimeMillis());

        // adapter 实例化
        detailAdapter = new RecGoodDetailTbAdapter(getActivity());
        // A coupon row tap is forwarded to the host activity with the argument 1.
        detailAdapter.setCouponItemClicked(new RecGoodDetailTbAdapter.CouponItemClicked() {
            @Override
            public void onCouponItemClicked() {
                if (goodsDetailActivity != null) {
                    goodsDetailActivity.handleCouponClick(1);
                }
            }
        });
        // A rebate row tap jumps using the jump bean held by the UserManager singleton.
        detailAdapter.setRebateItemClicked(new RecGoodDetailTbAdapter.RebateItemClicked() {
            @Override
            public void onRebateItemClicked() {
                JumpUtil.jump(getActivity(), UserManager.getInstance().getRebateJumpBean());
            }
        });
        // recycler 设置
        recycler_goods_detail.setHasFixedSize(true);
        // Kept in a field because the scroll estimate, the tab logic and the tab jumps all query
        // or drive it directly.
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recycler_goods_detail.setLayoutManager(linearLayoutManager);
        recycler_goods_detail.setAdapter(detailAdapter);
        // Each onScrolled pass first restyles the title bar from the estimated distance, then
        // re-picks the highlighted tab from the laid-out positions.
        recOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setIndicatorAlphaChange(dy);
                setIndicatorChange(dy);
            }
        };
        addRecListener();

        // Click
        final int offset = ScreenUtil.getStatusBarHeight() + ScreenUtil.dp2px(48.0);
        // scrollToPositionWithOffset puts the target row that many pixels below the list's top
        // edge, the status bar height plus 48dp; the first tab alone scrolls to position 0 with no
        // offset and keeps the listener attached.
        linear_detail_indicator1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                setIndicator(0);
                recycler_goods_detail.stopScroll();

                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        // The listener is detached before jumping to position 4 so onScrolled cannot re-pick a tab
        // while the list lays out again; after 200 ms it is attached again and
        // setIndicatorAlphaChange(1) recomputes the title bar for the new position, with dy 1
        // treated as a downward scroll.
        linear_detail_indicator3.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                recycler_goods_detail.stopScroll();

                setIndicator(4);
                removeRecListener();
                linearLayoutManager.scrollToPositionWithOffset(4, offset);
                recycler_goods_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addRecListener();
                        setIndicatorAlphaChange(1);
                    }
                }, 200);
            }
        });
        // Same jump as the detail tab but to position 6, and the title bar is also recomputed
        // right away, before the delayed re-attach.
        linear_detail_indicator4.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                recycler_goods_detail.stopScroll();

                setIndicator(6);
                removeRecListener();
                linearLayoutManager.scrollToPositionWithOffset(6, offset);
                setIndicatorAlphaChange(1);
                recycler_goods_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addRecListener();
                        setIndicatorAlphaChange(1);
                    }
                }, 200);
            }
        });

        // Click
        linear_detail_indicator1.setClickable(false);
        // All three tabs start unclickable; setIndicatorAlphaChange enables them only once the
        // title bar alpha goes above 0.3.
        linear_detail_indicator3.setClickable(false);
        linear_detail_indicator4.setClickable(false);

        Logger.logDebug("GetDetailsTb-initData-end->",""+System.currentTimeMillis());

    }

    /**
     * Removing before adding keeps exactly one registration, so the repeated calls from the
     * delayed runnables never stack listeners.
     */
    private void addRecListener() {
        //绑定滚动的监听器
        try {
            recycler_goods_detail.removeOnScrollListener(recOnScrollListener);
            recycler_goods_detail.addOnScrollListener(recOnScrollListener);
        } catch (Exception e) {
        }
    }

    private void removeRecListener() {
        //移除滚动的监听器
        try {
            recycler_goods_detail.removeOnScrollListener(recOnScrollListener);
        } catch (Exception e) {
        }
    }

    /**
     * 滚动变化时，针对 Indicator 显示的设置
     */
    private void setIndicatorChange(int dy) {
        // Prefers the first fully visible position and falls back to the first partly visible one
        // when no row is fully visible; the choice is the same whatever the scroll direction.
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
            firstVisibleItemPosition = firstCompletelyVisibleItemPosition;
        }
        if (dy > 0) {
            setIndicator(firstVisibleItemPosition);
        } else if (dy < 0) {
            setIndicator(firstVisibleItemPosition);
        } else {
            setIndicator(firstVisibleItemPosition);
        }
    }

    /**
     * 滚动变化时，针对 Indicator 透明度以及 TitleBar 的设置
     */
    private void setIndicatorAlphaChange(int dy) {
        // Returns early when the views are not bound, since every step below touches them.
        if (null == linearTitleBac) {
            return;
        }
        // y is clamped to 0..600 and mapped to 0..1, so y 300 gives 0.5; above 0.3 (y beyond 180)
        // the title bar and the three tabs become clickable.
        int y = getScrollYDistancePro();
        float alpha = Math.min(Math.max(y, 0), 600) / 600f;
        if (alpha > 0.3) {
            linearTitleBac.setEnabled(true);

            // Click
            linearTitleBac.setClickable(true);
            linear_detail_indicator1.setClickable(true);
            linear_detail_indicator3.setClickable(true);
            linear_detail_indicator4.setClickable(true);

        } else {
            linearTitleBac.setEnabled(false);

            // Click
            linearTitleBac.setClickable(false);
            linear_detail_indicator1.setClickable(false);
            linear_detail_indicator3.setClickable(false);
            linear_detail_indicator4.setClickable(false);
        }
        setTitleAlpha(alpha);

        // The round backgrounds behind the back and more icons fade out as 1 - y/350, capped at
        // 0.3: they stay at 0.3 until y reaches 245, y 280 gives 0.2, and y 350 or more gives 0.
        float alphaBg = 1f - Math.min(Math.max(y, 0), 350) / 350f;
        if (alphaBg > 0.3) {
            alphaBg = 0.3f;
        }
        viewTitleLeftBac.setAlpha(alphaBg);
        viewTitleRightBac.setAlpha(alphaBg);
        if (alpha >= 0.4 && alpha <= 0.6) {
            if (dy > 0) {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
            } else {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
            }
        }
        // At alpha 0.55 or more (y from 330) the icons turn black, otherwise white; this check
        // runs after the 0.4 to 0.6 block, so it decides the icons that remain.
        if (alpha >= 0.55) {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
        } else {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
        }

        // The divider under the title bar appears only at full alpha, that is y of 600 or more.
        if (alpha >= 1) {
            viewTitleCutLine.setVisibility(android.view.View.VISIBLE);
        } else {
            viewTitleCutLine.setVisibility(android.view.View.GONE);
        }


        // The back-to-top button shows beyond an estimated 5000 px, and its click listener is set
        // again on every scroll event past that point.
        if (y > 1000 * 5) {
            linearFloatBtnToTop.setVisibility(android.view.View.VISIBLE);
            linearFloatBtnToTop.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    recycler_goods_detail.stopScroll();
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            });
        } else {
            linearFloatBtnToTop.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * 更新  TitleBar 透明度
     *
     * @param alpha 透明度
     */
    private void setTitleAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        // The same alpha goes to the bar background and the status-bar spacer so the two fade
        // together.
        if (linearTitleBac != null) {
            linearTitleBac.setAlpha(alpha);
            view_title_bar_fix.setAlpha(alpha);
        }
    }

    /**
     * 获取当前的滚动距离
     *
     * @return 滚动距离
     */
    private int getScrollYDistancePro() {
        // Estimates the scroll distance, counting each row above the first visible one as tall as
        // item 0: with item 0 800 px high, position 2 and a top of -100, it returns 2*800 + 100 =
        // 1700.
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        // findViewByPosition returns null when nothing is laid out (position NO_POSITION), and
        // the distance then counts as 0.
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }
        // Refreshes the stored height whenever item 0 is on screen, so later estimates use its
        // latest measured size.
        if (position == 0) {
            firstItemHeight = firstVisiableChildView.getHeight();
        }
        return (position * firstItemHeight) - firstVisiableChildView.getTop();
    }

    /**
     * 更新 Indicator 样式
     */
    private void setIndicator(int position) {
        // Maps a list position to one of three tabs: 0 to 3 is the first, 4 up to but not
        // including 4 + detailPicSize is the middle, and anything after is the last; NO_POSITION
        // (-1) matches no branch and leaves the tabs as they were. The active tab gets the title
        // colour, 15sp text and a visible underline, while the others get 14sp and a hidden
        // underline.
        if (position >= 0 && position < 4) {
            tv_detail_indicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tv_detail_indicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));

            tv_detail_indicator1.setTextSize(15);
            tv_detail_indicator3.setTextSize(14);
            tv_detail_indicator4.setTextSize(14);

            tv_detail_indicator1.setVisibility(android.view.View.VISIBLE);
            tv_detail_indicator3.setVisibility(android.view.View.VISIBLE);
            tv_detail_indicator4.setVisibility(android.view.View.VISIBLE);

            view_detail_indicator1.setVisibility(android.view.View.VISIBLE);
            view_detail_indicator3.setVisibility(android.view.View.INVISIBLE);
            view_detail_indicator4.setVisibility(android.view.View.INVISIBLE);
        } else if (4 <= position && position < (4 + detailPicSize)) {
            tv_detail_indicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tv_detail_indicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));

            tv_detail_indicator1.setTextSize(14);
            tv_detail_indicator3.setTextSize(15);
            tv_detail_indicator4.setTextSize(14);

            view_detail_indicator1.setVisibility(android.view.View.INVISIBLE);
            view_detail_indicator3.setVisibility(android.view.View.VISIBLE);
            view_detail_indicator4.setVisibility(android.view.View.INVISIBLE);
        } else if (position >= (4 + detailPicSize)) {
            tv_detail_indicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));

            tv_detail_indicator1.setTextSize(14);
            tv_detail_indicator3.setTextSize(14);
            tv_detail_indicator4.setTextSize(15);

            view_detail_indicator1.setVisibility(android.view.View.INVISIBLE);
            view_detail_indicator3.setVisibility(android.view.View.INVISIBLE);
            view_detail_indicator4.setVisibility(android.view.View.VISIBLE);
        }

    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }


    //********************************************************UI*************************************************************

//**********************************************数据Module加载相关******************************************************

    /**
     * 更新前个模块信息
     */
    private void updateModule123(OpenApiTbGoodsDetail goodsDetailBean) {
        Logger.logDebug("GetDetailsTb-initData-updateModule123->",""+System.currentTimeMillis());

        // 轮播图片数据处理
        boolean existVideo = false;
        String videoUrl = goodsDetailBean.getVideo();
        if (!TextUtils.isEmpty(videoUrl)) {
            existVideo = true;
        }
        List<String> goodsPicList = goodsDetailBean.getGoodsPicList();
        ArrayList<LocalGoodsResourceBean> bannerList = new ArrayList<>();
        // With a video and three pictures the banner gets four entries: a kind 3 entry pairing the
        // first picture with the video URL, then kind 1 entries for all three pictures; a video
        // with no pictures adds nothing.
        if (existVideo && goodsPicList != null && !goodsPicList.isEmpty()) {
            bannerList.add(new LocalGoodsResourceBean(3, goodsPicList.get(0), videoUrl));
        }
        if (goodsPicList != null && !goodsPicList.isEmpty()) {
            for (String url : goodsPicList) {
                bannerList.add(new LocalGoodsResourceBean(1, url));
            }
        }
        // Each module is filled before it is handed to the adapter.
        moduleMainPic.setResourceList(bannerList);
        // 主图标题
        moduleMainPic.setTitle(goodsDetailBean.getTitle());
        detailAdapter.setMainPicModule(moduleMainPic);
        // Lab 数据处理
        moduleLab.setLabDetail(goodsDetailBean);
        detailAdapter.setLabModule(moduleLab);
        // 内容数据处理
        moduleGoodsInfo.setInfoDetail(goodsDetailBean);
        detailAdapter.setGoodsInfoModule(moduleGoodsInfo);

        //更新购买和券后金额等
        detailAdapter.setDiscount(goodsDetailBean.getDiscountFull(),goodsDetailBean.getDiscountCut());
        Logger.logDebug("GetDetailsTb-initData-updateModule123-end->",""+System.currentTimeMillis());

    }

    /**
     * 加载并更新店铺信息和相关ModuleUI
     */
    public void updateShopModule(OpenApiTbGoodsDetail goodsDetailBean) {
        // A null bean adds no shop module; unlike the other modules, a new ShopModule is built on
        // every call.
        if (goodsDetailBean != null) {
            ShopModule shopModule = new ShopModule();
            shopModule.setShopDetail(goodsDetailBean);
            detailAdapter.setShopModule(shopModule);
        }
        Logger.logDebug("GetDetailsTb-initData-updateShopModule-end->",""+System.currentTimeMillis());

    }

    /**
     * 更新详情图片ui，并初始化整个页面，刷新Indicator等
     */
    public void updateDetailsPicModule(List<DetailPic> detailPicList) {
        // With pictures, detailPicSize becomes 2 and the title bar is reset to transparent; with a
        // null or empty list, detailPicSize keeps its current value and only the tabs are reset.
        if (detailPicList != null && !detailPicList.isEmpty()) {
            detailPicSize = 2;
            modulePicDetail.setDetailPicList(detailPicList);
            detailAdapter.setPicDetailModule(modulePicDetail);
            setTitleAlpha(0);
        }
        // Highlights the first tab, then updateIndicator shows or hides the middle tab to match
        // the picture list.
        setIndicator(0);
        updateIndicator(detailPicList);
        Logger.logDebug("GetDetailsTb-initData-updateDetailsPicModule-end->",""+System.currentTimeMillis());

    }

    @Override
    public void updateRecommend(List<BaseOpenApiGoods> openApiDgGoods) {
        // Recommendations arrive later through the presenter; a null or empty list leaves the page
        // unchanged, and a filled one also resets the title bar to transparent after the adapter
        // changes.
        if (openApiDgGoods != null && openApiDgGoods.size() > 0) {
            moduleRecommend.setRecommendList(openApiDgGoods);
            detailAdapter.setRecommendModule(moduleRecommend);
            setTitleAlpha(0);
        }
        Logger.logDebug("GetDetailsTb-initData-updateRecommend-end->",""+System.currentTimeMillis());

    }

    @Override
    public void onGetOtherBuy(List<DetailOthersBuyBean> otherBuylist) {
        // Other-buyer records are added to the existing main picture module, and the module is set
        // on the adapter again so it refreshes.
        if (otherBuylist != null&&!otherBuylist.isEmpty()&&moduleMainPic!=null){
            moduleMainPic.setOthersBuyList(otherBuylist);
            detailAdapter.setMainPicModule(moduleMainPic);
        }
        Logger.logDebug("GetDetailsTb-initData-onGetOtherBuy-end->",""+System.currentTimeMillis());
    }

    /**
     * 根据数据，更新Indicator 的现实，及初始化
     */
    private void updateIndicator(List<DetailPic> detailPicList) {
        // The middle tab and its divider show only when detail pictures exist, while the first and
        // last tabs are always shown.
        if (detailPicList != null && detailPicList.size() > 0){
            linear_detail_indicator3.setVisibility(View.VISIBLE);
            v_detail_indicator3_cut.setVisibility(View.VISIBLE);
        }else {
            linear_detail_indicator3.setVisibility(View.GONE);
            v_detail_indicator3_cut.setVisibility(View.GONE);
        }
        linear_detail_indicator1.setVisibility(View.VISIBLE);
        linear_detail_indicator4.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_2022_detail_fragment_goods_tb;
    }
}
