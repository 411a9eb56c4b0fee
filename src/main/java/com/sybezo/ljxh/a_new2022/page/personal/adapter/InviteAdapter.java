/*
 * Renders invite poster rows. Each item is an image url loaded into the row, together with invite
 * code text and a QR code built from qrContent. setInviteInfo stores the code and QR content that
 * all rows share; until it is called, those two parts are skipped. The QR bitmap is encoded to PNG
 * bytes and given to Glide on the main thread.
 */
package com.sybezo.ljxh.a_new2022.page.personal.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.lordatix.lib_view.imageview.QrCodeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class InviteAdapter extends BaseQuickAdapter {

    /**
     * Shared by every row; a null or empty value skips the QR step.
     */
    private String qrContent;
    private String inviteCode;

    public InviteAdapter(List data) {
        super(R.layout.view_item_invite_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each list element must be a String url, or this cast throws ClassCastException.
        String url = (String) item;
        loadInviteItem(helper, url);
    }


    public void setInviteInfo(String content, String code) {
        qrContent = content;
        inviteCode = code;

    }

    /**
     * Public entry for binding a holder outside convert, using the same steps.
     */
    public void bindInvite(BaseViewHolder itemViewHolder, String url) {
        loadInviteItem(itemViewHolder, url);
    }

    protected void loadInviteItem(BaseViewHolder itemViewHolder, String url) {
        Glide.with(mContext)
                .load(url)
                .into((ImageView) itemViewHolder.getView(R.id.image));

        // A null or empty code leaves tv_code untouched.
        if (!TextUtils.isEmpty(inviteCode))
            itemViewHolder.setText(R.id.tv_code, String.format("邀请码：%s", inviteCode));

        if (!TextUtils.isEmpty(qrContent)) {


            // QrCodeUtil builds the bitmap from qrContent, the Observable emits it once, and
            // observeOn moves delivery to the main thread where the view is updated.
            Observable.just(QrCodeUtil.createQrCode(qrContent))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            showQrCode((Bitmap) o);
                        }

                        public void showQrCode(Bitmap b) throws Exception {

                            // PNG is lossless, so the QR keeps every pixel; the resulting byte
                            // array is what Glide loads into qr_img.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            b.compress(Bitmap.CompressFormat.PNG, 100, baos); //参数100表示不压缩   
                            byte[] bytes = baos.toByteArray();

                            Glide.with(mContext)
                                    .load(bytes)
                                    .into((AppCompatImageView) itemViewHolder.getView(R.id.qr_img));
                        }
                    });


        }
    }
}
