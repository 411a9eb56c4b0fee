/*
 * Builds a three-picture goods share poster. newInstance stores the goods bean, picture URLs and a
 * tip flag as arguments. initView sizes one large square picture and two smaller equal squares,
 * loads the first three URLs, applies the tip flag and fills the text through bindGoodsInfo.
 * setQrCode, showQrError and getQrImageView let a caller manage the QR image afterwards. All of
 * them need the view fields to be bound first.
 */
package com.sybezo.shoppingguide.page.detail.fragment;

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

import butterknife.Bind;

import com.sybezo.shoppingguide.page.detail.bean.GoodsShareBean;
import com.sybezo.shoppingguide.util.date.DateUtil;
import com.sybezo.shoppingguide.util.picload.QrCodeBitmaps;
import com.sybezo.shoppingguide.util.screen.ScreenUtil;
import com.lordatix.lib_base.Constants;
import com.lordatix.lib_base.display.DensityUtil;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_base.utinity.NumberUtil;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.elrador.ljxh.R;

import java.util.ArrayList;
import java.util.Locale;

public class PosterThreeFragment extends BaseMvpFragment {
    /**
     * The matching view binder sets these fields from the layout ids. They are null when the view
     * is not bound.
     */
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    private GoodsShareBean goodsBean;
    /**
     * initView overwrites this list with the stored one, which may be null.
     */
    private ArrayList<String> pics = new ArrayList<>();

    /**
     * Arguments go in a Bundle, so the bean must be Serializable. initView reads them back,
     * including after the fragment is recreated.
     */
    public static PosterThreeFragment newInstance(GoodsShareBean detailData, ArrayList<String> pics, boolean showTip) {
        Bundle args = new Bundle();
        PosterThreeFragment fragment = new PosterThreeFragment();
        args.putSerializable(Constants.KEY_BEAN, detailData);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show", showTip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // The large picture becomes a square of 260 dp in pixels, whatever the layout declared.
        ViewGroup.LayoutParams params = posterPic1.getLayoutParams();
        params.width = ScreenUtil.dpToPx(260.0);
        params.height = params.width;
        posterPic1.setLayoutParams(params);

        // Integer pixel arithmetic: half the large side minus 20 dp. If dpToPx returned 520 for
        // 260 and 40 for 20, the width would be 520 / 2 − 40 = 220 px, and the height is set to
        // match.
        ViewGroup.LayoutParams params2 = posterPic2.getLayoutParams();
        params2.width = ScreenUtil.dpToPx(260.0) / 2 - ScreenUtil.dpToPx(20);
        params2.height = params2.width;
        posterPic2.setLayoutParams(params2);

        // The same formula as the second picture, so the two small pictures are equal squares.
        ViewGroup.LayoutParams params3 = posterPic3.getLayoutParams();
        params3.width = ScreenUtil.dpToPx(260.0) / 2 - ScreenUtil.dpToPx(20);
        params3.height = params3.width;
        posterPic3.setLayoutParams(params3);

        Bundle args = getArguments();
        // With no arguments, no picture, tip or text is bound.
        if (args != null) {
            goodsBean = (GoodsShareBean) args.getSerializable(Constants.KEY_BEAN);
            pics = args.getStringArrayList("pics");
            // At least three URLs are needed. With two or fewer, none of the pictures loads, not
            // even the first. The URLs at indexes 0, 1 and 2 go to the first, second and third
            // picture in order.
            if (pics != null && pics.size() > 2) {

                // All three pictures go through displayRoundImage with the same argument 5.
                ImageLoader.getInstance(getActivity().getApplicationContext()).displayRoundImage(pics.get(0), posterPic1, 5);
                ImageLoader.getInstance(getActivity().getApplicationContext()).displayRoundImage(pics.get(1), posterPic2, 5);
                ImageLoader.getInstance(getActivity().getApplicationContext()).displayRoundImage(pics.get(2), posterPic3, 5);
            }
            // The flag defaults to false, which hides the tip and the QR view when it is missing.
            setTipVisible(args.getBoolean("show", false));
            bindGoodsInfo(goodsBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make3;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    private void bindGoodsInfo(GoodsShareBean infoBean) {
        if (infoBean != null) {
            // A coupon above zero shows the coupon layout, the struck-through original price and
            // the price-text label. Zero or below takes the other branch, e.g. 0 shows only the
            // price-type label and the price.
            double quan_price = NumberUtil.toDouble(infoBean.getQuan_price());
            if (quan_price > 0) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String priceOrigin = "¥" + NumberUtil.formatNumber(infoBean.getOriginal_price());
                tvPriceOrigin.setText(priceOrigin);
                // setFlags replaces all existing paint flags with these two.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(infoBean.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", infoBean.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", NumberUtil.formatNumber(infoBean.getQuan_price())));
            } else {
                // INVISIBLE keeps the coupon layout's space, so the poster layout does not shift.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(infoBean.getGoods_price_type() + "¥");
                tvPrice.setText(infoBean.getPrice());
            }

            // A value of exactly 1 selects the first tag. Any other value selects the second.
            boolean isTmall = (infoBean.getIs_tmall() == 1);
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String goodsTitle = infoBean.getTitle();
            if (!TextUtils.isEmpty(goodsTitle)) {
                SpannableString styleSpan = new SpannableString(goodsTitle);
                // Indents the title's first line by 23 dp and leaves later lines flush. An empty
                // or null title is not set at all.
                styleSpan.setSpan(
                        new LeadingMarginSpan.Standard(DensityUtil.dp2px(tvGoodsName.getContext(), 23), 0), 0,
                        styleSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(styleSpan);
            }

            // The end time is scaled from seconds to milliseconds, e.g. 3600 becomes 3,600,000. It
            // comes from the field that initView set from the same bean.
            long endTime = goodsBean.getGoods_end_time() * 1000;
            String limitTime = DateUtil.getMonth(endTime) + "月" + DateUtil.getDay(endTime) + "日前有效";
            tvLimitDate.setText(limitTime);
        }
    }

    public void showQrError() {
        // Shows the error drawable in place of any QR bitmap. Visibility stays as it was.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    //设置提示文字和二维码是否可见
    public void setTipVisible(boolean show) {
        // Both views share the same state. INVISIBLE keeps the layout steady when they are hidden.
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    //处理二维码
    public void setQrCode(String qrurl, boolean show) {
        // Only a non-empty URL produces a bitmap and applies show. An empty or null URL forces the
        // view visible and leaves its image as it was.
        if (!TextUtils.isEmpty(qrurl)) {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            Bitmap bitmap = QrCodeBitmaps.createQrBitmap(qrurl);
            imgQrShare.setImageBitmap(bitmap);
        } else {
            imgQrShare.setVisibility(View.VISIBLE);
        }

    }

    public AppCompatImageView getQrImageView() {
        // Hands out the QR view itself rather than a copy of its image.
        return imgQrShare;
    }
}
