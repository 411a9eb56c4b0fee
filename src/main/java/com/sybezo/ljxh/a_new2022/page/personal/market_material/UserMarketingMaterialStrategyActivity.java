/*
 * Shows one strategy picture under a title, both read from the intent's bundle extra under
 * pageTitleKey and materialPicKey. handleIntent fills pageTitle and materialPic. initView reads
 * the intent again before using them, then sets the title and loads the picture at its original
 * size with Glide. The page makes no request of its own and shows no loading state; on resume and
 * pause it reports itself to ClipboardUtil, as the material page does.
 */
package com.sybezo.ljxh.a_new2022.page.personal.market_material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UserMarketingMaterialStrategyActivity extends BaseMvpActivity<BasePresenter2> {

    /**
     * These keys are shared with UserMarketingMaterialActivity, which writes them into the bundle;
     * changing either side breaks the hand-off.
     */
    public static String pageTitleKey = "bundle_key_page_title";
    public static String materialPicKey = "bundle_key_page_material_strategy_pic";

    /**
     * Stores type under intent_type and bundle under intent_bundle; handleIntent reads them back
     * by the same names.
     */
    public static Intent createIntent(Context context,
                                      int type,
                                      Bundle bundle) {
        final Intent intent = new Intent(context, UserMarketingMaterialStrategyActivity.class);
        intent.putExtra("intent_type", type);
        intent.putExtra("intent_bundle", bundle);
        return intent;
    }

    public static Intent createIntent(Context context,
                                      Bundle bundle) {
        final Intent intent = new Intent(context, UserMarketingMaterialStrategyActivity.class);
        intent.putExtra("intent_bundle", bundle);
        return intent;
    }

    @BindView(R.id.top_bar)
    QMUITopBar topBar;
    @BindView(R.id.user_marketing_mat_strategy_pic)
    AppCompatImageView user_marketing_mat_strategy_pic;
    private int intentType;
    private Bundle intentBundle;
    /**
     * Both start empty, so a missing key leaves the default title and no picture.
     */
    private String pageTitle  = "";
    private String materialPic = "";

    @Override
    protected BasePresenter2 buildPresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        // Each extra is read only when it is present, so a bare intent leaves intentType at 0 and
        // the fields at their defaults.
        if (null != intent && intent.hasExtra("intent_type")) {
            intentType = intent.getIntExtra("intent_type", 0);
        }
        if (null != intent && intent.hasExtra("intent_bundle")) {
            intentBundle = intent.getBundleExtra("intent_bundle");
            // A key is read only when its value is non-null, so an absent title or picture keeps
            // the empty default.
            if (null != intentBundle.get(pageTitleKey)) {
                pageTitle = intentBundle.getString(pageTitleKey);
            }
            if (null != intentBundle.get(materialPicKey)) {
                materialPic = intentBundle.getString(materialPicKey);
            }
        }
    }

    protected MarketingMatPresenter createPresenter() {
        return new MarketingMatPresenter();
    }

    @Override
    protected void initView() {
        // Parsing again here ensures pageTitle and materialPic are set before they are used below;
        // repeated parsing just writes the same values.
        handleIntent(getIntent());
        // 顶部导航
        if (!TextUtils.isEmpty(pageTitle)) {
            topBar.setTitle(pageTitle);
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        // 加载图片
        if (!TextUtils.isEmpty(materialPic)) {
            // SIZE_ORIGINAL on both sides loads the image at its full pixel size rather than
            // scaling it to the view.
            Glide.with(context)//上下文
                    .load(materialPic)//图片URL
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))//原尺寸
                    .into(user_marketing_mat_strategy_pic);//ImageView
        }
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ClipboardUtil.onPageResume(this.getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        ClipboardUtil.onPagePause(this.getApplicationContext());
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.new_2022_activity_user_marketing_mat_strategy;
    }

    /**
     * This page has no loading state, so showLoading and hideLoading do nothing.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {
        hideLoading();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
