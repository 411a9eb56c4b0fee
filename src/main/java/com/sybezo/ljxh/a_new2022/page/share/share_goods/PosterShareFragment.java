/*
 * Builds a goods-share poster preview. newInstance packs the goods entity, the picture URL list
 * and the QR link into the fragment arguments. initView reads them back, makes the main picture
 * square, loads the first picture, fills the price, coupon, title and expiry views through
 * refreshUI, and then draws the QR code. The companion binding class assigns the view fields that
 * initView and the public QR methods read. After creation, a host can reach the QR image through
 * getImgQrShare and change it with showErrorQr, hideOrShowQrLayout or generateQrPicWithUrl.
 */
package com.sybezo.ljxh.a_new2022.page.share.share_goods;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_base.Constants;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsIntentData;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_base.statuebar.StatusBarHeightUtil;
import com.lordatix.lib_base.utinity.FrequencyUtil;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.QrCodeUtil;
import com.lordatix.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterShareFragment extends BaseMvpFragment {

    @BindView(R.id.poster_pic_1)
    SuperDraweeView posterPic1;

    @BindView(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;

    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;

    @BindView(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;

    @BindView(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;

    @BindView(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;

    @BindView(R.id.tv_limit_date)
    TextView tvLimitDate;

    @BindView(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;

    @BindView(R.id.img_qr_share1)
    AppCompatImageView imgQrShare;

    @BindView(R.id.tv_tip1)
    AppCompatTextView tv_tip1;

    private ShareGoodsIntentData goodsShareBean;

    ArrayList<String> pics = new ArrayList<>();
    private String qrUrl;

    /**
     * The three argument keys stored here must match the keys that initView reads back, or the
     * poster stays unfilled.
     */
    public static PosterShareFragment newInstance(ShareGoodsIntentData entity,
                                                  ArrayList<String> pics,
                                                  String qrUrl) {
        Bundle args = new Bundle();
        PosterShareFragment fragment = new PosterShareFragment();
        args.putSerializable(Constants.ENTITY_KEY, entity);
        args.putStringArrayList("pics", pics);
        args.putString("qrUrl", qrUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make1;
    }

    @Override
    protected void initView(View rootView) {
        // Sets the main picture to 260dp on each side, converted to pixels, before any image is
        // loaded into it.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);
        // Without arguments, such as when the fragment was not built through newInstance, nothing
        // is filled and the views keep their layout defaults.
        Bundle bundle = getArguments();
        if (null != bundle) {
            goodsShareBean = (ShareGoodsIntentData) bundle.getSerializable(Constants.ENTITY_KEY);
            // Replaces the field's initial empty list and may become null if the key is absent,
            // hence the null and size check before only the first URL is loaded.
            pics = bundle.getStringArrayList("pics");
            if (null != pics && pics.size() > 0) {
                ImageLoader.with(getActivity().getApplicationContext()).load(pics.get(0), posterPic1, 5.0F, 5.0F, 0.0F, 0.0F);
            }
            qrUrl = bundle.getString("qrUrl");
            // refreshUI returns early on a null entity, but the QR step below still runs with the
            // stored link and always asks for a visible code.
            refreshUI(goodsShareBean);
            generateQrPicWithUrl(qrUrl, true);
        }

    }


    @Override
    protected BasePresenter2 buildPresenter() {
        return new BasePresenter2<>();
    }


    /**
     * 分享预览,初始化UI
     *
     * @param goodsShareBean
     */
    private void refreshUI(ShareGoodsIntentData goodsShareBean) {
        if (null == goodsShareBean) {
            return;
        }
        // A coupon counts only when the parsed amount is above zero, so an amount of "0" or "0.00"
        // takes the else branch.
        double couponPrice = PriceUtil.parseDouble(goodsShareBean.getCouponPrice());
        boolean hasCoupon = couponPrice > 0;
        if (hasCoupon) {
            layoutCoupon.setVisibility(View.VISIBLE);
            tvPriceOrigin.setVisibility(View.VISIBLE);
            String priceOrigin = "¥" + PriceUtil.format(goodsShareBean.getOriginalPrice());
            tvPriceOrigin.setText(priceOrigin);
            // setFlags replaces every paint flag rather than adding one, so anti-aliasing is
            // passed in the same call as the strike-through.
            tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText(goodsShareBean.getPrice());
            tvPricePre.setText("券后价¥");
            tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtil.format(goodsShareBean.getCouponPrice())));
        } else {
            // INVISIBLE keeps the coupon row's space reserved, so the layout does not shift. The
            // original-price view's visibility is left as the layout or an earlier call set it.
            layoutCoupon.setVisibility(View.INVISIBLE);
            tvPricePre.setText("券后价¥");
            tvPrice.setText(goodsShareBean.getPrice());
        }

        // Only a flag value of exactly 1 selects the first platform icon. Any other value,
        // including 0, selects the second.
        boolean isTmall = goodsShareBean.getIsTmall() == 1;
        if (isTmall) {
            imgGoodsChannel.setImageResource(R.drawable.new_2022_icon_platform_tmall);
        } else {
            imgGoodsChannel.setImageResource(R.drawable.new_2022_icon_platform_taobao);
        }
        //商品标题
        String goodsTitle = goodsShareBean.getTitle();
        if (!TextUtils.isEmpty(goodsTitle)) {
            SpannableString spannableString = new SpannableString(goodsTitle);
            // Indents the first line by 23dp while later lines use no margin, and the span covers
            // the whole title. An empty or null title leaves the view's existing text untouched.
            LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(StatusBarHeightUtil.dp2px(tvGoodsName.getContext(), 23), 0);
            spannableString.setSpan(standard, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvGoodsName.setText(spannableString);
        }

        // The end time is scaled from seconds to milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000, and the 1000L literal keeps the product a long. It reads the field
        // rather than the parameter, and the two are the same object when refreshUI is called from
        // initView.
        long couponEndTime = this.goodsShareBean.getCouponEndTime() * 1000L;
        // Joins the month and day of that instant, as returned by FrequencyUtil, with the fixed
        // Chinese date suffixes.
        String limitDateText = FrequencyUtil.getMonth(couponEndTime) + "月" + FrequencyUtil.getDay(couponEndTime) + "日前有效";
        tvLimitDate.setText(limitDateText);
    }


    /**
     * Returns null once the binding has been cleared by unbind.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }


    /**
     * The null check covers calls made after unbind has cleared the view field.
     */
    public void showErrorQr() {
        if (null != imgQrShare) {
            imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable
                    .view_error_qr));
        }
    }

    /**
     * Shows or hides the tip text and the QR image together. INVISIBLE keeps their space in the
     * layout.
     */
    public void hideOrShowQrLayout(boolean show) {
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (null != imgQrShare) {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * With a null or empty link, the QR view is made visible, ignores show and keeps whatever
     * image it already had. Otherwise show decides visibility, and a new bitmap from QrCodeUtil
     * replaces the image.
     */
    public void generateQrPicWithUrl(String qrUrl, boolean show) {
        if (null != imgQrShare) {
            if (TextUtils.isEmpty(qrUrl)) {
                imgQrShare.setVisibility(View.VISIBLE);
            } else {
                imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                Bitmap qrBitmap = QrCodeUtil.createQrBitmap(qrUrl);
                imgQrShare.setImageBitmap(qrBitmap);
            }
        }
    }

}
