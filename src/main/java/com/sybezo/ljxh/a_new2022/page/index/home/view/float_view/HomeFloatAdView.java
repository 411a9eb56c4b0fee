/*
 * Shows a floating home-page ad. The layout is inflated into this LinearLayout and ButterKnife
 * binds its three child views. bindData then decides visibility from the ad's image URL and loads
 * the image. It also wires a tap on the image to the ad's jump target and a tap on the close area
 * to hiding the container.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.float_view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_view.imageview.PicLoadUtil;

/**
 * @Des 首页浮动广告
 */
public class HomeFloatAdView extends LinearLayout {
    @BindView(R.id.linear_float_base)
    LinearLayout linearFloatBase;
    @BindView(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @BindView(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;

    /**
     * Set by bindData and used later by jump, so a tap that triggers jump relies on bindData
     * having run first.
     */
    private Activity activity;

    public HomeFloatAdView(Context context) {
        this(context, null);
    }

    public HomeFloatAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFloatAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the bound ids among
     * the children just attached to this view.
     */
    private void initView() {
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.new_2022_home_layout_float_recommend, this, true);
        ButterKnife.bind(this);
    }

    public void bindData(Activity activity, BasePhpAdBean adBean) {
        this.activity = activity;
        // Hidden first so that a rebind with an empty image URL leaves the ad hidden rather than
        // still showing the previous one.
        linearFloatBase.setVisibility(View.GONE);
        if (TextUtils.isEmpty(adBean.getImage_url())) {
            return;
        }
        linearFloatBase.setVisibility(View.VISIBLE);
        linearFloatClose.setVisibility(View.VISIBLE);

        // 广告图
        imageFloatIndexAd.setVisibility(View.VISIBLE);
        imageFloatIndexAd.setOnClickListener(v -> {
            jump(adBean);
        });
        linearFloatClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                linearFloatBase.setVisibility(View.GONE);
            }
        });

        String url = adBean.getImage_url();
        PicLoadUtil.loadImage(this.activity.getApplicationContext(), url, imageFloatIndexAd);
    }

    private void jump(BasePhpAdBean bean) {
        if (bean.getJump() != null) {
            JumpHelper.openJump(activity, bean.getJump());
        }
    }

    /**
     * Replaces the close handler set in bindData, so the default hide no longer runs; if called
     * before bindData, bindData overwrites it.
     */
    public void addCloseListener(View.OnClickListener onClickListener) {
        linearFloatClose.setOnClickListener(onClickListener);
    }
}
