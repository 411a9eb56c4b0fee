/*
 * Builds the picture-detail section by adding one full-width ImageView per picture to a single
 * container. bindPics fills the container once per holder and ignores later calls.
 * setContainerVisible only shows or hides that container, so collapsing and expanding reuse the
 * images already added.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.jd;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.detail.model.DetailPicsHolder;
import com.lordatix.lib_base.entity.new_2022.bean.detail.DetailPic;
import com.lordatix.lib_base.util.ScreenUtil;
import com.lordatix.lib_view.imageview.PicLoadUtil;

import java.util.List;

/**
 * 商品详情--图文详情图片条目VH
 *
 */
public class GoodsDetailJdPicDetailHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.container_layout)
    LinearLayout container_layout;
    private Context context;
    private Activity activity;
    /**
     * Screen width in pixels, read once in the constructor and used as the width of every image.
     */
    int picWidth;

    /**
     * Set only after a non-empty list has been added, so a null or empty bind still lets a later
     * call load pictures.
     */
    private boolean hasLoaded = false;

    public GoodsDetailJdPicDetailHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();
        picWidth = ScreenUtil.getScreenWidth(context);//屏幕宽度,单位像素
    }

    public void bindPics(DetailPicsHolder detailPicsHolder) {
        if (detailPicsHolder == null
                || detailPicsHolder.getPics() == null
                || detailPicsHolder.getPics().size() <= 0) {
            return;
        }
        //仅加载一次
        if (hasLoaded) {
            return;
        }
        // Each picture gets its own new view, so five pictures add five children to the container.
        List<DetailPic> pics = detailPicsHolder.getPics();
        for (DetailPic pic : pics) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            // The width is fixed to the screen and the height wraps the content, with
            // adjustViewBounds letting the view keep the picture's proportions.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(picWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            PicLoadUtil.loadImageWithDefaults(context, pic.getImg(), imageView);
            container_layout.addView(imageView);
        }
        // From here on, a bindPics call with a different list keeps showing these images.
        hasLoaded = true;
    }

    public void setContainerVisible(boolean containerVisible) {
        container_layout.setVisibility(containerVisible ? View.VISIBLE : View.GONE);
    }
}
