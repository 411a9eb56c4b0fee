/*
 * Runs a goods-sharing screen. It reads the goods from the intent extra, fills the price header,
 * then asks ShareGoodPresenter for share data, which comes back through showShareInfo or
 * showLoadError. The copyable text rows are the fixed goodsInfoList rows plus the values of the
 * shareItems map, which the reason chips change through toggleShareItem and refreshShareText.
 * Selecting pictures drives updatePoster, which fills poster_layout; the share button captures
 * that layout as a bitmap once storage permission is granted, then passes it to a share dialog.
 * Share type 0 gets its QR text from saveSharePics and offers two text templates, while other
 * types reuse the share_url stored in intentData.
 */
package com.sybezo.ljxh.a_new2022.page.share.share_goods;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.dialog.CommonShareDialogFragment;
import com.sybezo.ljxh.a_new2022.page.share.share_goods.adapter.MakePosterAdapter;
import com.sybezo.ljxh.a_new2022.page.share.share_goods.adapter.ShareGoodsChoosePicAdapter;
import com.sybezo.ljxh.a_new2022.page.share.share_goods.adapter.ShareGoodsChooseResonAdapter;
import com.sybezo.ljxh.a_new2022.page.share.share_goods.adapter.ShareGoodsResonAdapter;
import com.sybezo.ljxh.a_new2022.page.share.share_goods.adapter.ShareGoodsTemplateAdapter;
import com.sybezo.ljxh.a_new2022.util.GoodsLabelUtil;
import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.view.search.SearchDialogHelper;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.common.image_broser.ImageBroserActivity;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsBean;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsIntentData;
import com.lordatix.lib_base.file.ImageFileUtil;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.statuebar.StatusBarHeightUtil;
import com.lordatix.lib_base.utinity.FrequencyUtil;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_share.ShareManager;
import com.lordatix.lib_view.RecyclerViewPageChangeListenerHelper;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.QrCodeUtil;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShareGoodActivity extends BaseMvpActivity implements ShareGoodContract.IView {

    private final boolean posterMode = false;

    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;//返回按钮
    @BindView(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @BindView(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @BindView(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @BindView(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_limit_date)
    TextView tvLimitDate;
    @BindView(R.id.load_status_view)
    LoadStatusView load_status_view;
    @BindView(R.id.rebate_amount_text)
    TextView rebate_amount_text;
    @BindView(R.id.share_pic_text)
    TextView share_pic_text;
    @BindView(R.id.share_template_rv)
    RecyclerView share_template_rv;
    @BindView(R.id.template1_text)
    TextView template1_text;
    @BindView(R.id.template2_text)
    TextView template2_text;
    @BindView(R.id.share_pic_rv)
    RecyclerView share_pic_rv;
    @BindView(R.id.pic_num_text)
    TextView pic_num_text;
    @BindView(R.id.first_img)
    SuperDraweeView first_img;
    @BindView(R.id.poster_layout)
    LinearLayout poster_layout;
    @BindView(R.id.share_reason_rv)
    RecyclerView share_reason_rv;
    @BindView(R.id.copy_reson_layout)
    LinearLayout copy_reson_layout;
    @BindView(R.id.poster_pic_rv)
    RecyclerView poster_pic_rv;
    @BindView(R.id.copy_template_layout)
    LinearLayout copy_template_layout;
    @BindView(R.id.switch_img)
    ImageView switch_img;
    @BindView(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    @BindView(R.id.img_qr_share1)
    AppCompatImageView imgQrShare;
    @BindView(R.id.template_layout)
    LinearLayout template_layout;
    @BindView(R.id.reson_rv)
    RecyclerView reson_rv;

    /**
     * Goods passed in by the caller. When the extra is missing this is null: getGoodsId then
     * returns "0", getShareType returns 0 and requestShareCode does nothing.
     */
    private ShareGoodsIntentData intentData;
    private ShareGoodsResonAdapter reasonAdapter;//文案列表
    /**
     * Rows shown in reson_rv and copied by onCopyReasonClick: the three goodsInfoList rows first,
     * then every value of shareItems. refreshShareText rebuilds it in place with clear and addAll
     * rather than replacing it.
     */
    private final List<String> shareLines = new ArrayList<>();//商品分享文案行
    /**
     * Key "0" holds the earnings text and key "1" the tkl, which is set only for type 0 and never
     * toggled by a chip. Keys "2" to "4" belong to the chip at position key minus one. HashMap
     * iteration decides the order of these extra rows.
     */
    private final Map<String, String> shareItems = new HashMap<>();//包含的文案内容的key
    private ShareGoodsChooseResonAdapter chooseReasonAdapter;//选择文案理由的列表
    private ShareGoodsTemplateAdapter templateAdapter;//文案模板列表
    private final List<String> templateTexts = new ArrayList<>();
    /**
     * Template text copied by onCopyTemplateClick. It is set to template_one on load and to the
     * shown page by selectTemplate, and it stays empty for types other than 0.
     */
    private String shareText = "";//分享的文案，模板
    /**
     * At most five goods images taken from the intent. Both the picture adapter and the image
     * browser read this list.
     */
    private final List<String> picList = new ArrayList<>();//商品图片
    private MakePosterAdapter posterAdapter;
    private ShareGoodsChoosePicAdapter picAdapter;
    /**
     * After showShareInfo this always holds exactly three entries, and onCopyReasonClick relies on
     * indices 0 to 2 being these rows.
     */
    private final List<String> goodsInfoList = new ArrayList<>();//商品信息行 标题，原价，券后
    private ShareGoodsBean goodsBean;
    /**
     * Defaults to 1, and an intent value of 0 is also turned into 1 before getBizSceneId reports
     * it.
     */
    private int sceneId = 1;
    /**
     * Sent as a string to saveSharePics. For type 0 it is 1 when the intent has no dtk goods id
     * and 0 otherwise; for other types it stays at 0.
     */
    private int goodsSourceType;//商品来源

    @Override
    protected int buildLayoutId() {
        return R.layout.new_2022_activity_share_goods;
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_norm_main_theme6)
                .navigationBarEnable(false)
                .init();

        // The extra must be a ShareGoodsIntentData, because any other Serializable stored under
        // this key fails the cast with ClassCastException.
        intentData = (ShareGoodsIntentData) getIntent().getSerializableExtra("intentGoodsShareBean");
        if (intentData == null) {
            // Loading still continues after this toast. Callbacks such as showShareInfo then
            // must handle intentData being null.
            showToast("分享数据为空，分享失败");
        } else {
            sceneId = intentData.getTbSceneId() == 0 ? 1 : intentData.getTbSceneId();
            if (intentData.getPicList() != null) {
                List<String> tempPic=intentData.getPicList();
                picList.clear();
                // Keeps only the first five pictures, so eight incoming URLs become five and the
                // counter later reads "1/5". addAll copies the subList elements into picList.
                picList.addAll(tempPic.size() > 5 ? tempPic.subList(0, 5) : tempPic);
            }
            bindGoodsInfo();
        }
        // Runs after intentData is read because initShareReasonList and buildReasonOptions choose
        // their column count and chips from getShareType. With no intent data they fall back to
        // the type 0 layout.
        initViews();
        bindClickListeners();

        // load_status_view leaves this state through success() in showShareInfo or error() in
        // showLoadError.
        load_status_view.showLoading2();

        ((ShareGoodPresenter) presenter).loadShareInfo(this);
    }

    @Override
    public String getGoodsId() {
        if (intentData == null) {
            return "0";
        }
        return intentData.getGoodsId();
    }

    @Override
    public int getShareType() {
        if (intentData == null) {
            return 0;
        }
        // Maps platType through GoodsLabelUtil. In bindGoodsInfo, code 0 selects the tmall or
        // taobao icon, 1 the jd icon and 2 the pdd icon.
        return GoodsLabelUtil.getPlatformCode(intentData.getPlatType());
    }

    @Override
    public void showShareInfo(final ShareGoodsBean bean) {
        goodsBean = bean;

        if (intentData != null) {
            // Stores the share_url so that, for types other than 0, requestShareCode can show it
            // as the QR without making another request.
            intentData.setJdPddQRCode(bean.getShare_url());
        }

        rebate_amount_text.setText("¥" + bean.getRebate_amount());
        // Cleared first so that a reload does not stack rows. The order must stay title, original
        // price, coupon price, because onCopyReasonClick prints the first three rows without
        // separators.
        goodsInfoList.clear();
        goodsInfoList.add(bean.getGoods_title());
        goodsInfoList.add(bean.getOrigin_price());
        goodsInfoList.add(bean.getCoupon_price());

        List<String> selected = new ArrayList<>();
        // Earnings (key "0") starts switched on. toggleShareItem flips the key, so this relies on
        // key "0" being absent, as it is on a first load.
        toggleShareItem(0);
        selected.add("0");

        // For type 0 the tkl goes straight into key "1", and toggleShareItem(1) maps chip position
        // 1 to key "2", the recommend reason. Chips 0 and 1 therefore start selected.
        if (getShareType() == 0) {
            shareItems.put("1", bean.getTkl());
            toggleShareItem(1);
            selected.add("1");
        }

        if (chooseReasonAdapter != null) {
            // The chooser receives chip positions, not shareItems keys, so "1" here is the chip
            // that stands for key "2".
            chooseReasonAdapter.setSelected(selected);
        }

        refreshShareText();

        if (getShareType() == 0) {//淘宝才进行文案模板生成
            template_layout.setVisibility(View.VISIBLE);
            shareText = bean.getTemplate_one();
            templateTexts.clear();
            templateTexts.add(bean.getTemplate_one());
            templateTexts.add(bean.getTemplate_two());
            templateAdapter.notifyDataSetChanged();
        } else
            template_layout.setVisibility(View.GONE);

        load_status_view.success();
    }

    @Override
    public void showLoadError() {
        load_status_view.error();
    }

    @Override
    public void showSavedPicUrl(String url) {
        // Closes the dialog opened by requestShareCode. For types other than 0 this method is
        // called directly, so there may be no dialog open.
        hideLoadingDialog();
        try {
            if (!TextUtils.isEmpty(url)) {
                setQrVisible(true);
                // Any exception while building the QR bitmap hides the QR views rather than
                // leaving a stale or blank image.
                Bitmap bitmap = QrCodeUtil.createQrCode(url);
                imgQrShare.setImageBitmap(bitmap);
            } else {
                showToast("获取二维码失败，请重试");
                setQrVisible(false);
            }

        } catch (Exception e) {
            showToast("二维码加载异常，请重试");
            setQrVisible(false);
        }
    }

    private void requestStoragePermission() {
        // The subscription is kept through addDisposable. RxPermissions emits true only when both
        // permissions are granted, and only then is savePoster reached.
        addDisposable(new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResult));
    }

    private void onPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            savePoster();
        } else {
            ToastUtil.show("请授权存储权限");
        }
    }

    private void savePoster() {
        // The capture runs on an io thread, and the bitmap is delivered on the main thread, where
        // the dialog is shown.
        addDisposable(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                emitter.onNext(captureView(poster_layout));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        showShareDialog(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    private void showShareDialog(Bitmap bitmap) {
        CommonShareDialogFragment shareDialogFragment = CommonShareDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        // The dialog is told to hide its copy item and show its save item. The ids it reports are
        // handled in handleShareItem.
        bundle.putBoolean("showcopy", false);
        bundle.putBoolean("showsave", true);
        shareDialogFragment.setArguments(bundle);
        shareDialogFragment.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        // The listener is set after show(). The lambda captures this bitmap and this fragment, so
        // a later tap saves or shares exactly this capture.
        shareDialogFragment.setOnItemClickListener(index -> handleShareItem(bitmap, shareDialogFragment, index));
    }

    private void handleShareItem(Bitmap bitmap, CommonShareDialogFragment fragment, int id) {

        // Id 8 writes the capture as a quality-100 JPEG named with the current milliseconds, such
        // as dtk_share_<millis>.jpg, then dismisses the dialog. Every other id shares the bitmap
        // and leaves the dialog open.
        if (id == 8) {
            ImageFileUtil.saveBitmap(this, bitmap, 100, "dtk_share_" + System.currentTimeMillis() + ".jpg");
            fragment.dismiss();
        } else {
            // toShareMediaCode turns the dialog id into the code passed to ShareManager. All four
            // listener callbacks are empty, so the outcome of the share is not acted on.
            ShareManager.getInstance().shareImageToPlatform(this, toShareMediaCode(id), bitmap, "分享图片",
                    new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                        }
                    });
        }

    }

    //截屏
    private Bitmap captureView(View view) {
        // Draws the view at its current laid-out size, so its width and height must be non-zero.
        // Bitmap.createBitmap throws IllegalArgumentException for a zero size.
        if (view == null) {
            return null;
        }

        int height = view.getHeight();
        Bitmap bitmap;
        try {
            // RGB_565 uses two bytes per pixel and has no alpha. For example, a 1080 x 1920 poster
            // takes 1080*1920*2 = 4,147,200 bytes, half of what ARGB_8888 needs.
            bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError exception) {
            // Try again this should force the system to free up some memory.
            Runtime.getRuntime().gc();
            // This is the only retry. An OutOfMemoryError thrown here is not caught and leaves the
            // method.
            bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.RGB_565);
        }

        Canvas bitmapHolder = new Canvas(bitmap);
        // view.draw paints the view and all its children into the bitmap through the canvas.
        view.draw(bitmapHolder);
        return bitmap;
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // Retry repeats the load from initView. The SensorsData call at the end of each click
        // handler reports the click to the analytics SDK.
        load_status_view.showLoading2();
        ((ShareGoodPresenter) presenter).loadShareInfo(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSwitchClick(View view) {
        // The selected state of switch_img is the QR on/off flag. A share code is requested only
        // when turning it on, and setQrVisible then matches the new state.
        boolean origin = switch_img.isSelected();
        if (!origin) requestShareCode(picAdapter.getSelectedPics());
        setQrVisible(!origin);
        switch_img.setSelected(!origin);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCopyReasonClick(View view) {
        // Rows 0 to 2 are the goods info rows and are added plainly, while each later row gets a
        // dashed separator line before it. For example, three info rows plus two items give five
        // text lines and two separators.
        StringBuffer reason = new StringBuffer();
        for (int index = 0; index < shareLines.size(); index++) {
            String text = shareLines.get(index);
            if (index > 2) {
                reason.append("--------------------" + "\n" + text + "\n");
            } else {
                reason.append(text + "\n");
            }
        }
        ClipboardUtil.copy(reason.toString());
        showToast("复制成功");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSharePicClick(View view) {
        // The poster needs at least one selected picture, because updatePoster reads index 0.
        if (picAdapter.getSelectedPics().size() == 0) {
            showToast("请先选择图片");
        } else {
            requestStoragePermission();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCopyTemplateClick(View view) {
        // Copies the template of the page last selected, which for type 0 starts as template_one.
        ClipboardUtil.copy(shareText);
        showToast("复制成功");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTemplate1Click(View view) {
        // Positions 0 and 1 match the two entries that showShareInfo puts into templateTexts for
        // type 0.
        scrollToTemplate(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTemplate2Click(View view) {
        scrollToTemplate(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindClickListeners() {
        // Each listener forwards to one named handler, and all of them are set once from initView.
        load_status_view.setRetryClickListener(view -> {
            onRetryClick(view);
        });

        switch_img.setOnClickListener(view -> {
            onSwitchClick(view);
        });

        copy_reson_layout.setOnClickListener(view -> {
            onCopyReasonClick(view);
        });

        share_pic_text.setOnClickListener(view -> {
            onSharePicClick(view);
        });

        copy_template_layout.setOnClickListener(view -> {
            onCopyTemplateClick(view);
        });

        template1_text.setOnClickListener(view -> {
            onTemplate1Click(view);
        });

        template2_text.setOnClickListener(view -> {
            onTemplate2Click(view);
        });

        linear_left_back.setOnClickListener(view -> {
            onBackClick(view);
        });
    }

    private void scrollToTemplate(int position) {
        // Scrolls the template list to the chosen page. selectTemplate updates the tabs and
        // shareText at once without waiting for the scroll, and onPageSelected may set the same
        // position again when the page settles.
        RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        // The layout manager must already be set, which initTemplateList does during initView.
        share_template_rv.getLayoutManager().startSmoothScroll(scroller);
        selectTemplate(position);
    }

    private void initViews() {
        // initReasonList must run before any refreshShareText call, since refreshShareText
        // notifies reasonAdapter.
        initReasonList();
        initShareReasonList();
        initTemplateList();
        initPicList();
    }

    private void initPicList() {
        share_pic_rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        picAdapter = new ShareGoodsChoosePicAdapter(this, picList, new ShareGoodsChoosePicAdapter.IClickItemListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the image browser at the tapped picture within the full picList, not just
                // the selected pictures.
                startActivity(ImageBroserActivity.buildIntent(context, picList, position));
            }

            @Override
            public void onSelectionChanged(List<String> selected) {
                // Shows selected over total, so two of five pictures gives "2/5".
                pic_num_text.setText(selected.size() + "/" + picList.size());
                // updatePoster reads the first selected picture, so the selection passed in here
                // is expected to be non-empty.
                updatePoster(selected);
                // While the QR switch is on, every change in selection asks for a new share code
                // for the new set of pictures.
                if (switch_img.isSelected()) requestShareCode(selected);
            }
        });
        share_pic_rv.setAdapter(picAdapter);
        // Selects the first picture and hides the QR, so the poster is already filled before any
        // tap. With no pictures the poster stays empty.
        if (picList.size() > 0) {
            picAdapter.selectPic(picList.get(0));
            picAdapter.notifyDataSetChanged();
            setQrVisible(false);
            updatePoster(picAdapter.getSelectedPics());
        }
    }

    private void requestShareCode(List<String> selected) {
        // Without share data there is no goods to ask a code for.
        if (intentData == null) {
            return;
        }
        if (getShareType() == 0) {
            // Joins the selected URLs with commas and no trailing comma, so [a, b, c] becomes
            // "a,b,c".
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < selected.size(); index++) {
                builder.append(selected.get(index));
                if (index != (selected.size() - 1))
                    builder.append(",");
            }
            // The dialog opened here is closed by hideLoadingDialog inside showSavedPicUrl.
            showLoadingDialog();
            ((ShareGoodPresenter) getPresenter()).saveSharePics(
                    getApplicationContext(),
                    intentData.getDtkGoodsId(),
                    intentData.getGoodsId(),
                    builder.toString(),
                    "0",
                    "" + goodsSourceType);
        } else {
            // Other types reuse the share_url stored by showShareInfo. Before that runs, this is
            // whatever value the intent carried.
            showSavedPicUrl(intentData.getJdPddQRCode());
        }

    }

    private void updatePoster(List<String> selectedPics) {
        // The first selected picture becomes the large poster image, and the remaining ones fill
        // poster_pic_rv.
        String mainPic = selectedPics.get(0);
        ImageLoader.with(this).display(mainPic, first_img, 5.0F, 5.0F, 5.0F, 5.0F);
        // subList(1, size) is empty when only one picture is selected, which leaves the poster row
        // empty.
        List<String> rest = selectedPics.subList(1, selectedPics.size());
        // A new adapter and a new layout manager are set on every call, so the poster can switch
        // between a row and a grid.
        posterAdapter = new MakePosterAdapter(this, rest);
        poster_pic_rv.setLayoutManager(createPosterLayoutManager(rest));
        poster_pic_rv.setAdapter(posterAdapter);
    }

    private RecyclerView.LayoutManager createPosterLayoutManager(List<String> rest) {
        // Up to three extra pictures sit in one horizontal row, and four extras use a two-column
        // grid. For example, five selected pictures give four extras laid out in two rows of two.
        if (rest.size() < 4) {
            return new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        } else {
            return new GridLayoutManager(this, 2);
        }
    }

    private void initTemplateList() {

        // Template 1 starts highlighted, matching showShareInfo setting shareText to template_one.
        template1_text.setSelected(true);
        share_template_rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        templateAdapter = new ShareGoodsTemplateAdapter(this, templateTexts);
        share_template_rv.setAdapter(templateAdapter);

        //模拟ViewPager效果
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes the horizontal list stop on one template per page. onPageSelected
        // then keeps the tabs and shareText in step with swipes.
        snapHelper.attachToRecyclerView(share_template_rv);
        share_template_rv.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(snapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTemplate(position);
            }
        }));

    }

    private void selectTemplate(int position) {
        // Only positions 0 and 1 highlight a tab. templateTexts must already hold the position,
        // which is true only after showShareInfo has run for type 0.
        template1_text.setSelected(position == 0);
        template2_text.setSelected(position == 1);
        shareText = templateTexts.get(position);
    }

    private void initReasonList() {
        reasonAdapter = new ShareGoodsResonAdapter(this, shareLines);
        reson_rv.setLayoutManager(new LinearLayoutManager(this));
        reson_rv.setAdapter(reasonAdapter);
    }

    private void initShareReasonList() {
        // The column count equals the number of chips from buildReasonOptions, 4 for type 0 and 3
        // otherwise, so all chips fit in one row.
        share_reason_rv.setLayoutManager(new GridLayoutManager(this, getShareType() == 0 ? 4 : 3));
        chooseReasonAdapter = new ShareGoodsChooseResonAdapter(this, buildReasonOptions(), position -> {
            onReasonSelected(position);
        });
        share_reason_rv.setAdapter(chooseReasonAdapter);
    }

    private void onReasonSelected(Integer position) {
        // A chip tap flips one shareItems entry, then all text rows are rebuilt.
        toggleShareItem(position);
        refreshShareText();
    }

    private void toggleShareItem(int position) {
        try {
            // Position 0 uses key "0", and every other position uses key position+1 because key
            // "1" is kept for the tkl. For type 0, chip 3 maps to key "4"; for other types, chip 2
            // maps to key "3".
            if (position == 0) {
                if (shareItems.containsKey("" + position)) {
                    shareItems.remove("" + position);
                } else {
                    // goodsBean is null until showShareInfo runs. The exception this causes is
                    // caught below, and the map keeps its previous state.
                    shareItems.put("" + position, goodsBean.getEconomy_info());
                }
                return;
            } else {
                int key = position + 1;
                if (shareItems.containsKey("" + key)) {
                    shareItems.remove("" + key);
                } else {
                    int sourceType = getShareType();
                    // The value stored for a key depends on the type because the chip lists
                    // differ: only type 0 has the recommend-reason chip at position 1.
                    switch (key) {
                        case 2:
                            shareItems.put("" + key, sourceType == 0 ? goodsBean.getRecommend_reason() : goodsBean.getGoods_link());
                            break;

                        case 3:
                            shareItems.put("" + key, sourceType == 0 ? goodsBean.getGoods_link() : goodsBean.getShare_code());
                            break;

                        case 4:
                            shareItems.put("" + key, goodsBean.getShare_code());
                            break;
                    }
                }

            }
        } catch (Exception e) {
        } finally {
            Arrays.sort(shareItems.keySet().toArray());
        }
    }

    private void refreshShareText() {
        resetShareLines();
        // Appends the values in the map's iteration order, after the three info rows.
        for (String key : shareItems.keySet()) {
            shareLines.add(shareItems.get(key));
        }
        reasonAdapter.notifyDataSetChanged();
    }

    private void resetShareLines() {
        shareLines.clear();
        // Each rebuild starts from the goods info rows so that they always come first.
        shareLines.addAll(goodsInfoList);
    }

    private List<String> buildReasonOptions() {
        List<String> options = new ArrayList<>();
        // In order, the chips are earnings, recommend reason (type 0 only), goods link and invite
        // code. These positions are what toggleShareItem maps to keys.
        options.add("收益");
        if (getShareType() == 0) options.add("推荐理由");
        options.add("商品链接");
        options.add("邀请码");
        return options;
    }

    private void bindGoodsInfo() {
        int channel = getShareType();
        if (channel == 0) {
            goodsSourceType = TextUtils.isEmpty(intentData.getDtkGoodsId()) ? 1 : 0;
        }
        //是否有优惠券
        boolean hasCoupon = PriceUtil.toDouble(intentData.getCouponPrice()) > 0;
        // A coupon price above zero shows the coupon box, the struck-through original price and
        // the after-coupon label. Otherwise the coupon box is INVISIBLE, so it still takes up its
        // space.
        if (hasCoupon) {
            layoutCoupon.setVisibility(View.VISIBLE);
            tvPriceOrigin.setVisibility(View.VISIBLE);
            String strReferPrice = "¥" + PriceUtil.formatPrice(intentData.getOriginalPrice());
            tvPriceOrigin.setText(strReferPrice);
            // setFlags replaces all paint flags, so ANTI_ALIAS_FLAG is set again alongside the
            // strike-through flag.
            tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            tvPrice.setText(PriceUtil.formatPrice(intentData.getPrice()));
            tvPricePre.setText("券后价");
            tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtil.formatPrice(intentData.getCouponPrice())));
        } else {
            layoutCoupon.setVisibility(View.INVISIBLE);
            tvPricePre.setText("价格");
            tvPrice.setText(PriceUtil.formatPrice(intentData.getPrice()));
        }
        //平台标识
        if (channel == 0) {
            // For type 0, the tmall icon is used when isTmall is 1 and the taobao icon otherwise.
            // Types other than 0, 1 and 2 keep the layout's default image.
            boolean isTM = intentData.getIsTmall() == 1;
            if (isTM) {//天猫
                imgGoodsChannel.setImageResource(R.drawable.new_2022_icon_platform_tmall);
            } else {//淘宝
                imgGoodsChannel.setImageResource(R.drawable.new_2022_icon_platform_taobao);
            }
        } else if (channel == 1) {
            imgGoodsChannel.setImageResource(R.drawable.new_2022_icon_platform_jd);
        } else if (channel == 2) {
            imgGoodsChannel.setImageResource(R.drawable.new_2022_icon_platform_pdd);
        }

        String title = intentData.getTitle();
        if (!TextUtils.isEmpty(title)) {
            SpannableString spanTitle = new SpannableString(title);
            // LeadingMarginSpan.Standard(first, rest) indents only the first line of the title, by
            // 23dp, and later lines by 0.
            spanTitle.setSpan(
                    new LeadingMarginSpan.Standard(StatusBarHeightUtil.dp2px(tvGoodsName.getContext(), 23), 0),
                    0,
                    spanTitle.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            tvGoodsName.setText(spanTitle);
        }

        //优惠劵截止日期
        long endDate = intentData.getCouponEndTime();
        // Builds a month-and-day validity line from the coupon end time with FrequencyUtil. It is
        // set even when there is no coupon.
        String strEndDate = FrequencyUtil.getMonth(endDate) + "月" + FrequencyUtil.getDay(endDate) + "日前有效";
        tvLimitDate.setText(strEndDate);
    }

    protected ShareGoodPresenter createPresenter() {
        return new ShareGoodPresenter();
    }

    private void setQrVisible(boolean visible) {
        // The QR image and its tip are always shown or hidden together.
        imgQrShare.setVisibility(visible ? View.VISIBLE : View.GONE);
        tv_tip1.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The clipboard check runs on every resume. Any exception is printed so that resuming
            // still completes.
            SearchDialogHelper.checkClipboard(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public String getBizSceneId() {
        return sceneId + "";
    }

    // 分享弹窗条目 id 转为分享平台代码
    private int toShareMediaCode(int id) {
        // Maps dialog ids 1, 2, 3 and 7 to codes 3, 1, 4 and 2, and any other id falls back to 1.
        switch (id) {
            case 1:
                return 3;
            case 2:
                return 1;
            case 3:
                return 4;
            case 7:
                return 2;
            default:
                return 1;
        }
    }
}
