/*
 * Shows the marketing-material page. In initView it sets up the title bar, wires two click
 * handlers and asks MarketingMatPresenter to load the entity, which comes back through
 * showMarketingMat and is kept in marketingMat. That field is the state the handlers share: the
 * strategy banner opens UserMarketingMaterialStrategyActivity with the strategy name and picture,
 * and the disk row copies the extract code and opens the disk link. Loading, empty and error
 * states go through loadStatusView, and on resume and pause the page reports itself to
 * ClipboardUtil.
 */
package com.sybezo.ljxh.a_new2022.page.personal.market_material;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.UserMarketingMatEntity;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 营销物料页面
 */
public class UserMarketingMaterialActivity extends BaseMvpActivity
        implements UserMarketingMatContract.IView {

    public static Intent createIntent(Context context,
                                      int type,
                                      Bundle bundle) {
        return new Intent(context, UserMarketingMaterialActivity.class);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, UserMarketingMaterialActivity.class);
    }

    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R.id.top_bar)
    QMUITopBar topBar;
    @BindView(R.id.user_img_mat_content1)
    AppCompatImageView user_img_mat_content1;
    @BindView(R.id.user_img_mat_content_strategy_enter)
    AppCompatImageView user_img_mat_content_strategy_enter;
    @BindView(R.id.user_img_mat_content2)
    AppCompatImageView user_img_mat_content2;
    @BindView(R.id.user_linear_mat_baidu_cloud)
    LinearLayout user_linear_mat_baidu_cloud;
    @BindView(R.id.user_tv_mat_baidu_cloud)
    AppCompatTextView user_tv_mat_baidu_cloud;
    /**
     * Null until showMarketingMat receives non-null data; both click handlers check it, so taps
     * before loading finishes only record the click.
     */
    private UserMarketingMatEntity marketingMat;

    @Override
    protected BasePresenter2 buildPresenter() {
        // Supplies MarketingMatPresenter to the base class; initView later casts getPresenter()
        // back to that type, so the two must stay in step.
        return createPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        handleIntent(getIntent());
    }

    protected MarketingMatPresenter createPresenter() {
        return new MarketingMatPresenter();
    }

    @Override
    protected void initView() {
        // 顶部导航
        topBar.setTitle("地推物料");
        // Back finishes the page through onBackClicked so the tap is also tracked.
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClicked(view));
        // 推荐策略入口
        user_img_mat_content_strategy_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The bundle keys are the constants the strategy page reads in its handleIntent,
                // so the name and picture arrive there as its title and image.
                if (null != marketingMat) {
                    final Bundle bundle = new Bundle();
                    bundle.putString(UserMarketingMaterialStrategyActivity.pageTitleKey, marketingMat.getStrategyName());
                    bundle.putString(UserMarketingMaterialStrategyActivity.materialPicKey, marketingMat.getStrategyContentPic());
                    startActivity(UserMarketingMaterialStrategyActivity.createIntent(UserMarketingMaterialActivity.this, bundle));
                }
                // Tracking runs after the action, whether or not any data was present.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 点击复制提取码并打开网盘地址
        user_linear_mat_baidu_cloud.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != marketingMat) {
                    // 提取码复制
                    if (!TextUtils.isEmpty(marketingMat.getBaiduCloudDiskExtractCode())) {
                        ClipboardUtil.copyText(marketingMat.getBaiduCloudDiskExtractCode());
                        ToastUtil.show("提取码已复制成功");
                    }
                    // 打开网盘地址
                    if (!TextUtils.isEmpty(marketingMat.getBaiduCloudDiskUrl())) {
                        // Any failure to build or start the VIEW intent, such as no app being able
                        // to handle the link, is caught and printed so the tap does not crash the
                        // page.
                        try {
                            Intent viewIntent = new Intent();
                            viewIntent.setAction("android.intent.action.VIEW");
                            Uri webUri = Uri.parse(marketingMat.getBaiduCloudDiskUrl());
                            viewIntent.setData(webUri);
                            startActivity(viewIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 加载物料数据
        ((MarketingMatPresenter) getPresenter()).loadMarketingMat(this.getApplicationContext());
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPagePause below, so ClipboardUtil is told when this page enters and leaves
        // the foreground.
        ClipboardUtil.onPageResume(this.getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        ClipboardUtil.onPagePause(this.getApplicationContext());
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.new_2022_activity_user_marketing_mat;
    }

    private void handleIntent(Intent intent) {

    }

    @Override
    public void showLoading(String msg) {
        // The presenter calls this before the request; hideLoading ends this state on success, on
        // a non-zero code or on failure.
        loadStatusView.loading();
    }

    @Override
    public void hideLoading() {
        loadStatusView.loadComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors only end the loading state; no message is shown.
        hideLoading();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showMarketingMat(UserMarketingMatEntity data) {
        // A null entity switches the status view to empty; otherwise the entity is kept for the
        // click handlers.
        if (null != data) {
            marketingMat = data;
            // Each image is loaded only when its URL is non-empty; an empty URL leaves that view
            // as the layout defines it.
            if (!TextUtils.isEmpty(marketingMat.getStrategyBanner())) {
                PicLoadUtil.loadImageWithDefaults(UserMarketingMaterialActivity.this.getApplicationContext(),
                        marketingMat.getStrategyBanner(), user_img_mat_content_strategy_enter);
            }
            if (!TextUtils.isEmpty(marketingMat.getContentPic())) {
                PicLoadUtil.loadImageWithDefaults(UserMarketingMaterialActivity.this.getApplicationContext(),
                        marketingMat.getContentPic(), user_img_mat_content1);
            }
            if (!TextUtils.isEmpty(marketingMat.getContentPic2())) {
                PicLoadUtil.loadImageWithDefaults(UserMarketingMaterialActivity.this.getApplicationContext(),
                        marketingMat.getContentPic2(), user_img_mat_content2);
            }
            // The row is usable only when both link and code exist. For example, code ab12 gives
            // the text 网盘下载，提取码：ab12, while a missing link or code disables the row and shows the
            // failure text instead.
            if (!TextUtils.isEmpty(marketingMat.getBaiduCloudDiskUrl())
                    && !TextUtils.isEmpty(marketingMat.getBaiduCloudDiskExtractCode())) {
                user_linear_mat_baidu_cloud.setEnabled(true);
                user_tv_mat_baidu_cloud.setText("网盘下载，提取码：" + marketingMat.getBaiduCloudDiskExtractCode());
            } else {
                user_linear_mat_baidu_cloud.setEnabled(false);
                user_tv_mat_baidu_cloud.setText("地推物料获取失败");
            }
        } else {
            loadStatusView.empty();
        }
    }
}
