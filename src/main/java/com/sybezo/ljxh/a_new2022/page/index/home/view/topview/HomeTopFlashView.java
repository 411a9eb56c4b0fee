/*
 * Shows a rotating strip of ad images at the top of the home page. start inflates one view per
 * non-null ad, loads its image with Glide and wires its click to the ad's jump target. It turns
 * flipping on only when the list has more than one entry. Interval and animation duration are read
 * from the NewsFlashViewStyle XML attributes at construction and applied to the flipper and its
 * in/out animations on every start call. The flipping flag remembers that rotation was started, so
 * reattaching to a window resumes it after detaching stopped it.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.topview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * <p>
 * 描    述：主页顶部闪动区
 * </p >
 */
public class HomeTopFlashView extends ViewFlipper {
    /**
     * Kept from construction and used to inflate ad views, load the marquee animations and start
     * Glide requests.
     */
    private Context context;

    /* 是否含有动画自定义属性 */
    private boolean hasAnimDuration;

    /* 是否正处在轮播动画 */
    private boolean flipping = false;

    /* 默认显示时长 */
    private int interval;

    /* 默认动画时长 */
    private int animDuration;

    /**
     * Stored by start and passed to JumpHelper when an ad is clicked; it stays null until start
     * has run once.
     */
    private Activity activity;

    /**
     * 构造方法
     */
    public HomeTopFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hasAnimDuration = false;
        // The defaults of 8000 ms and 500 ms are set before init, so they act as fallbacks when
        // the XML attributes are absent.
        interval = 8000;
        animDuration = 500;
        init(context, attrs, 0);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NewsFlashViewStyle, defStyleAttr, 0);
        interval = a.getInteger(R.styleable.NewsFlashViewStyle_newsFlashInterval, interval);
        // Recorded separately so the animation resources keep their own duration unless the
        // attribute is given; a value set through setAnimDuration only takes effect when this is
        // true.
        hasAnimDuration = a.hasValue(R.styleable.NewsFlashViewStyle_newsFlashAnimDuration);
        animDuration = a.getInteger(R.styleable.NewsFlashViewStyle_newsFlashAnimDuration, animDuration);
        a.recycle();
    }

    /* 应用动画 */
    private void applyAnimations() {
        // Applied on every start, so a setInterval call made before start is picked up.
        setFlipInterval(interval);
        Animation animIn = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        if (hasAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        if (hasAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    /**
     * 开始轮播
     */
    public boolean start(Activity activity, List<BasePhpAdBean> adList, int position) {
        this.activity = activity;
        applyAnimations();
        boolean result;
        // A null or empty list returns false and leaves the current children and flipping state
        // untouched.
        if (adList != null && adList.size() != 0) {
            // Clears the previous ads so that calling start again replaces them instead of
            // appending.
            removeAllViews();
            for (int i = 0; i < adList.size(); i++) {
                if (adList.get(i) != null) {
                    addView(createAdView(adList.get(i), position));
                }
            }
            // The count includes null entries that were skipped, so a list of one ad and one null
            // still starts flipping with a single child.
            if (adList.size() > 1) {
                startFlipping();
                flipping = true;
            } else {
                stopFlipping();
                flipping = false;
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 创建广告
     */
    private View createAdView(BasePhpAdBean adBean, int position) {
        // Inflated without a parent; addView gives it default layout params.
        final View view = View.inflate(context, R.layout.new_2022_home_top_flash_view_layout, null);
        final ImageView imageView = view.findViewById(R.id.imageView);
        /* 广告图展示 */
        Glide.with(context)
                .load(adBean.getImage_url())
                .into(imageView);

        /* 广告图点击 */
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onAdClick(adBean, position, v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    /**
     * 设置轮播间隔时间
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * 设置轮播动画执行时间
     */
    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    /**
     * 与Activity的生命周期关联
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops rotation but keeps the flipping flag, so onAttachedToWindow can restart it.
        stopFlipping();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (flipping) {
            startFlipping();
        }
    }

    /**
     * 广告条目点击
     */
    private void onAdClick(BasePhpAdBean adBean, int position, View view) {
        // An ad with no jump does nothing when clicked.
        BaseJump jump = adBean.getJump();
        if (jump != null) {
            JumpHelper.openJump(activity, jump);
        }
    }
}
