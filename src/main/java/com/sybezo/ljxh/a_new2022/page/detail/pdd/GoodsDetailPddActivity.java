/*
 * Shows a second store's item detail and runs both buy and share through a chain of presenter
 * callbacks: an authorization check, then link parsing, then either the share page or
 * openPddPromotion. initView takes goodsSign and searchId from the "intentBean" extra and requests
 * the detail. showGoodsDetail keeps the detail in goodsDetail, which convert requires before
 * starting anything. convert hands MODE_BUY or MODE_SHARE to checkTbAuth; showTbAuthStatus
 * receives the mode back and saves it in convertMode, and showPddParseResult reads convertMode to
 * pick the destination. showLoadingText and onAuthCheckDone open and close the loading dialog.
 */
package com.sybezo.ljxh.a_new2022.page.detail.pdd;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.interfaces.IGoodsDetailCouponClickListener;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.GoodDetailPddAdapter;
import com.sybezo.ljxh.a_new2022.manager.UserManager;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.sybezo.ljxh.a_new2022.util.jump.JumpUtil;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.view.DetailTopView;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.PddParseBean;
import com.lordatix.lib_base.entity.TbAuthStatusBean;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiPddGoodsDetail;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsIntentData;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.TimeUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.recycler.BetterRecyclerView;

import java.util.List;

/**
 * 拼多多商品详情：主图、商品信息、店铺、详情图；底部分享、领券购买（查授权状态 → 转链 → 交给拼多多打开）
 */
public class GoodsDetailPddActivity extends BaseMvpActivity<GoodsDetailPddPresenter> implements GoodsDetailPddContract.View {
    /**
     * 授权查询的来源：购买 / 分享
     */
    private static final int MODE_BUY = 1;
    /**
     * The two values only tell the flows apart; the mode goes out to the presenter and comes back
     * with the auth status.
     */
    private static final int MODE_SHARE = 2;

    LoadStatusView loadStatusView;
    RelativeLayout relative_detail_bottom_base;
    View v_detail_bottom_share_intro;
    LinearLayout linear_detail_bottom_home;
    LinearLayout linear_detail_copy_text;
    LinearLayout linear_detail_bottom_collect;
    ImageView img_detail_bottom_collect;
    TextView tv_detail_bottom_collect;
    RelativeLayout linear_detail_bottom_not_start;
    TextView tv_detail_bottom_not_start_remind;
    LinearLayout linear_detail_bottom_ing_base;
    LinearLayout linear_detail_bottom_new_share;
    TextView tv_detail_bottom_share_rebate;
    TextView tv_detail_bottom_new_share_remind;
    ImageView img_detail_bottom_new_share_remind;
    LinearLayout linear_detail_bottom_new_to_buy;
    LinearLayout linear_detail_bottom_new_price_base;
    TextView tv_detail_bottom_new_goods_price;
    TextView tv_detail_bottom_new_goods_origin_price;
    TextView tv_detail_bottom_new_goods_price_remind;
    BetterRecyclerView recycler_goods_detail;
    LinearLayout linearFloatBtnToTop;
    DetailTopView top_view;
    RelativeLayout title_back_layout;


    private GoodDetailPddAdapter detailAdapter;
    private OpenApiPddGoodsDetail goodsDetail;
    /**
     * goodsSign is empty when the extra or its id is missing, and requests still go out with it.
     */
    private String goodsSign = "";
    private String searchId = "";
    /**
     * MODE_BUY is the default until the first auth status arrives.
     */
    private int convertMode = MODE_BUY;

    @Override
    protected int buildLayoutId() {
        return R.layout.new_2022_detail_activity_goods;
    }

    @Override
    protected GoodsDetailPddPresenter buildPresenter() {
        return new GoodsDetailPddPresenter();
    }

    @Override
    protected boolean fitSystemBar() {
        return false;
    }

    @Override
    protected void initView() {
        IntentGoodsDetailBean intentBean = (IntentGoodsDetailBean) getIntent().getSerializableExtra("intentBean");
        if (intentBean != null) {
            goodsSign = intentBean.getGoodsId() == null ? "" : intentBean.getGoodsId();
            // searchId is copied as given, null included, and passed on to fetchGoodsDetail.
            searchId = intentBean.getSearchId();
        }
        detailAdapter = new GoodDetailPddAdapter(this);
        // The coupon row inside the list starts the buy flow, the same as the bottom buy button.
        detailAdapter.setCouponClickListener(new IGoodsDetailCouponClickListener() {
            @Override
            public void onGetCouponClick() {
                convert(MODE_BUY);
            }

            @Override
            public void onUpgradeClick() {
                JumpUtil.jump(GoodsDetailPddActivity.this, UserManager.getInstance().getRebateJumpBean());
            }

            @Override
            public void onUpgradeRebateClick() {
                JumpUtil.jump(GoodsDetailPddActivity.this, UserManager.getInstance().getRebateJumpBean());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_goods_detail.setLayoutManager(layoutManager);
        recycler_goods_detail.setAdapter(detailAdapter);
        top_view.setLinearLayoutManagerAndRecv(this, layoutManager, recycler_goods_detail, linearFloatBtnToTop, "pdd");
        top_view.setTitleAlpha(0);
        // The bottom bar stays hidden until showGoodsDetail shows it, so its actions can't be
        // tapped before a detail exists.
        relative_detail_bottom_base.setVisibility(View.GONE);
        // 拼多多商品没有收藏和复制口令
        linear_detail_bottom_collect.setVisibility(View.GONE);
        linear_detail_copy_text.setVisibility(View.GONE);

        linear_detail_bottom_home.setOnClickListener(v -> PageNavigator.goDefaultHome(this));
        linear_detail_bottom_new_share.setOnClickListener(v -> convert(MODE_SHARE));
        linear_detail_bottom_new_to_buy.setOnClickListener(v -> convert(MODE_BUY));
        loadStatusView.setRetryClickListener(v -> loadDetail());
        loadDetail();
    }

    private void loadDetail() {
        loadStatusView.loading();
        getPresenter().fetchGoodsDetail(getApplicationContext(), goodsSign, searchId);
    }

    private void convert(int mode) {
        if (goodsDetail == null) {
            return;
        }
        // The mode is not stored here. It only reaches convertMode when showTbAuthStatus comes
        // back, and no dialog is opened here.
        getPresenter().checkTbAuth(mode);
    }

    @Override
    public void showLoading(String msg) {
        loadStatusView.loading();
    }

    /**
     * Does nothing; the error page is shown from showGoodsDetail when it receives null.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoadingText(String text) {
        showLoadingDialog();
    }

    @Override
    public void onAuthCheckDone() {
        hideLoadingDialog();
    }

    @Override
    public void showGoodsDetail(OpenApiPddGoodsDetail detail) {
        if (detail == null) {
            loadStatusView.error();
            return;
        }
        goodsDetail = detail;
        loadStatusView.loadComplete();
        relative_detail_bottom_base.setVisibility(View.VISIBLE);
        detailAdapter.setGoodsDetail(detail);
        top_view.setIndicator(0);

        // The bottom price is the minimum group price minus the coupon. For example, 25.0 − 5.0 =
        // 20.0, while 25.0 is shown struck through.
        double price = PriceUtil.subtract(detail.getMinGroupPrice(), detail.getCouponDiscount());
        tv_detail_bottom_new_goods_price.setText("¥" + PriceUtil.formatPrice(price));
        tv_detail_bottom_new_goods_origin_price.setText("¥" + PriceUtil.formatPrice(detail.getMinGroupPrice()));
        tv_detail_bottom_new_goods_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The label depends only on whether the coupon discount is above zero.
        tv_detail_bottom_new_goods_price_remind.setText(detail.getCouponDiscount() > 0 ? "领券购买" : "立即购买");
        tv_detail_bottom_new_share_remind.setText("分享");
        linear_detail_bottom_not_start.setVisibility(View.GONE);
        linear_detail_bottom_ing_base.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTbAuthStatus(TbAuthStatusBean bean, int mode) {
        // Stored here because showPddParseResult, which arrives later, needs it. A null status
        // bean counts as not authorized.
        convertMode = mode;
        // 已备案只要商品推广链接，未备案时一并生成授权链接
        getPresenter().parseGoodsLink(goodsSign, bean != null && bean.getPdd_is_auth() == 1);
    }

    @Override
    public void showPddParseResult(PddParseBean bean) {
        // In share mode, the link is the mobile url of the first entry in the promotion url list.
        // A missing response, an empty list, or a null at any level leaves link null.
        if (convertMode == MODE_SHARE) {
            String link = null;
            if (bean != null && bean.getGoods_promotion_url_generate_response() != null) {
                List<PddParseBean.PromotionUrlListBean> list = bean.getGoods_promotion_url_generate_response().getGoods_promotion_url_list();
                if (list != null && !list.isEmpty()) {
                    link = list.get(0).getMobile_url();
                }
            }
            // Only null is checked, so an empty url string still goes on to the share page.
            if (link == null) {
                ToastUtil.show("转链失败，请重试");
                return;
            }
            ShareGoodsIntentData data = new ShareGoodsIntentData();
            data.setGoodsId(goodsDetail.getGoodsSign());
            data.setPlatType("pdd");
            data.setTitle(goodsDetail.getGoodsName());
            // The price is computed the same way as in the bottom bar, so both pages show the same
            // figure.
            data.setPrice(String.valueOf(PriceUtil.subtract(goodsDetail.getMinGroupPrice(), goodsDetail.getCouponDiscount())));
            data.setOriginalPrice(String.valueOf(goodsDetail.getMinGroupPrice()));
            data.setCouponPrice(String.valueOf(goodsDetail.getCouponDiscount()));
            data.setCouponEndTime(TimeUtil.toMillis(goodsDetail.getCouponEndTime()));
            // The gallery url list is passed as is, without a null check.
            data.setPicList(goodsDetail.getGoodsGalleryUrls());
            data.setJdPddQRCode(link);
            PageNavigator.goShare(this, data);
        } else {
            // In buy mode, the whole parse bean, even a null one, goes to openPddPromotion, which
            // picks the link itself.
            JumpHelper.openPddPromotion(this, bean);
        }
    }
}
