/*
 * Shows an item detail with a fuller list than the other detail pages: gallery, labels, info,
 * shop, detail images, related goods and recent buyers, plus bottom actions for collect, copy
 * share text, share and buy. initView reads three ids from the "intentBean" extra and requests the
 * detail. showGoodsDetail fills the adapter's section holders, attaches the adapter the first
 * time, fills the bottom bar, and then starts three follow-up requests whose callbacks add the
 * collect state, related goods and recent buyers. goodsDetail stays null until then, and collect,
 * copy, share and buy each check it first. Buy converts a link through the presenter and hands it
 * to openTaobao; share builds ShareGoodsIntentData locally without any conversion.
 */
package com.sybezo.ljxh.a_new2022.page.detail.tb;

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
import com.sybezo.ljxh.a_new2022.page.detail.adapter.RecGoodDetailTbAdapter;
import com.sybezo.ljxh.a_new2022.page.detail.model.DetailPageData;
import com.sybezo.ljxh.a_new2022.page.detail.model.DetailPicsHolder;
import com.sybezo.ljxh.a_new2022.page.detail.model.RelatedGoodsHolder;
import com.sybezo.ljxh.a_new2022.page.detail.model.TbGoodsDetailHolder;
import com.sybezo.ljxh.a_new2022.page.detail.model.TbGoodsDetailStore;
import com.sybezo.ljxh.a_new2022.page.detail.model.TbGoodsDetailWrapper;
import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.manager.UserManager;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.sybezo.ljxh.a_new2022.util.jump.JumpUtil;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.view.DetailTopView;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.DetailOthersBuyBean;
import com.lordatix.lib_base.entity.LocalGoodsResourceBean;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.detail.GoodsCollectBean;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiTbGoodsDetail;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsBean;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsIntentData;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.TimeUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.recycler.BetterRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝商品详情：主图、标签、信息、店铺、详情图、猜你喜欢；底部收藏、复制口令、分享、领券购买
 */
public class GoodsDetailTbActivity extends BaseMvpActivity<GoodsDetailTbPresenter> implements GoodsDetailTbContract.View {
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

    private RecGoodDetailTbAdapter detailAdapter;
    private IntentGoodsDetailBean intentBean;
    private OpenApiTbGoodsDetail goodsDetail;
    /**
     * Kept for the life of the page, so showOthersBuy can add buyers to the same object that
     * already holds the gallery and title, then set it on the adapter again.
     */
    private final DetailPageData picData = new DetailPageData();
    // 淘宝商品id / 大淘客id / 推广位
    private String tbGoodsId = "";
    private String dtkGoodsId = "";
    /**
     * Stored as a string because the presenter calls take it that way; share parses it back to an
     * int.
     */
    private String sceneId = "1";
    // 当前收藏状态 0=未收藏 1=已收藏
    private int collectState = 0;

    @Override
    protected int buildLayoutId() {
        return R.layout.new_2022_detail_activity_goods;
    }

    @Override
    protected GoodsDetailTbPresenter buildPresenter() {
        return new GoodsDetailTbPresenter();
    }

    @Override
    protected boolean fitSystemBar() {
        return false;
    }

    @Override
    protected void initView() {
        intentBean = (IntentGoodsDetailBean) getIntent().getSerializableExtra("intentBean");
        if (intentBean != null) {
            tbGoodsId = intentBean.getGoodsId() == null ? "" : intentBean.getGoodsId();
            dtkGoodsId = intentBean.getDtkGoodsId() == null ? "" : intentBean.getDtkGoodsId();
            // A scene id of 0 counts as unset and becomes "1"; for example, 3 becomes "3". The
            // value therefore always parses as an int.
            sceneId = String.valueOf(intentBean.getTbSceneId() == 0 ? 1 : intentBean.getTbSceneId());
        }
        detailAdapter = new RecGoodDetailTbAdapter(this);
        // The coupon row inside the list calls the same buy method as the bottom button.
        detailAdapter.setCouponClickListener(new IGoodsDetailCouponClickListener() {
            @Override
            public void onGetCouponClick() {
                buy();
            }

            @Override
            public void onUpgradeClick() {
                JumpUtil.jump(GoodsDetailTbActivity.this, UserManager.getInstance().getRebateJumpBean());
            }

            @Override
            public void onUpgradeRebateClick() {
                JumpUtil.jump(GoodsDetailTbActivity.this, UserManager.getInstance().getRebateJumpBean());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Only the layout manager is set here; the adapter is attached in showGoodsDetail once
        // every section has data.
        recycler_goods_detail.setLayoutManager(layoutManager);
        top_view.setLinearLayoutManagerAndRecv(this, layoutManager, recycler_goods_detail, linearFloatBtnToTop, "taobao");
        top_view.setTitleAlpha(0);
        // 详情加载出来之前底部栏不可用
        relative_detail_bottom_base.setVisibility(View.GONE);

        linear_detail_bottom_home.setOnClickListener(v -> PageNavigator.goDefaultHome(this));
        linear_detail_bottom_collect.setOnClickListener(v -> {
            if (goodsDetail != null) {
                // The current collectState is sent along, and the presenter's answer comes back
                // through showCollectToggled.
                getPresenter().updateCollect(getApplicationContext(), goodsDetail.getId(), collectState);
            }
        });
        linear_detail_copy_text.setOnClickListener(v -> {
            if (goodsDetail != null) {
                // The share text arrives in showShareInfo. showShareLoading and hideShareLoading
                // drive the dialog while it loads.
                getPresenter().loadShareInfo(getApplicationContext(), goodsDetail.getId(), "taobao", sceneId);
            }
        });
        linear_detail_bottom_new_share.setOnClickListener(v -> share());
        linear_detail_bottom_new_to_buy.setOnClickListener(v -> buy());
        // Retry repeats the same request with the same three ids.
        loadStatusView.setRetryClickListener(v -> loadDetail());
        loadDetail();
    }

    private void loadDetail() {
        loadStatusView.loading();
        getPresenter().loadGoodsDetail(getApplicationContext(), tbGoodsId, dtkGoodsId, sceneId);
    }

    @Override
    public void showLoading(String msg) {
        loadStatusView.loading();
    }

    @Override
    public void hideLoading() {
        // 请求结束仍无详情（接口返回失败）时显示错误页，成功时随后由 showGoodsDetail 收起
        if (goodsDetail == null) {
            loadStatusView.error();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // After the base class handles the error, the page switches to its error state, which
        // offers retry.
        loadStatusView.error();
    }

    /**
     * 去购买：转链后交给淘宝打开
     */
    private void buy() {
        if (goodsDetail == null) {
            return;
        }
        // The dialog is closed at the start of showConvertResult.
        showLoadingDialog();
        getPresenter().convertGoods(getApplicationContext(), goodsDetail, sceneId);
    }

    /**
     * 分享：带上商品信息到分享页
     */
    private void share() {
        if (goodsDetail == null) {
            return;
        }
        ShareGoodsIntentData data = new ShareGoodsIntentData();
        // Both the item's goodsId and its id go to the share page, together with the scene id, so
        // that page can build its own link.
        data.setGoodsId(goodsDetail.getGoodsId());
        data.setDtkGoodsId(goodsDetail.getId());
        data.setPlatType("taobao");
        data.setTitle(goodsDetail.getTitle());
        data.setPrice(String.valueOf(goodsDetail.getActualPrice()));
        data.setOriginalPrice(String.valueOf(goodsDetail.getOriginalPrice()));
        data.setCouponPrice(String.valueOf(goodsDetail.getCouponPrice()));
        data.setCouponEndTime(TimeUtil.toMillis(goodsDetail.getCouponEndTime()));
        data.setIsTmall(goodsDetail.getShopType());
        data.setPicList(goodsDetail.getGoodsPicList());
        // This can't throw, because sceneId is only ever set from an int or the default "1".
        data.setTbSceneId(Integer.parseInt(sceneId));
        PageNavigator.goShare(this, data);
    }

    @Override
    public void showGoodsDetail(OpenApiTbGoodsDetail detail) {
        if (detail == null) {
            loadStatusView.error();
            return;
        }
        goodsDetail = detail;
        loadStatusView.loadComplete();
        relative_detail_bottom_base.setVisibility(View.VISIBLE);

        // 主图（有视频时视频在前，用第一张图做封面）
        ArrayList<LocalGoodsResourceBean> resources = new ArrayList<>();
        List<String> pics = detail.getGoodsPicList();
        // With no pictures, the gallery stays empty even when there is a video. Otherwise, a video
        // adds one type-3 entry first, using the first picture as its cover, followed by one
        // type-1 entry per picture. For example, 3 pictures plus a video give 4 entries.
        if (pics != null && !pics.isEmpty()) {
            if (!TextUtils.isEmpty(detail.getVideo())) {
                resources.add(new LocalGoodsResourceBean(3, pics.get(0), detail.getVideo()));
            }
            for (String url : pics) {
                resources.add(new LocalGoodsResourceBean(1, url));
            }
        }
        // A new list replaces any earlier gallery, so a repeated load doesn't duplicate entries.
        picData.setGalleryResources(resources);
        picData.setTitle(detail.getTitle());
        detailAdapter.setPicData(picData);
        // Each list section gets its own holder object, all wrapping the same detail.
        TbGoodsDetailStore labData = new TbGoodsDetailStore();
        labData.setDetail(detail);
        detailAdapter.setLabData(labData);
        TbGoodsDetailHolder infoData = new TbGoodsDetailHolder();
        infoData.setDetail(detail);
        detailAdapter.setInfoData(infoData);
        // Passes the full-reduction threshold and the cut amount from the detail to the adapter.
        detailAdapter.setAmounts(detail.getDiscountFull(), detail.getDiscountCut());
        TbGoodsDetailWrapper storeData = new TbGoodsDetailWrapper();
        storeData.setDetail(detail);
        detailAdapter.setStoreData(storeData);
        DetailPicsHolder graphicData = new DetailPicsHolder();
        graphicData.setPics(detail.getDetailPicList());
        detailAdapter.setGraphicData(graphicData);
        // 各行都要有数据才能绑定（主图行不接受空数据），所以详情到了才挂上适配器
        if (recycler_goods_detail.getAdapter() == null) {
            recycler_goods_detail.setAdapter(detailAdapter);
        }
        // The detail picture size is set to 2 only when detail images exist; the indicator is then
        // reset to the first tab.
        if (detail.getDetailPicList() != null && !detail.getDetailPicList().isEmpty()) {
            top_view.setDetailPicSize(2);
        }
        top_view.setIndicator(0);
        top_view.updateIndicator(detail.getDetailPicList());

        // 底部栏
        tv_detail_bottom_new_goods_price.setText("¥" + PriceUtil.formatPrice(detail.getActualPrice()));
        tv_detail_bottom_new_goods_origin_price.setText("¥" + PriceUtil.formatPrice(detail.getOriginalPrice()));
        tv_detail_bottom_new_goods_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The label depends only on whether the coupon price is above zero.
        tv_detail_bottom_new_goods_price_remind.setText(detail.getCouponPrice() > 0 ? "领券购买" : "立即购买");
        // A missing rebate text leaves the label empty instead of showing "null".
        tv_detail_bottom_share_rebate.setText(TextUtils.isEmpty(detail.getRebateStr()) ? "" : detail.getRebateStr());
        tv_detail_bottom_new_share_remind.setText("分享");
        linear_detail_bottom_not_start.setVisibility(View.GONE);
        linear_detail_bottom_ing_base.setVisibility(View.VISIBLE);

        // The three follow-up requests start only after the adapter is attached. Collect state and
        // recent buyers are keyed by id, and related goods by goodsId.
        getPresenter().checkCollect(getApplicationContext(), detail.getId());
        getPresenter().loadLikeGoods(getApplicationContext(), detail.getGoodsId());
        getPresenter().loadOthersBuy(getApplicationContext(), detail.getId());
    }

    @Override
    public void showShareInfo(ShareGoodsBean shareGoodsBean) {
        // If the first template is missing or empty, a toast is shown and nothing is copied.
        if (shareGoodsBean == null || TextUtils.isEmpty(shareGoodsBean.getTemplate_one())) {
            ToastUtil.show("口令获取失败");
            return;
        }
        // 复制分享文案（含口令）
        String text = shareGoodsBean.getTemplate_one();
        // A second template, when present, goes on a new line. For example, "A" and "B" are copied
        // as "A\nB".
        if (!TextUtils.isEmpty(shareGoodsBean.getTemplate_two())) {
            text = text + "\n" + shareGoodsBean.getTemplate_two();
        }
        ClipboardUtil.copyText(text);
        ToastUtil.show("复制成功");
    }

    @Override
    public void showLikeGoods(List<BaseOpenApiGoods> goodsList) {
        // A null or empty list leaves the related-goods section as it was.
        if (goodsList != null && !goodsList.isEmpty()) {
            RelatedGoodsHolder hotSaleData = new RelatedGoodsHolder();
            hotSaleData.setGoods(goodsList);
            detailAdapter.setHotSaleData(hotSaleData);
        }
    }

    @Override
    public void showOthersBuy(List<DetailOthersBuyBean> detailOthersBuyBeanList) {
        // The list is passed to the holder as received, without a null check.
        picData.setOthersBuyList(detailOthersBuyBeanList);
        detailAdapter.setPicData(picData);
    }

    @Override
    public void showCollectToggled(int result) {
        // The result becomes the new state; 1 means collected and any other value shows as not
        // collected.
        updateCollectView(result);
        ToastUtil.show(result == 1 ? "收藏成功" : "已取消收藏");
    }

    @Override
    public void showConvertResult(ConvertTbActivity convertTbActivity) {
        hideLoadingDialog();
        if (convertTbActivity == null) {
            return;
        }
        // The short link is preferred and the full link is the fallback. When both are empty, a
        // toast is shown and nothing is opened.
        String link = !TextUtils.isEmpty(convertTbActivity.getShortLink()) ? convertTbActivity.getShortLink() : convertTbActivity.getLink();
        if (TextUtils.isEmpty(link)) {
            ToastUtil.show("转链失败");
            return;
        }
        JumpHelper.openTaobao(this, link);
    }

    @Override
    public void showCollectState(GoodsCollectBean goodsCollectBean) {
        // A null bean counts as not collected.
        updateCollectView(goodsCollectBean == null ? 0 : goodsCollectBean.getIs_collect());
    }

    private void updateCollectView(int state) {
        // This value is what the next collect tap sends to updateCollect.
        collectState = state;
        img_detail_bottom_collect.setImageResource(state == 1 ? R.drawable.detail_icon_collect_yes : R.drawable.detail_icon_collect_no);
        tv_detail_bottom_collect.setText(state == 1 ? "已收藏" : "收藏");
    }

    @Override
    public void showShareLoading(String loadingDesc) {
        showLoadingDialog();
    }

    @Override
    public void hideShareLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showEmptyState() {
        // The empty state replaces the page content with the status view's empty layout.
        loadStatusView.empty();
    }
}
