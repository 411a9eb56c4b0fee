/*
 * Shows one store item's detail page and turns its two bottom actions, share and buy, into the
 * same link-conversion request. initView reads the item id from the "intentBean" extra, wires the
 * list adapter and bottom bar, and requests the detail. showGoodsDetail keeps the result in
 * goodsDetail, which both actions require, and fills the price bar. convert records in
 * convertForShare which action started it before calling the presenter, so showConvertResult can
 * route the returned link either to the share page or to openJdApp.
 */
package com.sybezo.ljxh.a_new2022.page.detail.jd;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.interfaces.IGoodsDetailCouponClickListener;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.GoodDetailJdAdapter;
import com.sybezo.ljxh.a_new2022.manager.UserManager;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.sybezo.ljxh.a_new2022.util.jump.JumpUtil;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.view.DetailTopView;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiJdGoodsDetail;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsIntentData;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.TimeUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.recycler.BetterRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 京东商品详情：主图、商品信息、详情图；底部分享、领券购买（先转链，再交给京东打开）
 */
public class GoodsDetailJdActivity extends BaseMvpActivity<GoodsDetailJdPresenter> implements GoodsDetailJdContract.View {
    /**
     * The view fields are used from initView on, so they must already be bound when it runs.
     */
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


    private GoodDetailJdAdapter detailAdapter;
    private OpenApiJdGoodsDetail goodsDetail;
    /**
     * Stays empty when the extra or its id is missing; the detail request is still sent with the
     * empty id.
     */
    private String skuId = "";
    // 转链结果用于分享（true）还是购买（false）
    private boolean convertForShare = false;

    @Override
    protected int buildLayoutId() {
        return R.layout.new_2022_detail_activity_goods;
    }

    @Override
    protected GoodsDetailJdPresenter buildPresenter() {
        return new GoodsDetailJdPresenter();
    }

    @Override
    protected boolean fitSystemBar() {
        return false;
    }

    @Override
    protected void initView() {
        // The extra is read under the key "intentBean" and cast directly, so any other
        // Serializable type under that key throws ClassCastException.
        IntentGoodsDetailBean intentBean = (IntentGoodsDetailBean) getIntent().getSerializableExtra("intentBean");
        if (intentBean != null && intentBean.getGoodsId() != null) {
            skuId = intentBean.getGoodsId();
        }
        detailAdapter = new GoodDetailJdAdapter(this);
        // The coupon row inside the list buys exactly like the bottom buy button. Both upgrade
        // callbacks open the same rebate jump taken from UserManager.
        detailAdapter.setCouponClickListener(new IGoodsDetailCouponClickListener() {
            @Override
            public void onGetCouponClick() {
                convert(false);
            }

            @Override
            public void onUpgradeClick() {
                JumpUtil.jump(GoodsDetailJdActivity.this, UserManager.getInstance().getRebateJumpBean());
            }

            @Override
            public void onUpgradeRebateClick() {
                JumpUtil.jump(GoodsDetailJdActivity.this, UserManager.getInstance().getRebateJumpBean());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_goods_detail.setLayoutManager(layoutManager);
        recycler_goods_detail.setAdapter(detailAdapter);
        // "jd" is the platform tag handed to the top bar along with the list and its layout
        // manager.
        top_view.setLinearLayoutManagerAndRecv(this, layoutManager, recycler_goods_detail, linearFloatBtnToTop, "jd");
        top_view.setTitleAlpha(0);
        // The bottom bar stays hidden until showGoodsDetail shows it, so share and buy can't be
        // tapped before a detail exists.
        relative_detail_bottom_base.setVisibility(View.GONE);
        // 京东商品没有收藏和复制口令
        linear_detail_bottom_collect.setVisibility(View.GONE);
        linear_detail_copy_text.setVisibility(View.GONE);

        linear_detail_bottom_home.setOnClickListener(v -> PageNavigator.goDefaultHome(this));
        linear_detail_bottom_new_share.setOnClickListener(v -> convert(true));
        linear_detail_bottom_new_to_buy.setOnClickListener(v -> convert(false));
        // Retry repeats the same request with the same skuId.
        loadStatusView.setRetryClickListener(v -> loadDetail());
        loadDetail();
    }

    private void loadDetail() {
        loadStatusView.loading();
        getPresenter().loadGoodsDetail(getApplicationContext(), skuId);
    }

    @Override
    public void showLoading(String msg) {
        loadStatusView.loading();
    }

    @Override
    public void hideLoading() {
        // 接口返回失败码时 presenter 不再回调，这里按是否已有详情决定显示错误页
        if (goodsDetail == null) {
            loadStatusView.error();
        }
    }

    private void convert(boolean forShare) {
        // Taps that arrive before the detail has loaded are ignored without feedback.
        if (goodsDetail == null) {
            return;
        }
        // The flag must be set before the request because showConvertResult reads it. A second tap
        // before the first result overwrites it, so the latest tap decides where any returned link
        // goes.
        convertForShare = forShare;
        // The dialog opened here is closed at the start of showConvertResult.
        showLoadingDialog();
        getPresenter().convertGoods(getApplicationContext(), goodsDetail);
    }

    @Override
    public void showGoodsDetail(OpenApiJdGoodsDetail entity) {
        // A null detail switches the page to its error state; the retry button then calls
        // loadDetail again.
        if (entity == null) {
            loadStatusView.error();
            return;
        }
        goodsDetail = entity;
        loadStatusView.loadComplete();
        relative_detail_bottom_base.setVisibility(View.VISIBLE);
        detailAdapter.setGoodsDetail(entity);
        top_view.setIndicator(0);

        // The struck-through price is rebuilt as actual price plus coupon. For example, 59.9 + 10
        // = 69.9; with no coupon, both prices show the same value.
        double originPrice = PriceUtil.add(entity.getActualPrice(), entity.getCouponAmount());
        tv_detail_bottom_new_goods_price.setText("¥" + PriceUtil.formatPrice(entity.getActualPrice()));
        tv_detail_bottom_new_goods_origin_price.setText("¥" + PriceUtil.formatPrice(originPrice));
        // setFlags replaces the paint's whole flag set, leaving only strike-through and
        // anti-aliasing.
        tv_detail_bottom_new_goods_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The label depends only on whether the coupon amount is above zero.
        tv_detail_bottom_new_goods_price_remind.setText(entity.getCouponAmount() > 0 ? "领券购买" : "立即购买");
        tv_detail_bottom_new_share_remind.setText("分享");
        linear_detail_bottom_not_start.setVisibility(View.GONE);
        linear_detail_bottom_ing_base.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConvertResult(ConvertTbActivity entity) {
        // The dialog is hidden before the null check, so a null result still clears it.
        hideLoadingDialog();
        if (entity == null) {
            return;
        }
        // The short url is preferred and the click url is the fallback. When both are empty, a
        // toast is shown and nothing is opened.
        String link = !TextUtils.isEmpty(entity.getShortURL()) ? entity.getShortURL() : entity.getClickURL();
        if (TextUtils.isEmpty(link)) {
            ToastUtil.show("转链失败");
            return;
        }
        if (convertForShare) {
            ShareGoodsIntentData data = new ShareGoodsIntentData();
            data.setGoodsId(goodsDetail.getSkuId());
            data.setPlatType("jd");
            data.setTitle(goodsDetail.getSkuName());
            data.setPrice(String.valueOf(goodsDetail.getActualPrice()));
            // The original price is computed the same way as in the bottom bar, so the share page
            // and the detail page agree.
            data.setOriginalPrice(String.valueOf(PriceUtil.add(goodsDetail.getActualPrice(), goodsDetail.getCouponAmount())));
            data.setCouponPrice(String.valueOf(goodsDetail.getCouponAmount()));
            data.setCouponEndTime(TimeUtil.toMillis(goodsDetail.getCouponEndTime()));
            // A null image list becomes an empty list, so the share page always receives a list.
            List<String> pics = goodsDetail.getSmallImages() == null ? new ArrayList<>() : goodsDetail.getSmallImages();
            data.setPicList(pics);
            // The converted link is passed through setJdPddQRCode.
            data.setJdPddQRCode(link);
            PageNavigator.goShare(this, data);
        } else {
            JumpHelper.openJdApp(this, link);
        }
    }
}
